/*
 * Shows the world-day count in the HUD: dashes after each join until world time arrives, and Day 2
 * at 30000 ticks. Nothing is drawn while F1 hides the HUD or after leaving, and days count from 0
 * once First Day Is 1 is switched off and saved.
 */
package com.valtelin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class WorldDaysTest {
    @Test
    void countsWorldDaysOnceTimeIsSeenAndHidesWithTheHud() throws Exception {
        Game game = new Game(null);
        assertTrue(game.run("join world Test", "tick", "hud").contains("text \"Day --\" at 8.0,8.0"));
        assertTrue(game.run("time 30000", "tick", "hud").contains("text \"Day 2\" at 8.0,8.0"));
        // A new join waits for world time again.
        assertTrue(game.run("join server example.org", "hud").contains("\"Day --\""));
        assertTrue(game.run("time 30000", "hud").contains("\"Day 2\""));
        assertFalse(game.run("key f1", "hud").contains("text"));
        // Opening the Mod Menu screen after F1 shows the HUD again, yet the counter is expected to
        // be absent from its HUD place.
        assertFalse(game.run("key f1", "modmenu", "hud").contains("\"Day 2\" at 8.0,8.0"));
        // First Day Is 1 off, saved: days count from 0.
        assertTrue(game.run("click 200 110", "click 50 223", "hud").contains("text \"Day 1\" at 8.0,8.0"));
        assertFalse(game.run("leave", "hud").contains("text"));
    }
}
