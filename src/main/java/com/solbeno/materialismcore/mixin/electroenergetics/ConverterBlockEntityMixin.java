package com.solbeno.materialismcore.mixin.electroenergetics;

import com.drmangotea.tfmg.content.electricity.base.ElectricBlockValues;
import com.drmangotea.tfmg.content.electricity.base.IElectric;
import com.george_vi.electroenergetics.config.CEEConfigs;
import com.george_vi.electroenergetics.content.converter.ConverterBlock;
import com.george_vi.electroenergetics.content.converter.ConverterBlockEntity;
import com.george_vi.electroenergetics.content.converter.ConverterDevice;
import com.solbeno.materialismcore.ModConfigs;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.scrollValue.ScrollValueBehaviour;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds TFMG electricity support to CEE converters:
 *
 * <ul>
 *   <li><b>Source mode</b> — TFMG wire → CEE. The converter draws power from the TFMG network as a
 *       load and adds it to the {@code ConverterDevice}'s stored energy.</li>
 *   <li><b>Output mode</b> — CEE → TFMG wire. The converter acts as a TFMG generator and pays for
 *       its share of the network's usage from the stored energy. It starts supplying once the store
 *       is half full and stops when the store can't cover the cost.</li>
 * </ul>
 *
 * <p>The {@code source} blockstate property picks the mode.
 */
@Mixin(value = ConverterBlockEntity.class, remap = false)
public abstract class ConverterBlockEntityMixin extends SmartBlockEntity implements IElectric {

    /** Fraction of the maximum stored energy needed before output mode starts supplying. */
    @Unique private static final double RESUME_FRACTION = 0.5;
    /** Ticks between lazy electricity ticks and source-mode draw updates. */
    @Unique private static final int LAZY_TICKS = 10;

    @Shadow ConverterDevice converterDevice;
    @Shadow double power;
    @Shadow protected ScrollValueBehaviour voltage;

    @Unique private ElectricBlockValues materialism$tfmgData;
    @Unique private boolean materialism$supplying;
    @Unique private float materialism$draw;
    @Unique private int materialism$lazyCounter;

    private ConverterBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * A block entity built here starts with connectNextTick set; the fallback created in getData
     * does not set it.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void materialism$initTfmg(BlockEntityType<?> type, BlockPos pos, BlockState state, CallbackInfo ci) {
        materialism$tfmgData = new ElectricBlockValues(pos);
        materialism$tfmgData.connectNextTick = true;
    }

    /* IElectric */

    @Override
    public ElectricBlockValues getData() {
        // Covers calls that arrive before the constructor injection has set the field.
        if (materialism$tfmgData == null) {
            materialism$tfmgData = new ElectricBlockValues(getBlockPos());
        }
        return materialism$tfmgData;
    }

    @Override
    public BlockPos getPos() { return getBlockPos(); }

    @Override
    public LevelAccessor getLevelAccessor() { return level; }

    @Override
    public void sendStuff() { sendData(); }

    @Override
    public boolean hasElectricitySlot(Direction direction) {
        // Only the side returned by facedDirection connects to TFMG wiring.
        return direction == materialism$facedDirection();
    }

    @Override
    public int getMaxVoltage() { return 100000; }

    /* Generation — output mode only */

    @Override
    public int voltageGeneration() {
        // Both checks are needed because the mode comes from the blockstate, which can change
        // while the supplying flag is still true.
        return materialism$supplying && !materialism$isSource() ? materialism$tfmgVoltage() : 0;
    }

    @Override
    public float powerGeneration() {
        // Advertises the full maximum rate; the actual payment from storage happens in tickOutput.
        return materialism$supplying && !materialism$isSource() ? (float) materialism$maxTfmgPower() : 0;
    }

    /* Consumption — source mode only */

    @Override
    public float resistance() {
        if (!materialism$isSource()) return 0;
        int volts = getData().getVoltage();
        if (materialism$draw <= 0 || volts <= 0) return 0;
        // V²/P makes the network's load equal the draw: 1000 V with a 500 W draw gives 2000 Ω. A
        // zero draw or zero voltage returns 0 rather than dividing by zero.
        return (float) volts * volts / materialism$draw;
    }

