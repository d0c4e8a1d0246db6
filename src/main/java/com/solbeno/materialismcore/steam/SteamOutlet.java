package com.solbeno.materialismcore.steam;

import com.solbeno.materialismcore.ModConfigs;
import com.solbeno.materialismcore.registry.ModAttachments;
import com.simibubi.create.content.fluids.FluidTransportBehaviour;
import com.simibubi.create.content.fluids.tank.FluidTankBlockEntity;
import com.simibubi.create.content.kinetics.steamEngine.SteamEngineBlock;
import com.simibubi.create.content.kinetics.steamEngine.SteamEngineBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

import org.jetbrains.annotations.Nullable;

/**
 * Turns a Create steam engine with a fluid pipe at its shaft position into a source of pressurized steam.
 * The engine's boiler efficiency sets the production rate, banked in {@link SteamOutletBuffer} and exposed
 * through a drain-only fluid handler on the face toward the pipe.
 */
public final class SteamOutlet {

    private SteamOutlet() {
    }

    /** The engine's shaft position, where the outlet pipe connects. */
    public static BlockPos pipePos(SteamEngineBlockEntity engine) {
        return SteamEngineBlock.getShaftPos(engine.getBlockState(), engine.getBlockPos());
    }

    /** True when the engine drives no shaft and a fluid pipe sits at its shaft position. */
    public static boolean isOutlet(SteamEngineBlockEntity engine) {
        Level level = engine.getLevel();
        // An engine that drives a shaft is not an outlet. Both conditions are rechecked on every
        // call, so removing the pipe stops production and hides the handler.
        return level != null && engine.getShaft() == null
                && BlockEntityBehaviour.get(level, pipePos(engine), FluidTransportBehaviour.TYPE) != null;
    }

    /**
     * Server-side: adds steam to the buffer at a rate set by the boiler's engine efficiency.
     */
    public static void tick(SteamEngineBlockEntity engine) {
        Level level = engine.getLevel();
        // Client copies never produce steam; the buffer fills only on the server.
        if (level == null || level.isClientSide || !isOutlet(engine)) return;

        FluidTankBlockEntity tank = engine.getTank();
        if (tank == null || tank.boiler == null) return;

        // Efficiency is taken for the whole tank and clamped to 0..1. For example, 0.5 with a
        // configured 10 mB per level offers 5 mB this tick.
        float boost = tank.boiler.getEngineEfficiency(tank.getTotalTankSize());
        boost = Mth.clamp(boost, 0f, 1f);
        if (boost <= 0f) return;

        SteamOutletBuffer buffer = engine.getData(ModAttachments.STEAM_OUTLET);
        if (buffer.add(boost * ModConfigs.STEAM_PER_BOILER_LEVEL.get().floatValue())) {
            // The engine is marked dirty only when whole mB were added; carrying a fraction alone
            // does not mark it.
            engine.setChanged();
        }
    }

    /**
     * Registers the capability on {@code create:steam_engine}, looked up by registry id.
     */
    @SuppressWarnings("unchecked")
    public static void registerCapability(RegisterCapabilitiesEvent event) {
        // The unchecked cast relies on create:steam_engine creating SteamEngineBlockEntity
        // instances.
        BlockEntityType<SteamEngineBlockEntity> type = (BlockEntityType<SteamEngineBlockEntity>) BuiltInRegistries.BLOCK_ENTITY_TYPE
                .get(ResourceLocation.fromNamespaceAndPath("create", "steam_engine"));
        // When Create's type is not registered, the capability is skipped rather than failing.
        if (type == null) return;
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, type, SteamOutlet::capability);
    }

    @Nullable
    public static IFluidHandler capability(SteamEngineBlockEntity engine, @Nullable Direction side) {
        if (!isOutlet(engine)) return null;

        // Only hand the handler out on the face toward the pipe, or for unsided queries.
        BlockPos pipe = pipePos(engine);
        // The shaft position is offset from the engine's own position, and this delta selects the
        // face that serves the handler.
        Direction face = Direction.fromDelta(
                pipe.getX() - engine.getBlockPos().getX(),
                pipe.getY() - engine.getBlockPos().getY(),
                pipe.getZ() - engine.getBlockPos().getZ()
        );
        if (side != null && side != face) return null;

        // A new handler is made per query. It reads the attachment on every call, so it never
        // holds stale amounts.
        return new SteamOutletFluidHandler(engine);
    }
}
