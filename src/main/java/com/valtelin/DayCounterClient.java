/*
 * Registers a HUD callback that draws one centered line with the player's block coordinates, the
 * world day number and a 24-hour clock. It skips drawing when there is no player or level, or when
 * a screen is open.
 */
package com.valtelin;

import com.mojang.blaze3d.platform.Window;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;

public class DayCounterClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Attached before the vanilla chat element in the HUD order.
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT,
                Identifier.fromNamespaceAndPath("daycounter", "hud"),
                DayCounterClient::renderHud
        );
    }

    private static void renderHud(GuiGraphicsExtractor graphics, DeltaTracker delta) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;

        // Hide when a menu / pause screen is open
        if (mc.gui.screen() != null) return;

        // Coordinates
        int x = (int) Math.floor(mc.player.getX());
        int y = (int) Math.floor(mc.player.getY());
        int z = (int) Math.floor(mc.player.getZ());

        // World day, counted from 1; a new day starts every 24000 ticks
        long dayTime = mc.level.getOverworldClockTime();
        long day = dayTime / 24000L + 1L;
        // A negative clock still shows day 1: -30000 / 24000 = -1, which gives 0 and is clamped to
        // 1.
        if (day < 1L) day = 1L;

        // Clock: 1 tick = 3.6 s game-time. Offset: dayTime=0 → 06:00 (sunrise).
        long daytimeTicks = dayTime % 24000L;
        // Java's % keeps the sign, so -100 % 24000 is -100; adding 24000 gives 23900.
        if (daytimeTicks < 0L) daytimeTicks += 24000L;
        int totalMinutes = (int)(daytimeTicks * 1440L / 24000L);
        // Example: 18000 ticks gives 1080 minutes, so (18 + 6) % 24 = 0 and the clock reads 00:00.
        int hours = (totalMinutes / 60 + 6) % 24;
        int minutes = totalMinutes % 60;

        String textStr = "§6XYZ §f" + x + " " + y + " " + z
                + " §6| §fDAY " + day
                + " §6[§f" + pad(hours) + ":" + pad(minutes) + "§6]";

        MutableComponent text = Component.literal(textStr);
        Window window = mc.getWindow();
        int sw = window.getGuiScaledWidth();
        int sh = window.getGuiScaledHeight();
        Font font = mc.font;
        int textW = font.width(text);
        int posX = (sw - textW) / 2;
        // Centered horizontally and placed 58 scaled units above the bottom edge.
        int posY = sh - 58;

        // White text with shadow
        graphics.text(font, text, posX, posY, 0xFFFFFFFF, true);
    }

    /**
     * Zero-pads one-digit values so that 5 becomes "05".
     */
    private static String pad(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }
}
