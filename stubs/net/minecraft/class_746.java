// Stand-in for the game's client player (class_746): the account's game profile.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 {
    private final GameProfile profile;

    public class_746(GameProfile profile) { this.profile = profile; }

    public GameProfile method_7334() { return profile; }
}
