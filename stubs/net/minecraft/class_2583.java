// Stand-in for the game's text style (class_2583): a font and a colour, each unset until given.
package net.minecraft;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null);
    private final class_11719 font;
    private final Integer color;

    private class_2583(class_11719 font, Integer color) { this.font = font; this.color = color; }

    public class_2583 method_27704(class_11719 font) { return new class_2583(font, color); }

    public class_2583 method_36139(int color) { return new class_2583(font, color); }

    /** Unset parts are taken from the enclosing text's style. */
    public class_2583 inherit(class_2583 parent) {
        return new class_2583(font != null ? font : parent.font, color != null ? color : parent.color);
    }

    public class_11719 font() { return font; }

    public Integer color() { return color; }
}
