/*
 * Logging entry point for this module, inheriting all behaviour from Logger.
 */
package com.salesforce.marketingcloud.cdp.logging

import com.salesforce.marketingcloud.sfmcsdk.components.logging.Logger

object CdpLogger : Logger()
