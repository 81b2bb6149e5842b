/*
 * Opens the settings through the Mod Menu entrypoint while the pause menu is up, and checks that
 * Cancel at 200,223 returns to the Game Menu it was opened over.
 */
package com.valtelin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ModMenuTest {
    @Test
    void configButtonOpensTheSettingsOverModMenusScreen() throws Exception {
        Game game = new Game(null);
        assertTrue(game.run("join world Test", "tick", "key escape", "modmenu").contains("screen: Day Counter Settings"));
        assertTrue(game.run("click 200 223").contains("screen: Game Menu"));
    }
}
