// Stand-in for the game's join packet (class_2724): the server lets the player into its world.
package net.minecraft;

public final class class_2724 implements class_2596<class_634> {
    @Override
    public void apply(class_634 listener) { listener.onGameJoin(); }
}
