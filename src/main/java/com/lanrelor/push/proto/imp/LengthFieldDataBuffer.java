/*
 * Creates frame buffers in two ways: an empty buffer that grows while a packet is encoded into it,
 * or a wrapper around a buffer already received.
 */
package com.lanrelor.push.proto.imp;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

/**
 * A length-field frame: a growing buffer to write into, or a received frame.
 */
public class LengthFieldDataBuffer extends AbsDataBuffer {

    public LengthFieldDataBuffer() {
        buffer = ChannelBuffers.dynamicBuffer();
    }

    public LengthFieldDataBuffer(ChannelBuffer buffer) {
        this.buffer = buffer;
    }
}
