// Stand-in for the game's play network handler (class_634): it takes the join and world time packets,
// fires Fabric API's JOIN and DISCONNECT, and hands on its connection.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;

public class class_634 {
    private final class_310 client;
    private final class_2535 connection;
    private final GameProfile profile;

    public class_634(class_310 client, class_2535 connection, GameProfile profile) {
        this.client = client;
        this.connection = connection;
        this.profile = profile;
        connection.listener = this;
    }

    public class_2535 method_48296() { return connection; }

    void onGameJoin() {
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(profile);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(this, new PacketSender() { }, client);
    }

    void onWorldTimeUpdate(class_2761 packet) {
        if (client.field_1687 != null) client.field_1687.timeOfDay = packet.timeOfDay();
    }

    /** Leaving: DISCONNECT fires, the channel closes, world and player are cleared, no screen. */
    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(this, client);
        if (connection.field_11651 != null) connection.field_11651.close();
        client.field_1687 = null;
        client.field_1724 = null;
        client.integratedServer = null;
        client.serverEntry = null;
        client.method_1507(null);
    }
}
