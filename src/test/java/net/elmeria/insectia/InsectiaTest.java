/*
 * Tests start the mod as FML would, place its blocks in a server or client world and tick that
 * world, then check the saved setting, production and wear, the status block, the night limit,
 * incubation, saving and loading, description packets, item removal, larva drops and slot rules.
 * JUnit makes a new test object for each test, so the world field is fresh every time. startMod
 * runs before each test with no configuration file, so the night limit is on unless a test starts
 * the mod again with another file.
 */
package net.elmeria.insectia;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import net.elmeria.insectia.api.InsectiaAPI;
import net.elmeria.insectia.api.interfaces.EnumHousingType;
import net.elmeria.insectia.api.interfaces.ILarvae;
import net.elmeria.insectia.blocks.ModBlocks;
import net.elmeria.insectia.items.ItemInsect;
import net.elmeria.insectia.items.ModItems;
import net.elmeria.insectia.tileentity.TileEntityIncubator;
import net.elmeria.insectia.tileentity.TileEntitySmelly;
import net.elmeria.insectia.tileentity.TileEntitySweet;
import net.minecraft.block.Block;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

public class InsectiaTest {
    private World world = new World(false);

    /** Starts the mod as FML does, with the given configuration file text, or with no file. */
    private static File start(String config) throws IOException {
        File file = File.createTempFile("insectia", ".cfg");
        file.deleteOnExit();
        // Deleting the new temp file leaves preInit no file, so it falls back to the default and
        // writes the file anew.
        if (config == null)
            file.delete();
        else
            Files.write(file.toPath(), config.getBytes());
        Insectia mod = new Insectia();
        mod.preInit(new FMLPreInitializationEvent(file));
        mod.init(new FMLInitializationEvent());
        return file;
    }

    @Before
    public void startMod() throws IOException {
        start(null);
    }

    private TileEntity place(World world, Block block, int x) {
        world.func_72832_d(x, 64, 0, block.field_71990_ca, 0, 3);
        return world.func_72796_p(x, 64, 0);
    }

    private static ItemStack stack(Item item, int size, int damage) {
        return new ItemStack(item.field_77779_bT, size, damage);
    }

    private void tick(int updates) {
        for (int i = 0; i < updates; i++)
            world.func_72939_s();
    }

    /**
     * Unlike Example's helper, it writes id before size and null for an empty slot.
     */
    private static String slots(IInventory inventory) {
        String[] slots = new String[inventory.func_70302_i_()];
        for (int i = 0; i < slots.length; i++) {
            ItemStack stack = inventory.func_70301_a(i);
            slots[i] = stack == null ? null : stack.field_77993_c + "x" + stack.field_77994_a + ":" + stack.func_77960_j();
        }
        return Arrays.toString(slots);
    }

    @Test
    public void startReadsTheSettingAndEachBlockMakesItsTileEntity() throws IOException {
        start("general.limitWorkAtNight=false");
        assertFalse(Insectia.limitWorkAtNight);
        File saved = start(null);
        assertTrue(Insectia.limitWorkAtNight);
        assertTrue(new String(Files.readAllBytes(saved.toPath())).contains("general.limitWorkAtNight=true"));
        assertTrue(place(world, ModBlocks.sweetHousing, 0) instanceof TileEntitySweet);
        assertTrue(place(world, ModBlocks.smellyHousing, 1) instanceof TileEntitySmelly);
        assertTrue(place(world, ModBlocks.incubator, 2) instanceof TileEntityIncubator);
    }

