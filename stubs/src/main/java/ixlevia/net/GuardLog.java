// Stand-in for the guard SDK's logger (ixlevia.net), which no registry here serves: it writes to
// logcat when the SDK's settings turn logs on.
package ixlevia.net;

import android.util.Log;

final class GuardLog {
    private GuardLog() {
    }

    static void debug(String message) {
        if (GuardConfig.getInstance().isLogsEnabled()) {
            Log.d("IxleVia", message);
        }
    }
}
