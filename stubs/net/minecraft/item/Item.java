// Stand-in for the game's Item: an item enters itself in itemsList under 256 plus its id.
package net.minecraft.item;

public class Item {
    public static final Item[] field_77698_e = new Item[32000];
    public static final Item field_77683_K = new Item(31);
    public static final Item field_77761_aM = new Item(85);
    public static final Item field_77755_aX = new Item(96);
    public static final Item field_77747_aY = new Item(97);

    public final int field_77779_bT;
    private int maxDamage;

    /**
     * An id slot that is already taken is silently overwritten here, while the game reports the
     * conflict.
     */
    public Item(int id) {
        field_77779_bT = 256 + id;
        field_77698_e[field_77779_bT] = this;
    }

    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public int func_77612_l() {
        return maxDamage;
    }
}
