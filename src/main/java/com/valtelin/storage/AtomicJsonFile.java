package com.valtelin.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.function.Supplier;

import org.slf4j.LoggerFactory;

/**
 * A JSON file that is written to a temporary file beside it and moved over it, so a failed save
 * leaves the old file whole.
 */
public final class AtomicJsonFile<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path file;
    private final Class<T> type;
    private final Supplier<T> defaults;

    public AtomicJsonFile(Path file, Class<T> type, Supplier<T> defaults) {
        this.file = file;
        this.type = type;
        this.defaults = defaults;
    }

    /**
     * Never null: a missing, empty or unreadable file gives the defaults.
     */
    public T load() {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            T value = GSON.fromJson(reader, type);
            if (value != null) return value;
        } catch (NoSuchFileException missing) {
            // No file yet: the defaults are used without a warning.
        } catch (IOException | RuntimeException exception) {
            LoggerFactory.getLogger(AtomicJsonFile.class).warn("Cannot read {}; using defaults", file, exception);
        }
        return defaults.get();
    }

    public void save(T value) throws IOException {
        Path folder = file.toAbsolutePath().getParent();
        Files.createDirectories(folder);
        Path temporary = Files.createTempFile(folder, file.getFileName().toString(), ".tmp");
        try {
            try (Writer writer = Files.newBufferedWriter(temporary, StandardCharsets.UTF_8)) {
                GSON.toJson(value, type, writer);
            }
            Files.move(temporary, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } finally {
            Files.deleteIfExists(temporary);
        }
    }
}
