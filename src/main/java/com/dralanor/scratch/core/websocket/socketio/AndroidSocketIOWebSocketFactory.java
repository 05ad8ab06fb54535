/*
 * Creates AndroidSocketIOWebSocket instances that all share the IO.Options given at construction,
 * or null when the no-argument constructor is used.
 */
package com.dralanor.scratch.core.websocket.socketio;

import io.socket.client.IO;

import java.util.Map;

public class AndroidSocketIOWebSocketFactory implements SCRATCHSocketIOWebSocketFactory {
    private final IO.Options opts;

    public AndroidSocketIOWebSocketFactory() {
        this(null);
    }

    public AndroidSocketIOWebSocketFactory(IO.Options opts) {
        this.opts = opts;
    }

    @Override
    public SCRATCHSocketIOWebSocket create(String url) {
        // A null payload makes the URL pass through unchanged, with no query string added.
        return create(url, null);
    }

    @Override
    public SCRATCHSocketIOWebSocket create(String url, Map<String, Object> payload) {
        return new AndroidSocketIOWebSocket(url, payload, opts);
    }
}
