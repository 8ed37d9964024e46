// Stand-in for the game's ItemStack: an item id, a size, a damage and a tag.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    public int field_77993_c;
    public int field_77994_a;
    public NBTTagCompound field_77990_d;
    private int damage;

    public ItemStack(int id, int size, int damage) {
        field_77993_c = id;
        field_77994_a = size;
        this.damage = damage;
    }

    public Item func_77973_b() {
        return Item.field_77698_e[field_77993_c];
    }

    public int func_77960_j() {
        return damage;
    }

    public void func_77964_b(int damage) {
        this.damage = damage;
    }

    public int func_77958_k() {
        return func_77973_b().func_77612_l();
    }

    public boolean func_77969_a(ItemStack other) {
        return other.field_77993_c == field_77993_c && other.damage == damage;
    }

    /**
     * Null stacks throw here, while the game treats two null stacks as equal.
     */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
    }

    /**
     * The split shares this stack's tag object, while the game gives it its own copy.
     */
    public ItemStack func_77979_a(int size) {
        ItemStack split = new ItemStack(field_77993_c, size, damage);
        split.field_77990_d = field_77990_d;
        field_77994_a -= size;
        return split;
    }

    /** A copy made through a tag, as writeToNBT and loadItemStackFromNBT keep every field. */
    public ItemStack func_77946_l() {
        // Through this stub's tag, the copy still shares the tag compound with the original.
        return func_77949_a(func_77955_b(new NBTTagCompound()));
    }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74777_a("id", (short) field_77993_c);
        tag.func_74774_a("Count", (byte) field_77994_a);
        tag.func_74777_a("Damage", (short) damage);
        if (field_77990_d != null)
            tag.func_74782_a("tag", field_77990_d);
        return tag;
    }

    public static ItemStack func_77949_a(NBTTagCompound tag) {
        int id = tag.func_74765_d("id");
        if (id < 0 || id >= Item.field_77698_e.length || Item.field_77698_e[id] == null)
            return null;
        ItemStack stack = new ItemStack(id, tag.func_74771_c("Count"), tag.func_74765_d("Damage"));
        if (tag.func_74764_b("tag"))
            stack.field_77990_d = tag.func_74775_l("tag");
        return stack;
    }
}
