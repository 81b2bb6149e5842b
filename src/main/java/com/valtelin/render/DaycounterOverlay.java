/*
 * Draws the day counter on the in-game HUD each frame through one shared DaycounterRenderer, whose
 * state persists between frames so that a rising day can trigger its pulse animation.
 */
package com.valtelin.render;

import com.valtelin.client.DaycounterClient;
import com.valtelin.config.DaycounterConfig;
import com.valtelin.screen.ColorPickerScreen;
import com.valtelin.screen.DaycounterSettingsScreen;
import com.valtelin.screen.PositionEditorScreen;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class DaycounterOverlay {
    private static final DaycounterRenderer RENDERER = new DaycounterRenderer();
    private DaycounterOverlay() {}

    public static void render(class_332 graphics, class_9779 deltaTracker) {
        class_310 minecraft = class_310.method_1551();
        // Returns early unless the client is ready and field_1687 and field_1724 are non-null,
        // when field_1690.field_1842 is set, or while a DaycounterSettingsScreen,
        // PositionEditorScreen or ColorPickerScreen is open.
        if (!DaycounterClient.ready() || minecraft.field_1687 == null || minecraft.field_1724 == null || minecraft.field_1690.field_1842
                || minecraft.field_1755 instanceof DaycounterSettingsScreen || minecraft.field_1755 instanceof PositionEditorScreen
                || minecraft.field_1755 instanceof ColorPickerScreen) return;
        DaycounterConfig config = DaycounterClient.config().current();
        if (!config.enabled) return;
        RENDERER.render(graphics, config, DaycounterClient.data().day(config), graphics.method_51421(), graphics.method_51443(), true);
    }
}
