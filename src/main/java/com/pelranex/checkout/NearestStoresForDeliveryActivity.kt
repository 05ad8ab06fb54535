/*
 * Screen that lists nearby stores for delivery and lets the user pick one and confirm.
 * NearestStoresForDeliveryPresenter drives it through Listener callbacks: placeholder, list, empty
 * state, errors, blocking loading, confirm button visibility and leaving. Selection flows both
 * ways. A tap in the adapter reaches selectedItemChanged, which forwards the index to the
 * presenter, and the presenter's selectStore pushes an index back into the adapter. The presenter
 * is attached in doOnResume and detached in onPause.
 */
package com.pelranex.checkout

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.controller.viewdata.NearestStoreForDeliveryViewData
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ActivityNearestStoreListBinding
import com.pelranex.extensions.setImage
import com.pelranex.presenter.neareststorefordeliverylist.NearestStoresForDeliveryPresenter
import com.pelranex.presenter.resources.Image

@ItchInjectable
class NearestStoresForDeliveryActivity : BaseActivity(),
    NearestStoresForDeliveryPresenter.Listener,
    NearestStoresForDeliveryAdapter.ItemSelectionChangeListener {

    private lateinit var binding: ActivityNearestStoreListBinding

    /**
     * A lateinit with no assignment in this class; reading it before it is set, as the OK click or
     * doOnResume would, throws UninitializedPropertyAccessException.
     */
    lateinit var nearestStoreForDeliveryListPresenter: NearestStoresForDeliveryPresenter

    /**
     * Built at construction with the activity as its context; its selection listener is wired
     * later in setupRecyclerView.
     */
    private var nearestStoresAdapter =
        NearestStoresForDeliveryAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNearestStoreListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar()
        setupRecyclerView()

        // The click only forwards to the presenter; any change on screen comes from its later
        // callbacks.
        binding.okButton.setOnClickListener {
            nearestStoreForDeliveryListPresenter.confirm()
        }
    }

    override fun setConfirmButtonVisible(isVisible: Boolean) {
        binding.okButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the empty state and stops the spinner; the list's own visibility is left as it was.
     */
    override fun displayNoResults(image: Image, message: String) {
        binding.emptyContentContainer.visibility = View.VISIBLE
        binding.emptyText.text = message
        binding.emptyImage.setImage(image)
        loadingIndicator?.visibility = View.GONE
    }

    /**
     * If the index differs from the current one, the adapter reports it back through
     * selectedItemChanged. A repeat of the same index then hits the adapter's early return, so the
     * round trip stops after one echo.
     */
    override fun selectStore(index: Int) {
        nearestStoresAdapter.selectItemAtPosition(index)
    }

    /**
     * The overlay and the blocking spinner always toggle together.
     */
    override fun showBlockingLoading(isLoading: Boolean) {
        binding.overlay.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.blockingLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun leave() {
        finish()
    }

    /**
     * The loading indicator comes from BaseActivity and may be null, hence the safe calls here and
     * in the other state methods.
     */
    override fun showPlaceholder() {
        binding.nearestStoreListRecyclerView.visibility = View.GONE
        loadingIndicator?.visibility = View.VISIBLE
    }

    /**
     * The adapter copies the items into its own list, so later changes to this MutableList do not
     * reach the screen.
     */
    override fun displayNearestStoreForDeliveryViewDataList(nearestStoreForDeliveryViewDataList: MutableList<NearestStoreForDeliveryViewData>) {
        nearestStoresAdapter.setNearestStoreForDeliveryViewDataList(nearestStoreForDeliveryViewDataList)
        loadingIndicator?.visibility = View.GONE
        binding.nearestStoreListRecyclerView.visibility = View.VISIBLE
    }

    /**
     * Only a Snackbar is shown; the list, placeholder and empty state keep their current
     * visibility.
     */
    override fun showLoadingError(error: String) {
        Snackbar.make(binding.nearestStoreListRecyclerView, error, Snackbar.LENGTH_LONG).show()
    }

    override fun selectedItemChanged(index: Int) {
        nearestStoreForDeliveryListPresenter.selectStore(index)
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.nearestStoreListToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title =
            localizedStringSource[LocalizedString.CHECKOUT_CHANGE_STORE_TITLE]
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecyclerView() {
        binding.nearestStoreListRecyclerView.layoutManager = LinearLayoutManager(this)
        nearestStoresAdapter.setItemSelectedChangeListener(this)
        binding.nearestStoreListRecyclerView.adapter = nearestStoresAdapter
        val spacing = DimenUtils.getDensityPixels(this, 10)
        binding.nearestStoreListRecyclerView.addItemDecoration(
            NearestStoresForDeliveryItemDecoration(
                spacing
            )
        )
    }

    /**
     * Paired with onPause below, so the presenter is attached only between resume and pause.
     */
    override fun doOnResume() {
        nearestStoreForDeliveryListPresenter.attachListener(this)
    }

    override fun onPause() {
        super.onPause()
        nearestStoreForDeliveryListPresenter.detachListener()
    }
}