    @Test
    public void housingProducesWearsOutItsInsectAndShowsItsStatus() {
        TileEntitySweet housing = (TileEntitySweet) place(world, ModBlocks.sweetHousing, 0);
        world.func_72832_d(0, 65, 0, ModBlocks.statusBlock.field_71990_ca, 0, 3);
        housing.func_70299_a(0, stack(ModItems.sweetInsect, 1, 0));
        Set<Integer> statuses = new HashSet<Integer>();
        Set<Integer> products = new HashSet<Integer>();
        int lastDamage = -1;
        // lastDamage is the damage before the final tick, so 19 means the insect with lifespan 20
        // went at the next hurt.
        while (housing.func_70301_a(0) != null) {
            lastDamage = housing.func_70301_a(0).func_77960_j();
            tick(1);
            statuses.add(world.func_72805_g(0, 65, 0));
            for (int slot = 1; slot < 4; slot++)
                if (housing.func_70301_a(slot) != null)
                    products.add(housing.func_70298_a(slot, 64).field_77993_c);
        }
        assertEquals(19, lastDamage);
        assertTrue(products.contains(Item.field_77747_aY.field_77779_bT));
        // The status shows 1, 2 and 3 but never 0 here, because even the tick that removes the
        // insect leaves the old status; the next tick clears it.
        assertEquals(new HashSet<Integer>(Arrays.asList(1, 2, 3)), statuses);
        tick(1);
        assertEquals(0, world.func_72805_g(0, 65, 0));

        int sugar = Item.field_77747_aY.field_77779_bT;
        // Its only product is sugar, so where the items land can be predicted.
        ItemInsect sugarOnly = new ItemInsect(5100, 200, 1200, EnumHousingType.SWEET, 0, 20, 0, stack(Item.field_77747_aY, 1, 0));
        housing.func_70299_a(1, stack(Item.field_77747_aY, 63, 0));
        housing.func_70299_a(3, stack(Item.field_77683_K, 5, 0));
        housing.producedItem(sugarOnly, 2);
        // Expected: one sugar tops slot 1 up from 63 to 64, the other goes to the empty slot 2,
        // and slot 3 with another item is left alone.
        assertEquals("[null, " + sugar + "x64:0, " + sugar + "x1:0, " + Item.field_77683_K.field_77779_bT + "x5:0]", slots(housing));
    }

    private String works(TileEntitySweet housing, ItemInsect anyTime) {
        return "" + housing.canWork(ModItems.sweetInsect) + housing.canWork(ModItems.smellyInsect) + housing.canWork(anyTime);
    }

    @Test
    public void nightLimitKeepsInsectsToTheirTimeOfDay() throws IOException {
        // No file means the default true, so the first pass has the limit on and the second off.
        for (String config : new String[] { null, "general.limitWorkAtNight=false" }) {
            start(config);
            // Time of day 2 is neither 0 nor 1, so it may work at any time; having no products
            // does not matter to canWork.
            ItemInsect anyTime = new ItemInsect(5100, 200, 1200, EnumHousingType.SWEET, 2, 20, 0);
            TileEntitySweet housing = (TileEntitySweet) place(world, ModBlocks.sweetHousing, 0);
            boolean on = config == null;
            world.daytime = true;
            // With the limit on, by day the day insect works and the night insect does not.
            assertEquals(on ? "truefalsetrue" : "truetruetrue", works(housing, anyTime));
            world.daytime = false;
            // At night in light 0.4 the roles swap.
            world.setLight(0, 64, 0, 0.4F);
            assertEquals(on ? "falsetruetrue" : "truetruetrue", works(housing, anyTime));
            // Light 0.5 lets the day insect work at night too, while the night insect keeps
            // working.
            world.setLight(0, 64, 0, 0.5F);
            assertEquals("truetruetrue", works(housing, anyTime));
        }
    }

