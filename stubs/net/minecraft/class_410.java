// Stand-in for the game's confirm screen (class_410): a title, a message, and yes and no buttons
// that answer its callback; Escape answers no.
package net.minecraft;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

public class class_410 extends class_437 {
    private final BooleanConsumer callback;
    private final class_2561 message;

    public class_410(BooleanConsumer callback, class_2561 title, class_2561 message) {
        super(title);
        this.callback = callback;
        this.message = message;
    }

    @Override
    protected void method_25426() {
        int y = field_22790 / 6 + 96;
        method_37063(new class_4185(field_22789 / 2 - 155, y, 150, 20, class_2561.method_43471("gui.yes"), b -> callback.accept(true), class_4185.field_40754));
        method_37063(new class_4185(field_22789 / 2 + 5, y, 150, 20, class_2561.method_43471("gui.no"), b -> callback.accept(false), class_4185.field_40754));
    }

    @Override
    public void method_25419() { callback.accept(false); }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        graphics.method_27534(field_22793, field_22785, field_22789 / 2, 70, 0xFFFFFFFF);
        // Drawn as a single unwrapped line, whereas the game's confirm screen wraps a long message
        // over several lines.
        graphics.method_27534(field_22793, message, field_22789 / 2, 90, 0xFFFFFFFF);
    }
}
