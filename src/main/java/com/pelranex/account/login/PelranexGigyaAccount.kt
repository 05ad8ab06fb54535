/*
 * Extends the Gigya account model with a nullable data block. Its getters pass fields through with
 * safe calls, giving null whenever data or a nested object is missing.
 */
package com.pelranex.account.login

import com.gigya.android.sdk.account.models.GigyaAccount

class PelranexGigyaAccount : GigyaAccount() {
    val data: PelranexAccountData? = null

    val accountDeletionStatus: String? get() = data?.accountDeletionStatus
    val airMilesNumber: String? get() = data?.airMilesNumber
    val postalCode: String? get() = data?.postalCode
    val voilaData: VoilaData? get() = data?.voila
    /**
     * Reads two levels down and is null if either data or orckestra is absent.
     */
    val customerId: String? get() = data?.orckestra?.id
    val sceneData: SceneData? get() = data?.scene
}
