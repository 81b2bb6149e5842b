/*
 * Client entry point that builds the config store and the data manager from the loader's config
 * directory, then registers the event hooks, the HUD counter element and a hook that runs after
 * screens initialize. Both stores live in static fields that the other client classes read, and
 * ready() reports whether initialization has set both.
 */
package com.valtelin.client;

import com.valtelin.DaycounterMod;
import com.valtelin.config.ConfigStore;
import com.valtelin.render.DaycounterOverlay;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

public final class DaycounterClient implements ClientModInitializer {
    private static ConfigStore config;
    private static DaycounterDataManager data;

    @Override
    public void onInitializeClient() {
        config = new ConfigStore(FabricLoader.getInstance().getConfigDir());
        // The manager is created before ClientEvents.register, so the event callbacks find it in
        // place.
        data = new DaycounterDataManager(FabricLoader.getInstance().getConfigDir());
        ClientEvents.register();
        HudElementRegistry.addLast(class_2960.method_60655(DaycounterMod.MOD_ID, "counter"), DaycounterOverlay::render);
        // Fires for every screen; DaycounterPauseMenuHandler itself keeps only the pause screen.
        ScreenEvents.AFTER_INIT.register((client, screen, width, height) -> DaycounterPauseMenuHandler.afterInit(screen));
    }

    public static boolean ready() { return config != null && data != null; }
    public static ConfigStore config() { return config; }
    public static DaycounterDataManager data() { return data; }
}
