// Stand-in for TFC's Calendars: one calendar, shared by both sides as when synced.
package net.dries007.tfc.util.calendar;

import net.minecraft.world.level.*;

public final class Calendars {
	public static final Calendar SERVER = new Calendar();

	private Calendars() {}

	public static Calendar get(Level level) {
		return SERVER;
	}
}
