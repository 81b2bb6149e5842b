/*
 * Full-window position editor: each frame it renders the parent's draft at its configured place
 * over the whole screen, outlines the returned bounds and keeps them for hit testing. Dragging
 * with the left button or pressing arrow keys computes a new top-left and passes it to
 * PositionManager.move, which writes the position into the draft the settings screen owns, so
 * nothing is saved here. Enter keys and method_25419 go back to that parent.
 */
package com.valtelin.screen;

import com.valtelin.render.DaycounterRenderer;
import com.valtelin.render.PositionManager;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class PositionEditorScreen extends class_437 {
    private final DaycounterSettingsScreen parent;
    private final DaycounterRenderer renderer = new DaycounterRenderer();
    /**
     * Null until the first render; mouse presses and key moves check it first.
     */
    private PositionManager.Bounds bounds;
    private boolean dragging;
    private double offsetX;
    private double offsetY;

    public PositionEditorScreen(DaycounterSettingsScreen parent) {
        super(Ui.tr("drag"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        dragging = false;
    }

    @Override
    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        if (this.field_22787.field_1687 == null) {
            super.method_25420(graphics, mouseX, mouseY, partialTick);
        } else {
            // In a world only a light translucent tint covers the screen, so the game stays
            // visible behind the counter.
            graphics.method_25294(0, 0, field_22789, field_22790, 0x30101820);
        }
        if (!dragging) {
            graphics.method_27534(field_22793, Ui.tr("drag_hint"), field_22789 / 2, field_22790 / 2 - 12, 0xFFCCCCCC);
            graphics.method_27534(field_22793, Ui.tr("drag_keys"), field_22789 / 2, field_22790 / 2 + 3, 0xFFCCCCCC);
        }
        bounds = renderer.render(graphics, parent.draft(), parent.previewDay(), field_22789, field_22790, false);
        // The outline sits one pixel outside the bounds and the far edges round up, so fractional
        // bounds are enclosed; x 10.4 with width 20.3 gives x1 9 and x2 31.
        int x1 = (int) bounds.x() - 1, y1 = (int) bounds.y() - 1;
        int x2 = (int) Math.ceil(bounds.x() + bounds.width());
        int y2 = (int) Math.ceil(bounds.y() + bounds.height());
        graphics.method_51738(x1, x2, y1, 0xFF6ED7ED);
        graphics.method_51738(x1, x2, y2, 0xFF6ED7ED);
        graphics.method_51742(x1, y1, y2, 0xFF6ED7ED);
        graphics.method_51742(x2, y1, y2, 0xFF6ED7ED);
        super.method_25394(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        double mouseX = event.comp_4798(); double mouseY = event.comp_4799();
        int button = event.method_74245();
        if (button == 0 && bounds != null && bounds.contains(mouseX, mouseY)) {
            // The grab offset keeps the counter at the same point under the cursor while it moves.
            dragging = true; offsetX = mouseX - bounds.x(); offsetY = mouseY - bounds.y(); return true;
        }
        return super.method_25402(event, doubleClick);
    }

    @Override
    public boolean method_25403(class_11909 event, double dx, double dy) {
        double mouseX = event.comp_4798(); double mouseY = event.comp_4799();
        int button = event.method_74245();
        if (dragging && button == 0 && bounds != null) {
            move(mouseX - offsetX, mouseY - offsetY); return true;
        }
        return super.method_25403(event, dx, dy);
    }

    @Override
    public boolean method_25406(class_11909 event) {
        double mouseX = event.comp_4798(); double mouseY = event.comp_4799();
        int button = event.method_74245();
        if (dragging && button == 0) {
            move(mouseX - offsetX, mouseY - offsetY); dragging = false; return true;
        }
        return super.method_25406(event);
    }

    private void move(double left, double top) {
        PositionManager.move(parent.draft(), field_22789, field_22790, bounds.width(), bounds.height(), left, top);
        // Bounds are recomputed right after the move, so further key presses or drag events before
        // the next frame start from the new place.
        bounds = PositionManager.position(parent.draft(), field_22789, field_22790, bounds.width(), bounds.height());
    }

    @Override
    public boolean method_25404(class_11908 event) {
        int key = event.comp_4795();
        // Keys 257 and 335 close the editor.
        if (key == 257 || key == 335) { method_25419(); return true; }
        if (bounds != null) {
            // Each press moves by 1 pixel, or by 10 when method_74239 is true.
            double step = event.method_74239() ? 10 : 1;
            switch (key) {
                // 263 and 262 move left and right, 264 and 265 down and up, each from the current
                // top-left.
                case 263:
                    move(bounds.x() - step, bounds.y()); 
                    return true;
                case 262:
                    move(bounds.x() + step, bounds.y()); 
                    return true;
                case 264:
                    move(bounds.x(), bounds.y() + step);
                    return true;
                case 265:
                    move(bounds.x(), bounds.y() - step);
                    return true;
                default:
                    break;
            }
        }
        return super.method_25404(event);
    }

    @Override
    public void method_25419() { dragging = false; field_22787.method_1507(parent); }

    @Override
    public boolean method_25421() { return true; }
}
