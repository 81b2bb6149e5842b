/*
 * Converts a tick count into a day number and builds the display string with a space-separated
 * prefix and suffix.
 */
package com.valtelin.data;

public final class DayMath {
    public static final long TICKS_PER_DAY = 24000L;
    private DayMath() {}
    /**
     * Negative ticks count as zero; e.g. 30000 ticks gives day 1, or 2 with startAtOne.
     */
    public static long day(long ticks, boolean startAtOne) { return Math.max(0, ticks) / TICKS_PER_DAY + (startAtOne ? 1 : 0); }
    public static String text(String prefix, String day, String suffix) {
        String p = prefix == null ? "" : prefix, s = suffix == null ? "" : suffix;
        if (!p.isEmpty() && !Character.isWhitespace(p.charAt(p.length()-1)) && p.charAt(p.length()-1) != '#') p += " ";
        if (!s.isEmpty() && !Character.isWhitespace(s.charAt(0))) s = " " + s;
        return p + day + s;
    }
}
