/*
 * Configures Netty's length-field decoder for this protocol, so the next handler receives whole
 * frame bodies.
 */
package com.lanrelor.push.network;

/**
 * Splits the stream into frames of an 8-byte big-endian length followed by that many bytes,
 * and passes on the bytes without the length.
 */
public class LengthFieldBasedFrameDecoder extends
        org.jboss.netty.handler.codec.frame.LengthFieldBasedFrameDecoder {

    private static final int MAX_FRAME_LENGTH = 1024 * 1024;

    public LengthFieldBasedFrameDecoder() {
        // The arguments are a maximum frame of 1 MiB, the length at offset 0 and 8 bytes long, no
        // adjustment, and 8 bytes stripped.
        super(MAX_FRAME_LENGTH, 0, 8, 0, 8);
    }
}
