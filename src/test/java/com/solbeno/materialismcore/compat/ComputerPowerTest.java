/*
 * Tests that computer blocks and pocket computers run only while their energy buffers can pay for
 * them. Block computers get their buffer from the block energy capability, and pocket computers
 * get theirs from the item energy capability on their stack. The tests turn computers on, step
 * ticks and game time, and check power state, stored energy and recorded changes. Command
 * computers expose no buffer and still run. The pocket tests also check the battery tooltip, the
 * durability-style bar and the re-equip animation rule.
 */
package com.solbeno.materialismcore.compat;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.neoforged.neoforge.capabilities.Capabilities.EnergyStorage.*;
import static org.junit.jupiter.api.Assertions.*;

import dan200.computercraft.ComputerCraft;
import dan200.computercraft.shared.computer.blocks.ComputerBlockEntity;
import dan200.computercraft.shared.pocket.core.PocketHolder;
import dan200.computercraft.shared.pocket.items.PocketComputerItem;
import java.util.ArrayList;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.energy.IEnergyStorage;
import org.junit.jupiter.api.*;
import standin.Host;

class ComputerPowerTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own level.
     */
    final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void load() { Host.load(); }

    ComputerBlockEntity place(int x, String family) {
        var pos = new BlockPos(x, 0, 0);
        level.setBlockAndUpdate(pos, BuiltInRegistries.BLOCK.get(ResourceLocation.parse("computercraft:computer_" + family)).defaultBlockState());
        var be = (ComputerBlockEntity) level.getBlockEntity(pos);
        // One server tick after placing lets the block entity set up its server computer before
        // the tests read it.
        be.serverTick();
        return be;
    }

    /**
     * The null side reaches the buffer with no face given.
     */
    IEnergyStorage energy(ComputerBlockEntity be) { return level.getCapability(BLOCK, be.getBlockPos(), null); }

    PocketComputerItem pocket(String family) { return (PocketComputerItem) BuiltInRegistries.ITEM.get(ResourceLocation.parse("computercraft:pocket_computer_" + family)); }

    @Test
    void computerRunsOnItsBuffer() {
        var be = place(0, "normal");
        var pc = be.getServerComputer();
        var energy = energy(be);
        pc.turnOn();
        // With an empty buffer, turning on is refused and the computer stays off.
        assertFalse(pc.isOn());
        assertEquals(0, energy.extractEnergy(10, false));
        // The buffer holds at most 2000, so 500 of the 2500 offered is turned away.
        assertEquals(2000, energy.receiveEnergy(2500, false));
        pc.turnOn();
        // 2000 stored lasts exactly 100 ticks here, so the 101st tick finds too little and shuts
        // the computer down.
        for (int t = 0; t < 100; t++)
            be.serverTick();
        assertTrue(pc.isOn());
        be.serverTick();
        assertFalse(pc.isOn());
    }

    @Test
    void drawsByFamilyWhileOnAndCommandRunsFree() {
        var be = place(0, "advanced");
        var pc = be.getServerComputer();
        var energy = energy(be);
        // The simulated receive accepts the full 100 without storing it, and the real receive that
        // follows fills the buffer.
        assertEquals(100, energy.receiveEnergy(100, true));
        energy.receiveEnergy(100, false);
        // This tick runs while the computer is still off, and it must not draw, or the final 20
        // would be lower.
        be.serverTick();
        pc.turnOn();
        level.setGameTime(20);
        be.serverTick();
        level.setGameTime(21);
        be.serverTick();
        assertTrue(pc.isOn());
        // The two ticks while on record two changes and use 80 of the 100. The third tick cannot
        // be paid from the 20 left, so it turns the computer off, and the 20 stays stored.
        assertEquals(2, be.changes());
        be.serverTick();
        assertFalse(pc.isOn());
        assertEquals(20, energy.getEnergyStored());
        var cmd = place(1, "command");
        // The command computer has no energy capability, yet one tick after turnOn it is running.
        assertNull(energy(cmd));
        cmd.getServerComputer().turnOn();
        cmd.serverTick();
        assertTrue(cmd.getServerComputer().isOn());
    }

    @Test
    void pocketComputerRunsOnItsBattery() {
        var player = new Player(level);
        var item = pocket("normal");
        var stack = new ItemStack(item);
        player.setItemInHand(MAIN_HAND, stack);
        var holder = new PocketHolder.PlayerHolder(player);
        var brain = item.getOrCreateBrain(holder, stack);
        item.use(level, player, MAIN_HAND);
        assertFalse(brain.computer().isOn());
        // With no charge, use keeps the computer off and puts this message on the action bar.
        assertEquals("The battery is empty", player.actionBar.get(0).getString());
        var battery = stack.getCapability(ITEM);
        assertEquals(0, battery.extractEnergy(1, false));
        // With 150 charged, use starts the computer, and the tick at game time 20 brings the
        // battery to 50.
        battery.receiveEnergy(150, false);
        item.use(level, player, MAIN_HAND);
        level.setGameTime(20);
        item.tick(stack, holder, brain);
        assertEquals(50, battery.getEnergyStored());
        level.setGameTime(40);
        item.tick(stack, holder, brain);
        // At game time 40, the 50 left is not enough: the computer stops and the battery reads 0,
        // with two changes recorded on the holder.
        assertFalse(brain.computer().isOn());
        assertEquals(0, battery.getEnergyStored());
        assertEquals(2, holder.changes);
        var tip = new ArrayList<Component>();
        item.appendHoverText(stack, Item.TooltipContext.EMPTY, tip, TooltipFlag.NORMAL);
        assertEquals("Battery: 0 / 360000 FE", tip.get(0).getString());
        // A stack of the same item that differs only in charge does not replay the re-equip
        // animation; the last test shows that a different item does.
        assertFalse(item.shouldCauseReequipAnimation(stack, new ItemStack(item), false));
    }

    @Test
    void pocketResumesOnlyChargedAndShowsFill() {
        var holder = new PocketHolder.PlayerHolder(new Player(level));
        var item = pocket("advanced");
        var full = new ItemStack(item);
        // The copy is taken before charging, so it keeps the ON flag but has no charge.
        full.set(ComputerCraft.ON, true);
        var empty = full.copy();
        var battery = full.getCapability(ITEM);
        assertEquals(720_000, battery.getMaxEnergyStored());
        battery.receiveEnergy(360_200, false);
        // A stack flagged ON resumes only when its battery has charge.
        assertFalse(item.getOrCreateBrain(holder, empty).computer().isOn());
        var brain = item.getOrCreateBrain(holder, full);
        level.setGameTime(21);
        item.tick(full, holder, brain);
        level.setGameTime(40);
        item.tick(full, holder, brain);
        // The ticks at 21 and 40 take 200 from 360200. After shutdown, the tick at 60 takes
        // nothing, which leaves exactly 360000.
        brain.computer().shutdown();
        level.setGameTime(60);
        item.tick(full, holder, brain);
        assertEquals(360_000, battery.getEnergyStored());
        // 360000 is half of the 720000 capacity, and the bar shows that as width 7 in the colour
        // asserted next.
        assertEquals(7, item.getBarWidth(full));
        assertEquals(0xFFFF00, item.getBarColor(full));
        assertTrue(item.shouldCauseReequipAnimation(full, new ItemStack(pocket("normal")), false));
    }
}
