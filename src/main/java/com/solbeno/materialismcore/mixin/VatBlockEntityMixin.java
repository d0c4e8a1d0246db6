/*
 * Adds a temperature model and extra recipe requirements to the vat block entity. On the server,
 * updateTemperature recomputes the controller's target temperature from heat pushed into each
 * floor block through setTemperature and from boiler heaters underneath, and each tick moves the
 * controller's temperature toward that target. handleRecipe is held back while temperature,
 * current, electrode state or metered energy fall short of the recipe's extras. When a recipe
 * finishes, the energy meter resets and electrodes take wear. Temperature and drawn energy are
 * saved with the block entity and shown on the goggle tooltip.
 */
package com.solbeno.materialismcore.mixin;

import com.drmangotea.tfmg.content.electricity.base.ElectricBlockEntity;
import com.drmangotea.tfmg.content.machinery.vat.base.IVatMachine;
import com.drmangotea.tfmg.content.machinery.vat.base.VatBlockEntity;
import com.drmangotea.tfmg.content.machinery.vat.base.registry.operations.VatOperation;
import com.drmangotea.tfmg.content.machinery.vat.electrode_holder.ElectrodeHolderBlockEntity;
import com.drmangotea.tfmg.recipes.VatMachineRecipe;
import com.solbeno.materialismcore.compat.VatHeatReceiver;
import com.solbeno.materialismcore.compat.VatRecipeExtras;
import com.simibubi.create.api.boiler.BoilerHeater;
import com.simibubi.create.foundation.utility.CreateLang;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.dries007.tfc.common.component.heat.HeatCapability;
import net.dries007.tfc.common.component.heat.IHeatConsumer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VatBlockEntity.class)
public abstract class VatBlockEntityMixin implements IHeatConsumer, VatHeatReceiver {

    @Unique private static final float HEATED_TEMPERATURE = 600.0f;
    @Unique private static final float SUPERHEATED_TEMPERATURE = 1200.0f;
    /**
     * Game ticks that heat pushed through setTemperature keeps counting after it arrives; older
     * heat reads as zero.
     */
    @Unique private static final int HEAT_MEMORY_TICKS = 20;

    @Shadow public VatMachineRecipe recipe;
    @Shadow public Map<BlockPos, VatOperation> machineMap;
    @Shadow int timer;
    @Shadow protected int width;
    @Shadow public abstract boolean isController();

    /**
     * Only the controller's value is moved each tick and checked against recipes.
     */
    @Unique private float materialismcore$temperature;
    @Unique private float materialismcore$targetTemperature;
    /**
     * Last pushed temperature and the game time it arrived, read back by recentHeat.
     */
    @Unique private float materialismcore$receivedHeat;
    @Unique private long materialismcore$receivedHeatTime;
    /**
     * Energy summed for the recipe held in meteredRecipe; both are cleared together when a recipe
     * finishes.
     */
    @Unique private long materialismcore$energyDrawn;
    @Unique private VatMachineRecipe materialismcore$meteredRecipe;
    /**
     * Recipe seen at the start of handleRecipe, so the finishing hook still knows which recipe
     * ended after the field is overwritten.
     */
    @Unique private VatMachineRecipe materialismcore$handledRecipe;

    @Override
    public float getTemperature() {
        // Part blocks report their controller's temperature, so heat readers see one value for the
        // whole vat; without a controller this block's own field is used.
        VatBlockEntity self = (VatBlockEntity) (Object) this;
        VatBlockEntity controller = self.getControllerBE();
        return controller == null || controller == self
                ? materialismcore$temperature
                : ((IHeatConsumer) controller).getTemperature();
    }

    @Override
    public void setTemperature(float temperature) {
        // Pushed heat is only stored here; it reaches the vat when the controller samples it
        // through recentHeat during updateTemperature.
        Level level = ((VatBlockEntity) (Object) this).getLevel();
        materialismcore$receivedHeat = temperature;
        materialismcore$receivedHeatTime = level == null ? 0 : level.getGameTime();
    }

    @Override
    public float materialismcore$recentHeat(long gameTime) {
        // Example: heat of 800 pushed at tick 1000 reads as 800 through tick 1020 and as 0 from
        // tick 1021.
        return gameTime - materialismcore$receivedHeatTime <= HEAT_MEMORY_TICKS
                ? materialismcore$receivedHeat
                : 0;
    }

