// Stand-in for the game's font renderer (class_327): every character 6 wide, lines 9 high.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_27525(class_2561 text) { return 6 * (int) text.getString().codePoints().count(); }
}
