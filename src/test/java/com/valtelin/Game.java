package com.valtelin;

import host.Host;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The host example, started once in a test class's JVM with a fresh game folder; run returns what
 * the commands printed.
 */
final class Game {
    final Path dir = Files.createTempDirectory("daycounter");
    final Path config = dir.resolve("config/daycounter-client.json");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Host host;

    Game(String settings) throws IOException {
        if (settings != null) {
            Files.createDirectories(config.getParent());
            Files.writeString(config, settings);
        }
        host = new Host(dir, new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    String run(String... commands) {
        out.reset();
        for (String command : commands) host.run(command);
        return out.toString(StandardCharsets.UTF_8);
    }
}
