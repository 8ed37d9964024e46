/*
 * Larva item that keeps nothing itself: getLarveType reads the insect from the stack's tag through
 * InsectiaAPI, giving null when the tag holds none.
 */
package net.elmeria.insectia.items;

import net.elmeria.insectia.api.InsectiaAPI;
import net.elmeria.insectia.api.interfaces.ILarvae;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * One larva item for every insect: its tag says which insect it grows into.
 */
public class ItemLarvae extends Item implements ILarvae {
    public ItemLarvae(int id) {
	super(id);
    }

    public ItemStack getLarveType(ItemStack larva) {
	return InsectiaAPI.readInsect(larva);
    }
}
