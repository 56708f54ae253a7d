/*
 * Turns every end of a Netty connection into exactly one onReset call. An error closes the
 * channel, and the close event then reaches onReset, whether the close came from an error or from
 * the peer.
 */
package com.lanrelor.push.network;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.SimpleChannelHandler;

/**
 * Base of the client handler: reports a closed channel through {@link #onReset()}.
 */
public abstract class BaseServerHandler extends SimpleChannelHandler {

    @Override
    public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        // The default handling passes the close event on to later handlers before the subclass
        // resets.
        super.channelClosed(ctx, e);
        onReset();
    }

    /** Closes the channel on any error; channelClosed then resets. */
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) throws Exception {
        e.getCause().printStackTrace();
        e.getChannel().close();
    }

    /** The connection is gone. */
    protected abstract void onReset();
}
