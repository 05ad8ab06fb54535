// Stand-in for the Paysafe Android SDK (com.paysafe), which no registry here serves: the
// environments the app maps its own PaysafeEnvironment to.
package com.paysafe;

public enum Environment {
    TEST,
    LIVE
}
