// Stand-in for the guard SDK's request body buffer (ixlevia.net), which no registry here serves: it
// holds what the caller writes to a SecureHttpsConnection and hands it to the connection on flush
// or close.
package ixlevia.net;

import java.io.ByteArrayOutputStream;

class HttpsBodyStream extends ByteArrayOutputStream {
    private final SecureHttpsConnection connection;

    HttpsBodyStream(SecureHttpsConnection connection) {
        this.connection = connection;
    }

    @Override
    public void flush() {
        connection.flushPendingBody();
    }

    @Override
    public void close() {
        flush();
    }
}
