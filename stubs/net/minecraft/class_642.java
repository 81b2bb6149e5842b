// Stand-in for the game's server list entry (class_642): the address the player typed.
package net.minecraft;

public class class_642 {
    public String field_3761;

    public class_642(String address) { field_3761 = address; }
}
