/*
 * Inserts an inbound Netty handler ahead of the connection's own handler to watch packets, and
 * sets a synchronized flag on the client thread whenever WorldTimeSignal reports a change.
 * currentTicks returns the client world's time only while that flag is set, so world days stay
 * null until a ready packet arrives. connect and disconnect add or remove the handler on the
 * channel's event loop.
 */
package com.valtelin.client;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import net.minecraft.class_2535;
import net.minecraft.class_310;

import org.slf4j.LoggerFactory;

public final class WorldTimeTracker {
    private static final String HANDLER = "daycounter_time_observer";
    private class_2535 connection;
    private boolean synchronizedTime;

    public void connect(class_2535 next) {
        disconnect();
        connection = next;
        Channel channel = next.field_11651;
        if (channel == null) return;
        // Pipeline changes are made on the channel's own event loop; the channel may have closed
        // before this task runs.
        channel.eventLoop().execute(() -> {
            if (!channel.isOpen()) return;
            try {
                ChannelHandlerContext context = channel.pipeline().context(next);
                if (context == null) return;
                // Watch incoming packets ahead of the connection handler
                channel.pipeline().addBefore(context.name(), HANDLER, new ChannelInboundHandlerAdapter() {
                    @Override
                    public void channelRead(ChannelHandlerContext ctx, Object message) throws Exception {
                        WorldTimeSignal.State state = WorldTimeSignal.inspect(message);
                        // The packet is forwarded before the state change is queued, and it
                        // reaches the connection handler unaltered.
                        super.channelRead(ctx, message);
                        if (state != WorldTimeSignal.State.UNCHANGED) {
                            class_310.method_1551().execute(() -> {
                                // Drops updates queued for a connection that has since been
                                // replaced or disconnected.
                                if (connection == next) {
                                    synchronizedTime = state == WorldTimeSignal.State.READY;
                                }
                            });
                        }
                    }
                });
            } catch (RuntimeException e) {
                LoggerFactory.getLogger(WorldTimeTracker.class)
                        .warn("Cannot observe vanilla world time", e);
            }
        });
    }

    public void disconnect() {
        class_2535 previous = connection;
        connection = null;
        synchronizedTime = false;
        if (previous == null || previous.field_11651 == null) return;
        Channel channel = previous.field_11651;
        if (channel.eventLoop().isShuttingDown()) return;
        channel.eventLoop().execute(() -> {
            if (channel.pipeline().get(HANDLER) != null) channel.pipeline().remove(HANDLER);
        });
    }

    public Long currentTicks(class_310 minecraft) {
        if (!synchronizedTime || minecraft.field_1687 == null || minecraft.field_1724 == null) return null;
        // Negative world time is clamped to zero.
        return Math.max(0L, minecraft.field_1687.method_8532());
    }
}
