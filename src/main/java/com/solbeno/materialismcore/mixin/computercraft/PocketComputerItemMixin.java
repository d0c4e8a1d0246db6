package com.solbeno.materialismcore.mixin.computercraft;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;
import com.llamalad7.mixinextras.sugar.Local;
import com.solbeno.materialismcore.compat.ComputerPower;
import com.solbeno.materialismcore.registry.ModDataComponents;

import dan200.computercraft.shared.computer.core.ComputerFamily;
import dan200.computercraft.shared.pocket.core.PocketBrain;
import dan200.computercraft.shared.pocket.core.PocketHolder;
import dan200.computercraft.shared.pocket.core.PocketServerComputer;
import dan200.computercraft.shared.pocket.items.PocketComputerItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Drains a running CC pocket computer's battery and refuses to boot one whose battery is empty.
 * The item bar shows the charge: {@code ComputerPower.charge} over {@code ComputerPower.pocketCapacity}.
 */
@Mixin(value = PocketComputerItem.class, remap = false)
public abstract class PocketComputerItemMixin extends Item {

    /**
     * Present only so the class can extend Item and compile; the mixin adds no constructor to the
     * target.
     */
    private PocketComputerItemMixin(Properties properties) {
        super(properties);
    }

    @Shadow
    public abstract ComputerFamily getFamily();

    /**
     * Once a second, drains twenty ticks' worth of {@code ComputerPower.pocketDraw} from the stack.
     * When the battery can't cover it, the computer shuts down and the charge is set to 0.
     */
    @Inject(method = "tick(Lnet/minecraft/world/item/ItemStack;Ldan200/computercraft/shared/pocket/core/PocketHolder;Ldan200/computercraft/shared/pocket/core/PocketBrain;)V",
            at = @At("HEAD"))
    private void materialismcore$drainBattery(ItemStack stack, PocketHolder holder, PocketBrain brain, CallbackInfo ci) {
        if (!ComputerPower.isPowered(getFamily())) {
            return;
        }

        PocketServerComputer computer = brain.computer();
        if (!computer.isOn() || holder.level().getGameTime() % 20 != 0) { // once per second
            return;
        }

        // The drain runs once per 20 ticks, so one second's draw is taken at once: a pocketDraw of
        // 2 takes 40.
        int draw = ComputerPower.pocketDraw(getFamily()) * 20;
        int charge = ComputerPower.charge(stack);
        // On a shortfall the leftover charge is dropped: 30 stored against a draw of 40 leaves 0,
        // not 30.
        if (charge < draw) {
            computer.shutdown();
            stack.set(ModDataComponents.STORED_ENERGY.get(), 0);
        } else {
            stack.set(ModDataComponents.STORED_ENERGY.get(), charge - draw);
        }

        // Runs after both branches, so a shutdown that empties the battery is also reported to the
        // holder.
        holder.setChanged();
    }

    /**
     * Only lets the player turn the pocket computer on when its battery can run it; otherwise shows
     * an empty-battery message.
     */
    @WrapWithCondition(method = "use",
            at = @At(value = "INVOKE", target = "Ldan200/computercraft/shared/pocket/core/PocketServerComputer;turnOn()V"))
    private boolean materialismcore$bootIfCharged(
            PocketServerComputer computer,
            @Local(argsOnly = true) Player player,
            @Local(argsOnly = true) InteractionHand hand) {
        // Reads the stack from the hand passed to use, which is the pocket computer being used.
        ItemStack stack = player.getItemInHand(hand);
        if (ComputerPower.canRun(stack)) {
            return true;
        }
        // Returning false skips turnOn; the true flag puts the message on the action bar instead
        // of in chat.
        player.displayClientMessage(
                Component.translatable("materialismcore.computer.battery_empty"), true);
        return false;
    }

    /**
     * Only resumes a pocket computer when its brain is created if the battery can run it.
     */
    @WrapWithCondition(method = "getOrCreateBrain",
            at = @At(value = "INVOKE", target = "Ldan200/computercraft/shared/pocket/core/PocketServerComputer;turnOn()V"))
    private boolean materialismcore$resumeIfCharged(
            PocketServerComputer computer,
            @Local(argsOnly = true) ItemStack stack) {
        // Applied when the brain is created, so a computer with an empty battery stays off
        // silently, with no message.
        return ComputerPower.canRun(stack);
    }

    /* Charge bar and tooltip, shown only for families that draw power. */

    @Override
    public boolean isBarVisible(ItemStack stack) {
        return ComputerPower.isPowered(getFamily());
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        // 13 is the full bar width: a fill of 0.5 gives round(6.5) = 7.
        return Math.round(13f * materialismcore$fill(stack));
    }

    @Override
    public int getBarColor(ItemStack stack) {
        // The hue runs from 0 (red) when empty to 1/3 (green) when full, passing yellow at half
        // charge.
        return Mth.hsvToRgb(materialismcore$fill(stack) / 3f, 1f, 1f);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);
        if (ComputerPower.isPowered(getFamily())) {
            int max = ComputerPower.pocketCapacity(getFamily());
            tooltip.add(Component.translatable(
                    "materialismcore.computer.battery", ComputerPower.charge(stack), max)
                    .withStyle(ChatFormatting.GRAY));
        }
    }

    /**
     * Don't play the re-equip animation when only the stack's data (such as the stored charge)
     * changed; a slot change or a different item still animates.
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // The stored charge changes once a second while running; without this each change would
        // replay the equip animation.
        return slotChanged || !oldStack.is(newStack.getItem());
    }

    /**
     * The charge is cast to float before dividing, so 250 of 1000 gives 0.25 and not 0; the clamp
     * keeps the result within 0 to 1.
     */
    private float materialismcore$fill(ItemStack stack) {
        return Mth.clamp(
                (float) ComputerPower.charge(stack) / ComputerPower.pocketCapacity(getFamily()), 0f, 1f);
    }
}
