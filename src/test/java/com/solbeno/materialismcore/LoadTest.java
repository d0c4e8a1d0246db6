/*
 * Loads the mod through Host and checks the result from outside. The checks cover the exact set of
 * registry entries in the materialismcore namespace, the two configs and their specs, and the
 * energy capability. They also cover the creative tab's contents, Create-only types staying
 * unregistered without Create, and the mixin config matching the mixins Host applied.
 */
package com.solbeno.materialismcore;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.simibubi.create.api.registry.CreateRegistries;

import java.io.InputStreamReader;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

/** J1, J2, J5 and the mixin config: the mod loaded the host's way. */
class LoadTest {
    @BeforeAll
    static void load() {
        Host.load();
    }

    private static Set<String> modIds() {
        // Each entry becomes the registry path plus the entry path, as in block galvanic_cell; the
        // TreeSet keeps a failing diff sorted.
        Set<String> ids = new TreeSet<>();
        BuiltInRegistries.REGISTRIES.forEach((key, registry) -> registry.keySet().stream()
                .filter(id -> id.getNamespace().equals(MaterialismCore.MOD_ID))
                .forEach(id -> ids.add(key.location().getPath() + " " + id.getPath())));
        return ids;
    }

    @Test
    void registersEveryEntryAndBothConfigs() {
        // Compared as a whole set, so any new or missing registration fails until this list is
        // updated.
        assertEquals(Set.of("attachment_types computer_energy", "attachment_types irrigation",
                "attachment_types sprinkler_dry_since", "attachment_types steam_outlet",
                "block galvanic_cell", "block_entity_type galvanic_cell", "item galvanic_cell", "item fluid_scanner",
                "data_component_type stored_energy", "data_component_type fluid_content",
                "recipe_type fermenting", "recipe_serializer fermenting", "creative_mode_tab materialismcore",
                "arm_interaction_point_type tfc_firebox", "mounted_item_storage_type tfc_chest"), modIds());
        // Order matters here: startup comes first, then common, and each must carry the spec that
        // ModConfigs defines.
        assertEquals(List.of(ModConfig.Type.STARTUP, ModConfig.Type.COMMON),
                Host.container().getConfigs().stream().map(ModConfig::getType).toList());
        assertSame(ModConfigs.STARTUP_SPEC, Host.container().getConfigs().get(0).getSpec());
        assertSame(ModConfigs.COMMON_SPEC, Host.container().getConfigs().get(1).getSpec());
        // ModEvents was found by its annotation and registered on the mod bus.
        assertTrue(Host.capabilities().contains("neoforge:energy on materialismcore:galvanic_cell"));
    }

    @Test
    void withoutCreateItsTypesAreNotRegistered() {
        // Removes create from the loaded mods, constructs the mod on a fresh mod bus, and fires
        // Create's two register events; both registries must stay empty.
        ModList.get().getLoaded().remove("create");
        try {
            IEventBus bus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            new MaterialismCore(bus, new ModContainer(MaterialismCore.MOD_ID));
            Registry<?> arm = new Registry<>(CreateRegistries.ARM_INTERACTION_POINT_TYPE, () -> null);
            Registry<?> storage = new Registry<>(CreateRegistries.MOUNTED_ITEM_STORAGE_TYPE, () -> null);
            bus.post(new RegisterEvent(CreateRegistries.ARM_INTERACTION_POINT_TYPE, arm));
            bus.post(new RegisterEvent(CreateRegistries.MOUNTED_ITEM_STORAGE_TYPE, storage));
            assertTrue(arm.keySet().isEmpty());
            assertTrue(storage.keySet().isEmpty());
        } finally {
            // Puts create back so that other tests still see it loaded.
            ModList.get().getLoaded().add("create");
        }
    }

    @Test
    void configValuesReadTheirDefaultsUntilSet() {
        // Every value of both specs must read its default, which also checks that other tests
        // restored what they set.
        for (ModConfigSpec spec : List.of(ModConfigs.STARTUP_SPEC, ModConfigs.COMMON_SPEC))
            for (ModConfigSpec.ConfigValue<?> value : spec.getValues())
                assertEquals(value.getDefault(), value.get(), value.getPath());
        ModConfigs.SPRINKLER_RADIUS.set(3);
        try {
            // A set value is read back at once, and its path is the dotted sprinkler.radius.
            assertEquals(3, ModConfigs.SPRINKLER_RADIUS.get());
            assertEquals("sprinkler.radius", ModConfigs.SPRINKLER_RADIUS.getPath());
        } finally {
            // Null returns the value to its default for later tests.
            ModConfigs.SPRINKLER_RADIUS.set(null);
        }
    }

    @Test
    void creativeTabListsTheModItems() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("materialismcore", "materialismcore"));
        // Builds the contents on demand; the listed order follows ModItems registration, galvanic
        // cell first.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false, HolderLookup.Provider.EMPTY));
        assertEquals(List.of("materialismcore:galvanic_cell", "materialismcore:fluid_scanner"), tab.getDisplayItems().stream()
                .map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).toString()).toList());
        assertEquals("Materialism Core", tab.getDisplayName().getString());
        assertTrue(ItemStack.isSameItem(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("materialismcore:galvanic_cell"))), tab.getIconItem()));
    }

    @Test
    void everyMixinOfTheConfigApplies() throws Exception {
        JsonObject config;
        try (var in = new InputStreamReader(getClass().getClassLoader().getResourceAsStream("materialismcore.mixins.json"))) {
            config = JsonParser.parseReader(in).getAsJsonObject();
        }
        Set<String> listed = new TreeSet<>();
        for (String side : List.of("mixins", "client"))
            config.getAsJsonArray(side).forEach(name -> listed.add(config.get("package").getAsString() + "." + name.getAsString()));
        Set<String> applied = new TreeSet<>();
        // Host reports applied mixins grouped in a map. Flattening the groups allows an exact
        // comparison, so an unlisted or unapplied mixin fails.
        Host.applyMixins().values().forEach(applied::addAll);
        assertEquals(listed, applied);
    }
}
