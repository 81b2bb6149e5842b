/*
 * Holds the current server connection and turns either the player's accumulated time or the
 * observed world time into a day number for the overlay. login stores the connection and starts
 * watching world time. tick binds the player-time store to a key made of the world or server plus
 * the account, then advances it. logout detaches both trackers, and day picks the tick source from
 * the config and converts it with DayMath.
 */
package com.valtelin.client;

import com.valtelin.config.DaycounterConfig;
import com.valtelin.data.DayMath;
import com.valtelin.data.PlayerTimeStore;

import java.nio.file.Path;
import java.util.Locale;

import net.minecraft.class_2535;
import net.minecraft.class_310;
import net.minecraft.class_3928;
import net.minecraft.class_5218;
import net.minecraft.class_639;

public final class DaycounterDataManager {
    private final PlayerTimeStore playerTime;
    private final WorldTimeTracker worldTime = new WorldTimeTracker();
    private class_2535 connection;

    public DaycounterDataManager(Path configDirectory) {
        playerTime = new PlayerTimeStore(configDirectory);
        // Saves player time again at JVM shutdown, in addition to the save on the client-stopping
        // event.
        Runtime.getRuntime().addShutdownHook(new Thread(playerTime::save, "Daycounter save"));
    }

    public void login(class_2535 connection) {
        // Clears the previous session first, so neither tracker carries state from an earlier
        // connection into a new one.
        logout();
        this.connection = connection;
        worldTime.connect(connection);
    }

    public void tick(class_310 minecraft) {
        if (connection == null || !connection.method_10758()
                || minecraft.field_1687 == null
                || minecraft.field_1724 == null) return;
        // Binding waits until a world and a player exist, because the identity key needs the
        // player's account id; a null key makes the next tick retry.
        if (!playerTime.connected()) {
            String identity = identity(minecraft);
            if (identity == null) return;
            playerTime.connect(identity);
        }
        // Player time only advances while the game is running and not loading a level
        if (!minecraft.method_1493() && !(minecraft.field_1755 instanceof class_3928)) {
            playerTime.tick();
        }
    }

    // Key identifying the world or server together with the player account
    private String identity(class_310 minecraft) {
        String account = minecraft.field_1724.method_7334().id().toString();
        // Integrated server: the key uses the normalized absolute path of the save folder, so the
        // same world reached through different relative paths gets one key.
        if (minecraft.method_1576() != null) {
            Path world = minecraft.method_1576().method_27050(class_5218.field_24188)
                    .toAbsolutePath().normalize();
            return "world|" + world + "|" + account;
        }
        // Multiplayer entry: parsing the address lowercases the host and adds an explicit port, so
        // differently written addresses for one server share a key.
        if (minecraft.method_1558() != null) {
            class_639 address = class_639.method_2950(minecraft.method_1558().field_3761.trim());
            return "server|" + address.method_2952().toLowerCase(Locale.ROOT) + ":"
                    + address.method_2954() + "|" + account;
        }
        // With no server entry, the key falls back to the connection's remote address, or to null
        // so that binding is retried on a later tick.
        return connection.method_10755() == null
                ? null : "server|" + connection.method_10755() + "|" + account;
    }

    public Long day(DaycounterConfig config) {
        if (connection == null) return null;
        // The ticks stay null when the chosen source has no value yet, for example before world
        // time is synchronized, and the day is then null as well.
        Long ticks = config.counterMode == DaycounterConfig.CounterMode.PLAYER_DAYS
                ? playerTime.connected() ? playerTime.currentTicks() : null
                : worldTime.currentTicks(class_310.method_1551());
        return ticks == null ? null : DayMath.day(ticks, config.firstDayOne);
    }

    public void logout() {
        worldTime.disconnect();
        playerTime.disconnect();
        connection = null;
    }

    public void save() { playerTime.save(); }
}
