/*
 * Compile-time switches of the update library; the private constructor keeps the class from being
 * instantiated.
 */
package com.pelvofen.updata.manager;

/**
 * Switches of the update library.
 */
public final class UpdataConstants {

    /** Logs the update requests when true. */
    public static final boolean DEBUG = false;

    private UpdataConstants() {
    }
}
