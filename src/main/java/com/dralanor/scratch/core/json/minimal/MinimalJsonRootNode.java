/*
 * Holds either a Reader or a JSON string and parses it only when getList, getObject or getArray is
 * called, closing any reader afterwards. getList accepts either an array of objects or a single
 * object as the root and fills a reusable buffer with wrapped nodes. getObject and getArray each
 * require one kind of root and rethrow library failures as SCRATCHJsonParserException. Instances
 * handed out by obtain come from a static pool and return to it on recycle.
 */
package com.dralanor.scratch.core.json.minimal;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.eclipsesource.json.ParseException;
import com.dralanor.scratch.core.SCRATCHPools;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonParserException;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Root node. This implements {@link SCRATCHJsonRootNode} to hide the complexity required to parse JSON root nodes.
 * <p/>
 * Implementation:
 * <li>Root node that is an object - e.g. <code>{"id": "1"}</code></li>
 * <li>Root node that is an array - e.g. <code>[{"id": "1"}, {"id": "2"}]</code></li>
 */

public class MinimalJsonRootNode implements SCRATCHJsonRootNode {
    /**
     * Static, so every instance taken through obtain and every instance given back by recycle
     * share this one pool.
     */
    private static final SCRATCHPools.SynchronizedPool<MinimalJsonRootNode> sPool = new SCRATCHPools.SynchronizedPool<>(4);
    /**
     * getList returns this list itself, not a copy, so a later getList call or recycle replaces or
     * empties the contents a caller already holds.
     */
    private final List<SCRATCHJsonNode> nodeBuffer = new ArrayList<SCRATCHJsonNode>(500);
    private Reader reader;
    private String json;

    public MinimalJsonRootNode(Reader reader) {
        this.reader = reader;
    }

    public MinimalJsonRootNode(String json) {
        this.json = json;
    }

    /**
     * A pooled instance gets only its reader replaced; its json field keeps whatever value it held
     * before.
     */
    public static MinimalJsonRootNode obtain(Reader reader) {
        MinimalJsonRootNode instance = sPool.acquire();
        if (instance != null) {
            instance.reader = reader;
        } else {
            instance = new MinimalJsonRootNode(reader);
        }
        return instance;
    }

    @Override
    public void recycle() {
        // Cleared before release so a reused instance starts with an empty buffer and holds no
        // references to earlier nodes.
        nodeBuffer.clear();
        sPool.release(this);
    }

    @Override
    public List<SCRATCHJsonNode> getList() {
        List<SCRATCHJsonNode> nodeList;
        try {
            try {
                // An array root is tried first; any failure falls back to parsing a single
                // object.
                nodeList = tryReadFromArray();
            } catch (Exception e) {
                nodeList = tryReadFromObject();
            }
        } catch (IOException | ParseException e) {
            // Only the object fallback can still raise these here; they reach the caller as
            // SCRATCHJsonParserException.
            throw new SCRATCHJsonParserException(e);
        } finally {
            // Runs on success and on failure, so any later read from the same reader-backed
            // instance starts from a closed stream.
            closeQuietly(reader);
        }
        return nodeList;
    }

    /**
     * When there is no reader and json is null or empty, readJsonObject gives null and the buffer
     * holds one node wrapping null.
     */
    private List<SCRATCHJsonNode> tryReadFromObject() throws IOException {
        nodeBuffer.clear();
        JsonObject object = readJsonObject();
        nodeBuffer.add(new MinimalJsonNode(object));
        return nodeBuffer;
    }

    /**
     * A root that is neither an array nor an object, such as a bare number, leaves the buffer
     * empty rather than failing.
     */
    private List<SCRATCHJsonNode> tryReadFromArray() {
        try {
            nodeBuffer.clear();
            // The reader wins when both sources are set; with neither, new StringReader(null)
            // throws NullPointerException, which getList turns into the object fallback.
            JsonValue value = Json.parse(reader != null ? reader : new StringReader(json));
            // A valid object root produces a single node without falling back to the object
            // path.
            if (value.isArray()) {
                for (JsonValue jsonValue : value.asArray()) {
                    // An element that is not an object makes asObject throw, so an array of
                    // strings or numbers sends getList to the object fallback.
                    nodeBuffer.add(new MinimalJsonNode(jsonValue.asObject()));
                }
            } else if (value.isObject()) {
                nodeBuffer.add(new MinimalJsonNode(value.asObject()));
            }
        } catch (IOException e) {
            // Cleared so a partly filled buffer is not left for the next caller.
            nodeBuffer.clear();
            throw new SCRATCHJsonParserException(e);
        }
        return nodeBuffer;
    }

    @Override
    public SCRATCHJsonNode getObject() {
        try {
            // With no reader and an empty json string this wraps null instead of failing.
            return new MinimalJsonNode(readJsonObject());
        } catch (UnsupportedOperationException | IOException | ParseException e) {
            throw new SCRATCHJsonParserException(e);
        } finally {
            closeQuietly(reader);
        }
    }

    @Override
    public SCRATCHJsonArray getArray() {
        try {
            // A root that is not an array makes the library throw, and the catch below rethrows
            // that as SCRATCHJsonParserException.
            return new MinimalJsonArray(readJsonArray());
        } catch (UnsupportedOperationException | IOException | ParseException e) {
            throw new SCRATCHJsonParserException(e);
        } finally {
            closeQuietly(reader);
        }
    }

    /**
     * Returns null when there is no reader and json is null or empty. Parse errors are wrapped
     * here, but IOException from the reader is left to the caller.
     */
    private JsonObject readJsonObject() throws IOException {
        try {
            if (reader != null) {
                return JsonObject.readFrom(reader);
            } else if (!SCRATCHStringUtils.isNullOrEmpty(json)) {
                return JsonObject.readFrom(json);
            }
            return null;
        } catch (UnsupportedOperationException | ParseException e) {
            throw new SCRATCHJsonParserException(e);
        }
    }

    /**
     * Same source order and null result as readJsonObject, but for an array root.
     */
    private JsonArray readJsonArray() throws IOException {
        try {
            if (reader != null) {
                return JsonArray.readFrom(reader);
            } else if (!SCRATCHStringUtils.isNullOrEmpty(json)) {
                return JsonArray.readFrom(json);
            }
            return null;
        } catch (UnsupportedOperationException | ParseException e) {
            throw new SCRATCHJsonParserException(e);
        }
    }

    /**
     * Close failures are ignored so they cannot replace the parse result or an exception already
     * being thrown.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
