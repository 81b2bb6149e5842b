// Stand-in for the game's mutable text (class_5250). Translatable text reads each loaded mod's
// assets/<id>/lang/en_us.json from the class path, and the few vanilla keys used here.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import net.fabricmc.loader.api.FabricLoader;

public final class class_5250 implements class_2561 {
    /**
     * Built once when the class loads, so later language changes are never seen, whereas the game
     * swaps its language on each resource reload.
     */
    private static final Map<String, String> LANGUAGE = loadLanguage();
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }

    public class_5250 method_10862(class_2583 style) { this.style = style; return this; }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder();
        visit(class_2583.field_24360, (part, partStyle) -> text.append(part));
        return text.toString();
    }

    @Override
    public void visit(class_2583 parent, BiConsumer<String, class_2583> part) {
        class_2583 own = style.inherit(parent);
        part.accept(key == null ? literal : translate(), own);
        for (class_2561 sibling : siblings) sibling.visit(own, part);
    }

    /** Each %s takes the next argument in turn; a missing key shows as the key. */
    private String translate() {
        String pattern = LANGUAGE.getOrDefault(key, key);
        StringBuilder out = new StringBuilder();
        int next = 0, from = 0;
        // Only plain %s is replaced, with each one taking the next argument in turn; the game's
        // translatable text also accepts positional %1$s forms and %% for a percent sign.
        for (int at; (at = pattern.indexOf("%s", from)) >= 0; from = at + 2) {
            Object arg = next < args.length ? args[next++] : "";
            out.append(pattern, from, at).append(arg instanceof class_2561 text ? text.getString() : String.valueOf(arg));
        }
        return out.append(pattern.substring(from)).toString();
    }

    private static Map<String, String> loadLanguage() {
        Map<String, String> language = new HashMap<>(Map.of(
                "gui.done", "Done", "gui.yes", "Yes", "gui.no", "No", "options.on", "ON", "options.off", "OFF",
                "menu.returnToGame", "Back to Game", "gui.advancements", "Advancements", "gui.stats", "Statistics",
                "menu.sendFeedback", "Send Feedback", "menu.reportBugs", "Report Bugs"));
        language.putAll(Map.of("menu.options", "Options...", "menu.shareToLan", "Open to LAN",
                "menu.returnToMenu", "Save and Quit to Title", "menu.game", "Game Menu", "connect.joining", "Joining world..."));
        ClassLoader loader = class_5250.class.getClassLoader();
        for (String id : FabricLoader.getInstance().getModIds()) {
            try (InputStream in = loader.getResourceAsStream("assets/" + id + "/lang/en_us.json")) {
                if (in != null) language.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, String>>() { }.getType()));
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        }
        return language;
    }
}
