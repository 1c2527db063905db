/*
 * Wraps a string message fixed at construction; getInstance returns a fresh instance on every
 * call.
 */
package com.normevex.chsi.ui.event;

public class UpdateShelfEvent {

    public static UpdateShelfEvent getInstance(String message) {
        return new UpdateShelfEvent(message);
    }
    private final String message;

    public UpdateShelfEvent(String message) {
        this.message = message;
    }
}
