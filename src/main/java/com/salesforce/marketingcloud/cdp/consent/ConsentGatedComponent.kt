/*
 * Callback that ConsentManager invokes when a non-pending consent is broadcast.
 */
package com.salesforce.marketingcloud.cdp.consent

public interface ConsentGatedComponent {
    public fun onConsentChanged(consent: Consent)
}
