/*
 * Minimal websocket contract: open with a callback for events, send text, close.
 */
package com.dralanor.scratch.core.websocket;

public interface SCRATCHWebSocket {

    public void open(SCRATCHWebSocketCallback callback);

    public void close();

    public void send(String string);

}
