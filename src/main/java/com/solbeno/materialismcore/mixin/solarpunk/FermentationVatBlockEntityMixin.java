/*
 * On the server this replaces the vat's tick. The controller block of the multiblock looks up a
 * fermenting recipe for its item slot and input tank and caches it. It then advances progress
 * while Fermenting.canRun allows and calls Fermenting.run once progress reaches the recipe's
 * processing time. The goggle tooltip is replaced too: other parts forward to their controller,
 * and the controller lists size warnings, the batch count, the slot and both tanks, and the
 * current recipe's output and progress. The shadowed tanks, slot and progress counter are the
 * vat's own state, read by the tooltip and changed by the tick.
 */
package com.solbeno.materialismcore.mixin.solarpunk;

import com.solbeno.materialismcore.compat.Fermenting;
import com.solbeno.materialismcore.recipe.FermentingInput;
import com.solbeno.materialismcore.recipe.FermentingRecipe;
import com.simibubi.create.api.connectivity.ConnectivityHandler;
import com.simibubi.create.foundation.utility.CreateLang;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.succ.solar_punk.Config;
import net.succ.solar_punk.block.entity.custom.FermentationVatBlockEntity;
import net.succ.solar_punk.block.entity.custom.MultiBlockFluidBE;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces the vat's server-side fermentation with fermenting recipes and
 * rewrites its goggle tooltip to show batches, tanks and recipe progress.
 */
@Mixin(value = FermentationVatBlockEntity.class, remap = false)
public abstract class FermentationVatBlockEntityMixin extends MultiBlockFluidBE<FermentationVatBlockEntity> {

    /**
     * waterTank holds the recipe's fluid input and is checked against recipes whatever fluid it
     * holds; outputTank receives the results.
     */
    @Shadow @Final public FluidTank waterTank;
    @Shadow @Final public FluidTank outputTank;
    @Shadow @Final public ItemStackHandler itemHandler;
    @Shadow public int progress;

    /**
     * Recipe picked on the last server tick, compared by reference to detect when the recipe
     * changes.
     */
    @Unique
    private FermentingRecipe materialismcore$recipe;

