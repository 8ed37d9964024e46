/*
 * Incubates a single stack in slot 0. On each func_70316_g pass where field_70331_k.field_72995_K
 * is false and the slot's func_77973_b result is an ILarvae, tick rises while func_72935_r holds
 * or func_72801_o here exceeds 0.4. Once tick passes the larva type's larvaeGrowthTime, the slot
 * is replaced by the getLarveType stack and tick restarts. addToNBT and loadNBT define one NBT
 * layout, an "Inventory" list plus "CurrentTick", which the save and load overrides and the data
 * packet pair all share.
 */
package net.elmeria.insectia.tileentity;

import net.elmeria.insectia.api.interfaces.IInsect;
import net.elmeria.insectia.api.interfaces.ILarvae;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;

public class TileEntityIncubator extends TileEntity implements IInventory {
    private ItemStack[] inventory;
    private int tick;
    /**
     * Holds the getLarveType result from the latest update pass; getTimeLeft depends on it having
     * been set.
     */
    private ItemStack item;

    public TileEntityIncubator() {
        inventory = new ItemStack[1];
    }

    public int getCurrentTick() {
        return this.tick;
    }

    @Override
    public void func_70316_g() {
        super.func_70316_g();
        if (!field_70331_k.field_72995_K && inventory[0] != null && inventory[0].func_77973_b() instanceof ILarvae) {
            if (field_70331_k.func_72935_r()
                    || field_70331_k.func_72801_o(field_70329_l, field_70330_m, field_70327_n) > 0.4F)
                this.tick++;
            item = ((ILarvae) inventory[0].func_77973_b()).getLarveType(inventory[0]);
            if (item != null) {
                // The comparison is strict: with a larvaeGrowthTime of 1200 the swap happens on
                // the pass where tick becomes 1201.
                if (tick > ((IInsect) item.func_77973_b()).larvaeGrowthTime()) {
                    func_70299_a(0, ((ILarvae) inventory[0].func_77973_b()).getLarveType(inventory[0]));
                    this.tick = 0;
                }
            } else {
                // A null larva type clears the slot and the count together.
                func_70299_a(0, null);
                tick = 0;
            }
        }
    }

    public int getTimeLeft() {
        // Example: a larvaeGrowthTime of 1200 with tick at 200 returns 1000.
        return ((IInsect) item.func_77973_b()).larvaeGrowthTime() - tick;
    }

    @Override
    public void func_70307_a(NBTTagCompound par1NBTTagCompound) {
        super.func_70307_a(par1NBTTagCompound);
        loadNBT(par1NBTTagCompound);
    }

    public void loadNBT(NBTTagCompound nbtTag) {
        NBTTagList list = nbtTag.func_74761_m("Inventory");
        for (int index = 0; index < list.func_74745_c(); index++) {
            NBTTagCompound tag = (NBTTagCompound) list.func_74743_b(index);
            byte slot = tag.func_74771_c("Slot");
            // Slot bytes outside the array are skipped, so in this one-slot array only index 0 can
            // be restored.
            if (slot >= 0 && slot < inventory.length)
                inventory[slot] = ItemStack.func_77949_a(tag);
        }
        tick = nbtTag.func_74762_e("CurrentTick");
    }

    @Override
    public void func_70310_b(NBTTagCompound par1NBTTagCompound) {
        super.func_70310_b(par1NBTTagCompound);
        addToNBT(par1NBTTagCompound);
    }

    public void addToNBT(NBTTagCompound nbtTag) {
        NBTTagList list = new NBTTagList();
        // Empty slots are left out of the list, so each entry carries its own Slot byte for
        // loadNBT.
        for (int index = 0; index < inventory.length; index++) {
            if (inventory[index] != null) {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74774_a("Slot", (byte) index);
                inventory[index].func_77955_b(tag);
                list.func_74742_a(tag);
            }
        }
        nbtTag.func_74768_a("CurrentTick", tick);
        nbtTag.func_74782_a("Inventory", list);
    }

    @Override
    public Packet func_70319_e() {
        Packet132TileEntityData packet = (Packet132TileEntityData) super.func_70319_e();
        // Extends the superclass packet's tag when there is one, or a new tag otherwise, with the
        // same fields addToNBT saves.
        NBTTagCompound tag = packet != null ? packet.field_73331_e : new NBTTagCompound();
        this.addToNBT(tag);
        return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, 1, tag);
    }

    @Override
    public void onDataPacket(INetworkManager networkManager, Packet132TileEntityData packet) {
        super.onDataPacket(networkManager, packet);
        loadNBT(packet.field_73331_e);
    }

    @Override
    public int func_70302_i_() {
        return inventory.length;
    }

    @Override
    public ItemStack func_70301_a(int i) {
        return inventory[i];
    }

    @Override
    public ItemStack func_70298_a(int i, int j) {
        // Example: with a field_77994_a of 5, a j of 3 is split off by func_77979_a, while a j of
        // 5 or more hands over the whole stack and empties the slot.
        if (j < inventory[i].field_77994_a)
            return inventory[i].func_77979_a(j);
        ItemStack stack = inventory[i];
        inventory[i] = null;
        return stack;
    }

    @Override
    public ItemStack func_70304_b(int i) {
        return inventory[i];
    }

    @Override
    public void func_70299_a(int i, ItemStack itemstack) {
        inventory[i] = itemstack;
    }

    @Override
    public String func_70303_b() {
        return null;
    }

    @Override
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
     * Any non-null stack fits an empty slot; otherwise the func_77973_b results must be equal, and
     * stack size is not checked.
     */
    public boolean func_94041_b(int i, ItemStack itemstack) {
        if (itemstack != null) {
            if (inventory[i] == null)
                return true;
            else {
                if (itemstack.func_77973_b().equals(inventory[i].func_77973_b()))
                    return true;
            }
        }
        return false;
    }

}
