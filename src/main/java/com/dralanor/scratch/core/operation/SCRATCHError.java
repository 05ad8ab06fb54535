/*
 * Immutable error value that carries a domain, a numeric code, a message and a read-only map of
 * extra data. Errors compare and hash by all four fields.
 */
package com.dralanor.scratch.core.operation;

import java.util.Collections;
import java.util.Map;

public class SCRATCHError implements SCRATCHOperationError {

    private final String domain;
    private final int code;
    private final String message;
    private final Map<Object, Object> userData;

    public SCRATCHError(String domain, int code, String message, Map<Object, Object> userData) {
        this.domain = domain;
        this.code = code;
        this.message = message;
        // A null map becomes an empty map, so getUserData never returns null. The result is
        // read-only, and callers that try to change it get an UnsupportedOperationException.
        this.userData = Collections.unmodifiableMap(userData != null ? userData : Collections.emptyMap());
    }

    public SCRATCHError(int code, String message) {
        // Short form for errors with no domain and no extra data. It goes through the main
        // constructor, so the user data still ends up as an empty read-only map.
        this("", code, message, null);
    }

    @Override
    public String getDomain() {
        return domain;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Map<Object, Object> getUserData() {
        return userData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        SCRATCHError e = (SCRATCHError) o;

        return this.code == e.code
            && (this.domain != null ? this.domain.equals(e.domain) : e.domain == null)
            && (this.message != null ? this.message.equals(e.message) : e.message == null)
            && (this.userData != null ? this.userData.equals(e.userData) : e.userData == null);
    }

    @Override
    public int hashCode() {
        int result;
        // Uses the same fields as equals, so equal errors hash alike. For example, a null domain,
        // code 5, a null message and empty user data give 0, then 5, then 155, then 4805.
        result = (this.domain != null ? this.domain.hashCode() : 0);
        result = 31 * result + this.code;
        result = 31 * result + (this.message != null ? this.message.hashCode() : 0);
        result = 31 * result + (this.userData != null ? this.userData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SCRATCHError{" +
            "domain='" + domain + '\'' +
            ", code=" + code +
            ", message='" + message + '\'' +
            ", userData=" + userData +
            '}';
    }

}
