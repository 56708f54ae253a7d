/*
 * Holds compile-time switches of the push client; the private constructor keeps the class from
 * being instantiated.
 */
package com.lanrelor.push;

/**
 * Build switches of the push client.
 */
public final class PushConstants {

    /** Logs the push settings when the service starts. */
    public static final boolean DEBUG = true;

    private PushConstants() {
    }
}
