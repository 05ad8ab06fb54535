/*
 * Socket.io style contract: emit named events with arguments, connect or disconnect, and add or
 * remove callbacks, with registration methods returning the socket for chaining.
 */
package com.dralanor.scratch.core.websocket.socketio;

public interface SCRATCHSocketIOWebSocket {
    /**
     * Event names to pass to on, once or off for errors and connection changes.
     */
    String EVENT_ERROR = "error";
    String EVENT_CONNECT = "connect";
    String EVENT_DISCONNECT = "disconnect";

    void emit(String event, Object... arguments);
    void connect();
    void disconnect();
    SCRATCHSocketIOWebSocket on(String event, Callback callback);
    SCRATCHSocketIOWebSocket once(String event, Callback callback);
    SCRATCHSocketIOWebSocket off(String event);
    SCRATCHSocketIOWebSocket off(String event, Callback callback);

    public interface Callback {
        void call(Object... objects);
    }
}
