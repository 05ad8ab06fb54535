/*
 * Launches EditAddressActivity with the Voila dialog and banner shown as a non-transfer dialog,
 * passing the address to edit or null for a new one. The result is the postal code extra on
 * RESULT_OK, and null for any other result code or a missing intent or extra.
 */
package com.pelranex.settings

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.pelranex.Henson
import com.pelranex.controller.viewdata.AddressViewData

class EditAddressResultContract : ActivityResultContract<AddressViewData?, String?>() {

    override fun createIntent(context: Context, input: AddressViewData?): Intent {
        return with(Henson.with(context)) {
            gotoEditAddressActivity()
                    .shouldShowVoilaDialogAndBanner(true)
                    .voilaDialogIsTransferType(false)
                    .currentAddress(input)
        }.build()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        return if (resultCode == RESULT_OK) {
            intent?.extras?.get(POSTAL_CODE_INTENT_KEY) as String?
        } else null
    }

    companion object {
        @JvmStatic
        val POSTAL_CODE_INTENT_KEY = "postalCode"
    }
}
