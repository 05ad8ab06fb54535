// Stand-in for the guard SDK's initializer (ixlevia.net), which no registry here serves. Plain: it
// reads the SDK's settings asset through GuardConfig and starts the IxleVia stand-in once, with the
// SDK's own InitializationListener, when the settings ask for start at application creation.
package ixlevia.net;

import android.app.Application;

import com.talradex.IxleVia;

public final class GuardInitializer {
    static volatile boolean started = false;

    private GuardInitializer() {
    }

    public static synchronized void init(Application application) {
        GuardConfig config = GuardConfig.getInstance();
        config.loadFromAssets(application.getAssets());
        if (started || !config.isApplicationCreateInit()) {
            return;
        }
        started = true;
        IxleVia.start(application, new InitializationListener());
    }
}
