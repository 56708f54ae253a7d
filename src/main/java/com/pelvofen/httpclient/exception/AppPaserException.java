/*
 * A checked exception that a parseResponse implementation throws, so that AppHttpRequest reports
 * its message as the failure text.
 */
package com.pelvofen.httpclient.exception;

/**
 * Thrown by a parser that cannot read an answer; the request then fails with its message.
 */
public class AppPaserException extends Exception {

    public AppPaserException(String message) {
        super(message);
    }
}
