/*
 * Edits one packed RGB color through three channel sliders, a hex text field and a grid of preset
 * buttons, reading the value through the supplied IntSupplier and writing it through the
 * IntConsumer. Every control funnels into update, which stores the color and pushes it back into
 * the sliders and, unless the change came from the hex field itself, into that field too. Each
 * frame draws a swatch of the current value and a preview of the parent settings screen's draft
 * and day, so an edit shows at once; method_25419 returns to that parent.
 */
package com.valtelin.screen;

import com.valtelin.render.ColorManager;
import com.valtelin.render.DaycounterRenderer;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

public final class ColorPickerScreen extends class_437 {
    private final DaycounterSettingsScreen parent;
    private final IntSupplier get;
    private final IntConsumer set;
    private final DaycounterRenderer renderer = new DaycounterRenderer();
    /**
     * Index 0 is red, 1 green and 2 blue; update checks each entry for null before using it.
     */
    private final ValueSlider[] channels = new ValueSlider[3];
    private class_342 hex;
    /**
     * True only while update writes text into the hex field, so the field's change listener
     * ignores that text instead of parsing it and calling update again.
     */
    private boolean syncing;
    private int left;
    private int editorWidth;

    public ColorPickerScreen(DaycounterSettingsScreen parent, class_2561 title, IntSupplier get, IntConsumer set) {
        super(title);
        this.parent = parent;
        this.get = get;
        this.set = set;
    }

    @Override
    protected void method_25426() {
        // The editor is at most 280 wide and keeps 20 pixels free on each side; for a width of 250
        // it gets 210 and starts at left 20.
        editorWidth = Math.min(280, field_22789 - 40);
        left = (field_22789 - editorWidth) / 2;
        String[] labels = {"red", "green", "blue"};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            // The shift selects the channel's byte, 16 for red, 8 for green, 0 for blue; for
            // 0x3366CC the green slider starts at 0x66, which is 102.
            final int shift = 16 - i * 8;
            // A slider change clears that channel's 8 bits with the inverted mask and ORs in the
            // new value; setting blue to 0x10 on 0x3366CC gives 0x336610, and the hex field is
            // rewritten to match.
            channels[i] = method_37063(new ValueSlider(left, 30 + i * 23, editorWidth, 0.0, 255.0, 1.0,
                    get.getAsInt() >> shift & 0xFF,
                    value -> Ui.option("color." + labels[index], class_2561.method_43470(Integer.toString((int) value))),
                    value -> update(get.getAsInt() & ~(255 << shift) | ((int) value << shift), true)));
        }
        hex = new class_342(field_22793, left + 40, 103, editorWidth - 70, 18, Ui.tr("hex"));
        hex.method_1880(7);
        hex.method_1852(ColorManager.hex(get.getAsInt()));
        hex.method_1863(value -> {
            if (syncing) return;
            Integer parsed = ColorManager.parseHex(value);
            // Unparseable text turns the field reddish and changes nothing; a valid value goes to
            // update with updateHex false, so the text being typed is not replaced while the user
            // edits it.
            hex.method_1868(parsed == null ? 0xFFFF7777 : 0xFFFFFFFF);
            if (parsed != null) update(parsed, false);
        });
        method_37063(hex);

        // Five columns with 4-pixel gaps share the width, so 280 gives cells of 52; presets wrap
        // every five into rows 23 pixels apart, starting at y 129.
        int cellWidth = (editorWidth - 16) / 5;
        for (int i = 0; i < ColorManager.PRESETS.length; i++) {
            int color = ColorManager.PRESETS[i];
            method_37063(new FittedButton(left + (i % 5 * (cellWidth + 4)), 129 + i / 5 * 23, cellWidth, 20,
                    Ui.tr("color." + ColorManager.PRESET_NAMES[i]), b -> update(color, true)));
        }
        method_37063(new FittedButton(field_22789 / 2 - 60, field_22790 - 27, 120, 20, class_2561.method_43471("gui.done"), b -> method_25419()));
    }

    private void update(int color, boolean updateHex) {
        // Only the low 24 bits are stored, so any alpha bits in a preset or parsed value are
        // dropped.
        set.accept(color & 0xFFFFFF);
        for (int i = 0; i < 3; i++) if (channels[i] != null) channels[i].setRealValue(color >> 16 - i * 8 & 0xFF);
        if (updateHex && hex != null) {
            syncing = true;
            hex.method_1852(ColorManager.hex(color));
            hex.method_1868(0xFFFFFFFF);
            syncing = false;
        }
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }

    @Override
    public boolean method_25421() {
        return true;
    }

    @Override
    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // method_25420 is overridden to do nothing, and the background is chosen here at the start
        // of the frame instead: the inherited one when field_1687 is null, otherwise method_52752.
        if (field_22787.field_1687 == null) super.method_25420(graphics, mouseX, mouseY, partialTick);
        else method_52752(graphics);
        graphics.method_27534(field_22793, field_22785, field_22789 / 2, 10, 0xFFFFFFFF);
        graphics.method_27535(field_22793, Ui.tr("hex"), left, 108, 0xFFFFFFFF);
        // The stored color has no alpha, so full opacity is ORed in for the swatch.
        graphics.method_25294(left + editorWidth - 24, 102, left + editorWidth, 122, 0xFF000000 | get.getAsInt());
        graphics.method_51448().pushMatrix();
        graphics.method_51448().translate(left, 177);
        // The preview reads the parent's draft, which the set consumer writes to, so the color
        // just chosen appears; its height never drops below 14.
        renderer.render(graphics, parent.draft(), parent.previewDay(), editorWidth, Math.max(14, field_22790 - 211), true);
        graphics.method_51448().popMatrix();
        super.method_25394(graphics, mouseX, mouseY, partialTick);
    }
}
