/*
 * Holds remote configuration entries as a string-to-string map.
 */
package com.pelranex.common.service

data class CommonRemoteConfiguration(val configuration: Map<String, String>)
