/*
 * Initialization callback. A failure clears GuardInitializer.started, and log messages are passed
 * to GuardLog.debug. Success does nothing, and checkCertificates returns without throwing for any
 * input.
 */
package ixlevia.net;

import com.talradex.IxleVia;

import java.io.IOException;
import java.security.cert.Certificate;
import java.util.List;

public class InitializationListener implements IxleVia.InitializationCallback {
    InitializationListener() {
    }

    @Override
    public void onInitializationFailure(String message) {
        GuardInitializer.started = false;
    }

    @Override
    public void onInitializationSuccess() {
    }

    @Override
    public void log(String message) {
        GuardLog.debug(message);
    }

    @Override
    public void checkCertificates(List<Certificate> certificates, String hostName) throws IOException {
    }
}
