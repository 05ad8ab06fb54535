// Stand-in for the Salesforce service SDK's logger (com.salesforce.android.service.common.utilities.logging),
// which the partial SDK sources use but lack and no registry here serves: messages with "{}" slots,
// filled in order from the arguments, written to android.util.Log under the class's simple name.
package com.salesforce.android.service.common.utilities.logging;

import android.util.Log;

public class ServiceLogger {
    private final String tag;

    ServiceLogger(Class<?> owner) {
        this.tag = owner.getSimpleName();
    }

    public void trace(String message, Object... args) {
        Log.v(tag, format(message, args));
    }

    public void debug(String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    public void info(String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public void warn(String message, Object... args) {
        Log.w(tag, format(message, args));
    }

    public void error(String message, Object... args) {
        Log.e(tag, format(message, args));
    }

    static String format(String message, Object... args) {
        StringBuilder out = new StringBuilder();
        int from = 0;
        int next = 0;
        int slot;
        while (message != null && next < args.length && (slot = message.indexOf("{}", from)) >= 0) {
            out.append(message, from, slot).append(args[next++]);
            from = slot + 2;
        }
        return message == null ? "null" : out.append(message.substring(from)).toString();
    }
}
