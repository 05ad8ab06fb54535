/*
 * Adapts a socket.io client Socket to the SCRATCHSocketIOWebSocket contract, delegating every call
 * to the wrapped socket. Outgoing mutable SCRATCH JSON arguments become org.json objects by
 * printing them and parsing the text back, and incoming org.json values become minimal-json-backed
 * SCRATCH types the same way. Listeners are wrapped in CallbackWrapper, which performs the
 * incoming conversion. on, once and off return this for chaining.
 */
package com.dralanor.scratch.core.websocket.socketio;

import android.util.Log;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.dralanor.scratch.core.http.SCRATCHUrlUtils;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.json.minimal.MinimalJsonArray;
import com.dralanor.scratch.core.json.minimal.MinimalJsonNode;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidSocketIOWebSocket implements SCRATCHSocketIOWebSocket {
    /**
     * Log tag for JSON conversion failures.
     */
    private static final String LOG = AndroidSocketIOWebSocket.class.getName();

    private final Socket socket;

    /**
     * Creates a socket.io websocket.
     */
    public AndroidSocketIOWebSocket(String uri, Map<String, Object> queryParameters, IO.Options opts) {
        try {
            // Query parameters become part of the URI; a malformed result is rethrown unchecked,
            // so construction fails rather than leaving the socket unset.
            this.socket = IO.socket(generateUri(uri, queryParameters), opts);
        } catch (URISyntaxException e) {
            throw new RuntimeException("Could not create websocket", e);
        }
    }

    /**
     * Wraps a socket to use it as a socket.io websocket.
     */
    AndroidSocketIOWebSocket(Socket socket) {
        // Package-private; the socket is used as given, with no URI building or options applied.
        this.socket = socket;
    }

    static String generateUri(String uri, Map<String, Object> queryParameters) {
        // Null or empty parameters return uri unchanged with no trailing question mark; otherwise
        // uri, a question mark and the escaped string from SCRATCHUrlUtils are joined.
        if (queryParameters == null || queryParameters.isEmpty()) {
            return uri;
        }

        String queryString = SCRATCHUrlUtils.getEscapedQueryString(queryParameters);
        return uri + "?" + queryString;
    }

    @Override
    public void emit(String event, Object... arguments) {
        // Converts in place, so an array the caller passes explicitly is modified; a node whose
        // text fails to reparse is sent as null.
        for (int i = 0; i < arguments.length; i++) {
            arguments[i] = toJsonOrgJson(arguments[i]);
        }
        socket.emit(event, arguments);
    }

    @Override
    public void connect() {
        socket.connect();
    }

    @Override
    public void disconnect() {
        socket.disconnect();
    }


    @Override
    public SCRATCHSocketIOWebSocket on(String event, final Callback callback) {
        // Each registration gets its own wrapper, which converts incoming org.json payloads before
        // the callback sees them.
        socket.on(event, wrap(callback));
        return this;
    }

    @Override
    public SCRATCHSocketIOWebSocket once(String event, final Callback callback) {
        socket.once(event, wrap(callback));
        return this;
    }

    @Override
    public SCRATCHSocketIOWebSocket off(String event) {
        // Drops every listener for the event, whether it was added with on or once.
        socket.off(event);
        return this;
    }

    @Override
    public SCRATCHSocketIOWebSocket off(String event, Callback callback) {
        socket.off(event, wrap(callback));
        return this;
    }

    private static JSONObject toJSONObject(SCRATCHMutableJsonNode node) {
        try {
            // Round-trips through the node's string form; on a parse error the exception is logged
            // and null is returned.
            return new JSONObject(node.toString());
        } catch (JSONException e) {
            Log.e(LOG, e.getMessage(), e);
        }
        return null;
    }

    private static JSONArray toJSONArray(SCRATCHMutableJsonArray array) {
        try {
            // Same string round trip as toJSONObject, for arrays.
            return new JSONArray(array.toString());
        } catch (JSONException e) {
            Log.e(LOG, e.getMessage(), e);
        }
        return null;
    }

    private static SCRATCHJsonNode toScratchJsonNode(JSONObject json) {
        // Reparses the printed JSON with minimal-json, so nested values also become minimal-json
        // types.
        return new MinimalJsonNode(JsonObject.readFrom(json.toString()));
    }

    private static SCRATCHJsonArray toScratchJsonArray(JSONArray json) {
        return new MinimalJsonArray(JsonArray.readFrom(json.toString()));
    }

    private static CallbackWrapper wrap(Callback callback) {
        return new CallbackWrapper(callback);
    }

    private static class CallbackWrapper implements Emitter.Listener {
        private final Callback wrapped;

        private CallbackWrapper(Callback wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public void call(Object... objects) {
            // Overwrites the incoming array in place before calling the wrapped callback.
            for (int i = 0; i < objects.length; i++) {
                objects[i] = toScratchJson(objects[i]);
            }
            wrapped.call(objects);
        }

        // Wrappers of the same callback are equal so that off(event, callback) can remove a listener added by on/once.
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CallbackWrapper)) {
                return false;
            }
            Callback otherWrapped = ((CallbackWrapper) other).wrapped;
            // Null-safe comparison of the wrapped callbacks using their own equals.
            return wrapped == null ? otherWrapped == null : wrapped.equals(otherWrapped);
        }

        @Override
        public int hashCode() {
            // Consistent with equals: wrappers of equal callbacks share the callback's hash.
            return wrapped == null ? 0 : wrapped.hashCode();
        }
    }

    private static Object toScratchJson(Object object) {
        // Only top-level JSONObject and JSONArray values are converted; strings, numbers, null and
        // anything else pass through.
        if (object instanceof JSONObject) {
            return toScratchJsonNode((JSONObject) object);
        } else if (object instanceof JSONArray) {
            return toScratchJsonArray((JSONArray) object);
        } else {
            return object;
        }
    }

    private static Object toJsonOrgJson(Object object) {
        // Only the mutable SCRATCH JSON types are converted; anything else, including null, is
        // passed on unchanged.
        if (object instanceof SCRATCHMutableJsonNode) {
            return toJSONObject((SCRATCHMutableJsonNode) object);
        } else if (object instanceof SCRATCHMutableJsonArray) {
            return toJSONArray((SCRATCHMutableJsonArray) object);
        } else {
            return object;
        }
    }
}
