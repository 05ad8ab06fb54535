/*
 * Builds socket.io sockets for a URL, optionally with a map of extra parameters.
 */
package com.dralanor.scratch.core.websocket.socketio;

import java.util.Map;

public interface SCRATCHSocketIOWebSocketFactory {
    SCRATCHSocketIOWebSocket create(String url);
    SCRATCHSocketIOWebSocket create(String url, Map<String, Object> payload);
}
