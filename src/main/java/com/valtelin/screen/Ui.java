/*
 * Static helpers that build translated text under the "daycounter." key prefix, step through enum
 * values, and draw a label centered in a box and shrunk to fit its width.
 */
package com.valtelin.screen;

import java.util.Locale;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

public final class Ui {
    private Ui() {
    }

    public static class_2561 tr(String key, Object... args) {
        return class_2561.method_43469("daycounter." + key, args);
    }

    public static class_2561 option(String key, class_2561 value) {
        return tr("option", tr(key), value);
    }

    public static class_2561 value(Enum<?> value) {
        return tr("value." + value.name().toLowerCase(Locale.ROOT));
    }

    public static class_2561 onOff(boolean value) {
        return class_2561.method_43471(value ? "options.on" : "options.off");
    }

    public static <E extends Enum<E>> E next(E value, E[] values) {
        // Wraps to the first value after the last one.
        return values[(value.ordinal() + 1) % values.length];
    }

    public static void fittedLabel(class_332 graphics, class_2561 label, int x, int y, int width, int height, boolean active) {
        class_327 font = class_310.method_1551().field_1772;
        // The scale never exceeds 1: the width minus 10 pixels of padding over the label width,
        // both kept at least 1; a 60-wide box with a 100-wide label gives 0.5.
        float scale = Math.min(1.0F, Math.max(1, width - 10) / (float) Math.max(1, font.method_27525(label)));
        graphics.method_51448().pushMatrix();
        // Vertical centering assumes text 8 pixels tall at the chosen scale.
        graphics.method_51448().translate(x + width / 2.0F, y + (height - 8.0F * scale) / 2.0F);
        graphics.method_51448().scale(scale, scale);
        graphics.method_51448().translate(-font.method_27525(label) / 2.0F, 0.0F);
        graphics.method_51439(font, label, 0, 0, active ? 0xFFFFFFFF : 0xFFA0A0A0, true);
        graphics.method_51448().popMatrix();
    }
}
