/*
 * Stores the frame's Netty buffer in a public field that subclasses fill and getBuffer returns
 * unchanged.
 */
package com.lanrelor.push.proto.imp;

import com.lanrelor.push.proto.DataBuffer;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * A data buffer over a Netty channel buffer.
 */
public abstract class AbsDataBuffer implements DataBuffer {

    public ChannelBuffer buffer;

    @Override
    public ChannelBuffer getBuffer() {
        return buffer;
    }
}
