// Stand-in for the game's button (class_4185): a click runs its press action.
package net.minecraft;

public class class_4185 extends class_339 {
    public static final class_7841 field_40754 = new class_7841() { };
    private final class_4241 press;

    public class_4185(int x, int y, int width, int height, class_2561 message, class_4241 press, class_7841 narration) {
        super(x, y, width, height, message);
        this.press = press;
    }

    @Override
    public void onClick(class_11909 click) { press.onPress(this); }

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        method_75752(graphics, mouseX, mouseY, partialTick);
    }

    /** The body, then the label centred on it. */
    protected void method_75752(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        method_75794(graphics);
        graphics.method_27534(class_310.method_1551().field_1772, method_25369(), method_46426() + method_25368() / 2,
                method_46427() + (method_25364() - 8) / 2, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
    }

    protected void method_75794(class_332 graphics) {
        graphics.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364(),
                field_22763 ? 0xFF6F6F6F : 0xFF2F2F2F);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** How the button is narrated; screen readers are not stood in for. */
    public interface class_7841 {
    }
}
