/*
 * Insect item configured entirely through its constructor: timings, preferred housing and time of
 * day, larva id and product templates, with the lifespan as max damage. getRandomItem picks one
 * template uniformly and returns a copy, so callers never change the shared stacks, and hurtBug
 * adds wear to a given stack.
 */
package net.elmeria.insectia.items;

import java.util.Random;

import net.elmeria.insectia.api.interfaces.EnumHousingType;
import net.elmeria.insectia.api.interfaces.IInsect;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * An insect whose lifespan is the item's max damage.
 */
public class ItemInsect extends Item implements IInsect {
    private final int productionTime;
    private final int larvaeGrowthTime;
    private final EnumHousingType livingType;
    private final int timeOfDay;
    private final int larvaeItemID;
    private final ItemStack[] itemsProduced;
    private final Random rand = new Random();

    public ItemInsect(int id, int productionTime, int larvaeGrowthTime, EnumHousingType livingType, int timeOfDay,
	    int lifespan, int larvaeItemID, ItemStack... itemsProduced) {
	super(id);
	func_77656_e(lifespan);
	this.productionTime = productionTime;
	this.larvaeGrowthTime = larvaeGrowthTime;
	this.livingType = livingType;
	this.timeOfDay = timeOfDay;
	this.larvaeItemID = larvaeItemID;
	// The varargs array is stored as given and getItemsProduced returns that same array;
	// getRandomItem needs at least one entry.
	this.itemsProduced = itemsProduced;
    }

    public int larvaeGrowthTime() {
	return larvaeGrowthTime;
    }

    public int getProductionTime() {
	return productionTime;
    }

    public ItemStack[] getItemsProduced() {
	return itemsProduced;
    }

    public ItemStack getRandomItem() {
	return itemsProduced[rand.nextInt(itemsProduced.length)].func_77946_l();
    }

    public EnumHousingType getPreferedLivingType() {
	return livingType;
    }

    public int getPreferedTimeOfDay() {
	return timeOfDay;
    }

    public void hurtBug(ItemStack insect, int damage) {
	insect.func_77964_b(insect.func_77960_j() + damage);
    }

    public int getLarvaeItemID() {
	return larvaeItemID;
    }
}
