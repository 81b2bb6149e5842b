/*
 * Draws a button through the inherited method_75794, then draws its label through Ui.fittedLabel
 * using the button's own position, size and field_22763.
 */
package com.valtelin.screen;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;

/** A button whose label shrinks instead of overflowing. */
public final class FittedButton extends class_4185 {
    public FittedButton(int x, int y, int width, int height, class_2561 label, class_4185.class_4241 press) {
        super(x, y, width, height, label, press, field_40754);
    }

    @Override
    protected void method_75752(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // The body is drawn first so that the fitted label lands on top of it.
        method_75794(graphics);
        Ui.fittedLabel(graphics, method_25369(), method_46426(), method_46427(), method_25368(), method_25364(), field_22763);
    }
}
