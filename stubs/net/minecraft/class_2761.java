// Stand-in for the game's world time packet (class_2761): the server's time of day.
package net.minecraft;

public record class_2761(long timeOfDay) implements class_2596<class_634> {
    @Override
    public void apply(class_634 listener) { listener.onWorldTimeUpdate(this); }
}
