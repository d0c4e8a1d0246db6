/*
 * Tests the mod's additions to the chemical vat and the casting basin. Vats in a floor take
 * temperature from heat sources below, through a heat capability on their bottom face. Recipes
 * carry extras for electrode wear, minimum current, energy and minimum temperature. These extras
 * are decoded from JSON, rejected when negative, sent over a network buffer, and shown on the JEI
 * page. A recipe advances only while its extras are met, then wears the electrode.
 */
package com.solbeno.materialismcore.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.drmangotea.tfmg.content.electricity.base.*;
import com.drmangotea.tfmg.content.machinery.metallurgy.casting_basin.*;
import com.drmangotea.tfmg.content.machinery.vat.base.*;
import com.drmangotea.tfmg.content.machinery.vat.base.registry.operations.*;
import com.drmangotea.tfmg.content.machinery.vat.electrode_holder.*;
import com.drmangotea.tfmg.integration.jei.category.*;
import com.drmangotea.tfmg.recipes.*;
import com.george_vi.electroenergetics.content.resistive_heater.*;
import com.google.gson.*;
import io.netty.buffer.*;
import java.util.*;
import net.dries007.tfc.common.blockentities.*;
import net.dries007.tfc.common.capabilities.*;
import net.minecraft.client.gui.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;
import standin.Host;

class TfmgTest {
    /**
     * Keys are unquoted; Gson's parser accepts this JSON.
     */
    static final String RECIPE = "{heat_level:1,processing_time:2,temperature:20,min_current:2,energy:1000,electrode_wear:3}";

    @BeforeAll static void load() { Host.load(); }

