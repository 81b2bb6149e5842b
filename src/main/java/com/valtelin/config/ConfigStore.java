/*
 * Loads the client config from daycounter-client.json in the config directory and keeps the
 * validated instance that is active.
 */
package com.valtelin.config;

import com.valtelin.storage.AtomicJsonFile;

import java.io.IOException;
import java.nio.file.Path;

public final class ConfigStore {
    private final AtomicJsonFile<DaycounterConfig> file;
    private DaycounterConfig current;

    public ConfigStore(Path configDirectory) {
        file = new AtomicJsonFile<>(configDirectory.resolve("daycounter-client.json"),
                DaycounterConfig.class, DaycounterConfig::new);
        current = file.load();
        current.validate();
    }

    public DaycounterConfig current() { return current; }

    public void save(DaycounterConfig edited) throws IOException {
        // A copy is validated, so the caller's edited object stays unchanged, and current is
        // replaced only after the file write succeeds.
        DaycounterConfig validated = edited.copy();
        validated.validate();
        file.save(validated);
        current = validated;
    }
}
