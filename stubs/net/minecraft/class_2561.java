// Stand-in for the game's text (class_2561): literal or translatable, with a style and appended parts.
package net.minecraft;

import java.util.function.BiConsumer;

public interface class_2561 {
    /** The text as the player reads it, translated. */
    String getString();

    /** Each part with its style, the parent's style filling what it leaves unset. */
    void visit(class_2583 parent, BiConsumer<String, class_2583> part);

    static class_5250 method_43473() { return new class_5250("", null, new Object[0]); }

    static class_5250 method_43470(String text) { return new class_5250(text, null, new Object[0]); }

    static class_5250 method_43471(String key) { return new class_5250(null, key, new Object[0]); }

    static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); }
}
