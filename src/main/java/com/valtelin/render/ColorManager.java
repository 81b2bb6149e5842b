/*
 * Picks the packed 0xRRGGBB text color for the configured color mode and converts colors to and
 * from "#RRGGBB" text; PRESETS and PRESET_NAMES are parallel arrays of equal length.
 */
package com.valtelin.render;

import com.valtelin.config.DaycounterConfig;

import java.awt.Color;
import java.util.Locale;

public final class ColorManager {
    public static final int[] PRESETS = {0xFFFFFF,0x000000,0xFF3333,0x33FF55,0x3366FF,0xFFFF00,0xFF9900,0x9933FF,0xFF66BB,0x00FFFF};
    public static final String[] PRESET_NAMES = {"white","black","red","green","blue","yellow","orange","purple","pink","cyan"};
    private ColorManager() {}

    public static int color(DaycounterConfig c, double progress, double time) {
        return switch (c.colorMode) {
            case SOLID -> c.textColor;
            // Hue completes one cycle every rainbowSpeed.seconds; e.g. with 4 seconds, time 5
            // gives hue 0.25, and the alpha byte is masked off.
            case RAINBOW -> Color.HSBtoRGB((float)((time / c.rainbowSpeed.seconds) % 1d), 1f, 1f) & 0xFFFFFF;
            case GRADIENT -> interpolate(c.gradientColor1, c.gradientColor2, progress);
        };
    }
    public static int interpolate(int first, int second, double progress) {
        // progress is clamped to 0..1 and each channel is blended and rounded on its own; halfway
        // from 0x000000 to 0xFFFFFF gives 0x808080.
        double t = Math.max(0, Math.min(1, progress)); int out = 0;
        for (int shift : new int[]{16,8,0}) {
            int a = first >> shift & 255, b = second >> shift & 255;
            out |= (int)Math.round(a + (b - a) * t) << shift;
        }
        return out;
    }
    public static String hex(int color) { return String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF); }
    /**
     * Returns null unless exactly six hex digits remain after an optional leading '#'.
     */
    public static Integer parseHex(String value) { String v = value.startsWith("#") ? value.substring(1) : value; if (!v.matches("[0-9a-fA-F]{6}")) return null; return Integer.parseInt(v, 16); }
}
