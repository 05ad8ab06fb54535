// Stand-in for the Gigya Android SDK's result callback (com.gigya.android.sdk), which no registry
// here serves.
package com.gigya.android.sdk;

import com.gigya.android.sdk.network.GigyaError;

public abstract class GigyaCallback<T> {
    public abstract void onSuccess(T response);

    public abstract void onError(GigyaError error);
}
