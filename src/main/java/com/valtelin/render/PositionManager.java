/*
 * Converts between xPosition/yPosition fractions in 0..1 and pixel coordinates for a box of given
 * size; position and move share the same margin and usable-area math, so they undo each other, and
 * preset copies a preset's fractions unless it is CUSTOM.
 */
package com.valtelin.render;

import com.valtelin.config.DaycounterConfig;

public final class PositionManager {
    private PositionManager() {}
    public record Bounds(double x, double y, double width, double height) { public boolean contains(double mx, double my) { return mx >= x && my >= y && mx <= x + width && my <= y + height; } }
    public static Bounds position(DaycounterConfig c, int screenW, int screenH, double width, double height) {
        // Margins are up to 4 pixels but shrink when the box nearly fills the screen; e.g. screen
        // 200, box 100, xPosition 0.5 gives margin 4, usable 92 and x 50.
        double marginX = Math.min(4, Math.max(0, (screenW - width) / 2)), marginY = Math.min(4, Math.max(0, (screenH - height) / 2));
        double usableW = Math.max(0, screenW - width - marginX * 2), usableH = Math.max(0, screenH - height - marginY * 2);
        return new Bounds(marginX + usableW * c.xPosition, marginY + usableH * c.yPosition, width, height);
    }
    public static void move(DaycounterConfig c, int screenW, int screenH, double width, double height, double x, double y) {
        double marginX = Math.min(4, Math.max(0, (screenW - width) / 2)), marginY = Math.min(4, Math.max(0, (screenH - height) / 2));
        double usableW = Math.max(0, screenW - width - marginX * 2), usableH = Math.max(0, screenH - height - marginY * 2);
        // When the box leaves no usable space it cannot move, so the fraction resets to 0.
        c.xPosition = usableW > 0 ? DaycounterConfig.clamp((x - marginX) / usableW, 0, 1, 0.0) : 0.0;
        c.yPosition = usableH > 0 ? DaycounterConfig.clamp((y - marginY) / usableH, 0, 1, 0.0) : 0.0;
        c.positionPreset = DaycounterConfig.PositionPreset.CUSTOM;
    }
    public static void preset(DaycounterConfig c, DaycounterConfig.PositionPreset preset) { c.positionPreset = preset; if (preset != DaycounterConfig.PositionPreset.CUSTOM) { c.xPosition = preset.x; c.yPosition = preset.y; } }
}
