// Stand-in for the game's level loading screen (class_3928), shown while a world loads; Escape does not close it.
package net.minecraft;

public class class_3928 extends class_437 {
    public class_3928() { super(class_2561.method_43471("connect.joining")); }

    @Override
    public boolean method_25421() { return false; }

    @Override
    public boolean method_25422() { return false; }
}
