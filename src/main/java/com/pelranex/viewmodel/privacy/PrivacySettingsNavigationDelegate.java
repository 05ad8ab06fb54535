/*
 * Screen navigation callbacks for privacy settings, adding a done() signal.
 */
package com.pelranex.viewmodel.privacy;

import com.pelranex.viewmodel.ScreenNavigationDelegate;

public interface PrivacySettingsNavigationDelegate extends ScreenNavigationDelegate {
    void done();
}
