package com.valtelin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SettingsFileTest {
    @Test
    void repairsTheSettingsReadAtStart() throws Exception {
        Game game = new Game("{\"scale\": 10, \"padding\": -3, \"shadow\": false, \"prefix\": \"Tag\u00a7\\u0001x\","
                + " \"positionPreset\": null, \"textColor\": -65536, \"alignment\": null}");
        String hud = game.run("join world Test", "tick", "hud");
        assertTrue(hud.contains("text \"Tagx --\" at 4.0,4.0 color #FFFF0000 scale 3.00 font minecraft:default"), hud);
    }
}
