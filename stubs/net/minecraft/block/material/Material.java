// Stand-in for the game's Material: only the constant that the mod names.
package net.minecraft.block.material;

public class Material {
    public static final Material field_76245_d = new Material();
}
