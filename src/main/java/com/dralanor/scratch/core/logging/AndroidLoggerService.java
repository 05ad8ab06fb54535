/*
 * Sends every log call to android.util.Log, choosing the Log method by level. The shorter
 * overloads fill in DEBUG and a null tag before reaching the three-argument form.
 */
package com.dralanor.scratch.core.logging;

import android.util.Log;

public class AndroidLoggerService implements SCRATCHLoggerService {


    @SuppressWarnings("deprecation")
    @Override
    public void log(String message) {
        // Routes through the three-argument overload with DEBUG level and no tag, not through a
        // separate print path.
        log(SCRATCHLogLevel.DEBUG, null, message);
    }

    @Override
    public void log(SCRATCHLogLevel level, String message) {
        log(level, null, message);
    }

    @Override
    public void log(SCRATCHLogLevel level, String tag, String message) {
        // Each of the five levels maps to its own Log method; a null level throws
        // NullPointerException from the enum switch.
        switch (level) {
            case VERBOSE:
                Log.v(tag, message);
                break;
            case DEBUG:
                Log.d(tag, message);
                break;
            case INFO:
                Log.i(tag, message);
                break;
            case WARN:
                Log.w(tag, message);
                break;
            case ERROR:
                Log.e(tag, message);
                break;
        }
    }

    @Override
    public void log(SCRATCHLogLevel level, String tag, String message, Throwable throwable) {
        // Same mapping as above, but the throwable is passed on so Log appends its stack trace to
        // the message.
        switch (level) {
            case VERBOSE:
                Log.v(tag, message, throwable);
                break;
            case DEBUG:
                Log.d(tag, message, throwable);
                break;
            case INFO:
                Log.i(tag, message, throwable);
                break;
            case WARN:
                Log.w(tag, message, throwable);
                break;
            case ERROR:
                Log.e(tag, message, throwable);
                break;
        }
    }
}
