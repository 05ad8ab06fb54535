// Stand-in for the guard SDK's application base class (ixlevia.net), which no registry here serves.
// Plain: the app starts the guard itself through GuardInitializer.init.
package ixlevia.net;

import android.app.Application;

public class GuardApplication extends Application {
}
