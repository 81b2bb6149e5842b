// Stand-in for the game's connection (class_2535): a Netty handler in its own channel's pipeline
// that applies each packet it reads to its listener on the client thread.
package net.minecraft;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.net.SocketAddress;

public class class_2535 extends ChannelInboundHandlerAdapter {
    public Channel field_11651;
    class_634 listener;

    @Override
    public void channelActive(ChannelHandlerContext context) throws Exception {
        field_11651 = context.channel();
        super.channelActive(context);
    }

    public boolean method_10758() { return field_11651 != null && field_11651.isOpen(); }

    public SocketAddress method_10755() { return field_11651 == null ? null : field_11651.remoteAddress(); }

    @Override
    @SuppressWarnings("unchecked")
    public void channelRead(ChannelHandlerContext context, Object message) {
        if (message instanceof class_2596<?> packet) {
            class_310.method_1551().execute(() -> ((class_2596<class_634>) packet).apply(listener));
        }
    }
}
