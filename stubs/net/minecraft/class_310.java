// Stand-in for the game's client (class_310): it holds the world, player, screen, options and font,
// and runs tasks on the client thread. No game runs here; the host example plays its part.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    /** Set by the host: the integrated server in singleplayer, the server entry in multiplayer. */
    public class_1132 integratedServer;
    public class_642 serverEntry;
    /** The window's scaled size. */
    public int width = 427, height = 240;

    public static class_310 method_1551() { return INSTANCE; }

    /** Sets the screen; a new screen is inited at the window's scaled size. Null is back to the game. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, width, height);
    }

    /** Paused: singleplayer, and the open screen pauses the game. */
    public boolean method_1493() {
        return integratedServer != null && field_1755 != null && field_1755.method_25421();
    }

    public class_1132 method_1576() { return integratedServer; }

    public class_642 method_1558() { return serverEntry; }

    /** Runs at once on the client thread, else on the next tick. */
    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) task.run(); else tasks.add(task);
    }

    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}
