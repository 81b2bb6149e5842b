// The host example: it plays the game's part and no more. It makes the game folder, has the loader
// create the mod's entrypoints from fabric.mod.json, then follows one command a line (see USAGE).
package host;

import com.mojang.authlib.GameProfile;
import com.terraformersmc.modmenu.api.ModMenuApi;

import io.netty.channel.embedded.EmbeddedChannel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1132;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2535;
import net.minecraft.class_2596;
import net.minecraft.class_2724;
import net.minecraft.class_2761;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3928;
import net.minecraft.class_433;
import net.minecraft.class_634;
import net.minecraft.class_642;
import net.minecraft.class_9779;

public final class Host {
    public static final String USAGE = "commands: join world NAME | join server ADDRESS | time T | tick [N] | hud | screen"
            + " | key [shift+]escape|enter|left|right|up|down|backspace|f1 | click X Y | drag X1 Y1 X2 Y2 | type TEXT"
            + " | window W H | modmenu | leave | quit";
    /**
     * Only these eight keys exist here, where the game reads the whole keyboard; any other name
     * prints the usage text.
     */
    private static final Map<String, Integer> KEYS = Map.of("escape", 256, "enter", 257, "backspace", 259,
            "right", 262, "left", 263, "down", 264, "up", 265, "f1", 290);
    private static final GameProfile PROFILE = new GameProfile(
            UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), "Player");
    private final class_310 client = class_310.method_1551();
    private final Path gameDir;
    private final PrintStream out;
    private EmbeddedChannel channel;
    private class_634 handler;

    public Host(Path gameDir, PrintStream out) {
        this.gameDir = gameDir;
        this.out = out;
        FabricLoader.getInstance().setGameDir(gameDir);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    public static void main(String[] args) throws IOException {
        Host host = new Host(Path.of("run"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) if (!host.run(line)) return;
        host.run("quit");
    }

    /** Follows one command; false once the game quits. */
    public boolean run(String line) {
        String[] words = line.trim().split("\\s+");
        out.println("> " + line.trim());
        boolean showHud = false, showScreen = false;
        try {
            switch (words[0]) {
                case "join" -> join(words[1], words[2]);
                case "time" -> send(new class_2761(Long.parseLong(words[1])));
                // Time passes only through this command, N ticks at once, while the running game
                // ticks by itself 20 times a second.
                case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                case "hud" -> showHud = true;
                case "screen" -> showScreen = true;
                case "key" -> key(words[1]);
                case "click" -> mouse(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                case "drag" -> mouse(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                case "type" -> line.trim().substring(5).chars().forEach(c -> { if (client.field_1755 != null) client.field_1755.charTyped((char) c); });
                case "window" -> {
                    client.width = Integer.parseInt(words[1]);
                    client.height = Integer.parseInt(words[2]);
                    if (client.field_1755 != null) client.field_1755.method_25423(client, client.width, client.height);
                }
                case "modmenu" -> FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)
                        .forEach(api -> client.method_1507(api.getModConfigScreenFactory().create(client.field_1755)));
                case "leave" -> leave();
                case "quit" -> {
                    ClientLifecycleEvents.CLIENT_STOPPING.invoker().onClientStopping(client);
                    return false;
                }
                default -> throw new IllegalArgumentException(words[0]);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException unreadable) {
            out.println(USAGE);
        }
        if (channel != null) channel.runPendingTasks();
        // The game draws a frame, the HUD and then the open screen, between one input and the next.
        class_332 hud = frame(true), screen = frame(false);
        if (showHud) print(hud);
        if (showScreen) {
            if (client.field_1755 != null) client.field_1755.method_25396().forEach(widget -> out.println("  " + widget));
            print(screen);
        }
        out.println("  " + (client.field_1755 == null ? "in game" : "screen: " + client.field_1755.field_22785.getString())
                + (client.field_1687 == null ? "" : ", time of day " + client.field_1687.method_8532()));
        return true;
    }

    /** The game's order: a connection is opened, the join packet goes through it, and its handler fires JOIN. */
    private void join(String kind, String name) {
        if (!kind.equals("world") && !kind.equals("server")) throw new IllegalArgumentException(kind);
        leave();
        client.integratedServer = kind.equals("world") ? new class_1132(gameDir.resolve("saves").resolve(name)) : null;
        client.serverEntry = kind.equals("server") ? new class_642(name) : null;
        if (kind.equals("world")) client.method_1507(new class_3928());
        class_2535 connection = new class_2535();
        handler = new class_634(client, connection, PROFILE);
        channel = new EmbeddedChannel(connection);
        send(new class_2724());
    }

    private void send(class_2596<?> packet) {
        if (channel == null) throw new IllegalArgumentException("not connected");
        channel.writeInbound(packet);
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            if (channel != null) channel.runPendingTasks();
            client.runTasks();
            if (client.field_1687 != null && !client.method_1493()) client.field_1687.tickTime();
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            // The level has loaded once its first tick is over.
            if (client.field_1755 instanceof class_3928) client.method_1507(null);
        }
    }

    private void key(String name) {
        boolean shift = name.startsWith("shift+");
        Integer code = KEYS.get(shift ? name.substring(6) : name);
        if (code == null) throw new IllegalArgumentException(name);
        if (client.field_1755 != null) client.field_1755.method_25404(new class_11908(code, shift));
        else if (code == 290) client.field_1690.field_1842 = !client.field_1690.field_1842;
        else if (code == 256 && client.field_1687 != null) client.method_1507(new class_433());
    }

    /** Press, a move when the mouse moves, then release: each goes to the screen open at the time. */
    private void mouse(double x1, double y1, double x2, double y2) {
        if (client.field_1755 == null) return;
        client.field_1755.method_25402(new class_11909(x1, y1, 0), false);
        // A whole drag sends a single move event, where a real mouse sends many along the way.
        if ((x1 != x2 || y1 != y2) && client.field_1755 != null) client.field_1755.method_25403(new class_11909(x2, y2, 0), x2 - x1, y2 - y1);
        if (client.field_1755 != null) client.field_1755.method_25406(new class_11909(x2, y2, 0));
    }

    /**
     * Frames are drawn once after each command and printed only on request, while the running game
     * draws them continuously.
     */
    private class_332 frame(boolean hud) {
        class_332 graphics = new class_332(client.width, client.height);
        if (hud) HudElementRegistry.render(graphics, new class_9779() { });
        else if (client.field_1755 != null) client.field_1755.method_25394(graphics, 0, 0, 0);
        return graphics;
    }

    private void print(class_332 graphics) {
        graphics.draws.forEach(draw -> out.println("  " + draw));
    }

    private void leave() {
        if (handler != null) handler.disconnect();
        handler = null;
        channel = null;
    }
}
