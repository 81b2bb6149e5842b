/*
 * Maps each FontStyle to a font resource id, filling the table once at class load, and wraps
 * strings in a style that uses that font so the renderer can build plain and per-character
 * gradient text alike.
 */
package com.valtelin.render;

import com.valtelin.config.DaycounterConfig;

import java.util.EnumMap;
import java.util.Locale;

import net.minecraft.class_11719;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_5250;

public final class FontManager {
    private static final EnumMap<DaycounterConfig.FontStyle, class_2960> FONTS = new EnumMap<>(DaycounterConfig.FontStyle.class);
    static {
        // MINECRAFT maps to minecraft:default; every other style maps to the daycounter namespace
        // with its enum name lowercased.
        for (DaycounterConfig.FontStyle font : DaycounterConfig.FontStyle.values())
            FONTS.put(font, font == DaycounterConfig.FontStyle.MINECRAFT
                ? class_2960.method_60655("minecraft", "default")
                : class_2960.method_60655("daycounter", font.name().toLowerCase(Locale.ROOT)));
    }
    private FontManager() {}
    public static class_2583 style(DaycounterConfig.FontStyle font) { return class_2583.field_24360.method_27704(new class_11719.class_11721(FONTS.get(font))); }
    public static class_5250 text(String value, DaycounterConfig.FontStyle font) { return class_2561.method_43470(value).method_10862(style(font)); }
}
