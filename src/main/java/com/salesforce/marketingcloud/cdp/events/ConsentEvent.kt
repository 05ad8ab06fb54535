/*
 * Builds a consentLog event in the CONSENT category whose only attribute, status, holds the
 * lowercase consent text, for example opt_out.
 */
package com.salesforce.marketingcloud.cdp.events

import com.salesforce.marketingcloud.cdp.consent.Consent

public class ConsentEvent constructor(consent: Consent) : Event(EVENT_TYPE, getAttributes(consent)) {
    override val category = Category.CONSENT

    internal companion object{
        const val EVENT_TYPE = "consentLog"

        fun getAttributes(consent: Consent) : Map<String, String> {
            return mapOf("status" to consent.toString())
        }
    }
}
