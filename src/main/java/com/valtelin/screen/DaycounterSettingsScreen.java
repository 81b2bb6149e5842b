/*
 * Lets the user edit a copy of the client configuration across six pages and writes that copy back
 * only when Save succeeds. Each rebuild clears the controls and re-adds them: the page buttons at
 * the top, then the current page's rows, stacked 24 pixels apart from rowY 55 by the helper
 * methods, then Save, Cancel and Reset along the bottom. Controls write straight into draft, which
 * the left-hand preview renders every frame. The color picker and position editor receive this
 * screen and edit the same draft through draft() and previewDay(). Dragging the rendered preview
 * also moves the counter, with mouse coordinates converted into preview space.
 */
package com.valtelin.screen;

import com.valtelin.client.DaycounterClient;
import com.valtelin.config.DaycounterConfig;
import com.valtelin.render.ColorManager;
import com.valtelin.render.DaycounterRenderer;
import com.valtelin.render.PositionManager;

import java.io.IOException;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_410;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.slf4j.LoggerFactory;

public final class DaycounterSettingsScreen extends class_437 {
    private final class_437 parent;
    /**
     * Starts as a copy of the current config, so Cancel simply discards it; Reset replaces the
     * whole object, and the lambdas handed to child screens read this field on each call, so they
     * always reach the current draft.
     */
    private DaycounterConfig draft;
    private enum Page { GENERAL, POSITION, APPEARANCE, COLORS, BACKGROUND, ANIMATION }
    /**
     * Kept across rebuilds, so a rebuild shows the same page again.
     */
    private Page page = Page.GENERAL;
    private final DaycounterRenderer preview = new DaycounterRenderer();
    private int panelX, panelWidth, rowY, previewWidth;
    private class_2561 error;
    private class_4185 presetButton;
    /**
     * Set by each render and null before the first frame, which the mouse handler checks before
     * hit testing.
     */
    private PositionManager.Bounds previewBounds;
    private boolean draggingPreview;
    private double dragOffsetX, dragOffsetY;

    public DaycounterSettingsScreen(class_437 parent) {
        super(Ui.tr("settings"));
        this.parent = parent;
        this.draft = DaycounterClient.config().current().copy();
    }

    public DaycounterConfig draft() { return draft; }

    public Long previewDay() {
        // Outside a world (field_1687 null) the preview shows the fixed sample day 42.
        if (this.field_22787.field_1687 == null) return 42L;
        return DaycounterClient.data().day(this.draft);
    }

    @Override
    protected void method_25426() {
        // Controls are cleared before being re-added; presetButton is reset because only the
        // position page assigns it, and a drag in progress is dropped.
        method_37067();
        presetButton = null;
        draggingPreview = false;
        // The panel takes 60% of the width, clamped to 180..310, and sits 12 pixels from the right
        // edge; for a width of 427 it is 256 wide at panelX 159, leaving the preview 139.
        panelWidth = Math.min(310, Math.max(180, (int) (field_22789 * 0.60)));
        panelX = field_22789 - panelWidth - 12;
        previewWidth = panelX - 20;
        rowY = 55;

        method_37063(new FittedButton(panelX, 27, 24, 20, class_2561.method_43470("<"), b -> changePage(-1)));
        // The middle button, which names the current page, also advances to the next page.
        method_37063(new FittedButton(panelX + 28, 27, panelWidth - 56, 20,
                Ui.tr("page." + page.name().toLowerCase(Locale.ROOT)), b -> changePage(1)));
        method_37063(new FittedButton(panelX + panelWidth - 24, 27, 24, 20, class_2561.method_43470(">"), b -> changePage(1)));

        switch (page) {
            case GENERAL -> general();
            case POSITION -> position();
            case APPEARANCE -> appearance();
            case COLORS -> colors();
            case BACKGROUND -> background();
            case ANIMATION -> animation();
            default -> { }
        }
        // The three buttons share the width minus 32 pixels of margins and gaps; 427 gives 131
        // each, at x 12, 147 and 282.
        int buttonWidth = (this.field_22789 - 32) / 3; int bottom = field_22790 - 27;
        method_37063(new FittedButton(12, bottom, buttonWidth, 20, Ui.tr("save"), b -> save()));
        method_37063(new FittedButton(16 + buttonWidth, bottom, buttonWidth, 20, Ui.tr("cancel"), b -> method_25419()));
        // Reset goes through a confirmation screen; on confirm the draft becomes a fresh default
        // config and any save error is cleared, and either way control returns to this screen.
        method_37063(new FittedButton(20 + buttonWidth * 2, bottom, buttonWidth, 20, Ui.tr("reset"),
                b -> field_22787.method_1507(new class_410(confirmed -> {
                    if (confirmed) { draft = new DaycounterConfig(); error = null; }
                    field_22787.method_1507(this);
                }, Ui.tr("reset.title"), Ui.tr("reset.message")))));
    }