    @Test
    public void incubatorGrowsALarvaFromADyingInsectIntoThatInsect() {
        // A sweet insect outside its preferred housing is hurt every cycle, so at damage 19 it is
        // used up after exactly one production time.
        TileEntitySmelly housing = (TileEntitySmelly) place(world, ModBlocks.smellyHousing, 0);
        ItemStack larva = null;
        while (larva == null) {
            housing.func_70299_a(0, stack(ModItems.sweetInsect, 1, 19));
            tick(ModItems.sweetInsect.getProductionTime());
            assertNull(housing.func_70301_a(0));
            // Output slots are cleared each round, so leftover products never block the next try.
            for (int slot = 1; slot < 4; slot++) {
                if (housing.func_70301_a(slot) != null && housing.func_70301_a(slot).func_77973_b() instanceof ILarvae)
                    larva = housing.func_70301_a(slot);
                housing.func_70299_a(slot, null);
            }
        }
        TileEntityIncubator incubator = (TileEntityIncubator) place(world, ModBlocks.incubator, 1);
        incubator.func_70299_a(0, larva);
        world.daytime = false;
        world.setLight(1, 64, 0, 0.4F);
        // At night in light 0.4 the incubator makes no progress: after 2000 ticks its counter is
        // still 0.
        tick(2000);
        assertEquals(0, incubator.getCurrentTick());
        world.setLight(1, 64, 0, 0.5F);
        tick(1200);
        // At light 0.5 it needs exactly the 1200 ticks of larvaeGrowthTime to reach time left 0,
        // yet the larva is only swapped on the next tick.
        assertEquals(0, incubator.getTimeLeft());
        assertEquals(ModItems.larvae.field_77779_bT, incubator.func_70301_a(0).field_77993_c);
        tick(1);
        assertEquals("[" + ModItems.sweetInsect.field_77779_bT + "x1:0]", slots(incubator));
        assertEquals(0, incubator.getCurrentTick());

        // A larva without an insect tag is removed outright, leaving slot 0 empty.
        incubator.func_70299_a(0, stack(ModItems.larvae, 1, 0));
        tick(1);
        assertNull(incubator.func_70301_a(0));
    }

    @Test
    public void savedAndLoadedTileEntitiesKeepTheirState() {
        TileEntitySweet sweet = (TileEntitySweet) place(world, ModBlocks.sweetHousing, 0);
        TileEntitySmelly smelly = (TileEntitySmelly) place(world, ModBlocks.smellyHousing, 1);
        TileEntityIncubator incubator = (TileEntityIncubator) place(world, ModBlocks.incubator, 2);
        // Contents that each tile entity must keep across a save: a worn insect, products and a
        // tagged larva.
        sweet.func_70299_a(0, stack(ModItems.smellyInsect, 1, 4));
        smelly.func_70299_a(3, stack(Item.field_77755_aX, 12, 0));
        ItemStack larva = stack(ModItems.larvae, 1, 0);
        InsectiaAPI.writeInsect(larva, ModItems.smellyInsect.field_77779_bT, 0);
        incubator.func_70299_a(0, larva);
        tick(5);
        for (TileEntity tile : new TileEntity[] { sweet, smelly, incubator }) {
            NBTTagCompound tag = new NBTTagCompound();
            tile.func_70310_b(tag);
            TileEntity loaded = TileEntity.func_70317_c(tag);
            assertEquals(tile.getClass(), loaded.getClass());
            assertEquals(slots((IInventory) tile), slots((IInventory) loaded));
            if (loaded instanceof TileEntitySmelly)
                assertEquals(EnumHousingType.SMELLY, ((TileEntitySmelly) loaded).getQuartersType());
            if (loaded instanceof TileEntityIncubator) {
                assertEquals(5, ((TileEntityIncubator) loaded).getCurrentTick());
                ItemStack loadedLarva = ((IInventory) loaded).func_70301_a(0);
                assertEquals(ModItems.smellyInsect.field_77779_bT, ((ILarvae) loadedLarva.func_77973_b()).getLarveType(loadedLarva).field_77993_c);
            }
        }
    }

