/*
 * Creates the larva item and two insects at fixed ids 5000 to 5002; larvae is made first because
 * both insects take its id as their larva. After the id come production time, growth time,
 * housing, time of day, lifespan, larva id and products.
 */
package net.elmeria.insectia.items;

import net.elmeria.insectia.api.interfaces.EnumHousingType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ModItems {
    public static ItemLarvae larvae;
    public static ItemInsect sweetInsect;
    public static ItemInsect smellyInsect;

    public static void init() {
	larvae = new ItemLarvae(5000);
	// Prefers the sweet housing and the day.
	sweetInsect = new ItemInsect(5001, 200, 1200, EnumHousingType.SWEET, 0, 20, larvae.field_77779_bT,
		product(Item.field_77747_aY), product(Item.field_77683_K), product(Item.field_77755_aX));
	// Prefers the smelly housing and the night.
	smellyInsect = new ItemInsect(5002, 300, 1800, EnumHousingType.SMELLY, 1, 15, larvae.field_77779_bT,
		product(Item.field_77761_aM), product(Item.field_77755_aX), product(Item.field_77683_K));
    }

    private static ItemStack product(Item item) {
	return new ItemStack(item.field_77779_bT, 1, 0);
    }
}
