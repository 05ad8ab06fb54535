/*
 * Defines the three consent states; toString gives lowercase text such as opt_in, while fromString
 * parses the uppercase enum name.
 */
package com.salesforce.marketingcloud.cdp.consent

import com.salesforce.marketingcloud.cdp.logging.CdpLogger

public enum class Consent {
    OPT_IN{
        override fun toString(): String {
            return "opt_in"
        }
    },
    OPT_OUT{
        override fun toString(): String {
            return "opt_out"
        }
    },
    PENDING{
        override fun toString(): String {
            return "pending"
        }
    };

    public companion object {
        /**
         * Only the names OPT_IN and OPT_OUT match. Null, "PENDING" or any other text logs a
         * warning and yields PENDING.
         */
        internal fun fromString(name: String?): Consent = when (name) {
            OPT_IN.name -> OPT_IN
            OPT_OUT.name -> OPT_OUT
            else -> {
                CdpLogger.w("~!Consent"){"Consent has not yet been set. Defaulting to ${PENDING.name}."}
                PENDING
            }
        }
    }
}
