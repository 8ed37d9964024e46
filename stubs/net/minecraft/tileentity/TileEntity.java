// Stand-in for the game's TileEntity: its world and position, saved under its registered id.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.world.World;

public class TileEntity {
    private static final Map<String, Class<?>> idToClass = new HashMap<String, Class<?>>();
    private static final Map<Class<?>, String> classToId = new HashMap<Class<?>, String>();

    public World field_70331_k;
    public int field_70329_l;
    public int field_70330_m;
    public int field_70327_n;

    /**
     * A repeated id overwrites the mapping here, while the game throws.
     */
    public static void func_70306_a(Class<? extends TileEntity> tileClass, String id) {
        idToClass.put(id, tileClass);
        classToId.put(tileClass, id);
    }

    /** Null when no tile entity is registered under the tag's id. */
    public static TileEntity func_70317_c(NBTTagCompound tag) {
        Class<?> tileClass = idToClass.get(tag.func_74779_i("id"));
        if (tileClass == null)
            return null;
        try {
            TileEntity tile = (TileEntity) tileClass.newInstance();
            tile.func_70307_a(tag);
            return tile;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void func_70307_a(NBTTagCompound tag) {
        field_70329_l = tag.func_74762_e("x");
        field_70330_m = tag.func_74762_e("y");
        field_70327_n = tag.func_74762_e("z");
    }

    public void func_70310_b(NBTTagCompound tag) {
        String id = classToId.get(getClass());
        if (id == null)
            throw new IllegalStateException(getClass() + " is missing a mapping");
        tag.func_74778_a("id", id);
        tag.func_74768_a("x", field_70329_l);
        tag.func_74768_a("y", field_70330_m);
        tag.func_74768_a("z", field_70327_n);
    }

    public void func_70316_g() {
    }

    /**
     * This is empty in the stub, while the game marks the tile's chunk as changed once it has a
     * world.
     */
    public void func_70296_d() {
    }

    public Packet func_70319_e() {
        return null;
    }

    public void onDataPacket(INetworkManager networkManager, Packet132TileEntityData packet) {
    }
}
