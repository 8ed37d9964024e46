package net.elmeria.insectia.api.interfaces;

import net.minecraft.item.ItemStack;

/**
 * A larva item, grown into its insect in an incubator.
 */
public interface ILarvae {
    /** The insect stack that this larva grows into, or null when it carries none. */
    ItemStack getLarveType(ItemStack larva);
}
