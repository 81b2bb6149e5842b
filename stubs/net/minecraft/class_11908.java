// Stand-in for the game's key event (class_11908): the GLFW key code, and whether shift is held.
package net.minecraft;

public record class_11908(int comp_4795, boolean method_74239) {
}
