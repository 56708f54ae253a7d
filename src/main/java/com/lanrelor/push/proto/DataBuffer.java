/*
 * Gives packets and handlers one common view of a single frame's Netty buffer.
 */
package com.lanrelor.push.proto;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Bytes of one frame.
 */
public interface DataBuffer {

    ChannelBuffer getBuffer();
}
