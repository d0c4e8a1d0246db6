/*
 * Adds a deposit-only mechanical arm target for TFC's firebox. The static block puts the
 * tfc_firebox type into the deferred register when the class loads, and register then attaches
 * that register to the mod bus. FireboxType accepts only the firebox block state and makes a
 * FireboxPoint for it. On each getHandler call, FireboxPoint asks the level for the item handler
 * capability at its position on the NORTH face.
 */
package com.solbeno.materialismcore.compat;

import com.simibubi.create.api.registry.CreateRegistries;
import com.simibubi.create.content.kinetics.mechanicalArm.AllArmInteractionPointTypes;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmBlockEntity;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPoint;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPointType;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers a deposit-only mechanical arm interaction point for TFC's firebox. Items go in through the item
 * handler the firebox exposes on {@code NORTH}.
 */
public final class TFCFireboxArmInteraction {
    private static final DeferredRegister<ArmInteractionPointType> ARM_INTERACTION_POINT_TYPES =
            DeferredRegister.create(CreateRegistries.ARM_INTERACTION_POINT_TYPE, "materialismcore");

    static {
        // Calling register first loads the class, so this entry is always in the deferred register
        // before it is attached to the bus.
        ARM_INTERACTION_POINT_TYPES.register("tfc_firebox", FireboxType::new);
    }

    private TFCFireboxArmInteraction() {
    }

    public static void register(IEventBus modEventBus) {
        ARM_INTERACTION_POINT_TYPES.register(modEventBus);
    }

    private static class FireboxType extends ArmInteractionPointType {
        @Override
        public boolean canCreatePoint(Level level, BlockPos pos, BlockState state) {
            return state.is(TFCBlocks.FIREBOX.get());
        }

        @Override
        public ArmInteractionPoint createPoint(Level level, BlockPos pos, BlockState state) {
            return new FireboxPoint(this, level, pos, state);
        }
    }

    private static class FireboxPoint extends AllArmInteractionPointTypes.DepositOnlyArmInteractionPoint {
        FireboxPoint(ArmInteractionPointType type, Level level, BlockPos pos, BlockState state) {
            super(type, level, pos, state);
        }

        @Override
        protected IItemHandler getHandler(ArmBlockEntity armBlockEntity) {
            // The lookup always uses the NORTH face, whatever side the arm reaches the firebox
            // from.
            return level.getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.NORTH);
        }
    }
}
