/*
 * Records in a larva's NBT tag the item id and damage of the insect it will grow into, and
 * rebuilds that insect as a one-item stack on reading.
 */
package net.elmeria.insectia.api;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Keeps in a larva's tag which insect it grows into.
 */
public class InsectiaAPI {
    public static void writeInsect(ItemStack larva, int insectItemID, int damage) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("InsectID", insectItemID);
        tag.func_74768_a("InsectDamage", damage);
        // Replaces any tag the larva already had.
        larva.field_77990_d = tag;
    }

    /** The insect that writeInsect wrote, or null when the larva carries none. */
    public static ItemStack readInsect(ItemStack larva) {
        // Only InsectID is checked; a missing InsectDamage reads as 0.
        if (larva.field_77990_d == null || !larva.field_77990_d.func_74764_b("InsectID"))
            return null;
        return new ItemStack(larva.field_77990_d.func_74762_e("InsectID"), 1, larva.field_77990_d.func_74762_e("InsectDamage"));
    }
}
