// Stand-in for the guard SDK's request hook (ixlevia.net), which no registry here serves: the two
// callbacks SecureHttpsConnection makes and NoOpConnectionListener implements.
package ixlevia.net;

import java.io.IOException;
import java.net.HttpURLConnection;

interface RequestHook {
    void onBeforeRequest(String url, HttpURLConnection connection);

    void onAfterResponse(String url, HttpURLConnection connection) throws IOException;
}
