/*
 * A modal screen asks the user to choose a store or skip. Choosing opens the store locator in
 * selection mode, passing on fromModule, and waits for result CHOOSE_STORE. A successful pick sets
 * RESULT_OK and closes this screen too. Skipping just closes it, but first opens the main activity
 * unless the screen came from the cart. Coming from the cart also swaps the body text for a
 * cart-specific localized string.
 */
package com.pelranex.account

import android.content.Intent
import android.os.Bundle
import com.f2prateek.dart.InjectExtra
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.AndroidScope
import com.pelranex.BaseModalActivity
import com.pelranex.Henson
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ActivityStoreSelectorBinding
import com.pelranex.stores.BaseStoreLocatorActivity

@ItchInjectable
class StoreSelectorActivity : BaseModalActivity() {

    lateinit var binding: ActivityStoreSelectorBinding
    @JvmField
    @InjectExtra
    var fromModule: BaseStoreLocatorActivity.Module = BaseStoreLocatorActivity.Module.OTHER

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidScope.get().inject(this)
        binding = ActivityStoreSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.storeSelectorChooseStore.setOnClickListener { onChooseClicked() }
        binding.storeSelectorChooseSkip.setOnClickListener { onSkipClicked() }
        if (fromCart()){
            changeBodyText()
        }
    }

    private fun onChooseClicked() {
        startActivityForResult(
            Henson.with(this)
                .gotoStoreLocatorActivity()
                .fromModule(fromModule)
                .storeSelectionMode(true)
                .build(),
            CHOOSE_STORE
        )
    }

    private fun changeBodyText() {
        binding.tvTextBody.text = localizedStringSource.get(LocalizedString.STORE_SELECTOR_FROM_CART_BODY)
    }

    private fun onSkipClicked() {
        dismiss()
    }

    private fun dismiss() {
        // When opened from the cart, the screen only finishes. From anywhere else, the main
        // activity starts before it closes.
        if (!fromCart()) gotoMainActivity()
        finish()
    }

    private fun fromCart() : Boolean{
        return fromModule == BaseStoreLocatorActivity.Module.CART
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other results, such as a cancelled locator, leave this screen open so the user can
        // choose again or skip.
        if (requestCode == CHOOSE_STORE && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {

        /**
         * The request code that onActivityResult checks before passing RESULT_OK back.
         */
        const val CHOOSE_STORE = 0
    }
}
