package com.solbeno.materialismcore.compat;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.solbeno.materialismcore.ModConfigs;
import com.solbeno.materialismcore.registry.ModAttachments;

import net.dries007.tfc.common.blockentities.FarmlandBlockEntity;
import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModList;

/** @param until inclusive; -1 means nothing has watered it */
public record Irrigation(long since, long until, long sprinkler) {

    /** Never watered. */
    public static final Irrigation NONE = new Irrigation(0, -1, 0);

    /**
     * A missing sprinkler field decodes as 0, so stamps saved without it still load.
     */
    public static final Codec<Irrigation> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.LONG.fieldOf("since").forGetter(Irrigation::since),
            Codec.LONG.fieldOf("until").forGetter(Irrigation::until),
            Codec.LONG.optionalFieldOf("sprinkler", 0L).forGetter(Irrigation::sprinkler)
    ).apply(i, Irrigation::new));

    /** Whether the tick lies between since and until, both inclusive. */
    public boolean covers(long calendarTick) {
        // NONE has until -1 below since 0, so it covers no tick.
        return calendarTick >= since && calendarTick <= until;
    }

    /**
     * Calendar tick that floor(Level, BlockPos) evaluates on this thread
     * instead of the current calendar time; null means now.
     */
    public static final ThreadLocal<Long> QUERIED_TICK = new ThreadLocal<>();

    /**
     * The client ignores the stamp and checks sprinklers live. It caches one position per game
     * tick in static fields, recomputing only when the position or game time changes.
     */
    public static int floor(Level level, BlockPos pos) {
        if (level.isClientSide) {
            if (!pos.equals(clientPos) || level.getGameTime() != clientTime) {
                clientPos = pos.immutable();
                clientTime = level.getGameTime();
                clientIrrigated = ModList.get().isLoaded("solarpunk") && Sprinklers.irrigatedBySprinkler(level, pos);
            }
            return clientIrrigated ? ModConfigs.SPRINKLER_HYDRATION_FLOOR.get() : 0;
        }

        Long tick = QUERIED_TICK.get();
        return floor(level, pos, tick != null ? tick : Calendars.get(level).getCalendarTicks());
    }

    // Hydration floor from the farmland's irrigation stamp at the given calendar tick.
    // Past the retention window it stays on while the recorded sprinkler is still running.
    public static int floor(Level level, BlockPos pos, long calendarTick) {
        // The loaded check runs first, so getBlockEntity is never reached for an unloaded
        // position.
        if (!level.isLoaded(pos) || !(level.getBlockEntity(pos) instanceof FarmlandBlockEntity soil) || !soil.hasData(ModAttachments.IRRIGATION))
            return 0;

        Irrigation irrigation = soil.getData(ModAttachments.IRRIGATION);
        // Before since it is never wet, even with a running sprinkler. Without solarpunk loaded
        // only the retention window counts.
        boolean wet = calendarTick >= irrigation.since()
                && (calendarTick <= irrigation.until()
                    || (ModList.get().isLoaded("solarpunk") && Sprinklers.running(level, BlockPos.of(irrigation.sprinkler()))));
        return wet ? ModConfigs.SPRINKLER_HYDRATION_FLOOR.get() : 0;
    }

    private static BlockPos clientPos;
    /**
     * Long.MIN_VALUE forces the first client call to recompute.
     */
    private static long clientTime = Long.MIN_VALUE;
    private static boolean clientIrrigated;

    /**
     * Records that a sprinkler watered this farmland. The start tick is kept while
     * the previous stamp still covers now, or while the same sprinkler kept running.
     */
    public static void stamp(Level level, FarmlandBlockEntity soil, BlockPos sprinkler, boolean sprinklerWasRunning) {
        long now = Calendars.get(level).getCalendarTicks();
        Irrigation old = soil.hasData(ModAttachments.IRRIGATION) ? soil.getData(ModAttachments.IRRIGATION) : NONE;

        // The until >= since check excludes NONE. Example: with retention 100, a stamp of since 0
        // and until 100, now 150, and the same sprinkler running, since stays 0 and until becomes
        // 250.
        boolean continuing = old.covers(now) || (old.until() >= old.since() && old.sprinkler() == sprinkler.asLong() && sprinklerWasRunning);
        long since = continuing ? old.since() : now;

        soil.setData(ModAttachments.IRRIGATION, new Irrigation(since, now + ModConfigs.SPRINKLER_RETENTION_TICKS.get(), sprinkler.asLong()));
        // Marks the farmland dirty so the new stamp is saved.
        soil.setChanged();
    }
}
