// Stand-in for the guard SDK's OkHttp patcher (ixlevia.net), which no registry here serves. Plain:
// the client is built exactly as the app configured it (timeouts, cache, certificate checks and
// interceptors all stay), with nothing of the guard's added.
package ixlevia.net;

import okhttp3.OkHttpClient;

public final class ClientPatcher {
    private ClientPatcher() {
    }

    public static OkHttpClient patchBuilder(OkHttpClient.Builder builder) {
        return builder.build();
    }

    public static OkHttpClient patchClient(OkHttpClient client) {
        return client;
    }
}
