// Stand-in for the game's draw context (class_332). It is no renderer: it records each draw in screen
// coordinates, after its matrix, so the host can print what a player would see.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    private final int width;
    private final int height;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    /**
     * The game's draw context has no such list; here each draw call appends one line of text to it
     * instead of rendering.
     */
    public final List<String> draws = new ArrayList<>();

    public class_332(int width, int height) { this.width = width; this.height = height; }

    public int method_51421() { return width; }

    public int method_51443() { return height; }

    public Matrix3x2fStack method_51448() { return matrices; }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        draws.add(String.format(Locale.ROOT, "fill %s to %s #%08X", at(x1, y1), at(x2, y2), color));
    }

    public void method_51738(int x1, int x2, int y, int color) {
        method_25294(Math.min(x1, x2), y, Math.max(x1, x2) + 1, y + 1, color);
    }

    public void method_51742(int x, int y1, int y2, int color) {
        method_25294(x, Math.min(y1, y2) + 1, x + 1, Math.max(y1, y2), color);
    }

    /** Each part that carries its own colour is listed with it; the rest take the given colour. Empty text draws nothing. */
    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        if (text.getString().isEmpty()) return;
        List<String> parts = new ArrayList<>();
        String[] fontId = {"minecraft:default"};
        boolean[] ownColors = {false};
        text.visit(class_2583.field_24360, (part, style) -> {
            if (part.isEmpty()) return;
            if (style.font() instanceof class_11719.class_11721 resource) fontId[0] = resource.id().toString();
            ownColors[0] |= style.color() != null;
            parts.add(String.format("%s#%08X", part, style.color() == null ? color : color & 0xFF000000 | style.color()));
        });
        String colors = ownColors[0] ? "colors " + String.join(" ", parts) : String.format("color #%08X", color);
        draws.add(String.format(Locale.ROOT, "text \"%s\" at %s %s%s scale %.2f font %s",
                text.getString(), at(x, y), colors, shadow ? " shadow" : "", matrices.m00(), fontId[0]));
    }

    public void method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        method_51439(font, text, x, y, color, true);
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        method_27535(font, text, centerX - font.method_27525(text) / 2, y, color);
    }

    private String at(float x, float y) {
        Vector2f point = matrices.transformPosition(x, y, new Vector2f());
        return String.format(Locale.ROOT, "%.1f,%.1f", point.x, point.y);
    }
}