    @Test
    public void descriptionPacketFillsTheClientsTileEntityWhichThenStaysIdle() {
        World client = new World(true);
        Block[] blocks = { ModBlocks.sweetHousing, ModBlocks.smellyHousing, ModBlocks.incubator };
        ItemStack larva = stack(ModItems.larvae, 1, 0);
        InsectiaAPI.writeInsect(larva, ModItems.sweetInsect.field_77779_bT, 0);
        // A worn insect for the sweet housing, a fresh one for the smelly housing and a tagged
        // larva for the incubator.
        ItemStack[] contents = { stack(ModItems.sweetInsect, 1, 3), stack(ModItems.sweetInsect, 1, 0), larva };
        for (int i = 0; i < blocks.length; i++) {
            IInventory server = (IInventory) place(world, blocks[i], i);
            server.func_70299_a(0, contents[i]);
            Packet132TileEntityData packet = (Packet132TileEntityData) ((TileEntity) server).func_70319_e();
            IInventory onClient = (IInventory) place(client, blocks[i], i);
            ((TileEntity) onClient).onDataPacket(null, packet);
            assertEquals(slots(server), slots(onClient));
        }
        // 2000 ticks outlast the 1200-tick growth and the 200-tick production, yet the client must
        // stay as the unticked server is: it only mirrors.
        for (int i = 0; i < 2000; i++)
            client.func_72939_s();
        for (int i = 0; i < blocks.length; i++)
            assertEquals(slots((IInventory) world.func_72796_p(i, 64, 0)), slots((IInventory) client.func_72796_p(i, 64, 0)));
    }

    @Test
    public void takingItemsOutReturnsWhatWasTaken() {
        for (Block block : new Block[] { ModBlocks.sweetHousing, ModBlocks.smellyHousing, ModBlocks.incubator }) {
            IInventory inventory = (IInventory) place(world, block, 0);
            inventory.func_70299_a(0, stack(Item.field_77747_aY, 10, 0));
            // Taking returns a stack of the amount taken and leaves the rest; taking everything
            // leaves the slot null.
            assertEquals(3, inventory.func_70298_a(0, 3).field_77994_a);
            assertEquals(7, inventory.func_70301_a(0).field_77994_a);
            assertEquals(7, inventory.func_70298_a(0, 7).field_77994_a);
            assertNull(inventory.func_70301_a(0));
        }
    }

    /** Hurts over 1000 production cycles of the sweet insect, with its damage and outputs cleared. */
    private int hurtsOver1000Cycles(Block block) {
        IInventory housing = (IInventory) place(world, block, 0);
        housing.func_70299_a(0, stack(ModItems.sweetInsect, 1, 0));
        int hurts = 0;
        // 1000 cycles of 200 ticks give 200,000 ticks; damage is summed and reset to 0 each tick,
        // so the insect never wears out, and output slots are cleared so nothing stalls.
        for (int i = 0; i < 1000 * ModItems.sweetInsect.getProductionTime(); i++) {
            tick(1);
            hurts += housing.func_70301_a(0).func_77960_j();
            housing.func_70301_a(0).func_77964_b(0);
            for (int slot = 1; slot < 4; slot++)
                housing.func_70299_a(slot, null);
        }
        return hurts;
    }

    @Test
    public void preferredHousingHurtsOnlyHalfOfTheCycles() {
        // The smelly housing is not the sweet insect's, so every one of the 1000 cycles hurts.
        assertEquals(1000, hurtsOver1000Cycles(ModBlocks.smellyHousing));
        int hurts = hurtsOver1000Cycles(ModBlocks.sweetHousing);
        // In its own housing about half hurt; 400 to 600 leaves room for chance.
        assertTrue(hurts + " hurts", hurts > 400 && hurts < 600);
    }

    @Test
    public void productionStallsWhileSlotsOneToThreeAreFull() {
        TileEntitySmelly housing = (TileEntitySmelly) place(world, ModBlocks.smellyHousing, 0);
        housing.func_70299_a(0, stack(ModItems.sweetInsect, 1, 0));
        for (int slot = 1; slot < 4; slot++)
            housing.func_70299_a(slot, stack(Item.field_77755_aX, 64, 0));
        // With 64 in every output slot, five cycles' worth of ticks passes without wear, so a
        // stalled housing does not hurt its insect.
        tick(1000);
        assertEquals(0, housing.func_70301_a(0).func_77960_j());
        housing.func_70299_a(2, null);
        tick(ModItems.sweetInsect.getProductionTime());
        // Freeing one slot lets exactly one cycle run, which costs one damage.
        assertEquals(1, housing.func_70301_a(0).func_77960_j());
    }

