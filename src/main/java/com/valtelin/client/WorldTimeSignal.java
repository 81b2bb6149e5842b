/*
 * Sorts an incoming packet by its class into ready, waiting or unchanged, and looks inside bundled
 * packets recursively.
 */
package com.valtelin.client;

import net.minecraft.class_2596;
import net.minecraft.class_2724;
import net.minecraft.class_2761;
import net.minecraft.class_8038;

public final class WorldTimeSignal {
    public enum State { UNCHANGED, WAITING, READY }

    private WorldTimeSignal() {}

    public static State inspect(Object message) {
        if (message instanceof class_2761) return State.READY;
        if (message instanceof class_2724) return State.WAITING;
        if (message instanceof class_8038<?> bundle) {
            // Within a bundle the last state other than unchanged wins, so a later packet
            // overrides an earlier one.
            State last = State.UNCHANGED;
            for (class_2596<?> packet : bundle.method_48324()) {
                State state = inspect(packet);
                if (state != State.UNCHANGED) last = state;
            }
            return last;
        }
        return State.UNCHANGED;
    }
}
