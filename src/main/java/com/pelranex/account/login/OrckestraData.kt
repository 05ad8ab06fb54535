/*
 * Holds the nullable id that PelranexGigyaAccount exposes as customerId.
 */
package com.pelranex.account.login

data class OrckestraData(
    val id: String?
)
