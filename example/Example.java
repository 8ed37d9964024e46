// Plays the host's part and no more: loads the mod as FML would, then runs a stand-in world.
import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import net.elmeria.insectia.Insectia;
import net.elmeria.insectia.api.interfaces.IInsect;
import net.elmeria.insectia.blocks.ModBlocks;
import net.elmeria.insectia.items.ModItems;
import net.elmeria.insectia.tileentity.TileEntityIncubator;
import net.elmeria.insectia.tileentity.TileEntitySweet;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class Example {
    public static void main(String[] args) throws Exception {
        // Without an argument, target/insectia.cfg is used; preInit reads limitWorkAtNight from it
        // and saves it back, writing the default if the file is missing.
        File config = new File(args.length > 0 ? args[0] : "target/insectia.cfg");
        // The event handlers are instance methods, so they need an object; newInstance uses
        // Insectia's public no-argument constructor.
        Object mod = Insectia.class.newInstance();
        // Events go in FML's order, so the setting is read before init builds items and blocks;
        // each event reaches every EventHandler method whose first parameter type accepts it.
        for (Object event : new Object[] { new FMLPreInitializationEvent(config), new FMLInitializationEvent() })
            for (Method method : Insectia.class.getMethods())
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    method.invoke(mod, event);
        System.out.println("loaded " + Insectia.class.getAnnotation(Mod.class).modid() + " with " + config
                + ": limitWorkAtNight=" + Insectia.limitWorkAtNight);

        World world = new World(false);
        // Placing a container block makes its tile entity; the status block sits right above the
        // housing.
        world.func_72832_d(0, 64, 0, ModBlocks.sweetHousing.field_71990_ca, 0, 3);
        world.func_72832_d(0, 65, 0, ModBlocks.statusBlock.field_71990_ca, 0, 3);
        TileEntitySweet housing = (TileEntitySweet) world.func_72796_p(0, 64, 0);
        // A dying insect leaves a larva half of the time: house insects until one does.
        ItemStack larva = null;
        for (int insect = 1; larva == null; insect++) {
            housing.func_70299_a(0, new ItemStack(ModItems.sweetInsect.field_77779_bT, 1, 0));
            String last = "";
            // Slot 0 empties when the insect is used up, which ends this loop; a fresh sweet
            // insect lasts 20 damage.
            for (int tick = 1; housing.func_70301_a(0) != null; tick++) {
                world.func_72939_s();
                String now = slots(housing) + " status block " + world.func_72805_g(0, 65, 0);
                // Prints only on change, so the trace shows each product and each wear step rather
                // than every tick.
                if (insect == 1 && !now.equals(last))
                    System.out.println("sweet housing, insect " + insect + ", tick " + tick + ": " + now);
                last = now;
                // As a hopper would, take the products out once slots 1 to 3 are full.
                if (!housing.emptySlot())
                    for (int slot = 1; slot < 4; slot++)
                        housing.func_70298_a(slot, 64);
            }
            // One more update lets the status block fall back to 0 once the insect is gone.
            world.func_72939_s();
            System.out.println("insect " + insect + " gone: " + slots(housing) + " status block " + world.func_72805_g(0, 65, 0));
            // Output slots are emptied above only when all three fill, so the last cycle's
            // products, larva included, may remain.
            for (int slot = 1; slot < 4; slot++)
                if (housing.func_70301_a(slot) != null && housing.func_70301_a(slot).field_77993_c == ModItems.larvae.field_77779_bT)
                    larva = housing.func_70298_a(slot, 1);
        }

        world.func_72832_d(2, 64, 0, ModBlocks.incubator.field_71990_ca, 0, 3);
        TileEntityIncubator incubator = (TileEntityIncubator) world.func_72796_p(2, 64, 0);
        // The incubator swaps the larva in slot 0 for the insect its tag names once its growth
        // time runs out.
        incubator.func_70299_a(0, larva);
        // The sweet larva needs 1200 ticks of growth, more where the incubator cannot work.
        for (int tick = 1; !(incubator.func_70301_a(0).func_77973_b() instanceof IInsect); tick++) {
            world.func_72939_s();
            if (tick % 300 == 1)
                System.out.println("incubator, tick " + tick + ": " + slots(incubator) + ", time left " + incubator.getTimeLeft());
        }
        System.out.println("incubator now holds " + slots(incubator));

        NBTTagCompound tag = new NBTTagCompound();
        incubator.func_70310_b(tag);
        // The copy is built from the tag alone, its class found by the id init registered for it.
        TileEntity loaded = TileEntity.func_70317_c(tag);
        System.out.println("saved and loaded: " + loaded.getClass().getSimpleName() + " " + slots((IInventory) loaded));

        Packet132TileEntityData packet = (Packet132TileEntityData) incubator.func_70319_e();
        World client = new World(true);
        // The client needs the block at the packet's coordinates first so a tile entity exists to
        // take the packet.
        client.func_72832_d(packet.field_73334_a, packet.field_73332_b, packet.field_73333_c, ModBlocks.incubator.field_71990_ca, 0, 3);
        TileEntity clientTile = client.func_72796_p(packet.field_73334_a, packet.field_73332_b, packet.field_73333_c);
        clientTile.onDataPacket(null, packet);
        System.out.println("client incubator after its description packet: " + slots((IInventory) clientTile));
    }

    private static String slots(IInventory inventory) {
        String[] slots = new String[inventory.func_70302_i_()];
        for (int slot = 0; slot < slots.length; slot++) {
            ItemStack stack = inventory.func_70301_a(slot);
            // Each slot reads size x item id : damage, or - when empty, e.g. [1x5001:3, -, -, -].
            slots[slot] = stack == null ? "-" : stack.field_77994_a + "x" + stack.field_77993_c + ":" + stack.func_77960_j();
        }
        return Arrays.toString(slots);
    }
}
