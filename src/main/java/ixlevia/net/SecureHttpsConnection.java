package ixlevia.net;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps an HttpsURLConnection and forwards every call to it, so the listener is told once before
 * the request goes out and once after the first response-side read.
 */
public class SecureHttpsConnection extends HttpsURLConnection {
    private BufferedInputStream bufferedInput = null;

    OutputStream delegateOutput = null;

    /**
     * Holds request body bytes written by the caller until something forces the request out. It is
     * null until getOutputStream is first called.
     */
    ByteArrayOutputStream bufferedBody = null;

    private final HttpsURLConnection delegate;

    private final RequestHook listener;

    /**
     * Guards make each listener callback fire at most once per connection, however many getters
     * are called.
     */
    private boolean requestNotified = false;

    private boolean responseNotified = false;


    /**
     * super gets the delegate's URL so the base class state matches. All real work goes through
     * delegate.
     */
    SecureHttpsConnection(HttpsURLConnection delegate, RequestHook listener) {
        super(delegate.getURL());
        this.delegate = delegate;
        this.listener = listener;
    }

    /**
     * Returns whether the underlying Http connection uses a proxy
     */
     public boolean usingProxy() {
        return delegate.usingProxy();
    }

    /**
     * Sets the hostNameVerifier in the underlying Http connection
     */
     public void setHostnameVerifier(HostnameVerifier v) {
        delegate.setHostnameVerifier(v);
    }

    /**
     * Return the hostnameverifier in the underlying Http connection
     */
     public HostnameVerifier getHostnameVerifier() {
        return delegate.getHostnameVerifier();
    }

    /**
     * Sets the SSLSocketFactory in the underlying Http connection
     */
     public void setSSLSocketFactory(SSLSocketFactory sf) {
        delegate.setSSLSocketFactory(sf);
    }

    /**
     * Return the SSLSocketFactory in the underlying Http connection
     */
     public SSLSocketFactory getSSLSocketFactory() {
        return delegate.getSSLSocketFactory();
    }

    /**
     * Sets the fixed streaming mode
     */
     public void setFixedLengthStreamingMode(int contentLength) {
        delegate.setFixedLengthStreamingMode(contentLength);
    }

    /**
     * Sets the fixed streaming mode
     */
     public void setFixedLengthStreamingMode(long contentLength) {
        delegate.setFixedLengthStreamingMode(contentLength);
    }

    /**
     * Sets the chunked streaming mode
     */
     public void setChunkedStreamingMode(int chunkLength) {
        delegate.setChunkedStreamingMode(chunkLength);
    }

    /**
     * Sets FollowRedirects in the underlying Http connection
     */
     public void setInstanceFollowRedirects(boolean followRedirects) {
        delegate.setInstanceFollowRedirects(followRedirects);
    }

    /**
     * Gets GetInstanceFollowRedirects in the underlying Http connection
     */
     public boolean getInstanceFollowRedirects() {
        return delegate.getInstanceFollowRedirects();
    }

    /**
     * Set request method of the underlying Http comnection
     */
     public void setRequestMethod(String method) throws ProtocolException {

        delegate.setRequestMethod(method);
    }

    /**
     * Gets request method in the underlying Http connection
     */
     public String getRequestMethod() {
        return delegate.getRequestMethod();
    }

    /**
     * Sets connect timeout in the underlying Http connection
     */
     public void setConnectTimeout(int timeoutMillis) {
        delegate.setConnectTimeout(timeoutMillis);
    }

    /**
     * Gets connectimeout in the underlying Http connection
     */
     public int getConnectTimeout() {
        return delegate.getConnectTimeout();
    }

    /**
     * Sets readTimeout in the underlying Http connection
     */
     public void setReadTimeout(int timeoutMillis) {
        delegate.setReadTimeout(timeoutMillis);
    }

    /**
     * Gets readTimeout in the underlying Http connection
     */
     public int getReadTimeout() {
        return delegate.getReadTimeout();
    }

    /**
     * Gets permission in the underlying Http connection
     */
     public Permission getPermission() throws IOException {
        return delegate.getPermission();
    }

