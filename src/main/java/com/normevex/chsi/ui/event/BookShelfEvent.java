/*
 * Holds one string message fixed at construction; getInstance is a shorthand for the constructor.
 */
package com.normevex.chsi.ui.event;

public class BookShelfEvent {
    public static BookShelfEvent getInstance(String message) {
        return new BookShelfEvent(message);
    }
    private final String message;

    public BookShelfEvent(String message) {
        this.message = message;
    }
}
