/*
 * Tests the mod's entries in Create's registries for blocks from TerraFirmaCraft. One is an arm
 * interaction point for the firebox that accepts items but never gives them back. The other is a
 * mounted item storage type for TFC chests that keeps TFC's slot rules, opens TFC chest menus
 * sized to the slot count, and survives a JSON round trip through its codec. The tests place
 * blocks in a fresh level, mount or wrap them, and check the results through the storage, menu and
 * codec APIs.
 */
package com.solbeno.materialismcore.compat;

import static net.minecraft.core.registries.BuiltInRegistries.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.mojang.serialization.*;
import com.simibubi.create.api.contraption.storage.item.*;
import com.simibubi.create.api.contraption.storage.item.simple.*;
import com.simibubi.create.api.registry.*;
import com.simibubi.create.content.kinetics.mechanicalArm.*;
import net.dries007.tfc.common.blockentities.*;
import net.dries007.tfc.common.container.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;
import standin.*;

class CreateCompatTest {
    /**
     * Two static ids share one declaration: the chest used throughout, and the cell item used as
     * an ordinary item to insert.
     */
    static String CHEST = "tfc:wood/chest/oak", CELL = "materialismcore:galvanic_cell";
    ServerLevel level = new ServerLevel();
    Player player = new Player(level);
    /**
     * The close callback passed to openMenu records its player here.
     */
    Player closed;

    @BeforeAll
    static void load() { Host.load(); }

    static ResourceLocation id(String id) { return ResourceLocation.parse(id); }
    static ItemStack stack(String id) { return new ItemStack(ITEM.get(id(id))); }
    /**
     * The mounted storage type is looked up by the mod's id each time it is needed.
     */
    static MountedItemStorageType<?> type() { return registry(CreateRegistries.MOUNTED_ITEM_STORAGE_TYPE).get(id("materialismcore:tfc_chest")); }

    @SuppressWarnings("unchecked")
    static MapCodec<SimpleMountedStorage> codec() { return (MapCodec<SimpleMountedStorage>) type().codec; }

    BlockPos place(int x, String block) {
        BlockPos pos = new BlockPos(x, 0, 0);
        level.setBlockAndUpdate(pos, BLOCK.get(id(block)).defaultBlockState());
        return pos;
    }

    /**
     * Returns null for blocks the type does not handle, as the firebox case shows.
     */
    SimpleMountedStorage mount(BlockPos pos) { return (SimpleMountedStorage) type().mount(level, level.getBlockState(pos), pos, level.getBlockEntity(pos)); }

    ChestMenu menu(SimpleMountedStorage storage) {
        // The validity predicate always answers false, and the close callback records the player;
        // stillValid and stopOpen are tested through these two lambdas.
        return (ChestMenu) storage.openMenu(Component.empty(), p -> false, p -> closed = p).createMenu(0, player.getInventory(), player);
    }

    @Test
    void fireboxArmPointOnlyDeposits() {
        ArmInteractionPointType arm = registry(CreateRegistries.ARM_INTERACTION_POINT_TYPE).get(id("materialismcore:tfc_firebox"));
        BlockPos pos = place(0, "tfc:firebox");
        // A point is offered only for the firebox's own state, not for a chest state at the
        // firebox position.
        assertFalse(arm.canCreatePoint(level, pos, level.getBlockState(place(1, CHEST))));
        assertTrue(arm.canCreatePoint(level, pos, level.getBlockState(pos)));
        ArmInteractionPoint point = arm.createPoint(level, pos, level.getBlockState(pos));
        // Inserting the cell returns an empty remainder, so the whole stack went in. Extracting
        // returns nothing, even though slot 0 is then filled.
        assertTrue(point.insert(null, stack(CELL), false).isEmpty());
        assertTrue(point.extract(null, 0, 1, false).isEmpty());
        assertFalse(((FireboxBlockEntity) level.getBlockEntity(pos)).inventory.getStackInSlot(0).isEmpty());
    }

    @Test
    void tfcChestMountsWithTfcRulesAndMenu() {
        BlockPos pos = place(0, CHEST);
        assertSame(type(), MountedItemStorageType.REGISTRY.get(BLOCK.get(id(CHEST))));
        ((TFCChestBlockEntity) level.getBlockEntity(pos)).setItem(0, stack(CELL));
        SimpleMountedStorage storage = mount(pos);
        // TFC rules keep a chest out of another chest, while the cell is accepted.
        assertFalse(storage.isItemValid(1, stack(CHEST)));
        assertTrue(storage.insertItem(1, stack(CELL), false).isEmpty());
        ChestMenu menu = menu(storage);
        // A single chest opens TFC's two-row, nine-column menu.
        assertSame(TFCContainerTypes.CHEST_9x2.get(), menu.getType());
        assertEquals(2, menu.getRowCount());
        assertFalse(menu.getContainer().getItem(0).isEmpty());
        assertFalse(menu.getContainer().stillValid(player));
        menu.getContainer().stopOpen(player);
        assertSame(player, closed);
    }

    @Test
    void otherBlocksGetNoStorageAndSizesPickMenus() {
        assertNull(MountedItemStorageType.REGISTRY.get(BLOCK.get(id("tfc:firebox"))));
        assertNull(mount(place(0, "tfc:firebox")));
        SimpleMountedStorage big = mount(place(1, "tfc:wood/chest/oak_double"));
        big.setStackInSlot(35, stack(CELL));
        JsonObject json = new JsonObject();
        codec().encode(big, json);
        SimpleMountedStorage copy = codec().decode(json).getOrThrow();
        assertFalse(copy.getStackInSlot(35).isEmpty());
        assertSame(TFCContainerTypes.CHEST_9x4.get(), menu(copy).getType());
        // Removing nine entries from the encoded items array gives a smaller storage, whose menu
        // falls back to the vanilla 9x3 type instead of a TFC one.
        for (int i = 0; i < 9; i++) json.getAsJsonArray("items").remove(0);
        assertSame(MenuType.GENERIC_9x3, menu(codec().decode(json).getOrThrow()).getType());
    }
}
