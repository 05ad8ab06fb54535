// Stand-in for the Gigya Android SDK's screen-set callback (com.gigya.android.sdk), which no
// registry here serves. Every event does nothing unless overridden.
package com.gigya.android.sdk;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.ui.plugin.GigyaPluginEvent;

public abstract class GigyaPluginCallback<T extends GigyaAccount> {
    public void onAfterScreenLoad(GigyaPluginEvent event) {
    }

    public void onAfterSubmit(GigyaPluginEvent event) {
    }

    public void onLogin(T account) {
    }

    public void onLogout() {
    }

    public void onCanceled() {
    }

    public void onHide(GigyaPluginEvent event, String reason) {
    }
}
