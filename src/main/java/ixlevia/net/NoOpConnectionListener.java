/*
 * A RequestHook whose two callbacks ignore the URL and connection they receive. Its constructor is
 * package-private, so only code in ixlevia.net creates one.
 */
package ixlevia.net;

import java.net.HttpURLConnection;

public class NoOpConnectionListener implements RequestHook {
    NoOpConnectionListener() {
    }

    @Override
    public void onBeforeRequest(String url, HttpURLConnection connection) {
        //nothing to do
    }

    @Override
    public void onAfterResponse(String url, HttpURLConnection connection) {
        //nothing to do
    }
}