    @Inject(method = "updateTemperature", at = @At("TAIL"))
    private void materialismcore$updateTargetTemperature(CallbackInfo ci) {
        VatBlockEntity self = (VatBlockEntity) (Object) this;
        Level level = self.getLevel();
        // Only the server-side controller of a vat with positive width computes a target; a width
        // of 0 would make the average below divide by zero.
        if (level == null || level.isClientSide || !isController() || width <= 0) return;

        // Average over the vat floor: each column takes the stronger of pushed heat and the heater below it
        float total = 0;
        for (int x = 0; x < width; x++) {
            for (int z = 0; z < width; z++) {
                // Columns cover a width-by-width square offset from the controller's position at
                // its own height.
                BlockPos pos = self.getBlockPos().offset(x, 0, z);
                float pushed = level.getBlockEntity(pos) instanceof VatHeatReceiver receiver
                        ? receiver.materialismcore$recentHeat(level.getGameTime())
                        : 0;
                float heatLevel = BoilerHeater.findHeat(level, pos.below(), level.getBlockState(pos.below()));
                // Heater levels of at least 2 count as 1200 and levels of at least 1 as 600; lower
                // levels add nothing.
                float heater = heatLevel >= 2 ? SUPERHEATED_TEMPERATURE : heatLevel >= 1 ? HEATED_TEMPERATURE : 0;
                total += Math.max(pushed, heater);
            }
        }
        // Example: a 2-wide vat with one superheated column and three unheated ones targets 1200 /
        // 4 = 300.
        materialismcore$targetTemperature = total / (width * width);
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void materialismcore$adjustTemperature(CallbackInfo ci) {
        Level level = ((VatBlockEntity) (Object) this).getLevel();
        if (level != null && !level.isClientSide && isController())
            materialismcore$temperature = HeatCapability.adjustTempTowards(materialismcore$temperature, materialismcore$targetTemperature);
    }

    @Inject(method = "handleRecipe", at = @At("HEAD"), cancellable = true)
    private void materialismcore$checkRequirements(CallbackInfo ci) {
        // Recorded before any early return, so the finishing hook sees this call's recipe on every
        // path.
        materialismcore$handledRecipe = recipe;

        VatBlockEntity self = (VatBlockEntity) (Object) this;
        Level level = self.getLevel();
        if (level == null || level.isClientSide || recipe == null || !isController()) return;

        VatRecipeExtras extras = VatRecipeExtras.of(recipe);
        // A vat colder than the recipe's required temperature skips all of handleRecipe for this
        // call.
        if (materialismcore$temperature < extras.temperature()) {
            ci.cancel();
            return;
        }

        if (extras.minCurrent() <= 0 && extras.energy() <= 0) return;
        List<ElectricBlockEntity> machines = materialismcore$recipeElectricMachines(level, recipe);
        // If none of the recipe's machines is an electric vat machine, the electrical requirements
        // are not enforced.
        if (machines.isEmpty()) return;

        for (ElectricBlockEntity machine : machines)
            if (machine.getCurrent() < extras.minCurrent() || machine instanceof ElectrodeHolderBlockEntity electrode && !electrode.canWork()) {
                ci.cancel();
                return;
            }

        if (extras.energy() > 0) {
            // The meter restarts whenever a different recipe takes over. A vat that has just
            // loaded meters nothing yet, so it adopts its recipe and keeps what it drew.
            if (materialismcore$meteredRecipe != recipe) {
                if (materialismcore$meteredRecipe != null) materialismcore$energyDrawn = 0;
                materialismcore$meteredRecipe = recipe;
            }
            // Each call adds the power usage of every machine that can operate on this vat until
            // the total reaches the target; e.g. two machines using 50 each add 100 per call, so
            // energy 300 is reached after three calls.
            if (materialismcore$energyDrawn < extras.energy())
                for (ElectricBlockEntity machine : machines)
                    if (((IVatMachine) machine).canOperate(self))
                        materialismcore$energyDrawn += machine.getPowerUsage();
            // Hold the recipe at completion until enough energy has been drawn
            if (materialismcore$energyDrawn < extras.energy() && timer >= recipe.getProcessingDuration())
                ci.cancel();
        }
    }

    // Runs when handleRecipe writes the recipe field, i.e. once the current recipe has finished
    @Inject(
            method = "handleRecipe",
            at = @At(value = "FIELD", target = "Lcom/drmangotea/tfmg/content/machinery/vat/base/VatBlockEntity;recipe:Lcom/drmangotea/tfmg/recipes/VatMachineRecipe;", opcode = Opcodes.PUTFIELD)
    )
    private void materialismcore$onRecipeFinished(CallbackInfo ci) {
        // The next recipe starts from zero, and a null meteredRecipe makes checkRequirements adopt
        // it without resetting again.
        materialismcore$energyDrawn = 0;
        materialismcore$meteredRecipe = null;
        VatMachineRecipe finished = materialismcore$handledRecipe;
        materialismcore$handledRecipe = null;
        // A recipe field that was null at the start of handleRecipe leaves nothing to wear.
        if (finished == null) return;
        int wear = VatRecipeExtras.of(finished).electrodeWear();
        // Wear is applied only on the server and only for recipes with positive electrode wear.
        if (wear <= 0 || !(((VatBlockEntity) (Object) this).getLevel() instanceof ServerLevel level)) return;

        for (ElectricBlockEntity machine : materialismcore$recipeElectricMachines(level, finished))
            if (machine instanceof ElectrodeHolderBlockEntity electrode) {
                // The electrode is damaged on a copy, then stored back into slot 0; if it breaks,
                // the item-break sound plays at the holder.
                ItemStack stack = electrode.inventory.getStackInSlot(0).copy();
                if (stack.isDamageableItem()) {
                    stack.hurtAndBreak(wear, level, null, item -> level.playSound(null, electrode.getBlockPos(),
                            SoundEvents.ITEM_BREAK, SoundSource.BLOCKS, 1, 1));
                    electrode.inventory.setStackInSlot(0, stack);
                }
            }
    }

    @Unique
    private List<ElectricBlockEntity> materialismcore$recipeElectricMachines(Level level, VatMachineRecipe forRecipe) {
        // Each required operation can be claimed once: removing it from a copy of the recipe's
        // list means two identical operations need two matching machines, and further machines of
        // an already claimed kind are ignored.
        List<VatOperation> required = new ArrayList<>(forRecipe.machines);
        List<ElectricBlockEntity> machines = new ArrayList<>();
        for (Map.Entry<BlockPos, VatOperation> machine : machineMap.entrySet())
            if (required.remove(machine.getValue()) && level.getBlockEntity(machine.getKey()) instanceof ElectricBlockEntity electric && electric instanceof IVatMachine)
                machines.add(electric);
        return machines;
    }

    @Inject(
            method = "addToGoggleTooltip(Ljava/util/List;Z)Z",
            at = @At(value = "INVOKE", target = "Lcom/drmangotea/tfmg/base/lang/TFMGTexts$Vat;attachments()Lnet/createmod/catnip/lang/LangBuilder;")
    )
    private void materialismcore$addTooltip(List<Component> tooltip, boolean isPlayerSneaking, CallbackInfoReturnable<Boolean> cir) {
        CreateLang.builder().add(Component.translatable("materialismcore.vat.temperature",
                        Math.round(materialismcore$temperature)))
                .forGoggles(tooltip, 1);

        // The temperature line is always added; the energy line only while the current recipe
        // requires energy, shown as drawn against required.
        if (recipe == null || VatRecipeExtras.of(recipe).energy() <= 0) return;
        CreateLang.builder().add(Component.translatable("materialismcore.vat.energy",
                        materialismcore$energyDrawn, VatRecipeExtras.of(recipe).energy()))
                .forGoggles(tooltip, 1);
    }

    @Inject(
            method = "write(Lnet/minecraft/nbt/CompoundTag;Lnet/minecraft/core/HolderLookup$Provider;Z)V",
            at = @At("HEAD")
    )
    private void materialismcore$write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket, CallbackInfo ci) {
        // Written regardless of clientPacket, so both values also reach the client for the
        // tooltip.
        compound.putFloat("MaterialismTemperature", materialismcore$temperature);
        compound.putLong("MaterialismEnergyDrawn", materialismcore$energyDrawn);
    }

    @Inject(
            method = "read(Lnet/minecraft/nbt/CompoundTag;Lnet/minecraft/core/HolderLookup$Provider;Z)V",
            at = @At("TAIL")
    )
    private void materialismcore$read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket, CallbackInfo ci) {
        // Missing keys read as 0, so a vat saved without these fields starts cold with nothing
        // drawn.
        materialismcore$temperature = compound.getFloat("MaterialismTemperature");
        materialismcore$energyDrawn = compound.getLong("MaterialismEnergyDrawn");
    }
}
