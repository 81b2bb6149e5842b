/*
 * Unit tests for the rules behind the counter: day arithmetic and text joining, config repair and
 * copying, placement, colour maths, detection of the world-time packet in bundles, stored played
 * time and its save interval, the JSON file wrapper and slider snapping. Each test builds its
 * objects directly, without the host, and any file goes into the JUnit temporary folder.
 */
package com.valtelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.valtelin.client.WorldTimeSignal;
import com.valtelin.config.DaycounterConfig;
import com.valtelin.data.DayMath;
import com.valtelin.data.PlayerTimeStore;
import com.valtelin.render.ColorManager;
import com.valtelin.render.PositionManager;
import com.valtelin.screen.ValueSlider;
import com.valtelin.storage.AtomicJsonFile;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_2724;
import net.minecraft.class_2761;
import net.minecraft.class_634;
import net.minecraft.class_8038;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RulesTest {
    @TempDir
    Path dir;

    @Test
    void dayMathCountsWholeDaysAndJoinsTheText() {
        // Negative time is expected to give day 1 when days count from 1.
        assertEquals(1, DayMath.day(-5, true));
        // With counting from 0, 48000 ticks are two whole 24000-tick days and one tick less is
        // one.
        assertEquals(2, DayMath.day(48000, false));
        assertEquals(1, DayMath.day(47999, false));
        // No space is expected after the prefix "Day #", while "Day" gets one; a null suffix adds
        // nothing.
        assertEquals("Day #5", DayMath.text("Day #", "5", null));
        assertEquals("Day 5 left", DayMath.text("Day", "5", "left"));
        // An empty prefix and suffix leave the bare number, with no stray spaces.
        assertEquals("5", DayMath.text("", "5", ""));
    }

    @Test
    void validateClampsReplacesNullsAndCleansText() {
        // Out-of-range numbers are expected to clamp: scale 0.1 to 0.5, x 2 to 1, alpha -1 to 0,
        // padding 50 to 20 and minimum width 999 to 300.
        DaycounterConfig c = new Gson().fromJson("{\"scale\": 0.1, \"xPosition\": 2, \"backgroundAlpha\": -1, \"padding\": 50,"
                + " \"minimumWidth\": 999, \"gradientColor1\": -1, \"counterMode\": null, \"positionPreset\": null,"
                + " \"font\": null, \"suffix\": null, \"prefix\": \"\"}", DaycounterConfig.class);
        // A non-finite speed is expected to return to 0.8 rather than be clamped.
        c.animationSpeed = Double.POSITIVE_INFINITY;
        c.validate();
        assertEquals(List.of(0.5, 1.0, 0.0, 0.8), List.of(c.scale, c.xPosition, c.backgroundAlpha, c.animationSpeed));
        // gradientColor1 -1 comes back as 0xFFFFFF, the same as keeping its low 24 bits.
        assertEquals(List.of(20, 300, 0xFFFFFF), List.of(c.padding, c.minimumWidth, c.gradientColor1));
        assertEquals(DaycounterConfig.CounterMode.WORLD_DAYS, c.counterMode);
        // Null enum fields take fallback values: CUSTOM for the preset, WORLD_DAYS and MINECRAFT
        // for the others.
        assertEquals(DaycounterConfig.PositionPreset.CUSTOM, c.positionPreset);
        assertEquals(DaycounterConfig.FontStyle.MINECRAFT, c.font);
        assertEquals(List.of("", ""), List.of(c.prefix, c.suffix));
        // Seventy emoji, each a surrogate pair, must be cut to 64 whole emoji (128 chars), so no
        // pair is split.
        c.prefix = "\uD83D\uDE00".repeat(70);
        c.suffix = null;
        c.validate();
        assertEquals("\uD83D\uDE00".repeat(64), c.prefix);
        assertEquals("", c.suffix);
    }

    @Test
    void copyKeepsEveryField() {
        Gson gson = new Gson();
        DaycounterConfig c = gson.fromJson("{\"enabled\": false, \"counterMode\": \"PLAYER_DAYS\", \"firstDayOne\": false,"
                + " \"scale\": 2, \"xPosition\": 0.3, \"yPosition\": 0.7, \"positionPreset\": \"CUSTOM\", \"font\": \"ARCADE\","
                + " \"textColor\": 1, \"colorMode\": \"RAINBOW\", \"rainbowSpeed\": \"FAST\", \"gradientColor1\": 2,"
                + " \"gradientColor2\": 3, \"prefix\": \"P\", \"suffix\": \"S\", \"shadow\": false, \"outline\": true,"
                + " \"background\": true, \"backgroundColor\": 4, \"backgroundAlpha\": 0.2, \"padding\": 9,"
                + " \"alignment\": \"CENTER\", \"minimumWidth\": 50, \"animation\": true, \"animationSpeed\": 2}", DaycounterConfig.class);
        // Comparing Gson output of the original and the copy checks every serialized field at
        // once, with the values set in the JSON above.
        assertEquals(gson.toJson(c), gson.toJson(c.copy()));
    }

    @Test
    void positionAndMoveAreInversesWithinTheMargins() {
        DaycounterConfig c = new DaycounterConfig();
        // On a 427x240 screen, a 45x18 box moved to 100,50 must come back at exactly 100,50, and
        // the move switches the preset to CUSTOM.
        PositionManager.move(c, 427, 240, 45, 18, 100, 50);
        PositionManager.Bounds bounds = PositionManager.position(c, 427, 240, 45, 18);
        assertEquals(100, bounds.x(), 1e-9);
        assertEquals(50, bounds.y(), 1e-9);
        assertEquals(DaycounterConfig.PositionPreset.CUSTOM, c.positionPreset);
        // Targets past the edges clamp the stored fractions to 0 and 1.
        PositionManager.move(c, 427, 240, 45, 18, -50, 500);
        assertEquals(List.of(0.0, 1.0), List.of(c.xPosition, c.yPosition));
        // A box that nearly fills the screen keeps half the space left as its margin.
        assertEquals(2, PositionManager.position(c, 100, 240, 96, 18).x());
        // A box as wide as the screen has no room to move, and the fraction is expected to be 0.
        PositionManager.move(c, 100, 240, 100, 18, 30, 0);
        assertEquals(0.0, c.xPosition);
        PositionManager.preset(c, DaycounterConfig.PositionPreset.BOTTOM_CENTER);
        assertEquals(List.of(0.5, 1.0), List.of(c.xPosition, c.yPosition));
        // CUSTOM sets nothing itself, so the fractions from BOTTOM_CENTER stay.
        PositionManager.preset(c, DaycounterConfig.PositionPreset.CUSTOM);
        assertEquals(List.of(0.5, 1.0), List.of(c.xPosition, c.yPosition));
    }

    @Test
    void coloursInterpolateParseAndCycle() {
        // Halfway from black to white each channel is 0x80 (127.5 rounded up); a factor of 2 is
        // clamped to the end colour.
        assertEquals(0x808080, ColorManager.interpolate(0, 0xFFFFFF, 0.5));
        assertEquals(0xFFFFFF, ColorManager.interpolate(0, 0xFFFFFF, 2));
        // Three-digit shorthand is rejected, while six digits parse without a leading #.
        assertNull(ColorManager.parseHex("#abc"));
        assertEquals(0xFF8800, ColorManager.parseHex("ff8800"));
        // The bit above 24 is dropped, so 0x1FF8800 prints as #FF8800.
        assertEquals("#FF8800", ColorManager.hex(0x1FF8800));
        DaycounterConfig c = new DaycounterConfig();
        c.colorMode = DaycounterConfig.ColorMode.RAINBOW;
        c.rainbowSpeed = DaycounterConfig.RainbowSpeed.FAST;
        assertEquals(0xFF0000, ColorManager.color(c, 0, 0));
        // At FAST speed the last argument 0 gives red and 8/3 gives green, a third of the hue
        // circle, which fits one full cycle every 8 units.
        assertEquals(0x00FF00, ColorManager.color(c, 0, 2 + 2 / 3.0));
    }

    @Test
    void worldTimeSignalLooksInsideBundlesAndTheLastStateWins() {
        class_8038<class_634> inner = new class_8038<>(List.of(new class_2761(5)));
        // class_2761 is what the host sends for a time command and class_2724 what it sends on
        // join; the later of the two decides, so time then join gives WAITING.
        assertEquals(WorldTimeSignal.State.WAITING, WorldTimeSignal.inspect(new class_8038<class_634>(List.of(new class_2761(5), new class_2724()))));
        // The bundle nested after the join is searched too, so its time packet wins and gives
        // READY.
        assertEquals(WorldTimeSignal.State.READY, WorldTimeSignal.inspect(new class_8038<class_634>(List.of(new class_2724(), inner))));
        // A bundle with neither packet, or an object that is not a bundle, leaves the state
        // UNCHANGED.
        assertEquals(WorldTimeSignal.State.UNCHANGED, WorldTimeSignal.inspect(new class_8038<class_634>(List.of())));
        assertEquals(WorldTimeSignal.State.UNCHANGED, WorldTimeSignal.inspect("other"));
    }

    @Test
    void playerTimeSaturatesDropsBadEntriesAndSavesOnItsInterval() throws Exception {
        Path file = dir.resolve("daycounter-player-days.json");
        // Seeds the file with one saturated entry at Long.MAX_VALUE and one negative entry, under
        // hashed keys.
        Files.writeString(file, new Gson().toJson(Map.of("ticks", Map.of(PlayerTimeStore.hash("full"), Long.MAX_VALUE, PlayerTimeStore.hash("bad"), -5))));
        PlayerTimeStore store = new PlayerTimeStore(dir);
        store.connect("full");
        // A tick on the full count must stay at Long.MAX_VALUE instead of wrapping to a negative
        // number.
        store.tick();
        assertEquals(Long.MAX_VALUE, store.currentTicks());
        store.connect("bad");
        // The negative entry is dropped on load, so that key starts again from 0.
        assertEquals(0, store.currentTicks());
        store.connect("next");
        // With the file gone, its reappearance marks the periodic save: none after 1199 ticks, and
        // on tick 1200 it holds the 1200 ticks counted for "next".
        Files.delete(file);
        for (int i = 0; i < 1199; i++) store.tick();
        assertFalse(Files.exists(file));
        store.tick();
        assertTrue(Files.readString(file).contains("1200"));
        // The dropped entry is not written back.
        assertFalse(Files.readString(file).contains(PlayerTimeStore.hash("bad")));
    }

    @Test
    void aFailedPlayerTimeSaveIsRetried() throws Exception {
        Path file = dir.resolve("daycounter-player-days.json");
        PlayerTimeStore store = new PlayerTimeStore(dir);
        store.connect("world");
        store.tick();
        // A directory inside the target path makes this save fail.
        Files.createDirectories(file.resolve("blocked"));
        store.save();
        Files.delete(file.resolve("blocked"));
        Files.delete(file);
        // Once the path is clear, disconnect writes the 1 pending tick, so a failed save is not
        // lost.
        store.disconnect();
        assertTrue(Files.readString(file).contains(PlayerTimeStore.hash("world") + "\": 1"));
    }

    @Test
    void atomicJsonFileFallsBackToDefaultsAndReplacesTheFile() throws Exception {
        Path file = dir.resolve("settings.json");
        // A missing file, broken JSON, an empty file and a literal null all give the defaults,
        // whose prefix is "Day".
        AtomicJsonFile<DaycounterConfig> json = new AtomicJsonFile<>(file, DaycounterConfig.class, DaycounterConfig::new);
        assertEquals("Day", json.load().prefix);
        for (String content : List.of("{", "", "null")) {
            Files.writeString(file, content);
            assertEquals("Day", json.load().prefix);
        }
        DaycounterConfig edited = new DaycounterConfig();
        edited.prefix = "Saved";
        json.save(edited);
        assertEquals("Saved", json.load().prefix);
        // Only the target is left in the folder, so the temporary file was moved over it and not
        // left behind.
        assertEquals(List.of(file), Files.list(dir).toList());
    }

    @Test
    void sliderSnapsToItsStepWithinItsRange() {
        // The range is 0 to 10 with step 4 and start 10: the top value 10 is kept though it is not
        // a multiple of 4, 5 snaps down to 4 and -3 clamps to 0.
        ValueSlider slider = new ValueSlider(0, 0, 100, 0, 10, 4, 10, value -> class_2561.method_43470(Double.toString(value)), value -> { });
        assertEquals(10, slider.realValue());
        slider.setRealValue(5);
        assertEquals(4, slider.realValue());
        slider.setRealValue(-3);
        assertEquals(0, slider.realValue());
        // The message is rebuilt by the given formatter from the current value, 0.0.
        assertEquals("0.0", slider.method_25369().getString());
    }
}
