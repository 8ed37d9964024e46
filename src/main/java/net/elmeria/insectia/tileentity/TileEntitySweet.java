/*
 * Runs the same housing cycle as TileEntitySmelly but is created with EnumHousingType.SWEET: slot
 * 0 holds the IInsect, slots 1 to 3 gather products, and tick counts toward getProductionTime only
 * while canWork and emptySlot allow. The housing type decides whether getPreferedLivingType
 * matches, and so whether a production round hurts the insect only half the time. Inventory, type
 * and tick travel through addToNBT and loadNBT for both saving and packet sync.
 */
package net.elmeria.insectia.tileentity;

import java.util.Random;

import net.elmeria.insectia.Insectia;
import net.elmeria.insectia.api.InsectiaAPI;
import net.elmeria.insectia.api.interfaces.EnumHousingType;
import net.elmeria.insectia.api.interfaces.IHousing;
import net.elmeria.insectia.api.interfaces.IInsect;
import net.elmeria.insectia.blocks.ModBlocks;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;

public class TileEntitySweet extends TileEntity implements IInventory, IHousing {
    private ItemStack[] inventory;
    /**
     * Starts as SWEET; loadNBT replaces it with the type for the saved QuarterType ID.
     */
    private EnumHousingType type;
    /**
     * Saved as CurrentTick, so progress is kept in saved data and sent with the packet.
     */
    private int tick;
    
    public TileEntitySweet() {
	inventory = new ItemStack[4];
	type = EnumHousingType.SWEET;
    }
    
    private Random rand = new Random();
    
    public void func_70307_a(NBTTagCompound par1NBTTagCompound) {
	super.func_70307_a(par1NBTTagCompound);
	loadNBT(par1NBTTagCompound);
    }
    
    public void loadNBT(NBTTagCompound nbtTag) {
	NBTTagList list = nbtTag.func_74761_m("Inventory");
	for (int index = 0; index < list.func_74745_c(); index++) {
	    NBTTagCompound tag = (NBTTagCompound) list.func_74743_b(index);
	    byte slot = tag.func_74771_c("Slot");
	    // Only Slot bytes 0 to 3 are accepted for this four-slot array.
	    if (slot >= 0 && slot < inventory.length)
		inventory[slot] = ItemStack.func_77949_a(tag);
	}
	setQuartersType(EnumHousingType.EnumHousingHelper.getTypeByID(nbtTag.func_74762_e("QuarterType")));
	tick = nbtTag.func_74762_e("CurrentTick");
    }

    public void func_70310_b(NBTTagCompound par1NBTTagCompound) {
	super.func_70310_b(par1NBTTagCompound);
	addToNBT(par1NBTTagCompound);
    }
    
    public void addToNBT(NBTTagCompound nbtTag) {
	NBTTagList list = new NBTTagList();
	for (int index = 0; index < inventory.length; index++) {
	    if (inventory[index] != null) {
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74774_a("Slot", (byte) index);
		inventory[index].func_77955_b(tag);
		list.func_74742_a(tag);
	    }
	}
	nbtTag.func_74782_a("Inventory", list);
	if (getQuartersType() != null)
	    nbtTag.func_74768_a("QuarterType", getQuartersType().getID());
	nbtTag.func_74768_a("CurrentTick", tick);
    }
    
    /**
     * Each draw grows the first slot from 1 that is empty or can add it to its stack. Unplaced
     * draws are lost, and num of 0 or less does nothing.
     */
    public void producedItem(IInsect item, int num) {
	for(int i = 0; i < num; i++) {
	    ItemStack randItem = item.getRandomItem();
	    for(int j = 1; j < inventory.length; j++) {
		if(func_94041_b(j, randItem) && canAddTo(j, randItem)) {
		    // Merging adds the old count to the drawn stack and puts that stack in the slot: 20
		    // held and 4 drawn gives 24.
		    if(inventory[j] != null)
			randItem.field_77994_a += inventory[j].field_77994_a;
		    func_70299_a(j, randItem);
		    break;
		}
	    }
	}
    }
    
    public void randomlyProduceChild(Random rand) {
	// Half of calls leave a larva, since nextInt(100) below 50 covers 50 of its 100 values.
	int chance = rand.nextInt(100);
	if(chance < 50) {
	    ItemStack newBug = inventory[0].func_77946_l();
	    newBug.func_77964_b(0);
	    // The new larva has a count of 1 and the func_77960_j value of the copy after
	    // func_77964_b(0); writeInsect then records the copy's field_77993_c and that value on it.
	    ItemStack larvae = new ItemStack(((IInsect)inventory[0].func_77973_b()).getLarvaeItemID(), 1, newBug.func_77960_j());
	    InsectiaAPI.writeInsect(larvae, newBug.field_77993_c, newBug.func_77960_j());
	    // The search begins at slot 0, so any slot may take the larva; if none fits, it is
	    // discarded.
	    for(int j = 0; j < inventory.length; j++) {
		if(func_94041_b(j, larvae) && canAddTo(j, larvae)) {
		    if(inventory[j] != null)
			larvae.field_77994_a += inventory[j].field_77994_a;
		    func_70299_a(j, larvae);
		    break;
		}
	    }
	}
    }
    
    public boolean canWork(IInsect insect) {
	boolean canWork = true;
	// The limit applies only with limitWorkAtNight set: preference 0 works under func_72935_r or
	// above 0.4 from func_72801_o, 1 only when func_72935_r is false, and others at any time.
	if(Insectia.limitWorkAtNight) {
	    switch(insect.getPreferedTimeOfDay()) {
	    case 0:
		    canWork = field_70331_k.func_72935_r() || field_70331_k.func_72801_o(field_70329_l, field_70330_m, field_70327_n) > 0.4F;
		break;
	    case 1:
		    canWork = !field_70331_k.func_72935_r();
		break;
	    default:
		break;
	    }
	}
	return canWork;
    }
    
