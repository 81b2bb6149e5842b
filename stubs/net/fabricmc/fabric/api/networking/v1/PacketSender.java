// Stand-in for Fabric API's PacketSender, handed to JOIN listeners; this mod sends nothing.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
