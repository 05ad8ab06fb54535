/*
 * A constraint-layout banner that inflates its own item layout into itself and turns button taps
 * into calls on an AddressCFC2BannerClickListener, passing a postal code. Injection runs once at
 * construction, and callers then attach the listener and postal code through the setters.
 */
package com.pelranex.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.AndroidScope
import com.pelranex.databinding.ItemAddressCfc2VoilaBannerBinding

@ItchInjectable
class AddressCFC2VoilaBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    // region VIEWS
    private val binding = ItemAddressCfc2VoilaBannerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        AndroidScope.get().inject(this)
    }


    /**
     * The postal code is captured when the listener is set, and a null listener makes taps do
     * nothing.
     */
    fun setShopOnlineVoilaButtonClickListener(listener: AddressCFC2BannerClickListener?, postalCode: String) {
        binding.shopOnlineVoilaButton.setOnClickListener {
            listener?.shopOnlineVoilaButtonClicked(postalCode)
        }
    }

    fun setTransferToVoilaButtonClickListener(listener: AddressCFC2BannerClickListener?, postalCode: String) {
        binding.shopOnlineVoilaButton.setOnClickListener {
            listener?.transferToVoilaButtonClicked(postalCode)
        }

    }
}
