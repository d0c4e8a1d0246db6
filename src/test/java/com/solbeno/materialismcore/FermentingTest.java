/*
 * Covers the fermenting recipe type, the Solarpunk fermentation vat that runs it, and the JEI
 * page. recipes loads two recipes into a level. Recipe t:a takes 2 galvanic cells and 100 mB steam
 * and makes 50 mB rich fertilizer in 3 ticks. Recipe t:b takes 200 mB steam alone and makes 100
 * mB, with no processing_time given.
 */
package com.solbeno.materialismcore;

import static net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.solbeno.materialismcore.compat.*;
import com.solbeno.materialismcore.compat.jei.*;
import com.solbeno.materialismcore.recipe.*;
import com.solbeno.materialismcore.registry.*;
import io.netty.buffer.*;
import java.util.*;
import mezz.jei.library.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.fluids.*;
import net.succ.solar_punk.*;
import net.succ.solar_punk.block.custom.*;
import net.succ.solar_punk.block.entity.custom.*;
import net.succ.solar_punk.compat.jei.*;
import org.junit.jupiter.api.*;
import standin.*;

/** J12-J14: fermenting recipes, the Solarpunk vat and the JEI page. */
class FermentingTest {
    /**
     * JSON fragments for the fertilizer result and the steam ingredient; callers append the amount
     * and the closing brace.
     */
    static final String OUT = "result:{id:'solarpunk:rich_fertilizer',amount:", STEAM = "fluid_ingredient:{fluid:'solarpunk:steam',amount:";
    /**
     * A fluid that neither vat tank should accept.
     */
    static final FluidStack OTHER = new FluidStack(SolarPunk.FERTILIZER, 1);

    @BeforeAll
    static void load() {
        Host.load();
    }

    @AfterEach
    void restore() {
        // The JEI test installs a client level on the Minecraft instance; clearing it keeps that
        // level out of other tests.
        Minecraft.getInstance().level = null;
    }

    static JsonObject json(String body) {
        // Gson's parseString is lenient, which lets the unquoted keys and single-quoted strings
        // parse.
        return JsonParser.parseString("{type:'materialismcore:fermenting'," + body + "}").getAsJsonObject();
    }

    static <L extends Level> L recipes(L level) {
        // The TreeMap hands the ids over in sorted order, t:a then t:b.
        level.getRecipeManager().apply(new TreeMap<>(Map.of(
                ResourceLocation.parse("t:a"), json("ingredient:{item:'materialismcore:galvanic_cell',count:2}," + STEAM + "100}," + OUT + "50},processing_time:3"),
                ResourceLocation.parse("t:b"), json(STEAM + "200}," + OUT + "100}"))));
        return level;
    }

    static ItemStack cells(int count) {
        return new ItemStack(ModItems.GALVANIC_CELL.get(), count);
    }

    static FluidStack steam(int amount) {
        return new FluidStack(SolarPunk.STEAM, amount);
    }

    @Test
    void recipesLoadMatchAndRoundTrip() {
        Level level = recipes(new ServerLevel());
        assertEquals(3, Fermenting.find(level, cells(1), steam(1)).processingTime());
        // Without an item only t:b matches, and its missing processing_time defaults to 400.
        assertEquals(400, Fermenting.find(level, ItemStack.EMPTY, steam(1)).processingTime());
        // A processing time of 0 and a recipe without a fluid ingredient must both be rejected.
        for (String bad : List.of(STEAM + "1}," + OUT + "1},processing_time:0", OUT + "1}"))
            assertThrows(IllegalStateException.class, () -> RecipeManager.fromJson(null, json(bad)));
        for (var holder : level.getRecipeManager().getAllRecipesFor(ModRecipes.FERMENTING.get())) {
            var buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
            FermentingRecipe.STREAM_CODEC.encode(buffer, holder.value());
            // Encoding and then decoding must give the same string form, so the stream codec loses
            // no field.
            assertEquals(holder.value().toString(), FermentingRecipe.STREAM_CODEC.decode(buffer).toString());
        }
    }

