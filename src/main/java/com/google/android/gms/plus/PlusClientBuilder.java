/*
 * Builds the API client. It casts the options and substitutes a default PlusOptions when none were
 * passed. It then hands the context, looper, settings and both callbacks to zzh, together with a
 * zzn built from the settings' account name and requested scopes.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.util.ScopeUtil;
import com.google.android.gms.plus.internal.PlusCommonExtras;
import com.google.android.gms.plus.internal.zzh;
import com.google.android.gms.plus.internal.zzn;

public final class PlusClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        Plus.PlusOptions plusOptions = (Plus.PlusOptions) options;
        // A null options object falls back to a default PlusOptions, so the optionsOrDefault field
        // read below never dereferences null.
        Plus.PlusOptions optionsOrDefault = plusOptions == null ? new Plus.PlusOptions() : plusOptions;
        // The scope list is flattened into a single string by ScopeUtil.toScopeString. The
        // options' zzh collection is copied into a String array, and the app's package name fills
        // two argument slots.
        return new zzh(context, looper, clientSettings, new zzn(clientSettings.getAccountOrDefault().name, ScopeUtil.toScopeString(clientSettings.getAllRequestedScopes()), optionsOrDefault.zzh.toArray(new String[0]), new String[0], context.getPackageName(), context.getPackageName(), null, new PlusCommonExtras()), callbacks, connectionFailedListener);
    }

    @Override
    public final int getPriority() {
        return 2;
    }
}
