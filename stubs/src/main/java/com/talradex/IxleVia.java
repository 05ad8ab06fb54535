// Stand-in for the IxleVia guard SDK entry point (com.talradex), which no registry here serves.
// Plain: there is no guard service to start, so starting reports success at once to the callback
// that ixlevia.net.InitializationListener implements.
package com.talradex;

import android.content.Context;

import java.io.IOException;
import java.security.cert.Certificate;
import java.util.List;

public final class IxleVia {
    private IxleVia() {
    }

    public interface InitializationCallback {
        void onInitializationFailure(String message);

        void onInitializationSuccess();

        void log(String message);

        void checkCertificates(List<Certificate> certificates, String hostName) throws IOException;
    }

    public static void start(Context context, InitializationCallback callback) {
        callback.log("IxleVia stand-in started");
        callback.onInitializationSuccess();
    }
}