    /**
     * Present only so the class compiles against MultiBlockFluidBE's constructor; Mixin does not
     * run it.
     */
    private FermentationVatBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state, FermentationVatBlockEntity.class);
    }

    /**
     * Shadow stub: calls resolve to the vat's own setLit, so this body is never executed.
     */
    @Shadow
    private void setLit(boolean lit) {
        throw new AssertionError();
    }

    @Inject(method = "addToGoggleTooltip", at = @At("HEAD"), cancellable = true)
    private void materialismcore$tooltip(List<Component> tooltip, boolean isPlayerSneaking,
                                         CallbackInfoReturnable<Boolean> cir) {
        // If the controller is missing or is not a vat, the result is false and no lines are
        // added.
        if (!isController()) {
            cir.setReturnValue(getControllerBE() instanceof FermentationVatBlockEntity vat
                    && vat.addToGoggleTooltip(tooltip, isPlayerSneaking));
            return;
        }

        // True is set before any lines are added, so the tooltip still shows when the method
        // returns early with no recipe.
        cir.setReturnValue(true);
        CreateLang.builder().add(Component.translatable("create.solar_punk.tooltip.fermentation_vat_header"))
                .forGoggles(tooltip);

        // These size warnings only inform the player; the tick below picks no recipe below either
        // minimum.
        if (width < Config.fermentationVatMinWidth)
            CreateLang.builder().add(Component.translatable("create.solar_punk.tooltip.vat_too_small"))
                    .style(ChatFormatting.RED).forGoggles(tooltip, 1);
        if (height < Config.fermentationVatMinHeight)
            CreateLang.builder().add(Component.translatable("create.solar_punk.tooltip.vat_too_short"))
                    .style(ChatFormatting.RED).forGoggles(tooltip, 1);

        int batches = Fermenting.batches(width, height);
        ItemStack item = itemHandler.getStackInSlot(0);
        // Without a level the block entity is not in a world yet, so the tooltip shows no recipe.
        FermentingRecipe recipe = getLevel() == null ? null
                : Fermenting.find(getLevel(), item, waterTank.getFluid());

        CreateLang.builder().add(Component.translatable("materialismcore.vat.batches", batches))
                .style(ChatFormatting.GRAY).forGoggles(tooltip, 1);

        if (!item.isEmpty())
            CreateLang.builder().add(Component.translatable("materialismcore.vat.item",
                            item.getHoverName(), item.getCount()))
                    .style(ChatFormatting.GRAY).forGoggles(tooltip, 1);
        materialismcore$tank(tooltip, "materialismcore.vat.input", waterTank);
        materialismcore$tank(tooltip, "materialismcore.vat.output", outputTank);

        // With no matching recipe the tooltip ends after the tank lines.
        if (recipe == null) {
            CreateLang.builder().add(Component.translatable("materialismcore.vat.no_recipe"))
                    .style(ChatFormatting.DARK_GRAY).forGoggles(tooltip, 1);
            return;
        }

        // The shown amount is the per-batch result times the batches, for example 250 mB with 4
        // batches shows 1000.
        FluidStack result = recipe.result();
        CreateLang.builder().add(Component.translatable("materialismcore.vat.makes",
                        result.getHoverName(), result.getAmount() * batches))
                .style(ChatFormatting.GREEN).forGoggles(tooltip, 1);
        // Progress and processing time are both counted in ticks of the server loop below.
        CreateLang.builder().add(Component.translatable("materialismcore.vat.progress",
                        progress, recipe.processingTime()))
                .style(ChatFormatting.YELLOW).forGoggles(tooltip, 1);
    }

    /**
     * Writes one tank line: the fluid name, or an "empty" label, then the current amount and the
     * capacity.
     */
    @Unique
    private static void materialismcore$tank(List<Component> tooltip, String key, FluidTank tank) {
        Component fluid = tank.isEmpty() ? Component.translatable("materialismcore.vat.empty")
                : tank.getFluid().getHoverName();
        CreateLang.builder().add(Component.translatable(key, fluid, tank.getFluidAmount(), tank.getCapacity()))
                .style(ChatFormatting.AQUA).forGoggles(tooltip, 1);
    }

    @Inject(method = "tick()V", at = @At("HEAD"), cancellable = true)
    private void materialismcore$ferment(CallbackInfo ci) {
        Level level = getLevel();
        // On the client, or before a level is set, the original tick runs unchanged.
        if (level == null || level.isClientSide) return;

        // On the server the original tick is replaced entirely.
        ci.cancel();

        // The connectivity flag is handled here because the cancelled tick no longer runs;
        // formMulti rebuilds the multiblock around this block.
        if (updateConnectivity) {
            updateConnectivity = false;
            ConnectivityHandler.formMulti((FermentationVatBlockEntity) (Object) this);
        }
        // Only the controller ferments; other parts just keep the multiblock formed.
        if (!isController()) return;

        FermentingRecipe recipe = null;
        // Below the minimum size the recipe stays null, which also clears the cache and resets
        // progress.
        if (width >= Config.fermentationVatMinWidth && height >= Config.fermentationVatMinHeight) {
            // The cached recipe is reused while it still matches the current item and fluid;
            // otherwise a fresh lookup is made.
            recipe = materialismcore$recipe != null
                && materialismcore$recipe.matches(new FermentingInput(itemHandler.getStackInSlot(0), waterTank.getFluid()), level)
                ? materialismcore$recipe
                : Fermenting.find(level, itemHandler.getStackInSlot(0), waterTank.getFluid());
        }
        // Any change, including to or from null, restarts progress at 0, so time spent on one
        // recipe never counts toward another.
        if (recipe != materialismcore$recipe) {
            materialismcore$recipe = recipe;
            progress = 0;
        }

        int batches = Fermenting.batches(width, height);
        // Each tick on which the recipe can run adds one to progress and marks the entity changed.
        if (recipe != null && Fermenting.canRun(recipe, batches, itemHandler, waterTank, outputTank)) {
            setLit(true);
            progress++;
            setChanged();
            // For example, with a processing time of 200 the batch runs on the 200th tick and
            // progress returns to 0. Clients are synced on completion and on every 20th tick in
            // between.
            if (progress >= recipe.processingTime()) {
                Fermenting.run(recipe, batches, itemHandler, waterTank, outputTank);
                progress = 0;
                sync();
            } else if (progress % 20 == 0) sync();
            return;
        }

        // When nothing can run, partial progress is dropped and synced once; later idle ticks skip
        // the sync because progress is already 0.
        if (progress > 0) {
            progress = 0;
            setChanged();
            sync();
        }
        // The vat is set unlit on every tick on which no recipe runs.
        setLit(false);
    }
}