    public boolean emptySlot() {
	boolean found = false;
	// Returns true as soon as one of slots 1 to 3 is null; slot 0 is ignored.
	for(int i = 1; i < inventory.length; i++) {
	    if(inventory[i] == null) {
		found = true;
		break;
	    }
	}
	return found;
    }
    
    public void func_70316_g() {
	super.func_70316_g();
	if (!field_70331_k.field_72995_K) {
	    // The block above in field_70330_m is updated only if it is the statusBlock, with 0 for no
	    // insect or up to 3 from getInsectLifePercentage plus 1.
	    if(field_70331_k.func_72798_a(field_70329_l, field_70330_m + 1, field_70327_n) == ModBlocks.statusBlock.field_71990_ca) {
		int status = 0;
		if(inventory[0] != null)
		    status = getInsectLifePercentage() + 1;
		field_70331_k.func_72921_c(field_70329_l, field_70330_m + 1, field_70327_n, status, 2);
		field_70331_k.func_72845_h(field_70329_l, field_70330_m + 1, field_70327_n);
	    }
	    if(inventory[0] != null && inventory[0].func_77973_b() instanceof IInsect) {
		if(canWork((IInsect)inventory[0].func_77973_b()) && emptySlot()) {
		    this.tick++;
		}
		if(tick >= ((IInsect)inventory[0].func_77973_b()).getProductionTime()) {
		    // For an insect with 2 products, j is 0, 1 or 2, so 0 or 1 draws follow; j - 1 keeps
		    // the top count one below the product list length.
		    int j = rand.nextInt(1 + ((IInsect)inventory[0].func_77973_b()).getItemsProduced().length);
		    producedItem((IInsect)inventory[0].func_77973_b(), j - 1);
		    // In its preferred housing the insect is only hurt half of the time
		    if(getQuartersType().equals(((IInsect)inventory[0].func_77973_b()).getPreferedLivingType())) {
			int chance = rand.nextInt(100);
			if(chance >= 50)
			    ((IInsect)inventory[0].func_77973_b()).hurtBug(inventory[0], 1);
		    } else
			((IInsect)inventory[0].func_77973_b()).hurtBug(inventory[0], 1);
		    this.tick = 0;
		}
		// Checked on each pass after any hurt: reaching func_77958_k gives the child roll and
		// empties slot 0.
		if(inventory[0].func_77960_j() >= inventory[0].func_77958_k()) {
		    randomlyProduceChild(rand);
		    func_70299_a(0, null);
		}
	    }
	}
    }

    public Packet func_70319_e () {
	Packet132TileEntityData packet = (Packet132TileEntityData) super.func_70319_e();
	// Uses the same tag as the save path, built on the superclass packet's tag if there is one.
	NBTTagCompound tag = packet != null ? packet.field_73331_e : new NBTTagCompound();
	this.addToNBT(tag);
	return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, 1, tag);
    }
    
    public void onDataPacket(INetworkManager networkManager, Packet132TileEntityData packet) {
	super.onDataPacket(networkManager, packet);
	loadNBT(packet.field_73331_e);
    }

    @Override
    public EnumHousingType getQuartersType() {
	return type;
    }

    @Override
    public void setQuartersType(EnumHousingType type) {
	this.type = type;
    }

    public int func_70302_i_() {
	return inventory.length;
    }

    public ItemStack func_70301_a(int i) {
	return inventory[i];
    }

    public ItemStack func_70298_a(int i, int j) {
	// Example: with 8 held, a j of 2 splits off 2, while a j of 8 returns the whole stack and
	// leaves slot i null.
	if (j < inventory[i].field_77994_a)
	    return inventory[i].func_77979_a(j);
	ItemStack stack = inventory[i];
	inventory[i] = null;
	return stack;
    }

    public ItemStack func_70304_b(int i) {
	return inventory[i];
    }

    public void func_70299_a(int i, ItemStack itemstack) {
	inventory[i] = itemstack;
    }

    public String func_70303_b() {
	return null;
    }

    public boolean func_94042_c() {
	return false;
    }

    @Override
    public int func_70297_j_() {
	return 64;
    } 

    public boolean func_70300_a(EntityPlayer entityplayer) {
	return false;
    }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    /**
     * Matching compares func_77973_b results only; canAddTo adds the damage, tag and size checks.
     */
    public boolean func_94041_b(int i, ItemStack itemstack) {
	if (itemstack != null) {
	    if(inventory[i] == null)
		return true;
	    else {
		if(itemstack.func_77973_b().equals(inventory[i].func_77973_b()))
		    return true;
	    }
	}
	return false;
    }
    
    /**
     * True if slot i is empty, or holds the same item, damage and tag with room for itemstack.
     */
    private boolean canAddTo(int i, ItemStack itemstack) {
	// Example: 64 held leaves no room even for a draw of 1, since 65 exceeds func_70297_j_.
	return inventory[i] == null || inventory[i].func_77969_a(itemstack) && ItemStack.func_77970_a(inventory[i], itemstack)
		&& inventory[i].field_77994_a + itemstack.field_77994_a <= func_70297_j_();
    }
    
    public int getInsectLifePercentage() {
	// With func_77958_k at 200, the bands are 60 wide: a func_77960_j of 59 gives 0, 130 gives 2,
	// and 190 gives 3.17, capped at 2.
	double percentage = inventory[0].func_77960_j() / (inventory[0].func_77958_k() * 0.3);
	return (int)percentage > 2 ? 2 : (int)percentage;
    }
}