    /* Lifecycle */

    @Override
    public void remove() {
        super.remove();
        // Tells the TFMG side about the removal after the block entity's own removal.
        onRemoved();
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void materialism$tickTfmg(CallbackInfo ci) {
        if (level == null) return;
        // Electricity ticks on both client and server; the counter is incremented before the
        // check, so every tenth tick is lazy.
        tickElectricity();
        boolean lazy = ++materialism$lazyCounter >= LAZY_TICKS;
        if (lazy) { materialism$lazyCounter = 0; lazyTickElectricity(); }
        // Energy bookkeeping is server-only and needs a valid converter device; without one,
        // nothing can pay for output or store input, so the converter stops supplying and drawing.
        if (level.isClientSide) return;
        if (converterDevice == null || !converterDevice.isValid()) {
            materialism$setSupplying(false);
            if (materialism$draw != 0) materialism$setDraw(0);
            return;
        }
        if (materialism$isSource()) {
            materialism$tickInput(lazy);
        } else {
            materialism$tickOutput();
        }
    }

    @Inject(method = "read", at = @At("TAIL"))
    private void materialism$readTfmg(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket, CallbackInfo ci) {
        readElectricity(tag, clientPacket);
        // Tags without these keys load as not supplying, with zero draw.
        materialism$supplying = tag.getBoolean("MaterialismTfmgSupplying");
        materialism$draw = tag.getFloat("MaterialismTfmgDraw");
    }

    @Inject(method = "write", at = @At("TAIL"))
    private void materialism$writeTfmg(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket, CallbackInfo ci) {
        tag.putBoolean("MaterialismTfmgSupplying", materialism$supplying);
        tag.putFloat("MaterialismTfmgDraw", materialism$draw);
    }

    @Unique
    private void materialism$tickOutput() {
        // Output mode draws nothing from TFMG.
        if (materialism$draw != 0) materialism$setDraw(0);
        double max = materialism$maxEnergy();
        // Stops supplying when the faced neighbour isn't a connectable TFMG block, even if energy
        // is stored.
        if (!materialism$facesTfmg()) { materialism$setSupplying(false); return; }

        // Start supplying only once enough energy is stored.
        if (!materialism$supplying) {
            // Hysteresis: supplying starts at half full, for example 5000 of 10000, and stops only
            // when a tick's cost can't be paid. The first tick pays nothing.
            if (converterDevice.storedEnergy >= max * RESUME_FRACTION) materialism$setSupplying(true);
            return;
        }
        // Charge the share of the network's usage that matches this converter's share of generation.
        ElectricBlockValues data = getData();
        double cost = 0;
        // No cost when the network has no voltage, is starved, or generates nothing; the last
        // check also guards the division.
        if (data.getVoltage() > 0 && !data.notEnoughPower && data.networkPowerGeneration > 0) {
            double share = powerGeneration() / data.networkPowerGeneration;
            // Example: a share of 0.25, 400 W of TFMG usage and a ratio of 2 give 0.25 * 400 * 2 =
            // 200 stored energy per tick.
            cost = Math.min(1, share) * getNetworkPowerUsage() * ModConfigs.EE_WATTS_PER_TFMG_WATT.get();
        }
        // When the store can't cover the cost, this tick's cost is not deducted.
        if (converterDevice.storedEnergy < cost) materialism$setSupplying(false);
        else converterDevice.storedEnergy -= cost;
    }

    @Unique
    private void materialism$tickInput(boolean lazy) {
        // Source mode never supplies TFMG.
        materialism$setSupplying(false);
        ElectricBlockValues data = getData();
        double eeWattsPerTfmgWatt = ModConfigs.EE_WATTS_PER_TFMG_WATT.get();
        double max = materialism$maxEnergy();
        if (materialism$draw > 0 && data.getVoltage() > 0 && !data.notEnoughPower) {
            // Converts TFMG watts to stored energy each tick, capped at max: a 100 W draw at a
            // ratio of 2 adds 200.
            converterDevice.storedEnergy = Math.min(max, converterDevice.storedEnergy + materialism$draw * eeWattsPerTfmgWatt);
        }
        // Storage is recharged every tick above; the draw target is only re-evaluated on lazy ticks.
        if (!lazy) return;

        float target = 0f;
        if (materialism$facesTfmg() && data.getVoltage() > 0) {
            // Covers the current CEE power plus a refill of the missing storage spread over 20
            // ticks. With power 0, max 10000, 6000 stored and a ratio of 2, this is (0 + 4000 /
            // 20) / 2 = 100 W.
            double wantedW = (Math.abs(this.power) + (max - converterDevice.storedEnergy) / 20.0) / eeWattsPerTfmgWatt;
            // Headroom: network generation minus the usage of every other consumer.
            double capW = data.networkPowerGeneration - (getNetworkPowerUsage() - getPowerUsage());
            // capW can be negative; the outer max keeps the target at 0 or above and the inner min
            // keeps it below maxTfmgPower.
            target = (float) Math.max(0, Math.min(Math.min(wantedW, capW), materialism$maxTfmgPower()));
        }
        // Only update the draw on a noticeable change, or when it drops to zero.
        if (Math.abs(target - materialism$draw) > Math.max(1f, materialism$draw * 0.1f)
                || (target == 0 && materialism$draw != 0)) {
            // The threshold is 10% of the current draw but at least 1 W: at 50 W, targets within 5
            // W are ignored.
            materialism$setDraw(target);
        }
    }

    /** Updates the network and syncs only when the value actually changes. */
    @Unique
    private void materialism$setSupplying(boolean supplying) {
        // tickInput calls this every tick, so without the early return the network would be
        // updated and synced every tick.
        if (this.materialism$supplying == supplying) return;
        this.materialism$supplying = supplying;
        updateNextTick();
        sendData();
    }

    @Unique
    private void materialism$setDraw(float draw) {
        // Always notifies the network; the callers decide when a change is large enough.
        this.materialism$draw = draw;
        updateNextTick(); // let the network pick up the new load
        sendData();
    }

    /* Derived from state / neighbours */

    @Unique
    private boolean materialism$isSource() {
        var state = getBlockState();
        // A state without SOURCE counts as output mode.
        return state.hasProperty(ConverterBlock.SOURCE) && state.getValue(ConverterBlock.SOURCE);
    }

    /** The side that connects to TFMG: opposite the converter's {@code FACING}. */
    @Unique
    private Direction materialism$facedDirection() {
        var state = getBlockState();
        // Returns null without FACING, in which case hasElectricitySlot matches no side.
        return state.hasProperty(ConverterBlock.FACING) ? state.getValue(ConverterBlock.FACING).getOpposite() : null;
    }

    /** True if the block on the faced side is a TFMG electric block with a slot facing back. */
    @Unique
    private boolean materialism$facesTfmg() {
        Direction dir = materialism$facedDirection();
        // Requires the neighbour's slot to face back toward this converter, not just any TFMG
        // block on that side.
        return dir != null && level != null
                && level.getBlockEntity(getBlockPos().relative(dir)) instanceof IElectric other
                && other.hasElectricitySlot(dir.getOpposite());
    }

    @Unique
    private int materialism$tfmgVoltage() {
        // TFMG voltage is ten times the converter's voltage setting.
        return voltage == null ? 0 : voltage.getValue() * 10;
    }

    /** Maximum stored energy: CEE's {@code converterMaxPowerKw * 1000}, or 0 if the config can't be read. */
    @Unique
    private double materialism$maxEnergy() {
        // With 0, source mode caps the store at 0 and output mode advertises 0 W.
        try {
            return CEEConfigs.server().converterMaxPowerKw.get() * 1000.0;
        } catch (RuntimeException e) {
            return 0.0;
        }
    }

    @Unique
    private double materialism$maxTfmgPower() {
        // Example: 10 kW gives 10000 stored energy, and at a ratio of 2 that is 5000 TFMG W.
        return materialism$maxEnergy() / ModConfigs.EE_WATTS_PER_TFMG_WATT.get();
    }
}
