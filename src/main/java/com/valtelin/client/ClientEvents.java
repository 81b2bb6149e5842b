/*
 * Connects client events to the shared data manager. Each end of client tick advances the
 * counters, joining a server hands over its network connection, disconnecting detaches it, and
 * client shutdown saves player time.
 */
package com.valtelin.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

public final class ClientEvents {
    private ClientEvents() {}

    /**
     * Each callback reads DaycounterClient.data() only when it fires, so the manager must exist
     * before the first event arrives.
     */
    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> DaycounterClient.data().tick(client));
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> DaycounterClient.data().login(handler.method_48296()));
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> DaycounterClient.data().logout());
        ClientLifecycleEvents.CLIENT_STOPPING.register(client -> DaycounterClient.data().save());
    }
}
