/*
 * Starts the host with a full appearance config and checks the HUD draw calls for background,
 * outline, gradient and font. It then moves world time into the next day and checks that the text
 * scale pulses.
 */
package com.valtelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HudAppearanceTest {
    @Test
    void drawsTheCounterAsConfiguredAndPulsesWhenTheDayGoesUp() throws Exception {
        Game game = new Game("{\"scale\": 2, \"positionPreset\": \"BOTTOM_RIGHT\", \"xPosition\": 1, \"yPosition\": 1,"
                + " \"colorMode\": \"GRADIENT\", \"gradientColor1\": 0, \"gradientColor2\": 16777215, \"outline\": true,"
                + " \"shadow\": false, \"background\": true, \"backgroundColor\": 1122867, \"backgroundAlpha\": 0.5,"
                + " \"padding\": 2, \"alignment\": \"RIGHT\", \"minimumWidth\": 100, \"animation\": true, \"font\": \"RETRO\"}");
        // 30000 ticks hold one whole 24000-tick day, which reads Day 2 when days count from 1.
        String hud = game.run("join world Test", "tick", "time 30000", "hud");
        // 100 wide (minimum width) and 15 high, at scale 2, 4 pixels from the bottom right corner.
        assertTrue(hud.contains("fill 223.0,206.0 to 423.0,236.0 #80112233"), hud);
        // Eight single-colour black draws at scale 2 make up the outline; the gradient text itself
        // is listed with "colors" and does not match.
        assertEquals(8, hud.split("color #FF000000 scale 2.00").length - 1, hud);
        // The gradient runs from 0x000000 to 0xFFFFFF over five characters in quarter steps: 0x00,
        // 0x40 (63.75 rounded), 0x80, 0xBF (191.25) and 0xFF.
        assertTrue(hud.contains("text \"Day 2\" at 357.0,212.0 colors D#FF000000 a#FF404040 y#FF808080  #FFBFBFBF 2#FFFFFFFF scale 2.00 font daycounter:retro"), hud);
        // 54000 / 24000 = 2 whole days, so the counter goes up to Day 3 and the pulse starts.
        game.run("time 54000");
        // The pulse is timed by the clock, not by ticks, so the test waits 400 ms to land near its
        // middle, where the scale lies between 2.01 and 2.12.
        Thread.sleep(400);
        // The pulse peaks 6 % larger halfway through its 0.8 seconds.
        assertTrue(game.run("hud").matches("(?s).*\"Day 3\" at [0-9.,]+ colors .* scale 2\\.(0[1-9]|1[0-2]) .*"));
    }
}