    /**
     * floorMod wraps in both directions: going back from GENERAL gives ordinal -1, and
     * floorMod(-1, 6) is 5, ANIMATION; the controls are then rebuilt for the new page.
     */
    private void changePage(int direction) { page = Page.values()[Math.floorMod(page.ordinal() + direction, Page.values().length)]; method_25426(); }
    private void general() {
        toggle("enabled", () -> draft.enabled, v -> draft.enabled = v);
        cycle("counter_mode", () -> draft.counterMode, v -> draft.counterMode = v, DaycounterConfig.CounterMode.values());
        toggle("first_day_one", () -> draft.firstDayOne, v -> draft.firstDayOne = v);
        textField("prefix", draft.prefix, v -> draft.prefix = v); textField("suffix", draft.suffix, v -> draft.suffix = v);
    }
    private void position() {
        presetButton = action(Ui.option("preset", Ui.value(draft.positionPreset)), b -> {
            // After PositionManager applies the next preset the page is rebuilt, so the x and y
            // sliders show the new position.
            PositionManager.preset(draft, Ui.next(draft.positionPreset, DaycounterConfig.PositionPreset.values())); method_25426();
        });
        action(Ui.tr("drag"), b -> field_22787.method_1507(new PositionEditorScreen(this)));
        // Positions are fractions from 0 to 1 shown as percentages; moving either slider marks the
        // preset as CUSTOM.
        slider("x", 0, 1, 0.001, draft.xPosition, v -> { draft.xPosition = v; customPosition(); }, true);
        slider("y", 0, 1, 0.001, draft.yPosition, v -> { draft.yPosition = v; customPosition(); }, true);
    }
    private void appearance() {
        slider("scale", 0.5, 3.0, 0.01, draft.scale, v -> draft.scale = v, true);
        cycle("font", () -> draft.font, v -> draft.font = v, DaycounterConfig.FontStyle.values());
        toggle("shadow", () -> draft.shadow, v -> draft.shadow = v); toggle("outline", () -> draft.outline, v -> draft.outline = v);
        cycle("alignment", () -> draft.alignment, v -> draft.alignment = v, DaycounterConfig.Alignment.values());
        // Integer settings take the slider's double value truncated by the cast.
        slider("minimum_width", 0, 300, 1, draft.minimumWidth, v -> draft.minimumWidth = (int) v, false);
    }
    private void colors() {
        cycle("color_mode", () -> draft.colorMode, v -> draft.colorMode = v, DaycounterConfig.ColorMode.values());
        cycle("rainbow_speed", () -> draft.rainbowSpeed, v -> draft.rainbowSpeed = v, DaycounterConfig.RainbowSpeed.values());
        color("text_color", () -> draft.textColor, v -> draft.textColor = v);
        color("gradient_start", () -> draft.gradientColor1, v -> draft.gradientColor1 = v);
        color("gradient_end", () -> draft.gradientColor2, v -> draft.gradientColor2 = v);
    }
    private void background() {
        toggle("background", () -> draft.background, v -> draft.background = v);
        color("background_color", () -> draft.backgroundColor, v -> draft.backgroundColor = v);
        slider("opacity", 0, 1, 0.01, draft.backgroundAlpha, v -> draft.backgroundAlpha = v, true);
        slider("padding", 0, 20, 1, draft.padding, v -> draft.padding = (int) v, false);
    }
    private void animation() {
        toggle("animation", () -> draft.animation, v -> { draft.animation = v; if (v) preview.pulse(); });
        // Built directly rather than through slider() because its label shows seconds with one
        // decimal, so rowY is advanced by hand.
        method_37063(new ValueSlider(panelX, rowY, panelWidth, 0.2, 3.0, 0.1, draft.animationSpeed,
                v -> Ui.option("duration", class_2561.method_43470(String.format(Locale.ROOT, "%.1f s", v))), v -> draft.animationSpeed = v));
        rowY += 24;
        action(Ui.tr("test_animation"), b -> preview.pulse());
    }