    /**
     * Return the url
     */
     public URL getURL() {
        return delegate.getURL();
    }

    /**
     * Sets doinput in the underlying Http connection
     */
     public void setDoInput(boolean doinput) {
        delegate.setDoInput(doinput);
    }

    /**
     * Gets doinput in the underlying Http connection
     */
     public boolean getDoInput() {
        return delegate.getDoInput();
    }

    /**
     * Sets doOutput in the underlying Http connection
     */
     public void setDoOutput(boolean doOutput) {
        delegate.setDoOutput(doOutput);
    }

    /**
     * Gets doOutput in the underlying Http connection
     */
     public boolean getDoOutput() {
        return delegate.getDoOutput();
    }

    /**
     * Sets allowUSerInteraction in the underlying Http connection
     */
     public void setAllowUserInteraction(boolean allowuserinteraction) {
        delegate.setAllowUserInteraction(allowuserinteraction);
    }

    /**
     * Gets allowUserIntraction in the underlying delegate Http connection
     */
     public boolean getAllowUserInteraction() {
        return delegate.getAllowUserInteraction();
    }

    /**
     * Sets the use of caches in the underlying Http connection
     */
     public void setUseCaches(boolean usecaches) {
        delegate.setUseCaches(usecaches);
    }

    /**
     * Gets the use of caches in the underlying Http connection
     */
     public boolean getUseCaches() {
        return delegate.getUseCaches();
    }

    /**
     * Gets the DefaultUseCaches in the underlying Http connection
     */
     public boolean getDefaultUseCaches() {
        return delegate.getDefaultUseCaches();
    }

    /**
     * Set DEfaultUseCaches in the underlyig Http connecction
     */
     public void setDefaultUseCaches(boolean defaultusecaches) {
        delegate.setDefaultUseCaches(defaultusecaches);
    }

    /**
     * Sets IfModifiedSince in the underlying Http connection
     */
     public void setIfModifiedSince(long ifmodifiedsince) {
        delegate.setIfModifiedSince(ifmodifiedsince);
    }

    /**
     * Gets IfModifiedSince in the underlying Http connection
     */
     public long getIfModifiedSince() {
        return delegate.getIfModifiedSince();
    }

    /**
     * Sets reuest property of a key-value of the underlying Http connection
     */
     public void setRequestProperty(String key, String value) {
        delegate.setRequestProperty(key, value);
    }

    /**
     * Adds a request prperty of a key-value under the underlying connection
     */
     public void addRequestProperty(String key, String value) {
        delegate.addRequestProperty(key, value);
    }

    /**
     * Gets the request property for the key of the underlying Http connection
     */
     public String getRequestProperty(String key) {
        return delegate.getRequestProperty(key);
    }

    /**
     * Gets the request properties of the underlying delegate Http connection
     */
     public Map<String, List<String>> getRequestProperties() {
        return delegate.getRequestProperties();
    }

    /**
     * disconnects the Http connection underlying
     */
     public void disconnect() {
        delegate.disconnect();
    }

    public byte[] getBufferedBody() {
        // Returns an empty array rather than null when no body was ever requested.
        return this.bufferedBody == null ? new byte[0] : this.bufferedBody.toByteArray();
    }

    /**
     * OUtputstream.
     *
     * @return Outputstream value
     */
     public OutputStream getOutputStream() {
        // The same buffer is returned on every call, so writes from several calls accumulate in
        // one body.
        if (this.bufferedBody == null) {
            // Buffer output until the request is sent
            this.bufferedBody = new HttpsBodyStream(this);
        }
        return bufferedBody;
    }

    /**
     * Sends buffered bytes to the delegate and then resets the buffer. A later call writes only
     * what was added since the last flush. With an empty or absent buffer it does nothing, and it
     * never opens the delegate's output.
     */
    final void flushPendingBody() {
        if (this.bufferedBody != null) {
            if (this.bufferedBody.size() > 0) {
                try {
                    if (this.delegateOutput == null) {
                        // lazy open of delegate output stream
                        notifyRequest();
                        this.delegateOutput = this.delegate.getOutputStream();
                    }
                    if (this.delegateOutput != null) {
                        this.delegateOutput.write(this.bufferedBody.toByteArray());
                        this.delegateOutput.flush();
                        this.bufferedBody.reset();
                    }
                } catch (IOException ex) {
                    // IO failures are rethrown unchecked, because callers such as getCipherSuite
                    // cannot declare IOException.
                    throw new RuntimeException(ex);
                }
            }
        }
    }

