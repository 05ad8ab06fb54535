/*
 * Scene fields from the account data. Each may be null, including linkedStatus.
 */
package com.pelranex.account.login

data class SceneData(
    val id: String?,
    val enrollmentStatus: String?,
    val linkedStatus: Boolean?,
    val cardNumber: String?
)
