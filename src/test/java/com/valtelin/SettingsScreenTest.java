/*
 * Walks through the pause-menu settings screen. It checks button placement in a short window, page
 * switching, toggling Enabled and saving it, cancelling a draft, resetting to defaults, and a save
 * that fails because a folder stands at the config path. The click constants are positions on a
 * 427x240 window.
 */
package com.valtelin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class SettingsScreenTest {
    private static final String OPEN = "click 213 155", ENABLED = "click 200 60", SAVE = "click 50 223", CANCEL = "click 200 223";

    @Test
    void editsADraftFromThePauseMenuAndSavesCancelsOrResetsIt() throws Exception {
        Game game = new Game(null);
        // In a 150-high window the button's top ends at 150 - 24 = 126.
        String menu = game.run("join world Test", "tick", "time 30000", "key escape", "window 427 150", "screen");
        // Below the vanilla buttons, kept 24 pixels above the bottom edge when it does not fit.
        assertTrue(menu.contains("button 111,126 204x20 \"Day Counter Settings\""), menu);
        // The arrows at 170,35 and 400,35 are expected to show the Animation page and then the
        // General page.
        String pages = game.run("window 427 240", OPEN, "click 170 35", "screen", "click 400 35", "screen");
        assertTrue(pages.contains("\"Animation\"") && pages.contains("\"General\""), pages);

        assertTrue(game.run(ENABLED, "screen").contains("text \"The counter is disabled\""));
        assertTrue(game.run(SAVE).contains("screen: Game Menu"));
        assertTrue(Files.readString(game.config).contains("\"enabled\": false"));
        // With the counter disabled, the HUD draws no text at all.
        assertFalse(game.run("key escape", "hud").contains("text"));

        game.run("key escape", OPEN, ENABLED, CANCEL);
        // Cancel drops the toggled draft, so the file still says disabled.
        assertTrue(Files.readString(game.config).contains("\"enabled\": false"));
        assertTrue(game.run(OPEN, "click 300 223").contains("screen: Reset all settings?"));
        // Confirming at 100,140 resets the draft to the defaults, where Enabled is ON.
        assertTrue(game.run("click 100 140", "screen").contains("\"Enabled: ON\""));

        // A failed write keeps the draft on screen with the error.
        Files.delete(game.config);
        // A folder with contents in the config file's place makes the write fail.
        Files.createDirectories(game.config.resolve("blocked"));
        // The drag moves the preview before the failed save, and its new place must still show
        // afterwards.
        String failed = game.run("drag 20 60 60 100", SAVE, "screen");
        assertTrue(failed.contains("text \"Could not save the settings. See the log.\""), failed);
        assertTrue(failed.contains("\"Enabled: ON\"") && failed.contains("text \"Day 2\" at 58.0,98.0"), failed);
    }
}
