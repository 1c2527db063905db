/*
 * Carries one string message as an immutable event; getInstance just calls the constructor.
 */
package com.normevex.chsi.ui.event;

public class BindPhoneEvent {
    public static BindPhoneEvent getInstance(String message) {
        return new BindPhoneEvent(message);
    }

    private final String message;

    public BindPhoneEvent(String message) {
        this.message = message;
    }
}
