/*
 * Keeps a per-identity tick count in a JSON file read and written through AtomicJsonFile, keyed by
 * the SHA-256 hex digest of the identity rather than the identity itself. connect selects the
 * active key, tick increments that key's count and saves every SAVE_INTERVAL calls, and disconnect
 * or switching to another identity saves before the key changes. Every method that touches the map
 * or active key is synchronized on the instance. save writes only when dirty is set, and a failed
 * write leaves dirty set so the next save retries.
 */
package com.valtelin.data;

import com.valtelin.storage.AtomicJsonFile;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PlayerTimeStore {
    private static final Logger LOG = LoggerFactory.getLogger(PlayerTimeStore.class);
    /**
     * Number of tick() calls between automatic saves.
     */
    private static final int SAVE_INTERVAL = 1200;
    public static final class Data { public int schemaVersion = 1; public Map<String, Long> ticks = new HashMap<>(); }
    private final AtomicJsonFile<Data> file;
    private final Data data;
    private String activeKey;
    private int ticksSinceSave;
    private boolean dirty;

    public PlayerTimeStore(Path configDirectory) {
        file = new AtomicJsonFile<>(configDirectory.resolve("daycounter-player-days.json"), Data.class, Data::new);
        data = file.load();
        if (data.ticks == null) data.ticks = new HashMap<>();
        // Drop entries with null keys, null values or negative tick counts.
        data.ticks.entrySet().removeIf(entry -> entry.getKey() == null || entry.getValue() == null || entry.getValue() < 0);
    }
    /**
     * Reconnecting with the same identity keeps counting without a save; otherwise pending changes
     * are written while they still belong to the old key.
     */
    public synchronized void connect(String identity) { String key = hash(identity); if (key.equals(activeKey)) return; save(); activeKey = key; ticksSinceSave = 0; }
    /**
     * The count saturates at Long.MAX_VALUE instead of wrapping negative.
     */
    public synchronized void tick() { if (activeKey == null) return; long value = data.ticks.getOrDefault(activeKey, 0L); data.ticks.put(activeKey, value == Long.MAX_VALUE ? value : value + 1); dirty = true; if (++ticksSinceSave >= SAVE_INTERVAL) { ticksSinceSave = 0; save(); } }
    public synchronized long currentTicks() { return activeKey == null ? 0L : data.ticks.getOrDefault(activeKey, 0L); }
    public synchronized boolean connected() { return activeKey != null; }
    public synchronized void disconnect() { save(); activeKey = null; ticksSinceSave = 0; }
    public synchronized void save() {
        if (!dirty) return;
        // dirty is cleared only after the write succeeds.
        try { file.save(data); dirty = false; } catch (IOException ex) { LOG.error("Cannot save player days; will retry. In-memory values are retained.", ex); }
    }
    public static String hash(String identity) { try { return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(identity.getBytes(StandardCharsets.UTF_8))); } catch (NoSuchAlgorithmException ex) { throw new IllegalStateException("JVM lacks SHA-256", ex); } }
}
