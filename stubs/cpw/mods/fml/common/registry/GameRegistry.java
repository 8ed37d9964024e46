// Stand-in for FML's GameRegistry: tile entities go to TileEntity's mapping, blocks are kept by name.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    private static final Map<String, Block> blocks = new HashMap<String, Block>();

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        TileEntity.func_70306_a(tileEntityClass, id);
    }

    /**
     * Only stores the block; FML also registers its item.
     */
    public static void registerBlock(Block block, String name) {
        blocks.put(name, block);
    }
}
