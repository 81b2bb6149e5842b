/*
 * Offers the settings screen to Mod Menu; the factory passes the parent screen into the
 * DaycounterSettingsScreen constructor.
 */
package com.valtelin.client;

import com.valtelin.screen.DaycounterSettingsScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class DaycounterModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return DaycounterSettingsScreen::new;
    }
}
