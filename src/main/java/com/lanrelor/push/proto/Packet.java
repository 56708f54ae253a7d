package com.lanrelor.push.proto;

/**
 * A packet the client sends.
 */
public interface Packet {

    /** The frame to write, length field included. */
    DataBuffer encode();
}
