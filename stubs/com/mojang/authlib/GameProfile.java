// Stand-in for the game's account profile (authlib's GameProfile): the account's id and name.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
}
