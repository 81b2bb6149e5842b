// Stand-in for the game's screen (class_437): it holds its widgets, draws them, and hands them the
// mouse and keys; Escape closes it, by default back to the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public abstract class class_437 {
    public final class_2561 field_22785;
    public class_310 field_22787;
    public class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;

    protected class_437(class_2561 title) { field_22785 = title; }

    /** Inits the screen at a size: its widgets are made anew, then Fabric API's AFTER_INIT fires. */
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_37067();
        method_25426();
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
    }

    protected void method_25426() { }

    protected <T extends class_339> T method_37063(T widget) { children.add(widget); return widget; }

    protected void method_37067() { children.clear(); focused = null; }

    public List<class_339> method_25396() { return children; }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        method_25420(graphics, mouseX, mouseY, partialTick);
        for (class_339 widget : children) widget.method_25394(graphics, mouseX, mouseY, partialTick);
    }

    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        graphics.method_25294(0, 0, field_22789, field_22790, 0xFF202020);
    }

    public void method_52752(class_332 graphics) {
        graphics.method_25294(0, 0, field_22789, field_22790, 0x80101010);
    }

    public void method_25419() { field_22787.method_1507(null); }

    public boolean method_25421() { return true; }

    /** Whether Escape closes the screen. */
    public boolean method_25422() { return true; }

    /** The widget under the cursor takes the click and the focus. */
    public boolean method_25402(class_11909 click, boolean doubleClick) {
        focused = null;
        for (class_339 widget : List.copyOf(children)) {
            if (widget.isMouseOver(click.comp_4798(), click.comp_4799())) {
                focused = widget;
                widget.onClick(click);
                return true;
            }
        }
        return false;
    }

    public boolean method_25403(class_11909 click, double dragX, double dragY) {
        if (focused == null) return false;
        focused.onDrag(click);
        return true;
    }

    public boolean method_25406(class_11909 click) { return focused != null; }

    public boolean method_25404(class_11908 key) {
        if (key.comp_4795() == 256 && method_25422()) {
            method_25419();
            return true;
        }
        return focused != null && focused.keyPressed(key);
    }

    public void charTyped(char character) {
        if (focused != null) focused.charTyped(character);
    }
}
