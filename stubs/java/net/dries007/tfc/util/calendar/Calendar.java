// Stand-in for TFC's Calendar: calendar ticks that the host sets and advances.
package net.dries007.tfc.util.calendar;

public class Calendar {
    private long calendarTicks;

    public long getCalendarTicks() {
        return calendarTicks;
    }

    public void setCalendarTicks(long calendarTicks) {
        this.calendarTicks = calendarTicks;
    }

    public void advance(long ticks) {
        calendarTicks += ticks;
    }
}
