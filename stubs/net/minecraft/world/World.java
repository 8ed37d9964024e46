// Stand-in for the game's World: block ids, metadata and tile entities by position. Whether it is
// day, and the light at each position, are state that the host sets.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.tileentity.TileEntity;

public class World {
    public final boolean field_72995_K;
    public boolean daytime = true;
    private final Map<List<Integer>, Float> light = new HashMap<List<Integer>, Float>();
    private final Map<List<Integer>, int[]> blocks = new HashMap<List<Integer>, int[]>();
    private final Map<List<Integer>, TileEntity> tileEntities = new LinkedHashMap<List<Integer>, TileEntity>();

    public World(boolean isRemote) {
        field_72995_K = isRemote;
    }

    private static List<Integer> at(int x, int y, int z) {
        return Arrays.asList(x, y, z);
    }

    /**
     * This is a flag that the host sets, while the game works out daytime from the sky light.
     */
    public boolean func_72935_r() {
        return daytime;
    }

    public void setLight(int x, int y, int z, float value) {
        light.put(at(x, y, z), value);
    }

    public float func_72801_o(int x, int y, int z) {
        Float value = light.get(at(x, y, z));
        return value == null ? 0.0F : value;
    }

    public int func_72798_a(int x, int y, int z) {
        int[] block = blocks.get(at(x, y, z));
        return block == null ? 0 : block[0];
    }

    public int func_72805_g(int x, int y, int z) {
        int[] block = blocks.get(at(x, y, z));
        return block == null ? 0 : block[1];
    }

    /** Setting a BlockContainer's block places its new tile entity there. */
    public boolean func_72832_d(int x, int y, int z, int id, int meta, int flags) {
        blocks.put(at(x, y, z), new int[] { id, meta });
        tileEntities.remove(at(x, y, z));
        Block block = Block.field_71973_m[id];
        if (block instanceof BlockContainer) {
            TileEntity tile = ((BlockContainer) block).func_72274_a(this);
            tile.field_70331_k = this;
            tile.field_70329_l = x;
            tile.field_70330_m = y;
            tile.field_70327_n = z;
            tileEntities.put(at(x, y, z), tile);
        }
        return true;
    }

    /**
     * Unchanged metadata still returns true here, and the flags are ignored.
     */
    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        int[] block = blocks.get(at(x, y, z));
        if (block == null)
            return false;
        block[1] = meta;
        return true;
    }

    /** The game sends the block to its clients here; the stand-in has none. */
    public void func_72845_h(int x, int y, int z) {
    }

    public TileEntity func_72796_p(int x, int y, int z) {
        return tileEntities.get(at(x, y, z));
    }

    public void func_72939_s() {
        for (TileEntity tile : new ArrayList<TileEntity>(tileEntities.values()))
            tile.func_70316_g();
    }
}
