/*
 * In player-days mode, played ticks are counted under a hashed key made of the place and the
 * account. The test checks the totals saved for a world and a server, and that they are read back
 * on a later join.
 */
package com.valtelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.valtelin.data.PlayerTimeStore;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class PlayerDaysTest {
    @Test
    void countsPlayedTimePerWorldAndServerAndKeepsIt() throws Exception {
        Game game = new Game("{\"counterMode\": \"PLAYER_DAYS\"}");
        // The host's offline profile id is derived from the player name in the same way, and it
        // ends every key.
        String account = UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)).toString();
        // The first tick is spent loading the level, and the pause menu stops the count.
        assertTrue(game.run("join world Test", "tick 24001", "hud").contains("\"Day 2\""));
        // The 50 ticks behind the pause menu should add nothing; the 30 server ticks go under the
        // server's own key.
        game.run("key escape", "tick 50", "key escape", "join server Example.ORG", "tick 30", "leave");
        PlayerTimeStore.Data saved = new Gson().fromJson(
                Files.readString(game.dir.resolve("config/daycounter-player-days.json")), PlayerTimeStore.Data.class);
        String world = game.dir.resolve("saves/Test").toAbsolutePath().normalize().toString();
        // 24001 ticks less the loading tick is exactly 24000, one whole day.
        assertEquals(24000L, saved.ticks.get(PlayerTimeStore.hash("world|" + world + "|" + account)));
        // The address is expected in lower case and with the default port 25565 added.
        assertEquals(30L, saved.ticks.get(PlayerTimeStore.hash("server|example.org:25565|" + account)));
        // Rejoining restores the stored 24000 ticks, so the counter shows Day 2 again at once.
        assertTrue(game.run("join world Test", "tick 2", "hud").contains("\"Day 2\""));
    }
}