    static <T> T put(ServerLevel level, String id, int x, int y, int z) {
        var pos = new BlockPos(x, y, z);
        level.setBlockAndUpdate(pos, BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id)).defaultBlockState());
        return (T) level.getBlockEntity(pos);
    }

    static VatRecipeParams decode(String json) {
        return VatRecipeParams.CODEC.decode(JsonParser.parseString(json).getAsJsonObject()).getOrThrow();
    }

    /**
     * The extras are reached by casting the params to the Holder interface.
     */
    static VatRecipeExtras extras(VatRecipeParams params) { return ((VatRecipeExtras.Holder) params).materialismcore$getExtras(); }

    static CompoundTag save(VatBlockEntity vat) {
        var tag = new CompoundTag();
        vat.write(tag, null, false);
        return tag;
    }

    static String text(List<Component> lines) { return lines.stream().map(Component::getString).toList().toString(); }

    @Test
    void vatTemperatureStepsTowardTheFloorAverage() {
        var level = new ServerLevel();
        VatBlockEntity vat = null;
        // Counting i down from 3 fills a 2x2 floor. The last vat placed, which the loop returns,
        // is at the origin.
        for (int i = 3; i >= 0; i--) vat = put(level, "tfmg:chemical_vat", i / 2, 0, i % 2);
        this.<FireboxBlockEntity>put(level, "tfc:firebox", 0, -1, 0).setTemperature(1200);
        ResistiveHeaterBlockEntity heater = put(level, "createelectroenergetics:resistive_heater", 1, -1, 1);
        heater.setPower(500);
        heater.tick();
        // Only the bottom face exposes heat, which the null UP lookup below confirms.
        level.getCapability(BlockCapabilities.HEAT, BlockPos.ZERO, Direction.DOWN).setTemperature(300);
        assertNull(level.getCapability(BlockCapabilities.HEAT, BlockPos.ZERO, Direction.UP));
        // Reading through a neighbouring vat shows the temperature is shared across the floor.
        var side = level.getCapability(BlockCapabilities.HEAT, new BlockPos(1, 0, 0), Direction.DOWN);
        var seen = new ArrayList<Float>();
        for (int i = 0; i < 70; i++) {
            // For the first 50 ticks, game time stays at 0. It then moves to 21 for the last 20.
            level.setGameTime(i < 50 ? 0 : 21);
            vat.tick();
            seen.add(side.getTemperature());
        }
        // The temperature starts at 0, takes a first step of 10, reaches 425 by the 50th tick, and
        // settles at 300 after the time change.
        assertEquals(List.of(0f, 10f, 425f, 300f), List.of(seen.get(0), seen.get(1), seen.get(49), seen.get(69)));
    }

    @Test
    void recipeWaitsForItsExtrasThenWearsTheElectrode() {
        var level = new ServerLevel();
        VatBlockEntity vat = put(level, "tfmg:chemical_vat", 0, 0, 0);
        ElectrodeHolderBlockEntity holder = put(level, "tfmg:electrode_holder", 0, 1, 0);
        ElectricBlockEntity gen = put(level, "tfmg:creative_generator", 0, 2, 0);
        gen.powerGeneration = 1000;
        var electrode = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("tfmg:copper_electrode")));
        // With wear of 3 per recipe, an electrode at 997 damage breaks on the first completed run.
        electrode.setDamageValue(997);
        holder.inventory.setStackInSlot(0, electrode);
        vat.recipe = new VatMachineRecipe(decode(RECIPE), List.of(VatOperation.ELECTRODE));
        var timers = new ArrayList<Integer>();
        for (int i = 0; i < 8; i++) {
            // Lowering the voltage to 50 on the fourth pass holds the timer at 1 for that pass.
            gen.voltageGeneration = i == 3 ? 50 : 100;
            // The heat is set again on every pass, so the 20 °C minimum stays met.
            level.getCapability(BlockCapabilities.HEAT, BlockPos.ZERO, Direction.DOWN).setTemperature(30);
            holder.lazyTickElectricity();
            vat.tick();
            timers.add(save(vat).getInt("Timer"));
            if (i != 5) continue;
            var tooltip = new ArrayList<Component>();
            vat.addToGoggleTooltip(tooltip, false);
            assertEquals("[     Temperature: 30 °C,      Energy: 600 / 1000,     Attachments:,      ELECTRODE]", text(tooltip));
            var tag = save(vat);
            level.destroyBlock(BlockPos.ZERO, false);
            VatBlockEntity loaded = put(level, "tfmg:chemical_vat", 0, 0, 0);
            // The reloaded tag must match the saved one, so the extras progress survives. The
            // recipe is not in the tag and is assigned again.
            loaded.read(tag, null, false);
            assertEquals(tag, save(loaded));
            loaded.recipe = vat.recipe;
            vat = loaded;
        }
        // The timer reaches 2 and holds there while the energy climbs to 1000. It then completes
        // and resets to 0, the electrode breaks, and one sound plays.
        assertEquals(List.of(0, 0, 1, 1, 2, 2, 2, 0), timers);
        assertTrue(holder.inventory.getStackInSlot(0).isEmpty());
        assertEquals(1, level.sounds.size());
    }

    @Test
    void recipeExtrasDecodeTravelAndShowOnTheJeiPage() {
        var params = decode(RECIPE);
        assertEquals(new VatRecipeExtras(3, 2, 1000, 20), extras(params));
        // A recipe with no extras decodes to NONE.
        assertEquals(VatRecipeExtras.NONE, extras(decode("{}")));
        for (var field : List.of("electrode_wear", "min_current", "energy", "temperature"))
            assertThrows(IllegalStateException.class, () -> decode("{" + field + ":-1}"), field);
        var buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        params.encode(buffer);
        // The constructor values are overwritten by decode, which must carry the extras across the
        // buffer.
        var back = new VatRecipeParams(1, 0);
        back.decode(buffer);
        assertEquals(extras(params), extras(back));

        var recipe = new VatMachineRecipe(params, List.of());
        var jei = new ChemicalVatCategory();
        var g = new GuiGraphics();
        jei.draw(recipe, null, g, 0, 0);
        // The second text drawn on the page is the extras line at (22,111) and scale 0.75.
        assertEquals(new GuiGraphics.Text("20 °C  2 A  1000 J", 22, 111, 0.75f, 0xFCFCFC), g.drawn.get(1));
        assertEquals("[Heat level: 1, Needs a vat at 20 °C or hotter, Needs at least 2 A in each electric machine, "
                + "Draws 1000 J from its machines, Wears each electrode by 3]", text(jei.getTooltipStrings(recipe, null, 50, 112)));
        // Hovering at x 125 shows only the heat level; x 50 also lists the extras.
        assertEquals("[Heat level: 1]", text(jei.getTooltipStrings(recipe, null, 125, 112)));
    }

    @Test
    void castingBasinHolds100mB() {
        assertEquals(100, this.<CastingBasinBlockEntity>put(new ServerLevel(), "tfmg:casting_basin", 0, 0, 0).tank.getCapacity());
    }
}