    private void toggle(String key, BooleanSupplier get, Consumer<Boolean> set) {
        // The button relabels itself after flipping, reading the value back through get so the
        // label matches what was stored.
        action(Ui.option(key, Ui.onOff(get.getAsBoolean())), b -> { set.accept(!get.getAsBoolean()); b.method_25355(Ui.option(key, Ui.onOff(get.getAsBoolean()))); });
    }
    private <E extends Enum<E>> void cycle(String key, Supplier<E> get, Consumer<E> set, E[] values) {
        action(Ui.option(key, Ui.value(get.get())), b -> { set.accept(Ui.next(get.get(), values)); b.method_25355(Ui.option(key, Ui.value(get.get()))); });
    }
    private void color(String key, IntSupplier get, IntConsumer set) {
        // The hex label is taken when the page is built; the picker gets the same getter and
        // setter, so its edits land in the draft field.
        action(Ui.option(key, class_2561.method_43470(ColorManager.hex(get.getAsInt()))),
                b -> field_22787.method_1507(new ColorPickerScreen(this, Ui.tr(key), get, set)));
    }
    private void slider(String key, double min, double max, double step, double current, DoubleConsumer set, boolean percent) {
        method_37063(new ValueSlider(panelX, rowY, panelWidth, min, max, step, current,
                value -> Ui.option(key, class_2561.method_43470(percent ? Math.round(value * 100) + " %" : Long.toString(Math.round(value)))), set));
        rowY += 24;
    }
    private void textField(String key, String current, Consumer<String> set) {
        int labelWidth = Math.min(58, panelWidth / 3);
        class_342 field = new class_342(field_22793, panelX + labelWidth, rowY + 1, panelWidth - labelWidth, 18, Ui.tr(key));
        field.method_1880(64);
        // Any text containing a control character or the section sign U+00A7 is rejected.
        field.method_1890(value -> value.codePoints().noneMatch(cp -> Character.isISOControl(cp) || cp == 0xA7));
        // The listener writes every accepted change straight into the draft.
        field.method_1852(current); field.method_1863(set); method_37063(field); rowY += 24;
    }
    private class_4185 action(class_2561 text, class_4185.class_4241 press) {
        class_4185 button = method_37063(new FittedButton(panelX, rowY, panelWidth, 20, text, press)); rowY += 24; return button;
    }
    private void save() {
        // On success the draft becomes the saved config and the parent screen returns; on
        // IOException the screen stays open, shows the error line and logs the exception.
        try { DaycounterClient.config().save(draft); field_22787.method_1507(parent); }
        catch (IOException exception) { error = Ui.tr("save_error"); LoggerFactory.getLogger(DaycounterSettingsScreen.class).error("Cannot save settings", exception); }
    }

    @Override
    public void method_25419() { field_22787.method_1507(parent); }

    @Override
    public boolean method_25421() { return true; }

