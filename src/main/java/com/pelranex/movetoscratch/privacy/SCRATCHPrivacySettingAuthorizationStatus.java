package com.pelranex.movetoscratch.privacy;

/**
 * Status values for a given privacy setting.
 */
public enum SCRATCHPrivacySettingAuthorizationStatus {
    /**
     * The value used when nothing is stored or the stored text is unknown. Monitoring counts as
     * not allowed until the user chooses.
     */
    UNDEFINED,
    ALLOWED,
    DENIED,
}
