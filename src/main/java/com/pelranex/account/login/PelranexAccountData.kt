/*
 * Groups the custom account fields. Each one is nullable, so a missing value reads as null.
 */
package com.pelranex.account.login

data class PelranexAccountData(
    val accountDeletionStatus: String?,
    val airMilesNumber: String?,
    val postalCode: String?,
    val voila: VoilaData?,
    val orckestra: OrckestraData?,
    val scene: SceneData?
)