    @Test
    public void dyingInsectLeavesItsLarvaHalfOfTheTime() {
        TileEntitySweet housing = (TileEntitySweet) place(world, ModBlocks.sweetHousing, 0);
        housing.func_70299_a(0, stack(ModItems.sweetInsect, 1, 7));
        Random rand = new Random();
        int larvae = 0;
        for (int i = 0; i < 1000; i++) {
            // Called directly, 1000 times, with slot 1 cleared after each call so each outcome is
            // seen alone.
            housing.randomlyProduceChild(rand);
            ItemStack larva = housing.func_70301_a(1);
            housing.func_70299_a(1, null);
            if (larva != null) {
                larvae++;
                ItemStack insect = ((ILarvae) larva.func_77973_b()).getLarveType(larva);
                // The larva must carry the sweet insect at damage 0, whatever the parent's damage
                // of 7.
                assertEquals(ModItems.sweetInsect.field_77779_bT + ":0", insect.field_77993_c + ":" + insect.func_77960_j());
            }
        }
        assertTrue(larvae + " larvae", larvae > 400 && larvae < 600);

        ItemStack smellyLarva = stack(ModItems.larvae, 1, 0);
        InsectiaAPI.writeInsect(smellyLarva, ModItems.smellyInsect.field_77779_bT, 0);
        ItemStack sweetLarvae = stack(ModItems.larvae, 2, 0);
        InsectiaAPI.writeInsect(sweetLarvae, ModItems.sweetInsect.field_77779_bT, 0);
        housing.func_70299_a(1, smellyLarva);
        housing.func_70299_a(2, sweetLarvae);
        // nextInt 0 makes a larva; the test expects it to join the matching sweet larvae in slot 2
        // and leave the smelly larva in slot 1.
        housing.randomlyProduceChild(new Random() {
            public int nextInt(int bound) {
                return 0;
            }
        });
        assertSame(smellyLarva, housing.func_70301_a(1));
        assertEquals(1, smellyLarva.field_77994_a);
        assertEquals(3, housing.func_70301_a(2).field_77994_a);
    }

    @Test
    public void lifePercentageBandsAndSlotValidity() {
        TileEntitySweet housing = (TileEntitySweet) place(world, ModBlocks.sweetHousing, 0);
        String bands = "";
        // With max damage 20, damage 0 to 5 reads band 0, 6 to 11 band 1 and 12 to 19 band 2.
        for (int damage : new int[] { 0, 5, 6, 11, 12, 19 }) {
            housing.func_70299_a(0, stack(ModItems.sweetInsect, 1, damage));
            bands += housing.getInsectLifePercentage();
        }
        assertEquals("001122", bands);

        for (Block block : new Block[] { ModBlocks.sweetHousing, ModBlocks.smellyHousing, ModBlocks.incubator }) {
            IInventory inventory = (IInventory) place(world, block, 1);
            // A slot rejects null and takes any item while empty; once filled it takes only the
            // same item id, even at another damage or with 64 already there.
            assertFalse(inventory.func_94041_b(0, null));
            assertTrue(inventory.func_94041_b(0, stack(Item.field_77755_aX, 1, 0)));
            inventory.func_70299_a(0, stack(Item.field_77755_aX, 64, 0));
            assertTrue(inventory.func_94041_b(0, stack(Item.field_77755_aX, 1, 5)));
            assertFalse(inventory.func_94041_b(0, stack(Item.field_77747_aY, 1, 0)));
        }
    }

    @Test
    public void housingTypesAreFoundByTheirIds() {
        assertEquals(0, EnumHousingType.SWEET.getID());
        for (EnumHousingType type : EnumHousingType.values())
            assertSame(type, EnumHousingType.EnumHousingHelper.getTypeByID(type.getID()));
        assertNull(EnumHousingType.EnumHousingHelper.getTypeByID(99));
    }
}
