// Stand-in for the game's slider (class_357): field_22753 is its value from 0 to 1, set from the
// mouse when clicked or dragged.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    protected class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    public void onClick(class_11909 click) { onDrag(click); }

    /** The handle is 8 wide, so the value spans the width less 8. */
    @Override
    public void onDrag(class_11909 click) {
        double old = field_22753;
        field_22753 = Math.max(0, Math.min(1, (click.comp_4798() - (method_46426() + 4)) / (method_25368() - 8)));
        if (old != field_22753) method_25344();
        method_25346();
    }

    @Override
    public void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        int x = method_46426(), y = method_46427();
        graphics.method_25294(x, y, x + method_25368(), y + method_25364(), 0xFF000000);
        int handle = x + (int) (field_22753 * (method_25368() - 8));
        graphics.method_25294(handle, y, handle + 8, y + method_25364(), 0xFFC0C0C0);
        graphics.method_27534(class_310.method_1551().field_1772, method_25369(), x + method_25368() / 2,
                y + (method_25364() - 8) / 2, 0xFFFFFFFF);
    }
}