    /**
     * Connects the underlying Http connection
     */
     public void connect() throws IOException {
        // Order matters: notify, then write the body, then connect. Each request-side getter below
        // repeats this order.
        notifyRequest();
        flushPendingBody();
        delegate.connect();
    }

    /**
     * Principle.
     * @return PEERPRICIPLE value
     */
     public Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
        notifyRequest();
        flushPendingBody();
        return delegate.getPeerPrincipal();
    }

    /**
     * LocalPrincipal.
     * @return LocalPrincipal Value
     */
     public Principal getLocalPrincipal() {
        notifyRequest();
        flushPendingBody();
        return delegate.getLocalPrincipal();
    }

    /**
     * CypherSuite.
     * @return CypherSuite value
     */
     public String getCipherSuite() {
        notifyRequest();
        flushPendingBody();
        return delegate.getCipherSuite();
    }

    /**
     * Certificate.
     * @return Certificate value
     */
     public Certificate[] getLocalCertificates() {
        notifyRequest();
        flushPendingBody();
        return delegate.getLocalCertificates();
    }

    /**
     * Certificate.
     * @return Certificate value
     */
     public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
        notifyRequest();
        flushPendingBody();
        return delegate.getServerCertificates();
    }

    /**
     * Get Header field key value in the underlying Http connection
     */
     public String getHeaderFieldKey(int n) {
        notifyRequest();
        flushPendingBody();
        String out = delegate.getHeaderFieldKey(n);
        // notifyResponse comes after the delegate call, so the listener sees the connection once
        // response data exists.
        notifyResponse();
        return out;
    }

    /**
     * Gets the header field value of the underlying Http connection
     */
     public String getHeaderField(int n) {
        notifyRequest();
        flushPendingBody();
        String out = delegate.getHeaderField(n);
        notifyResponse();
        return out;
    }

    /**
     * Gets the headerfield value corresponding to the key in the underlying Http connection
     */
     public String getHeaderField(String key) {
        notifyRequest();
        flushPendingBody();
        String out = delegate.getHeaderField(key);
        notifyResponse();
        return out;
    }

    /**
     * Get the header field value for a key in the underlying Http connection
     */
     public long getHeaderFieldDate(String field, long defaultValue) {
        notifyRequest();
        flushPendingBody();
        long out = delegate.getHeaderFieldDate(field, defaultValue);
        notifyResponse();
        return out;
    }

    /**
     * Gets Headerfield of integer value
     */
     public int getHeaderFieldInt(String name, int Default) {
        notifyRequest();
        flushPendingBody();
        int out = delegate.getHeaderFieldInt(name, Default);
        notifyResponse();
        return out;
    }

    /**
     * Gets headerfield of long value in the underlying Http conection
     */
     public long getHeaderFieldLong(String name, long Default) {
        notifyRequest();
        flushPendingBody();
        long out = delegate.getHeaderFieldLong(name, Default);
        notifyResponse();
        return out;
    }

      /**
       * Gets the header fields of the underlying Http connection
       */
      public Map<String, List<String>> getHeaderFields() {
         notifyRequest();
         flushPendingBody();
         Map<String, List<String>> out = delegate.getHeaderFields();
         notifyResponse();
         return out;
     }

     /**
       * Gets ContentLength of the underlying Http connection
       */
    public int getContentLength() {
        notifyRequest();
        flushPendingBody();
        int out = delegate.getContentLength();
        notifyResponse();
        return out;
    }

    /**
     * Gets the content length of the underlying HttpConnection
     */
    public long getContentLengthLong() {
        notifyRequest();
        flushPendingBody();
        long out = delegate.getContentLengthLong();
        notifyResponse();
        return out;
    }

    /**
     * Gets hte contentype of the underlying Http connection
     */
    public String getContentType() {
        notifyRequest();
        flushPendingBody();
        String out = delegate.getContentType();
        notifyResponse();
        return out;
    }

    /**
     * Gets the contentencoding of the underlying Http conection
     */
    public String getContentEncoding() {
        notifyRequest();
        flushPendingBody();
        String out = delegate.getContentEncoding();
        notifyResponse();
        return out;
    }

    /**
     * Gets the expiration of the underlying Http connection
     */
    public long getExpiration() {
        notifyRequest();
        // Like most getters here, this one flushes the buffered body first. getDate and
        // getLastModified are the same.
        flushPendingBody();
        long out = delegate.getExpiration();
        notifyResponse();
        return out;
    }

    /**
     * Gets the date of the underlying Http connection
     */
    public long getDate() {
        notifyRequest();
        flushPendingBody();
        long out = delegate.getDate();
        notifyResponse();
        return out;
    }

    /**
     * Gets the lastmodified of the underlying Http connection
     */
    public long getLastModified() {
        notifyRequest();
        flushPendingBody();
        long out = delegate.getLastModified();
        notifyResponse();
        return out;
    }

    /**
     * Gets the response code of the underlying Http connection
     */
    public int getResponseCode() throws IOException {
        notifyRequest();
        flushPendingBody();
        int out = delegate.getResponseCode();
        notifyResponse();
        return out;
    }

    /**
     * Gets the response message of the underlying Http connection
     */
    public String getResponseMessage() throws IOException {
        notifyRequest();
        flushPendingBody();
        String out = delegate.getResponseMessage();
        notifyResponse();
        return out;
    }

    /**
     * Gets the inputstream of the bufferedInput of the underlying Http connection
     */
    public InputStream getInputStream() throws IOException {
        notifyRequest();
        flushPendingBody();
        // Returns the shared buffered wrapper, so repeated calls read from one stream rather than
        // from separate wrappers.
        InputStream stream = getBufferedInput();
        notifyResponse();
        return stream;
    }

    final BufferedInputStream getBufferedInput() throws IOException {
        if (this.bufferedInput == null) {
            this.bufferedInput = new BufferedInputStream(this.delegate.getInputStream());
        }
        return this.bufferedInput;
    }

    /**
     * Gets the content of the underlying Http connecion
     */
    public Object getContent() throws IOException {
        notifyRequest();
        flushPendingBody();
        Object out = delegate.getContent();
        notifyResponse();
        return out;
    }

    /**
     * Gets the content of the underlying Http connection in the classes provided
     */
    @SuppressWarnings("rawtypes")
     public Object getContent(Class[] classes) throws IOException {
        notifyRequest();
        flushPendingBody();
        Object out = delegate.getContent(classes);
        notifyResponse();
        return out;
    }

    /**
     * Gets the errorStream of the underlying Http connection
     */
     public InputStream getErrorStream() {
        notifyRequest();
        // No body flush is done here before the error stream is read.
        InputStream stream = delegate.getErrorStream();
        notifyResponse();
        return stream;
    }

    /**
     * Returns the string form of the underlying Http connection
     */
    @Override
    public String toString() {
        return delegate.toString();
    }

    /**
     * Runs the listener only on the first call. The flag is set before the callback, so a callback
     * that calls back into this connection does not run it again.
     */
    private void notifyRequest() {
        if (requestNotified)
            return;
        requestNotified = true;
        listener.onBeforeRequest(getRequestUrl(), this);
    }

    private void notifyResponse() {
        if (responseNotified)
            return;
        // The flag is set before the call, so a failing listener is not retried on a later getter.
        responseNotified = true;
        try {
            // The listener gets the raw delegate, not this wrapper, so its reads skip the
            // notification logic.
            listener.onAfterResponse(getRequestUrl(), delegate);
        } catch (IOException e) {
            // ignore, can't do anything here
        }
    }

    private String getRequestUrl() {
        return delegate.getURL().toString();
    }

}
