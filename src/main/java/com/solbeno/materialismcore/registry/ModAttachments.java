package com.solbeno.materialismcore.registry;

import com.mojang.serialization.Codec;
import com.solbeno.materialismcore.compat.Irrigation;
import com.solbeno.materialismcore.steam.SteamOutletBuffer;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** Data attachments, all written to the save. */
public class ModAttachments {
    /**
     * Ids here become saved keys, so renaming the namespace or an id drops data already in saves.
     * Each type supplies its own default, so a fresh holder reads an empty buffer, 0, NONE or -1.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "materialismcore");

    /** The steam buffer on a Create steam-engine outlet. */
    public static final Supplier<AttachmentType<SteamOutletBuffer>> STEAM_OUTLET =
            ATTACHMENT_TYPES.register("steam_outlet",
                    () -> AttachmentType.serializable(SteamOutletBuffer::new).build());

    /** Stored computer energy. */
    public static final Supplier<AttachmentType<Integer>> COMPUTER_ENERGY =
            ATTACHMENT_TYPES.register("computer_energy",
                    () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).build());

    /** Irrigation level, {@link Irrigation#NONE} by default. */
    public static final Supplier<AttachmentType<Irrigation>> IRRIGATION =
            ATTACHMENT_TYPES.register("irrigation",
                    () -> AttachmentType.builder(() -> Irrigation.NONE).serialize(Irrigation.CODEC).build());

    /** Game time since which the sprinkler has been dry, or -1 when it is not. */
    public static final Supplier<AttachmentType<Long>> SPRINKLER_DRY_SINCE =
            ATTACHMENT_TYPES.register("sprinkler_dry_since",
                    () -> AttachmentType.builder(() -> -1L).serialize(Codec.LONG).build());
}
