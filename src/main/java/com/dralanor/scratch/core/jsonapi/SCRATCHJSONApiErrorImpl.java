/*
 * Holds one JSON:API error. The code and message go to SCRATCHError, and the title and source are
 * kept here and returned unchanged by the accessors.
 */
package com.dralanor.scratch.core.jsonapi;

import com.dralanor.scratch.core.operation.SCRATCHError;

public class SCRATCHJSONApiErrorImpl extends SCRATCHError implements SCRATCHJSONApiError {

    final String title;
    final SCRATCHJSONApiErrorSource source;

    /**
     * The arguments come in the order code, message, source, title, which differs from the order
     * of the fields.
     */
    public SCRATCHJSONApiErrorImpl(int code, String message, SCRATCHJSONApiErrorSource source, String title) {
        super(code, message);
        this.title = title;
        this.source = source;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public SCRATCHJSONApiErrorSource source() {
        return source;
    }
}
