// Stand-in for the game's widget (class_339): position, size, message, active and visible, and the
// mouse and key events a screen hands it.
package net.minecraft;

import java.util.Locale;

public abstract class class_339 {
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    /**
     * Has no setter here, unlike the game's widget, where x can be changed just as y can.
     */
    private final int x;
    private int y;
    private final int width;
    private final int height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() { return x; }

    public int method_46427() { return y; }

    public void method_46419(int y) { this.y = y; }

    public int method_25368() { return width; }

    public int method_25364() { return height; }

    public class_2561 method_25369() { return message; }

    public void method_25355(class_2561 message) { this.message = message; }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        if (field_22764) method_48579(graphics, mouseX, mouseY, partialTick);
    }

    protected abstract void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick);

    public boolean isMouseOver(double mouseX, double mouseY) {
        return field_22763 && field_22764 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void onClick(class_11909 click) { }

    public void onDrag(class_11909 click) { }

    public boolean keyPressed(class_11908 key) { return false; }

    public void charTyped(char character) { }

    /** What the host prints of the widget: kind, position, size and label or value. */
    @Override
    public String toString() {
        String kind = this instanceof class_357 ? "slider" : this instanceof class_4185 ? "button" : getClass().getSimpleName();
        return String.format(Locale.ROOT, "%s %d,%d %dx%d \"%s\"%s", kind, x, y, width, height, message.getString(), field_22763 ? "" : " inactive");
    }
}
