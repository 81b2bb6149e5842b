// Stand-in for the game's client world (class_638): its time of day.
package net.minecraft;

public class class_638 {
    long timeOfDay;

    public long method_8532() { return timeOfDay; }

    /** One game tick of the world's clock. */
    public void tickTime() { timeOfDay++; }
}
