/*
 * Mod entry point that FML drives in two steps: preInit loads the suggested configuration file,
 * reads limitWorkAtNight into a static field and saves the file back, then init creates the items
 * and blocks and registers each tile entity class under a save id.
 */
package net.elmeria.insectia;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import net.elmeria.insectia.blocks.ModBlocks;
import net.elmeria.insectia.items.ModItems;
import net.elmeria.insectia.tileentity.TileEntityIncubator;
import net.elmeria.insectia.tileentity.TileEntitySmelly;
import net.elmeria.insectia.tileentity.TileEntitySweet;
import net.minecraftforge.common.Configuration;

@Mod(modid = "insectia", name = "Insectia", version = "1.0")
public class Insectia {
    /** When true, insects work only at the time of day they prefer. */
    public static boolean limitWorkAtNight;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
	Configuration config = new Configuration(event.getSuggestedConfigurationFile());
	config.load();
	// Default true when the key is missing.
	limitWorkAtNight = config.get(Configuration.CATEGORY_GENERAL, "limitWorkAtNight", true).getBoolean(true);
	config.save();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
	ModItems.init();
	ModBlocks.init();
	// These ids are how saved tile entities are found again on load, so they must not change.
	GameRegistry.registerTileEntity(TileEntitySweet.class, "insectia.sweet");
	GameRegistry.registerTileEntity(TileEntitySmelly.class, "insectia.smelly");
	GameRegistry.registerTileEntity(TileEntityIncubator.class, "insectia.incubator");
    }
}
