/*
 * Adds a settings button below the visible widgets of the pause screen once it is initialized, and
 * lifts those widgets when the button would otherwise run off the bottom edge.
 */
package com.valtelin.client;

import com.valtelin.screen.DaycounterSettingsScreen;
import com.valtelin.screen.FittedButton;
import com.valtelin.screen.Ui;

import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_433;
import net.minecraft.class_437;

public final class DaycounterPauseMenuHandler {
    private DaycounterPauseMenuHandler() {}

    public static void afterInit(class_437 currentScreen) {
        // Skipped until DaycounterClient has created both stores.
        if (!(currentScreen instanceof class_433 screen) || !DaycounterClient.ready()) return;
        List<class_339> widgets = screen.method_25396().stream()
                .filter(class_339.class::isInstance)
                .map(class_339.class::cast)
                .filter(widget -> widget.field_22764)
                .toList();
        if (widgets.isEmpty()) return;
        int bottom = widgets.stream().mapToInt(widget -> widget.method_46427() + widget.method_25364()).max().orElse(0);
        int top = widgets.stream().mapToInt(class_339::method_46427).min().orElse(0);
        // Move the existing buttons up if the extra button would not fit below them
        int overflow = Math.max(0, bottom + 28 - screen.field_22790);
        int shift = Math.min(overflow, Math.max(0, top - 48));
        if (shift > 0) widgets.forEach(widget -> widget.method_46419(widget.method_46427() - shift));
        int y = Math.min(screen.field_22790 - 24, bottom - shift + 4);
        Screens.getButtons(screen).add(new FittedButton(screen.field_22789 / 2 - 102, y, 204, 20, Ui.tr("settings"),
                button -> class_310.method_1551().method_1507(new DaycounterSettingsScreen(screen))));
    }
}
