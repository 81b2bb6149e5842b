/*
 * Drives the Mod Menu screen through the host to the text colour picker. It edits the colour by
 * hex field, slider and preset, then checks that the settings page shows the chosen colour.
 */
package com.valtelin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ColorPickerTest {
    @Test
    void editsAColourBySliderHexAndPreset() throws Exception {
        Game game = new Game(null);
        assertTrue(game.run("modmenu", "click 400 35", "click 400 35", "click 400 35", "click 200 110").contains("screen: Text Color"));
        String bad = game.run("click 200 110", "key backspace", "key backspace", "type 1", "screen");
        // With only five hex digits the field holds #FFFF1, and the Blue slider keeps its old 255.
        assertTrue(bad.contains("field 113,103 210x18 \"#FFFF1\" color #FFFF7777") && bad.contains("\"Blue: 255\""), bad);
        String good = game.run("type 2", "screen");
        // The sixth digit completes #FFFF12, so Blue becomes 0x12 = 18 and the preview text takes
        // that colour.
        assertTrue(good.contains("color #FFFFFFFF") && good.contains("\"Blue: 18\"") && good.contains("text \"Day 42\" at 81.0,185.0 color #FFFFFF12"), good);
        // Green at the slider's far left: 0.
        String preset = game.run("click 200 135", "click 77 60", "screen");
        assertTrue(preset.contains("field 113,103 210x18 \"#FF0033\"") && preset.contains("\"Red: 255\""), preset);
        assertTrue(game.run("click 213 220", "screen").contains("\"Text Color: #FF0033\""));
    }
}
