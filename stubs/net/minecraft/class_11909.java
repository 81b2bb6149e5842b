// Stand-in for the game's mouse click (class_11909): where, in scaled screen pixels, and which button.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, int method_74245) {
}
