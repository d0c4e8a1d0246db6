/*
 * Decides which CC: Tweaked computers need energy and how much, and attaches energy capabilities
 * to them. Desktop computers keep their charge in a block attachment that the receive-only Buffer
 * fills, while pocket computers keep it in an item data component wrapped by a
 * ComponentEnergyStorage. The canRun overloads compare that stored amount with one tick's draw
 * from the config. Command computers are exempt: isPowered is false for them, so canRun passes and
 * their block gets no energy capability.
 */
package com.solbeno.materialismcore.compat;

import com.solbeno.materialismcore.ModConfigs;
import com.solbeno.materialismcore.registry.ModAttachments;
import com.solbeno.materialismcore.registry.ModDataComponents;

import dan200.computercraft.shared.computer.blocks.ComputerBlockEntity;
import dan200.computercraft.shared.computer.core.ComputerFamily;
import dan200.computercraft.shared.pocket.items.PocketComputerItem;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.energy.ComponentEnergyStorage;
import net.neoforged.neoforge.energy.IEnergyStorage;

/** Energy rules for CC: Tweaked computers and pocket computers. */
public final class ComputerPower {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private ComputerPower() {}

    /**
     * Only the COMMAND family runs without energy; every other family needs charge.
     */
    public static boolean isPowered(ComputerFamily family) {
        return family != ComputerFamily.COMMAND;
    }

    /** Energy a desktop computer draws per tick. */
    public static int desktopDraw(ComputerFamily family) {
        // ADVANCED has its own rate; every other family falls back to the basic computer rate.
        return family == ComputerFamily.ADVANCED
                ? ModConfigs.ADVANCED_COMPUTER_ENERGY_PER_TICK.get()
                : ModConfigs.COMPUTER_ENERGY_PER_TICK.get();
    }

    /** Energy a pocket computer draws per tick. */
    public static int pocketDraw(ComputerFamily family) {
        return family == ComputerFamily.ADVANCED
                ? ModConfigs.ADVANCED_POCKET_COMPUTER_ENERGY_PER_TICK.get()
                : ModConfigs.POCKET_COMPUTER_ENERGY_PER_TICK.get();
    }

    /**
     * Same family split, giving the capacity of the pocket computer's ComponentEnergyStorage
     * below.
     */
    public static int pocketCapacity(ComputerFamily family) {
        return family == ComputerFamily.ADVANCED
                ? ModConfigs.ADVANCED_POCKET_COMPUTER_CAPACITY.get()
                : ModConfigs.POCKET_COMPUTER_CAPACITY.get();
    }

    public static int stored(ComputerBlockEntity computer) {
        // Reads the energy attachment that Buffer.receiveEnergy fills.
        return computer.getData(ModAttachments.COMPUTER_ENERGY.get());
    }

    public static boolean canRun(ComputerBlockEntity computer) {
        // True when the family is unpowered or the stored energy covers one tick. With a draw of
        // 10, a stored 9 fails and a stored 10 passes. Nothing is subtracted here.
        return !isPowered(computer.getFamily()) || stored(computer) >= desktopDraw(computer.getFamily());
    }

    public static int charge(ItemStack stack) {
        // A stack without the component counts as empty, so it reads 0 and can run only if its
        // draw is 0.
        return stack.getOrDefault(ModDataComponents.STORED_ENERGY.get(), 0);
    }

    public static boolean canRun(ItemStack stack) {
        // Any stack that is not a pocket computer passes, so callers may pass arbitrary items.
        return !(stack.getItem() instanceof PocketComputerItem pocket)
                || (!isPowered(pocket.getFamily()) || charge(stack) >= pocketDraw(pocket.getFamily()));
    }

    /** Registers energy capabilities on the CC: Tweaked computer blocks and pocket computers. */
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        for (String id : new String[] {"computer_normal", "computer_advanced"}) {
            // A missing type comes back null and is skipped, so registration goes on without it.
            BlockEntityType<?> type = BuiltInRegistries.BLOCK_ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("computercraft", id));
            if (type != null)
                registerBlock(event, type);
        }

        for (String id : new String[] {"pocket_computer_normal", "pocket_computer_advanced"}) {
            // The item registry returns air for an unknown id, and the instanceof check below
            // filters that out.
            Item item = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("computercraft", id));
            if (item instanceof PocketComputerItem pocket) {
                // Capacity depends on the family; the stored charge can be filled but not extracted.
                event.registerItem(Capabilities.EnergyStorage.ITEM,
                        (stack, ctx) -> new ComponentEnergyStorage(
                                stack, ModDataComponents.STORED_ENERGY.get(), pocketCapacity(pocket.getFamily()), Integer.MAX_VALUE, 0),
                        item);
            }
        }
    }

    /** Exposes a receive-only buffer on powered computers; command computers get none. */
    private static <T extends BlockEntity> void registerBlock(RegisterCapabilitiesEvent event, BlockEntityType<?> type) {
        // The side is ignored, so every face exposes the same buffer. Returning null gives command
        // computers and other block entities no capability.
        event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, type, (be, side) ->
                be instanceof ComputerBlockEntity computer && isPowered(computer.getFamily()) ? new Buffer(computer) : null);
    }

    /** Receive-only energy buffer backed by the computer's energy attachment. */
    private record Buffer(ComputerBlockEntity computer) implements IEnergyStorage {

        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            int stored = stored(computer);
            // Accepts at most the room left in the configured buffer. With a buffer of 1000, 900
            // stored and 500 offered, 100 is received. If stored exceeds the buffer after the
            // config is lowered, the room is negative and is clamped to 0.
            int received = Math.max(0, Math.min(maxReceive, ModConfigs.COMPUTER_BUFFER.get() - stored));
            // A simulated call reports the amount without touching the attachment; setChanged
            // marks the block entity so the new value is saved.
            if (!simulate && received > 0) {
                computer.setData(ModAttachments.COMPUTER_ENERGY.get(), stored + received);
                computer.setChanged();
            }
            return received;
        }

        /**
         * Energy can never be pulled back out.
         */
        @Override public int extractEnergy(int maxExtract, boolean simulate) { return 0; }
        @Override public int getEnergyStored() { return stored(computer); }
        /**
         * The capacity is read from the config on each call, so a changed value applies at once.
         */
        @Override public int getMaxEnergyStored() { return ModConfigs.COMPUTER_BUFFER.get(); }
        @Override public boolean canExtract() { return false; }
        @Override public boolean canReceive() { return true; }
    }
}