    static FermentationVatBlockEntity vat(Level level, int x0, int width, int height) {
        // Fills a width × height × width cube with vat blocks, then primes the block entity at the
        // x0 corner with 1000 mB steam and 10 cells.
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) for (int z = 0; z < width; z++)
            level.setBlockAndUpdate(new BlockPos(x0 + x, y, z), SolarPunk.FERMENTATION_VAT.defaultBlockState());
        var vat = (FermentationVatBlockEntity) level.getBlockEntity(new BlockPos(x0, 0, 0));
        vat.fluidHandler.fill(steam(1000), EXECUTE);
        vat.itemHandler.insertItem(0, cells(10), false);
        return vat;
    }

    static void tick(FermentationVatBlockEntity vat, int times, int progress, boolean lit) {
        for (int i = 0; i < times; i++) vat.tick();
        assertEquals(progress, vat.progress);
        assertEquals(lit, vat.getBlockState().getValue(FermentationVatBlock.LIT));
    }

    static List<String> tooltip(Level level, int x, int y) {
        List<Component> lines = new ArrayList<>();
        // addToGoggleTooltip must return true; lines are compared with surrounding whitespace
        // stripped.
        assertTrue(((FermentationVatBlockEntity) level.getBlockEntity(new BlockPos(x, y, 0))).addToGoggleTooltip(lines, false));
        return lines.stream().map(line -> line.getString().strip()).toList();
    }

    @Test
    void vatRunsTheRecipeInBatches() {
        Level level = recipes(new ServerLevel());
        var vat = vat(level, 0, 3, 4);
        var small = vat(level, 9, 2, 1);
        tick(small, 5, 0, false);
        // The 2 × 1 × 2 vat never starts, and its tooltip names both reasons.
        assertEquals(List.of("Too narrow to ferment", "Too short to ferment"), tooltip(level, 9, 0).subList(1, 3));
        tick(vat, 2, 2, true);
        // Read from the far top corner, the 3 × 4 × 3 vat shows the shared state: 2 batches of
        // t:a, making 2 × 50 = 100 mB.
        assertEquals(List.of("Fermentation Vat:", "Batches: 2", "Item: Galvanic Cell x10", "Input: Steam 1000 / 16000 mB",
                "Output: Empty 0 / 16000 mB", "Makes: Rich Fertilizer 100 mB", "Progress: 2 / 3"), tooltip(level, 2, 3));
        tick(vat, 1, 0, true);
        // The third tick ends the cycle: 2 batches use 4 cells (10 to 6) and 200 mB steam (1000 to
        // 800), and yield 100 mB.
        assertEquals(List.of("Item: Galvanic Cell x6", "Input: Steam 800 / 16000 mB", "Output: Rich Fertilizer 100 / 16000 mB"), tooltip(level, 0, 0).subList(2, 5));
        tick(vat, 2, 2, true);
        vat.itemHandler.extractItem(0, 6, false);
        // With the cells removed, progress restarts and reads 1 after one tick.
        tick(vat, 1, 1, true);
        vat.waterTank.drain(500, EXECUTE);
        // Once 500 mB leaves the water tank, the vat stops and goes unlit.
        tick(vat, 1, 0, false);
        small.waterTank.setFluid(FluidStack.EMPTY);
        assertEquals("No recipe", tooltip(level, 10, 0).get(7));
        assertEquals(0, small.waterTank.fill(OTHER, EXECUTE) + small.fluidHandler.fill(OTHER, EXECUTE));
        // With its water gone, the small vat shows No recipe; neither tank accepts fertilizer, and
        // the item slot refuses a fluid scanner.
        assertFalse(small.itemHandler.isItemValid(0, new ItemStack(ModItems.FLUID_SCANNER.get())));
    }

    @Test
    void jeiPluginRegistersTheFermentingPage() {
        // jei records what the plugin registers, and the test reads it back through the
        // categories, recipes, catalysts, info, hidden and slots fields.
        var plugin = new MaterialismJeiPlugin();
        var jei = new RecordingJei();
        Level level = Minecraft.getInstance().level = recipes(new Level(true));
        plugin.registerCategories(jei);
        plugin.registerRecipes(jei);
        plugin.registerRecipeCatalysts(jei);
        plugin.onRuntimeAvailable(jei);
        var category = (FermentingCategory) jei.categories.get(0);
        var holders = level.getRecipeManager().getAllRecipesFor(ModRecipes.FERMENTING.get());
        assertEquals(holders, jei.recipes.get(FermentingCategory.TYPE));
        assertEquals("[1 block.solarpunk.fermentation_vat]", jei.catalysts.get(FermentingCategory.TYPE).toString());
        assertEquals("[1 block.solarpunk.kinetic_sprinkler]", jei.info.keySet().toString());
        assertTrue(jei.info.values().iterator().next().get(3).getString().startsWith("Herbicide kills"));
        // The vat's own Solarpunk category is hidden.
        assertEquals(List.of(FermentationVatCategory.RECIPE_TYPE), jei.hidden);
        holders.forEach(holder -> category.setRecipe(jei, holder, jei));
        // t:a places three slots at x 5, 25 and 95; t:b, which has no item, places only the last
        // two.
        assertEquals(List.of(5, 25, 95, 25, 95), jei.slots.stream().map(slot -> slot.x).toList());
        var graphics = new GuiGraphics();
        category.draw(holders.get(1), jei, graphics, 0, 0);
        // t:b's 400 ticks are drawn as 400 / 20 = 20 s.
        assertEquals("20 s", graphics.drawn.get(1).text());
    }
}
