/*
 * Turns the inherited slider position field_22753 into a real value between min and max, snapped
 * to a multiple of step and clamped. method_25346 rebuilds the label from that value, method_25344
 * passes it to the change consumer, and rendering blanks the message so Ui.fittedLabel draws it
 * instead.
 */
package com.valtelin.screen;

import java.util.function.DoubleConsumer;
import java.util.function.DoubleFunction;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;

/** A slider over a continuous double, snapped to a step, labelled from its value. */
public final class ValueSlider extends class_357 {
    private final double min;
    private final double max;
    private final double step;
    private final DoubleConsumer change;
    private final DoubleFunction<class_2561> label;

    public ValueSlider(int x, int y, int width, double min, double max, double step, double current,
            DoubleFunction<class_2561> label, DoubleConsumer change) {
        super(x, y, width, 20, class_2561.method_43473(), (current - min) / (max - min));
        this.min = min;
        this.max = max;
        this.step = step;
        this.change = change;
        this.label = label;
        method_25346();
    }

    public double realValue() {
        // Snaps to multiples of step counted from zero, not from min: with min 1, max 10 and step
        // 2, position 0.5 gives 5.5, and 2.75 rounds to 3, so the result is 6.
        return Math.max(min, Math.min(max, Math.round((min + field_22753 * (max - min)) / step) * step));
    }

    public void setRealValue(double value) {
        field_22753 = Math.max(0.0d, Math.min(1.0d, (value - min) / (max - min)));
        method_25346();
    }

    @Override
    protected void method_25346() {
        // label is still null if this runs during the superclass constructor; the constructor's
        // last call sets the first label.
        if (label != null) {
            method_25355(label.apply(realValue()));
        }
    }

    @Override
    protected void method_25344() {
        change.accept(realValue());
    }

    @Override
    public void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // Render the slider body without its own message, then draw
        // the label with the shared shrinking rule.
        class_2561 message = method_25369();
        method_25355(class_2561.method_43473());
        super.method_48579(graphics, mouseX, mouseY, partialTick);
        method_25355(message);
        Ui.fittedLabel(graphics, message, method_46426(), method_46427(), method_25368(), method_25364(), field_22763);
    }
}
