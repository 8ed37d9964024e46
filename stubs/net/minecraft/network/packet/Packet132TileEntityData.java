// Stand-in for the game's Packet132TileEntityData: a tile entity's position and its tag.
package net.minecraft.network.packet;

import net.minecraft.nbt.NBTTagCompound;

public class Packet132TileEntityData extends Packet {
    public int field_73334_a;
    public int field_73332_b;
    public int field_73333_c;
    public NBTTagCompound field_73331_e;

    /**
     * The action argument is dropped here, while the game stores it in the packet.
     */
    public Packet132TileEntityData(int x, int y, int z, int action, NBTTagCompound tag) {
        field_73334_a = x;
        field_73332_b = y;
        field_73333_c = z;
        field_73331_e = tag;
    }
}
