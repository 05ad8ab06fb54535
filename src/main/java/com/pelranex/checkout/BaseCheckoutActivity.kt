/*
 * onCreate runs doSetContentView, then finds or inflates the checkout button, then
 * setChildPresenters, because each step needs the views of the one before. Attaching takes the
 * screen presenter's listener first and then each section view's. registerForAddress lets
 * subclasses receive an address from the address screens. processAddPhoneNumberRoute receives the
 * route AddPhoneNumberDialogFragment closes with.
 */
package com.pelranex.checkout

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.controller.viewdata.AddressViewData
import com.pelranex.presenter.ChildPresenterView
import com.pelranex.shoppinglist.ShoppingListDetailCheckoutButtonView

/**
 * Common frame of the checkout screens (checkout, payment, review, online payment): the subclass
 * sets its content, hands its child presenters to its section views, and its presenter listener
 * and the sections' listeners are attached while the screen is resumed.
 *
 * @param inflateCheckoutButton true when the screen's layout holds no checkout button, so the
 * button layout is inflated and added at the bottom of the content; false when the layout holds
 * it (R.id.checkout_summary, or the one inside R.id.checkout_button_view on wide tablets).
 */
abstract class BaseCheckoutActivity(private val inflateCheckoutButton: Boolean = true) : BaseActivity() {

    /**
     * Set once in onCreate and readable only after it; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inflatedCheckoutButton: ShoppingListDetailCheckoutButtonView
        private set

    /**
     * Must set the content view; onCreate looks for the checkout button right after it.
     */
    protected abstract fun doSetContentView()

    protected abstract fun attachPresenterListener()

    protected abstract fun detachPresenterListener()

    /**
     * The route that leads to phone number entry, as given by the checkout flow.
     */
    abstract fun processAddPhoneNumberRoute(route: SCRATCHRoute)

    /**
     * The section views whose listeners follow the screen's own presenter listener.
     */
    open fun getChildPresenterViews(): List<ChildPresenterView<*>> = emptyList()

    /**
     * Hands each section view its child presenter; runs once, after the content is set.
     */
    open fun setChildPresenters() {}

    /**
     * Registers for an address screen's result: the address it answers under [key] (the picker's or
     * the new-address form's) is handed to [onAddress] when the screen ends with RESULT_OK.
     */
    protected fun registerForAddress(key: String, onAddress: (AddressViewData) -> Unit) =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val address = result.data?.getSerializableExtra(key) as? AddressViewData
            // A cancelled screen, a missing extra or an extra of another type leaves onAddress
            // uncalled.
            if (result.resultCode == Activity.RESULT_OK && address != null) {
                onAddress(address)
            }
        }

    /**
     * registerForAddress must be called before the activity is started, as the Activity Result API
     * requires, for example from a property initializer or onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        doSetContentView()
        inflatedCheckoutButton = if (inflateCheckoutButton) inflateButton() else findButtonInLayout()
        setChildPresenters()
    }

    override fun onResume() {
        super.onResume()
        attachListeners()
    }

    override fun onPause() {
        detachListeners()
        super.onPause()
    }

    open fun attachListeners() {
        attachPresenterListener()
        getChildPresenterViews().forEach { it.attachListener() }
    }

    open fun detachListeners() {
        // Reverse of attachListeners: section views detach before the screen's presenter.
        getChildPresenterViews().forEach { it.detachListener() }
        detachPresenterListener()
    }

    /**
     * checkout_summary is used when it is itself the button view. Otherwise the button is searched
     * for inside checkout_button_view, and a missing or buttonless container ends in
     * IllegalStateException.
     */
    private fun findButtonInLayout(): ShoppingListDetailCheckoutButtonView {
        (findViewById<View>(R.id.checkout_summary) as? ShoppingListDetailCheckoutButtonView)?.let { return it }
        return findCheckoutButton(findViewById(R.id.checkout_button_view))
            ?: throw IllegalStateException("${javaClass.simpleName}'s layout holds no checkout button")
    }

    private fun inflateButton(): ShoppingListDetailCheckoutButtonView {
        // FrameLayout.LayoutParams with bottom gravity place the button layout at the bottom of
        // the content frame, over the subclass's content.
        val content = findViewById<ViewGroup>(android.R.id.content)!!
        val buttonLayout = layoutInflater.inflate(R.layout.view_checkout_button_tablet, content, false)
        content.addView(buttonLayout, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        // The inflated layout must contain the button view, or this throws NullPointerException.
        return findCheckoutButton(buttonLayout)!!
    }

    /**
     * Searches depth-first: the view itself, then each child in order. The first match wins, and a
     * null view gives null.
     */
    private fun findCheckoutButton(view: View?): ShoppingListDetailCheckoutButtonView? {
        if (view is ShoppingListDetailCheckoutButtonView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findCheckoutButton(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
