/*
 * Checks three compatibility hooks inside the Host world: electrode durability from the startup
 * config, TFC's firebox as a Create boiler heater, and right-click insertion into the blast
 * furnace. Each world test places its block at the origin of a fresh level. Each config change is
 * undone in a finally block, so later tests see the defaults again.
 */
package com.solbeno.materialismcore;

import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.api.boiler.BoilerHeater;

import net.dries007.tfc.common.blockentities.FireboxBlockEntity;
import net.dries007.tfc.common.blocks.TFCBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

/** J6 electrode durability, J9 firebox boiler heater and J24 blast furnace right-click. */
class CompatSetupTest {
    private static final BlockPos POS = BlockPos.ZERO;

    @BeforeAll
    static void load() {
        // Loads the mod once for the whole class; every lookup by id below depends on it.
        Host.load();
    }

    private static Item item(String id) {
        // Resolves a namespaced id, such as tfmg:zinc_electrode, to its registered item.
        return BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
    }

    @Test
    void electrodesTakeTheirDurabilityFromTheStartupConfig() {
        for (String electrode : new String[] {"copper", "zinc", "graphite"}) {
            ItemStack stack = new ItemStack(item("tfmg:" + electrode + "_electrode"));
            // 1000 is the default durability expected for all three electrodes before any config
            // change.
            assertEquals(1000, stack.getMaxDamage());
            assertEquals(0, stack.getDamageValue());
        }
        ModConfigs.ZINC_ELECTRODE_DURABILITY.set(250);
        try {
            // Reposting the event reapplies the default components, which is what makes the new
            // 250 visible on a fresh stack.
            Host.post(new ModifyDefaultComponentsEvent());
            assertEquals(250, new ItemStack(item("tfmg:zinc_electrode")).getMaxDamage());
        } finally {
            // Null restores the default, and the second post rebuilds the components so later
            // tests see 1000 again.
            ModConfigs.ZINC_ELECTRODE_DURABILITY.set(null);
            Host.post(new ModifyDefaultComponentsEvent());
        }
    }

    @Test
    void fireboxHeatsABoilerByTemperatureBand() {
        ServerLevel level = new ServerLevel();
        level.setBlockAndUpdate(POS, TFCBlocks.FIREBOX.get().defaultBlockState());
        FireboxBlockEntity firebox = (FireboxBlockEntity) level.getBlockEntity(POS);
        // Pairs of temperature and expected heat on both sides of each edge: 0 gives -1, 1 and 599
        // give 0, 600 and 1199 give 1, and 1200 and 3000 give 2.
        float[][] bands = {{0, -1}, {1, 0}, {599, 0}, {600, 1}, {1199, 1}, {1200, 2}, {3000, 2}};
        for (float[] band : bands) {
            firebox.setTemperature(band[0]);
            // findHeat reaches the heater registered for the firebox block, which reads this block
            // entity's temperature.
            assertEquals(band[1], BoilerHeater.findHeat(level, POS, level.getBlockState(POS)), "at " + band[0]);
        }
    }

    private static PlayerInteractEvent.RightClickBlock click(Level level, ItemStack held) {
        Player player = new Player(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        // Posts on the global bus, so any right-click listener, such as the blast furnace handler,
        // sees the event; the returned event lets callers check cancellation.
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, POS, Direction.UP));
    }

    @Test
    void rightClickPutsTheHeldStackIntoTheBlastFurnace() {
        ServerLevel level = new ServerLevel();
        level.setBlockAndUpdate(POS, BuiltInRegistries.BLOCK.get(ResourceLocation.parse("tfmg:blast_furnace_output")).defaultBlockState());
        IItemHandler furnace = level.getCapability(Capabilities.ItemHandler.BLOCK, POS, Direction.UP);
        ItemStack held = new ItemStack(item("materialismcore:galvanic_cell"), 40);
        PlayerInteractEvent.RightClickBlock event = click(level, held);
        // All 40 cells fit, so the handler cancels with SUCCESS, shrinks the hand to empty and
        // leaves 40 in the first slot.
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        assertTrue(held.isEmpty());
        assertEquals(40, furnace.getStackInSlot(0).getCount());

        // Tops every slot up with 99 more cells, so the next click finds no room.
        for (int slot = 0; slot < furnace.getSlots(); slot++)
            furnace.insertItem(slot, new ItemStack(item("materialismcore:galvanic_cell"), 99), false);
        ItemStack more = new ItemStack(item("materialismcore:galvanic_cell"), 5);
        // With nothing inserted, the handler returns before cancelling, so the click is not
        // consumed and all 5 cells stay in hand.
        assertFalse(click(level, more).isCanceled());
        assertEquals(5, more.getCount());
    }

    @Test
    void rightClickLeavesEmptyHandsOtherBlocksAndTheClientAlone() {
        ServerLevel level = new ServerLevel();
        level.setBlockAndUpdate(POS, BuiltInRegistries.BLOCK.get(ResourceLocation.parse("tfmg:blast_furnace_output")).defaultBlockState());
        // An empty hand on the furnace is ignored.
        assertFalse(click(level, ItemStack.EMPTY).isCanceled());
        level.setBlockAndUpdate(POS, Blocks.DIRT.defaultBlockState());
        // Dirt is not the blast furnace, so a held cell is not taken.
        assertFalse(click(level, new ItemStack(item("materialismcore:galvanic_cell"))).isCanceled());

        // A client-side level is ignored as well, and the 3 held cells stay.
        Level client = new Level(true);
        client.setBlockAndUpdate(POS, BuiltInRegistries.BLOCK.get(ResourceLocation.parse("tfmg:blast_furnace_output")).defaultBlockState());
        ItemStack held = new ItemStack(item("materialismcore:galvanic_cell"), 3);
        assertFalse(click(client, held).isCanceled());
        assertEquals(3, held.getCount());
    }
}