    private void customPosition() {
        draft.positionPreset = DaycounterConfig.PositionPreset.CUSTOM;
        // presetButton is null unless the position page is showing, so the label is refreshed only
        // when that button exists.
        if (presetButton != null) presetButton.method_25355(Ui.option("preset", Ui.value(draft.positionPreset)));
    }

    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        double mouseX = event.comp_4798(); double mouseY = event.comp_4799();
        int button = event.method_74245();
        // The preview is drawn translated by (10, 50)
        if (button == 0 && previewBounds != null && previewBounds.contains(mouseX - 10, mouseY - 50)) {
            draggingPreview = true;
            // The offset records where inside the preview's bounds the press landed, so the
            // counter keeps that grab point while dragging.
            dragOffsetX = mouseX - 10 - previewBounds.x(); dragOffsetY = mouseY - 50 - previewBounds.y(); return true;
        }
        return super.method_25402(event, doubleClick);
    }
    @Override
    public boolean method_25403(class_11909 event, double dx, double dy) {
        double mouseX = event.comp_4798(); double mouseY = event.comp_4799();
        int button = event.method_74245();
        if (draggingPreview && button == 0) { movePreview(mouseX, mouseY); return true; } return super.method_25403(event, dx, dy);
    }
    @Override
    public boolean method_25406(class_11909 event) {
        double mouseX = event.comp_4798(); double mouseY = event.comp_4799();
        int button = event.method_74245();
        // The release applies a last move, ends the drag and rebuilds so the x and y sliders show
        // the final position.
        if (draggingPreview && button == 0) { movePreview(mouseX, mouseY); draggingPreview = false; method_25426(); return true; }
        return super.method_25406(event);
    }
    private void movePreview(double mouseX, double mouseY) {
        // The area size matches the one render uses for the preview, so the stored position
        // fractions mean the same in both; the translation and grab offset are subtracted to get
        // the new top-left in preview space.
        PositionManager.move(draft, previewWidth, Math.max(30, field_22790 - 102), previewBounds.width(), previewBounds.height(), mouseX - 10 - dragOffsetX, mouseY - 50 - dragOffsetY);
        customPosition();
    }

    @Override
    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) { }
    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        if (this.field_22787.field_1687 == null) super.method_25420(graphics, mouseX, mouseY, partialTick); else method_52752(graphics);
        // Darkened backdrop behind the control panel, reaching 6 pixels left of panelX.
        graphics.method_25294(panelX - 6, 23, field_22789 - 6, field_22790 - 34, 0xBB10141B);
        graphics.method_27534(field_22793, field_22785, field_22789 / 2, 9, 0xFFFFFFFF);
        graphics.method_27534(field_22793, Ui.tr("preview"), 10 + previewWidth / 2, 32, 0xFFB8D4E8);
        int previewHeight = Math.max(30, field_22790 - 102);
        graphics.method_25294(8, 48, 12 + previewWidth, 52 + previewHeight, 0x60101820);
        graphics.method_51448().pushMatrix(); graphics.method_51448().translate(10, 50);
        // The returned bounds are kept for the next mouse press and drag.
        previewBounds = preview.render(graphics, draft, previewDay(), previewWidth, previewHeight, !draggingPreview);
        graphics.method_51448().popMatrix();
        if (page == Page.GENERAL) {
            // These labels line up with the prefix and suffix rows: those fields start at rowY 127
            // and 151 on this page, plus a 5-pixel offset for the text.
            graphics.method_27535(this.field_22793, Ui.tr("prefix"), panelX, 132, 0xFFDDDDDD);
            graphics.method_27535(this.field_22793, Ui.tr("suffix"), panelX, 156, 0xFFDDDDDD);
        }
        // Shown beneath the preview when the counter is turned off in the draft.
        if (!draft.enabled) graphics.method_27534(this.field_22793, Ui.tr("preview_disabled"), 10 + previewWidth / 2, field_22790 - 44, 0xFFFFCC66);
        if (error != null) graphics.method_27534(this.field_22793, error, field_22789 / 2, field_22790 - 39, 0xFFFF7777);
        super.method_25394(graphics, mouseX, mouseY, partialTick);
    }
}
