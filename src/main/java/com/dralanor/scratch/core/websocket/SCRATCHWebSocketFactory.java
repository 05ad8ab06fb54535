/*
 * Builds a new SCRATCHWebSocket instance for the given URL.
 */
package com.dralanor.scratch.core.websocket;

public interface SCRATCHWebSocketFactory {

    public SCRATCHWebSocket createNew(String url);

}
