// Stand-in for the game's packet (class_2596), applied to the listener T that handles it.
package net.minecraft;

public interface class_2596<T> {
    void apply(T listener);
}
