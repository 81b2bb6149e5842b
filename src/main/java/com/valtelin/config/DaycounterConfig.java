/*
 * Holds every user-editable HUD setting as public fields with defaults. copy duplicates the fields
 * one by one, and validate repairs values that come from disk or from editing. validate fills null
 * enums, clamps numbers into fixed ranges, masks colors to 24-bit RGB and cleans the prefix and
 * suffix text.
 */
package com.valtelin.config;

public final class DaycounterConfig {
    public enum CounterMode { PLAYER_DAYS, WORLD_DAYS }
    public enum FontStyle { MINECRAFT, MEDIEVAL, RETRO, ARCADE, MODERN }
    public enum ColorMode { SOLID, RAINBOW, GRADIENT }
    public enum RainbowSpeed {
        SLOW(12), NORMAL(6), FAST(2);
        public final double seconds;
        RainbowSpeed(double seconds) { this.seconds = seconds; }
    }
    public enum Alignment { LEFT, CENTER, RIGHT }
    public enum PositionPreset {
        TOP_LEFT(0, 0), TOP_CENTER(.5, 0), TOP_RIGHT(1, 0),
        CENTER_LEFT(0, .5), CENTER(.5, .5), CENTER_RIGHT(1, .5),
        BOTTOM_LEFT(0, 1), BOTTOM_CENTER(.5, 1), BOTTOM_RIGHT(1, 1), CUSTOM(0, 0);
        /**
         * x and y are fractions from 0 to 1 on each axis; CUSTOM holds 0, 0.
         */
        public final double x, y;
        PositionPreset(double x, double y) { this.x = x; this.y = y; }
    }

    public boolean enabled = true;
    public CounterMode counterMode = CounterMode.WORLD_DAYS;
    public boolean firstDayOne = true;
    public double scale = 1.0;
    public double xPosition = 0.0;
    public double yPosition = 0.0;
    public PositionPreset positionPreset = PositionPreset.TOP_LEFT;
    public FontStyle font = FontStyle.MINECRAFT;
    public int textColor = 0xFFFFFF;
    public ColorMode colorMode = ColorMode.SOLID;
    public RainbowSpeed rainbowSpeed = RainbowSpeed.NORMAL;
    public int gradientColor1 = 0xFFAA00;
    public int gradientColor2 = 0xFF55FF;
    public String prefix = "Day";
    public String suffix = "";
    public boolean shadow = true;
    public boolean outline = false;
    public boolean background = false;
    public int backgroundColor = 0x000000;
    public double backgroundAlpha = 0.45;
    public int padding = 4;
    public Alignment alignment = Alignment.LEFT;
    public int minimumWidth = 0;
    public boolean animation = false;
    public double animationSpeed = 0.8;

    /**
     * A new field must also be copied here, or ConfigStore.save, which saves a copy, will reset it
     * to its default.
     */
    public DaycounterConfig copy() {
        DaycounterConfig c = new DaycounterConfig();
        c.enabled = enabled; c.counterMode = counterMode; c.firstDayOne = firstDayOne; c.scale = scale;
        c.xPosition = xPosition; c.yPosition = yPosition; c.positionPreset = positionPreset; c.font = font;
        c.textColor = textColor; c.colorMode = colorMode; c.rainbowSpeed = rainbowSpeed;
        c.gradientColor1 = gradientColor1; c.gradientColor2 = gradientColor2;
        c.prefix = prefix; c.suffix = suffix; c.shadow = shadow; c.outline = outline;
        c.background = background; c.backgroundColor = backgroundColor; c.backgroundAlpha = backgroundAlpha;
        c.padding = padding; c.alignment = alignment; c.minimumWidth = minimumWidth;
        c.animation = animation; c.animationSpeed = animationSpeed;
        return c;
    }

    public void validate() {
        if (counterMode == null) counterMode = CounterMode.WORLD_DAYS;
        // A missing preset becomes CUSTOM, not the TOP_LEFT field default.
        if (positionPreset == null) positionPreset = PositionPreset.CUSTOM;
        if (font == null) font = FontStyle.MINECRAFT;
        if (colorMode == null) colorMode = ColorMode.SOLID;
        if (rainbowSpeed == null) rainbowSpeed = RainbowSpeed.NORMAL;
        if (alignment == null) alignment = Alignment.LEFT;
        // Example: a scale of 5 clamps to 3, while a NaN or infinite scale falls back to 1.
        scale = clamp(scale, .5, 3, 1);
        xPosition = clamp(xPosition, 0, 1, 0);
        yPosition = clamp(yPosition, 0, 1, 0);
        backgroundAlpha = clamp(backgroundAlpha, 0, 1, .45);
        animationSpeed = clamp(animationSpeed, .2, 3, .8);
        // The int fields are clamped directly, since an int cannot be non-finite; for example a
        // padding of 35 becomes 20 and -3 becomes 0.
        padding = Math.max(0, Math.min(20, padding));
        minimumWidth = Math.max(0, Math.min(300, minimumWidth));
        // Only the low 24 bits are kept; for example 0xFF123456 becomes 0x123456, which drops any
        // alpha byte.
        textColor &= 0xffffff;
        backgroundColor &= 0xffffff;
        gradientColor1 &= 0xffffff;
        gradientColor2 &= 0xffffff;
        prefix = cleanText(prefix, "Day");
        suffix = cleanText(suffix, "");
    }

    // Drops control characters and formatting codes, keeping at most 64 code points
    private static String cleanText(String s, String fallback) {
        // Null input takes the fallback, but text that filtering empties stays empty rather than
        // reverting to the fallback.
        if (s == null) return fallback;
        StringBuilder result = new StringBuilder();
        s.codePoints()
                .filter(cp -> !Character.isISOControl(cp) && cp != '\u00a7')
                .limit(64)
                .forEach(result::appendCodePoint);
        return result.toString();
    }

    /**
     * Non-finite input such as NaN or an infinity takes the fallback; finite values are bounded to
     * [min, max].
     */
    public static double clamp(double n, double min, double max, double fallback) {
        return Double.isFinite(n) ? Math.max(min, Math.min(max, n)) : fallback;
    }
}
