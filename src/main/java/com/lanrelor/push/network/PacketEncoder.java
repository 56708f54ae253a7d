/*
 * Netty downstream handler that replaces each outgoing Packet with its encoded buffer before it is
 * written. When encode throws or returns nothing, the write is dropped and not passed downstream.
 */
package com.lanrelor.push.network;

import com.lanrelor.push.proto.DataBuffer;
import com.lanrelor.push.proto.Packet;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelDownstreamHandler;

public class PacketEncoder extends SimpleChannelDownstreamHandler {

    @Override
    public final void writeRequested(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
        // Every downstream message is cast to Packet, so any other type throws ClassCastException
        // here.
        final Packet packet = (Packet) e.getMessage();
        DataBuffer buffer = null;
        try {
            buffer = packet.encode();
        } catch (Exception e2) {
        }
        if (buffer != null)
            Channels.write(ctx, e.getFuture(), buffer.getBuffer());
    }

}
