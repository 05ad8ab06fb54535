/*
 * Receives a websocket's open, close, text message and error notifications.
 */
package com.dralanor.scratch.core.websocket;

public interface SCRATCHWebSocketCallback {

    public void onOpen();

    public void onClose();

    public void onMessage(String message);

    public void onError();

}
