// Stand-in for Fabric Loader's FabricLoader: it reads each fabric.mod.json on the class path, creates
// the entrypoints they list under a key, and gives the game folder's config/.
package net.fabricmc.loader.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A final class with setGameDir and getModIds, unlike Fabric Loader's FabricLoader interface,
 * which has neither.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final List<JsonObject> mods = new ArrayList<>();
    private Path gameDir = Path.of("run");

    private FabricLoader() {
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStream in = url.openStream()) {
                    mods.add(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class));
                }
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    public static FabricLoader getInstance() { return INSTANCE; }

    /** The game folder, set by the host before the entrypoints are created. */
    public void setGameDir(Path gameDir) { this.gameDir = gameDir; }

    public Path getConfigDir() {
        Path config = gameDir.resolve("config");
        try {
            return Files.createDirectories(config);
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    public List<String> getModIds() {
        return mods.stream().map(mod -> mod.get("id").getAsString()).toList();
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject all = mod.getAsJsonObject("entrypoints");
            if (all == null || !all.has(key)) continue;
            for (JsonElement name : all.getAsJsonArray(key)) {
                try {
                    // Builds new instances on every call and accepts plain class names only,
                    // whereas Fabric Loader caches entrypoint instances and also accepts member
                    // references.
                    entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException exception) {
                    throw new IllegalStateException("Cannot create entrypoint " + name, exception);
                }
            }
        }
        return entrypoints;
    }
}
