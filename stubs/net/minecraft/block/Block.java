// Stand-in for the game's Block: a block enters itself in blocksList under its id.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Block {
    public static final Block[] field_71973_m = new Block[4096];

    public final int field_71990_ca;

    /**
     * Overwrites a taken id; the game throws.
     */
    public Block(int id, Material material) {
        field_71990_ca = id;
        field_71973_m[id] = this;
    }
}
