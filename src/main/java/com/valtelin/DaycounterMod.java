/*
 * Holds the constant mod identifier used to name the registered HUD element.
 */
package com.valtelin;

public final class DaycounterMod {
    public static final String MOD_ID = "daycounter";

    private DaycounterMod() {}
}
