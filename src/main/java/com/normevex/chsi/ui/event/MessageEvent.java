/*
 * Posting this event makes BookMineFragment.receiverBus re-read the login state; that handler
 * never reads the message.
 */
package com.normevex.chsi.ui.event;

public class MessageEvent {
    public static MessageEvent getInstance(String message) {
        return new MessageEvent(message);
    }
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
