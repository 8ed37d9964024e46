/*
 * Contract for insect items, read by what houses or incubates them: timings, products, preferred
 * housing and time of day, and the larva they leave.
 */
package net.elmeria.insectia.api.interfaces;

import net.minecraft.item.ItemStack;

/**
 * An insect item. Its stack's damage is its wear, and it is used up at the item's max damage.
 */
public interface IInsect {
    /** Ticks that its larva needs in an incubator. */
    int larvaeGrowthTime();

    /** Ticks of work for each production cycle in a housing. */
    int getProductionTime();

    /** The stacks that it can produce. */
    ItemStack[] getItemsProduced();

    /** A new stack drawn from getItemsProduced. */
    ItemStack getRandomItem();

    EnumHousingType getPreferedLivingType();

    /** 0 works by day or in light, 1 only at night, any other value at any time. */
    int getPreferedTimeOfDay();

    /** Adds damage to the insect's stack. */
    void hurtBug(ItemStack insect, int damage);

    /**
     * Item id of the larva the insect can leave behind.
     */
    int getLarvaeItemID();
}
