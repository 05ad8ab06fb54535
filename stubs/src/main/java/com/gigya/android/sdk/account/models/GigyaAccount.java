// Stand-in for the Gigya Android SDK's account model (com.gigya.android.sdk.account.models), which
// no registry here serves: the account fields the app reads. The app's own account class extends it
// with its data section.
package com.gigya.android.sdk.account.models;

public class GigyaAccount {
    String UID;
    String UIDSignature;
    Long signatureTimestamp;
    String loginProvider;
    Long createdTimestamp;
    Profile profile;

    public String getUid() {
        return UID;
    }

    public String getUidSignature() {
        return UIDSignature;
    }

    public Long getSignatureTimestamp() {
        return signatureTimestamp;
    }

    public String getLoginProvider() {
        return loginProvider;
    }

    public Long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public Profile getProfile() {
        return profile;
    }
}
