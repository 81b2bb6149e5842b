/*
 * Opens the drag-to-position editor from Mod Menu, drags the counter and nudges it with the arrow
 * keys, then checks that Enter returns to the settings with the position set to Custom.
 */
package com.valtelin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PositionEditorTest {
    @Test
    void dragsAndNudgesTheCounterOverTheWholeScreen() throws Exception {
        Game game = new Game(null);
        assertTrue(game.run("modmenu", "click 400 35", "click 200 85").contains("screen: Drag to Position"));
        // Grabbed 6 pixels inside its corner at 4,4; the text sits 4 pixels inside the box.
        assertTrue(game.run("drag 10 10 110 60", "screen").contains("text \"Day 42\" at 108.0,58.0"));
        // Shift moves 10 pixels and a plain arrow 1, so x gains 10 - 1 = 9 and y gains -1 + 10 =
        // 9, taking 108,58 to 117,67.
        String nudged = game.run("key shift+right", "key left", "key up", "key shift+down", "screen");
        assertTrue(nudged.contains("text \"Day 42\" at 117.0,67.0"), nudged);
        String settings = game.run("key enter", "screen");
        assertTrue(settings.contains("screen: Day Counter Settings") && settings.contains("\"Position: Custom\""), settings);
    }
}
