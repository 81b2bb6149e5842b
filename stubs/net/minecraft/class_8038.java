// Stand-in for the game's bundle packet (class_8038): packets the server sends as one, applied in order.
package net.minecraft;

import java.util.List;

public final class class_8038<T> implements class_2596<T> {
    private final List<class_2596<? super T>> packets;

    public class_8038(List<class_2596<? super T>> packets) { this.packets = packets; }

    public Iterable<class_2596<? super T>> method_48324() { return packets; }

    @Override
    public void apply(T listener) { packets.forEach(packet -> packet.apply(listener)); }
}
