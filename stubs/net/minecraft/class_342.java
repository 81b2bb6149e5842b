// Stand-in for the game's text field (class_342): typed characters and backspace pass its filter and
// its length limit, then reach its listener.
package net.minecraft;

import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class class_342 extends class_339 {
    private final class_327 font;
    private String text = "";
    private int maxLength = 32;
    private int color = 0xFFE0E0E0;
    private Consumer<String> listener;
    private Predicate<String> filter = value -> true;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void method_1880(int maxLength) { this.maxLength = maxLength; }

    public void method_1852(String value) {
        if (filter.test(value)) changed(value.length() > maxLength ? value.substring(0, maxLength) : value);
    }

    public void method_1863(Consumer<String> listener) { this.listener = listener; }

    public void method_1868(int color) { this.color = color; }

    public void method_1890(Predicate<String> filter) { this.filter = filter; }

    @Override
    public void charTyped(char character) { write(text + character); }

    @Override
    public boolean keyPressed(class_11908 key) {
        // Only backspace is handled, removing the last character; the game's field also handles
        // arrows, delete and editing shortcuts.
        if (key.comp_4795() != 259 || text.isEmpty()) return false;
        write(text.substring(0, text.length() - 1));
        return true;
    }

    private void write(String value) {
        if (value.length() <= maxLength && filter.test(value)) changed(value);
    }

    private void changed(String value) {
        text = value;
        if (listener != null) listener.accept(value);
    }

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        int x = method_46426(), y = method_46427();
        graphics.method_25294(x, y, x + method_25368(), y + method_25364(), 0xFFA0A0A0);
        graphics.method_25294(x + 1, y + 1, x + method_25368() - 1, y + method_25364() - 1, 0xFF000000);
        graphics.method_51439(font, class_2561.method_43470(text), x + 4, y + (method_25364() - 8) / 2, color, true);
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "field %d,%d %dx%d \"%s\" color #%08X", method_46426(), method_46427(),
                method_25368(), method_25364(), text, color);
    }
}
