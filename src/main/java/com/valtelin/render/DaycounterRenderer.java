/*
 * Lays out, scales, positions and draws the counter text with optional background, outline,
 * shadow, gradient and pulse animation, returning the screen bounds it used. Between calls it
 * remembers the last day and counter mode to spot a rising day, and caches the styled text
 * components so they are rebuilt only when the text, font or gradient colors change.
 */
package com.valtelin.render;

import com.valtelin.config.DaycounterConfig;
import com.valtelin.data.DayMath;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5250;

public final class DaycounterRenderer {
    private Long lastDay;
    private DaycounterConfig.CounterMode lastMode;
    /**
     * Minus 100 seconds puts the pulse far in the past, so nothing animates until a day increase
     * or pulse().
     */
    private double changedAt = -100;
    private String cachedText;
    private DaycounterConfig.FontStyle cachedFont;
    private class_5250 plain;
    private class_5250 gradient;
    private int cachedFrom, cachedTo;
    public static double seconds() { return System.nanoTime() / 1_000_000_000.0; }
    public void pulse() { changedAt = seconds(); }

    public PositionManager.Bounds render(class_332 graphics, DaycounterConfig c, Long day, int width, int height, boolean usePulse) {
        class_327 font = class_310.method_1551().field_1772;
        double now = seconds();
        // A mode change or missing day resets tracking, so switching modes never counts as a day
        // increase.
        if (lastMode != c.counterMode || day == null) { lastDay = null; changedAt = -100; }
        if (day != null && lastDay != null && day > lastDay) changedAt = now;
        lastMode = c.counterMode; lastDay = day;
        String value = DayMath.text(c.prefix, day == null ? "--" : Long.toString(day), c.suffix);
        updateCache(value, c);
        int textWidth = font.method_27525(plain);
        // Outline makes the background/shadow visually wider too, so include it in the text block.
        int overlayPadding = c.padding + (c.outline ? 1 : 0);
        int w = Math.max(c.minimumWidth, textWidth + overlayPadding * 2 + (c.shadow ? 1 : 0));
        int h = font.field_2000 + overlayPadding * 2 + (c.shadow ? 1 : 0);
        double scale = c.scale;
        // Fraction of the pulse elapsed; e.g. animationSpeed 0.5 with 0.25 s elapsed gives 0.5,
        // where the sine peaks and scale grows by 6%.
        double animated = (now - changedAt) / c.animationSpeed;
        if (usePulse && c.animation && animated >= 0 && animated < 1) scale *= 1 + 0.06 * Math.sin(animated * Math.PI);
        // Scale is part of the clamp: huge text/custom scale must never create an invisible or offscreen overlay.
        double availableWidth = Math.max(1, width - 8), availableHeight = Math.max(1, height - 8);
        // e.g. a 320-wide screen leaves 312 pixels, so a 100-wide block is capped at scale 3.12.
        scale = Math.min(scale, Math.min(availableWidth / Math.max(1, w), availableHeight / h));
        PositionManager.Bounds bounds = PositionManager.position(c, width, height, w * scale, h * scale);
        graphics.method_51448().pushMatrix();
        graphics.method_51448().translate((float)bounds.x(), (float)bounds.y());
        graphics.method_51448().scale((float)scale, (float)scale);
        // backgroundAlpha in 0..1 becomes the top byte, e.g. 0.5 rounds to 128.
        if (c.background) graphics.method_25294(0, 0, w, h, ((int)Math.round(c.backgroundAlpha * 255) << 24) | c.backgroundColor);
        float x = switch (c.alignment) {
            case LEFT -> overlayPadding;
            case CENTER -> (w - textWidth) / 2F;
            case RIGHT -> w - overlayPadding - textWidth - (c.shadow ? 1 : 0);
        };
        graphics.method_51448().pushMatrix();
        graphics.method_51448().translate(x, overlayPadding);
        // Eight black copies offset by one pixel in each direction form the outline behind the
        // main text.
        if (c.outline) for (int ox = -1; ox <= 1; ox++) for (int oy = -1; oy <= 1; oy++) if (ox != 0 || oy != 0) graphics.method_51439(font, plain, ox, oy, 0xFF000000, false);
        class_2561 text = c.colorMode == DaycounterConfig.ColorMode.GRADIENT ? gradient : plain;
        // Gradient components carry their own per-character colors; the color passed here fills
        // the plain text in the other modes.
        graphics.method_51439(font, text, 0, 0, 0xFF000000 | ColorManager.color(c, 0, now), c.shadow);
        graphics.method_51448().popMatrix(); graphics.method_51448().popMatrix();
        return bounds;
    }

    /**
     * The gradient is built one code point at a time so surrogate pairs stay whole; point i gets
     * progress i/(n-1), e.g. five points get 0, 0.25, 0.5, 0.75 and 1, and a single point gets the
     * first color.
     */
    private void updateCache(String value, DaycounterConfig c) {
        boolean plainChanged = !value.equals(cachedText) || cachedFont != c.font;
        if (plainChanged) { cachedText = value; cachedFont = c.font; plain = FontManager.text(value, c.font); }
        if (plainChanged || gradient == null || cachedFrom != c.gradientColor1 || cachedTo != c.gradientColor2) {
            cachedFrom = c.gradientColor1; cachedTo = c.gradientColor2; gradient = class_2561.method_43473();
            int[] points = value.codePoints().toArray();
            for (int i = 0; i < points.length; i++) {
                int color = ColorManager.interpolate(cachedFrom, cachedTo, points.length <= 1 ? 0 : (double)i / (points.length-1));
                gradient.method_10852(class_2561.method_43470(new String(Character.toChars(points[i]))).method_10862(FontManager.style(c.font).method_36139(color)));
            }
        }
    }
}
