// Stand-in for Huawei AppGallery's install referrer API (com.huawei.hms:ads-installreferrer, not served
// here), which the Branch SDK calls: there is no AppGallery on this host, so a connection reports the
// service as unavailable (code 1) at once and no referrer is ever read.
package com.huawei.hms.ads.installreferrer.api;
import android.content.Context;
public class InstallReferrerClient {
    public static Builder newBuilder(Context context) { return new Builder(); }
    public void startConnection(InstallReferrerStateListener listener) { listener.onInstallReferrerSetupFinished(1); }
    public ReferrerDetails getInstallReferrer() { throw new IllegalStateException("not connected"); }
    public void endConnection() { }
    public static class Builder { public InstallReferrerClient build() { return new InstallReferrerClient(); } }
}
