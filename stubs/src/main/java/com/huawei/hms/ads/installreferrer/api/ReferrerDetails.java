// Stand-in for Huawei AppGallery's install referrer API (com.huawei.hms:ads-installreferrer, not served
// here), which the Branch SDK calls: there is no AppGallery on this host, so a connection reports the
// service as unavailable (code 1) at once and no referrer is ever read.
package com.huawei.hms.ads.installreferrer.api;
public class ReferrerDetails {
    public String getInstallReferrer() { return null; }
    public long getReferrerClickTimestampSeconds() { return 0; }
    public long getInstallBeginTimestampSeconds() { return 0; }
}
