/*
 * Creates the mod's four blocks at fixed ids 1500 to 1503 and registers them by name. The three
 * container blocks are anonymous subclasses whose func_72274_a returns a new tile entity of their
 * kind, so placing one in a world gives its matching tile entity; the status block has none and
 * shows a housing's state only through its metadata. The static fields are null until init has
 * run.
 */
package net.elmeria.insectia.blocks;

import cpw.mods.fml.common.registry.GameRegistry;
import net.elmeria.insectia.tileentity.TileEntityIncubator;
import net.elmeria.insectia.tileentity.TileEntitySmelly;
import net.elmeria.insectia.tileentity.TileEntitySweet;
import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ModBlocks {
    /** Set on top of a housing, its metadata shows 0 for no insect, else 1 to 3 as the insect wears out. */
    public static Block statusBlock;
    public static BlockContainer sweetHousing;
    public static BlockContainer smellyHousing;
    public static BlockContainer incubator;

    public static void init() {
	statusBlock = new Block(1500, Material.field_76245_d);
	sweetHousing = new BlockContainer(1501, Material.field_76245_d) {
	    // Must return a new instance on each call, since each placed block owns its own tile
	    // entity.
	    public TileEntity func_72274_a(World world) {
		return new TileEntitySweet();
	    }
	};
	smellyHousing = new BlockContainer(1502, Material.field_76245_d) {
	    public TileEntity func_72274_a(World world) {
		return new TileEntitySmelly();
	    }
	};
	incubator = new BlockContainer(1503, Material.field_76245_d) {
	    public TileEntity func_72274_a(World world) {
		return new TileEntityIncubator();
	    }
	};
	GameRegistry.registerBlock(statusBlock, "statusBlock");
	GameRegistry.registerBlock(sweetHousing, "sweetHousing");
	GameRegistry.registerBlock(smellyHousing, "smellyHousing");
	GameRegistry.registerBlock(incubator, "incubator");
    }
}
