/*
 * Shows a list of stores with header rows, either as a browse list that can lead with the favorite
 * store or, in selection mode, as a radio list for picking one store. setData computes each
 * store's distance, filters and sorts the stores, and replaces the backing list only when the
 * result differs. Position 0 is always a header. When hasFavoriteStore holds, the favorite sits at
 * position 1 and a second header at position 2. getItemViewType, getItemCount and getItem all
 * depend on this layout and must change together. favoriteStoreId decides both that layout and, in
 * selection mode, which row is highlighted and checked.
 */
package com.pelranex.stores

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.coffeeshop.extensions.setHeight
import com.pelranex.R
import com.pelranex.controller.viewdata.StoreDeliveryType
import com.pelranex.controller.viewdata.StoreSummaryViewData
import com.pelranex.core.LocalizedString.STORE_DISTANCE_KM
import com.pelranex.core.LocalizedString.STORE_LOCATOR_HEADER_FAVORITE_STORE
import com.pelranex.core.LocalizedString.STORE_LOCATOR_HEADER_OTHER_STORES
import com.pelranex.core.LocalizedString.STORE_LOCATOR_HEADER_SELECT_STORE
import com.pelranex.core.LocalizedString.STORE_LOCATOR_VOILA_SHOP_BUTTON_TITLE
import com.pelranex.databinding.ItemStoreConstraintBinding

class StoresAdapter(
    private val storeListener: StoreListener,
    private val stringSource: LocalizedStringSource,
    private val selectionMode: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the stores in display order; setData is the only method that replaces its contents.
     */
    private val viewDataWrapperList: MutableList<ViewDataWrapper> = mutableListOf()

    var favoriteStoreId: String? = null
        set(value) {
            // The old index is read before the field changes and the new index after. In selection
            // mode both the row that lost the favorite and the row that gained it are redrawn.
            // Outside selection mode the header rows may appear or disappear, so the whole list is redrawn.
            val currentFavoriteStoreIndex = this.currentFavoriteStoreIndex
            field = value
            val newFavoriteStoreIndex = this.currentFavoriteStoreIndex
            if (!selectionMode) {
                notifyDataSetChanged()
            } else {
                notifyItemChanged(currentFavoriteStoreIndex)
                notifyItemChanged(newFavoriteStoreIndex)
            }
        }

    /**
     * Both locations are read only by setData, so they must be set before setData for distances to
     * reflect them; searchedPlace takes precedence over currentLocation.
     */
    var currentLocation: LatLng? = null
    var searchedPlace: LatLng? = null

    /**
     * Looks up the first wrapper whose storeId equals favoriteStoreId and returns null when there
     * is none.
     */
    fun getFavoriteStoreViewData(): StoreSummaryViewData? {
        return viewDataWrapperList.firstOrNull { storeViewDataWrapper:
                                                     ViewDataWrapper ->
            storeViewDataWrapper.storeSummaryViewData.storeId == favoriteStoreId
        }?.storeSummaryViewData
    }

    /**
     * True only outside selection mode with a favorite id and at least one store, which is the
     * case where the extra header row is added.
     */
    private fun hasFavoriteStore() = !selectionMode && favoriteStoreId != null && viewDataWrapperList.isNotEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_STORE) {
            val binding = ItemStoreConstraintBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val storeViewHolder = StoreViewHolder(binding)
            // The position is read when the click happens, not when the holder is bound, so reused
            // holders report their current row; NO_POSITION is ignored.
            val listener = View.OnClickListener {
                storeViewHolder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { getItem(it) }
                    ?.let { storeViewData ->
                        storeViewData.storeSummaryViewData.let { storeSummaryViewData ->
                            storeListener.onStoreClicked(storeSummaryViewData, storeViewData.distanceInKm)
                        }
                    }
            }
            storeViewHolder.itemView.setOnClickListener(listener)
            // The radio button gets the same listener, so tapping it behaves like tapping the row.
            storeViewHolder.radioButton.setOnClickListener(listener)
            binding.storeShopButton.shopInStoreButton.setOnClickListener {
                storeListener.onShopInStoreClicked()
            }
            // The button title is the same for every store, so it is set once at creation instead
            // of on each bind.
            binding.voilaShopButton.text.text = stringSource.get(STORE_LOCATOR_VOILA_SHOP_BUTTON_TITLE)
            binding.voilaShopButton.shopOnlineAtVoilaButton.setOnClickListener {
                storeListener.onShopOnlineClicked()
            }
            storeViewHolder
        } else {
            // HeaderViewHolder casts the layout root to TextView, so item_store_header must have a
            // TextView as its root.
            HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_header, parent, false))
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        if (itemViewType == TYPE_STORE && viewDataWrapperList.isNotEmpty()) {
            val holder = viewHolder as StoreViewHolder
            getItem(holder.adapterPosition).let { storeViewDataWrapper ->
                storeViewDataWrapper.storeSummaryViewData.also { storeSummaryViewData ->
                    holder.name.text = storeSummaryViewData.displayName
                    holder.address.text = storeSummaryViewData.address
                    holder.addressTwo.text = storeSummaryViewData.postalCodeAndProvince
                    storeSummaryViewData.bindImageView(holder.deliveryTruckIcon)

                }.apply {
                    // setData stores 0 when neither location is known, and in that case the
                    // distance text is not written.
                    if (storeViewDataWrapper.distanceInKm != 0f) {
                        holder.distance.text = stringSource.get(
                            STORE_DISTANCE_KM,
                            StoreHelper.formatDistance(storeViewDataWrapper.distanceInKm)
                        )
                    }
                }.also { storeSummaryViewData ->
                    holder.name.setCompoundDrawablesWithIntrinsicBounds(
                        if (storeSummaryViewData.isVLocker) R.drawable.icn_vlocker else 0, 0, 0, 0
                    )
                }.also {
                    // In selection mode the chosen store gets the accent color and a checked radio
                    // button. Its shop-online section shows only when that store's delivery type
                    // is VOILA.
                    if (selectionMode) {
                        val isSelected = favoriteStoreId == it.storeId
                        holder.name.setTextColor(
                            ContextCompat.getColor(
                                holder.name.context,
                                if (isSelected) R.color.accent else R.color.onBackground
                            )
                        )
                        holder.radioButton.visibility = View.VISIBLE
                        holder.radioButton.isChecked = isSelected

                        holder.binding.voilaButtonSection.visibility =
                            if (isSelected && it.deliveryType == StoreDeliveryType.VOILA) View.VISIBLE else View.GONE
                    } else {
                        holder.binding.voilaButtonSection.visibility = View.GONE
                        holder.radioButton.visibility = View.GONE
                        // When the favorite row at position 1 is followed by the second header,
                        // its holder is excluded from recycling.
                        if (position == 1 && getItemViewType(position + 1) == TYPE_HEADER) {
                            holder.setIsRecyclable(false)
                        }
                    }
                }

            }
        } else {
            viewHolder as HeaderViewHolder
            if (position == 0) {
                viewHolder.itemView.visibility = View.VISIBLE
                // The favorite-store title is used when a favorite row is shown; otherwise the
                // header invites the user to select a store.
                viewHolder.text.text = if (!selectionMode && hasFavoriteStore())
                    stringSource.get(STORE_LOCATOR_HEADER_FAVORITE_STORE)
                else
                    stringSource.get(STORE_LOCATOR_HEADER_SELECT_STORE)
                viewHolder.itemView.setHeight(viewHolder.itemView.context.resDimen(R.dimen.store_locator_header_height))
            } else if (viewDataWrapperList.size >= 2 && !selectionMode) {
                viewHolder.itemView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                viewHolder.text.text = stringSource.get(STORE_LOCATOR_HEADER_OTHER_STORES)
            } else {
                viewHolder.itemView
                    .setHeight(viewHolder.itemView.context.resDimen(R.dimen.store_locator_header_height))
            }
        }

        // Each row gets a background from its position, so the list reads as one card with rounded
        // outer corners.
        viewHolder.itemView.background = viewHolder.itemView.context.resources
            .getDrawable(
                getBackgroundForPosition(position),
                viewHolder.itemView.context.theme
            )
    }

    @DrawableRes
    private fun getBackgroundForPosition(position: Int): Int {
        // With itemCount 1, position 0 is both first and last and gets fully rounded corners. With
        // itemCount 5, position 0 is top-rounded, 4 is bottom-rounded and 1 to 3 are plain.
        return when {
            position == 0 && position == itemCount -1 -> R.drawable.background_white_rounded
            position == 0 -> R.drawable.background_white_top_rounded
            position == itemCount - 1 -> R.drawable.background_white_bottom_rounded
            else -> R.drawable.background_white
        }
    }

    // Offsets the adapter position by the header rows placed before the item
    private fun getItem(position: Int): ViewDataWrapper {
        // With a favorite, position 1 maps to index 0 and position 3 to index 1, skipping the
        // header at 2. Without a favorite, position 4 maps to index 3.
        return viewDataWrapperList[position - if (position == 1 || !hasFavoriteStore()) 1 else 2]
    }

    /**
     * Returns index plus one for the single header in selection mode. Otherwise it returns -1, the
     * same value as RecyclerView.NO_POSITION.
     */
    private fun getAdapterPosition(storeSummaryViewData: StoreSummaryViewData): Int {
        val indexOfStore = viewDataWrapperList.indexOfFirst { it.storeSummaryViewData.storeId== (storeSummaryViewData.storeId)}
        return if (selectionMode && indexOfStore != -1) indexOfStore + 1 else -1
    }

    override fun getItemViewType(position: Int): Int {
        // Headers are at positions 0 and 2 when a favorite row is shown, otherwise only at 0.
        return if ((hasFavoriteStore() && (position == 0 || position == 2)) ||
            (!hasFavoriteStore() && position == 0)
        ) TYPE_HEADER else TYPE_STORE
    }

    override fun getItemCount(): Int {
        // For example, three stores with a favorite give 3 + 2 = 5 rows; three stores without one
        // give 4.
        val extraItems = if (hasFavoriteStore()) 2 else 1
        return viewDataWrapperList.size + extraItems
    }

    /**
     * Returns true when the list was replaced and redrawn, false when the new result equals the
     * current list.
     */
    fun setData(storeSummaryViewDataList: List<StoreSummaryViewData>): Boolean {
        return  storeSummaryViewDataList
            .map { storeSummaryViewData ->
                val distanceInKm = searchedPlace?.let {
                    // distanceBetween writes the distance in metres into element 0, overwriting
                    // the initial value; dividing by 1000 gives kilometres, so 2500 m becomes 2.5.
                    val distance = floatArrayOf(3f)
                    Location.distanceBetween(
                        it.latitude, it.longitude,
                        storeSummaryViewData.latitude, storeSummaryViewData.longitude, distance
                    )
                    distance[0] / 1000
                } ?: currentLocation?.let {
                    val distance = floatArrayOf(3f)
                    Location.distanceBetween(
                        it.latitude, it.longitude,
                        storeSummaryViewData.latitude,
                        storeSummaryViewData.longitude, distance
                    )
                    distance[0] / 1000
                } ?: 0f
                ViewDataWrapper(storeSummaryViewData, distanceInKm)
            }.filter { viewData ->
                viewData.storeSummaryViewData.canBeFavoriteStore() || !selectionMode
            }
            .toMutableList()
            .also {
                // Outside selection mode, stores flagged as favorite sort first; within each group
                // stores sort by ascending distance.
                it.sortWith(StoreComparator(!selectionMode))
            }.let {
                // List equality uses ViewDataWrapper.equals, which compares only store ids. The
                // same stores in the same order count as unchanged even if their distances or
                // details differ.
                if (it == viewDataWrapperList) {
                    false
                } else {
                    viewDataWrapperList.clear()
                    viewDataWrapperList.addAll(it)
                    notifyDataSetChanged()
                    true
                }
            }
    }

    fun getViewDataForStore(storeId: String): ViewDataWrapper? {
        return viewDataWrapperList.find { it.storeSummaryViewData.storeId == storeId }
    }


    private val currentFavoriteStoreIndex: Int
        get() = getFavoriteStoreViewData()?.let { getAdapterPosition(it) } ?: RecyclerView.NO_POSITION

    class HeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal var text: TextView = itemView as TextView
    }

    class StoreViewHolder(val binding: ItemStoreConstraintBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val name: TextView = binding.name
        val address: TextView = binding.addressLineOne
        val addressTwo: TextView = binding.addressLineTwo
        val distance: TextView = binding.distance
        val radioButton: RadioButton = binding.radioButton
        val deliveryTruckIcon: ImageView = binding.deliveryTruckIcon
    }

    private class StoreComparator(private val prioritizeFavorite: Boolean) :
        Comparator<ViewDataWrapper?> {
        /**
         * A favorite lhs wins before rhs is checked. Otherwise distances compare in ascending
         * order, and a null on either side counts as equal.
         */
        override fun compare(lhs: ViewDataWrapper?, rhs: ViewDataWrapper?): Int {
            if (lhs != null && rhs != null) {
                if (prioritizeFavorite) {
                    if (lhs.storeSummaryViewData.isFavoriteStore) {
                        return -1
                    } else if (rhs.storeSummaryViewData.isFavoriteStore) {
                        return 1
                    }
                }
                return lhs.distanceInKm.compareTo(rhs.distanceInKm)
            }
            return 0
        }
    }

    interface StoreListener {
        fun onShopInStoreClicked()
        fun onShopOnlineClicked()
        fun onStoreClicked(storeSummaryViewData: StoreSummaryViewData, distanceInKm: Float)
    }

    class ViewDataWrapper(var storeSummaryViewData: StoreSummaryViewData, var distanceInKm: Float) {

        /**
         * Two wrappers are equal only when they share a non-null storeId; a null id never equals
         * another instance.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other == null || javaClass != other.javaClass -> false
                storeSummaryViewData.storeId != null -> storeSummaryViewData.storeId == (other as ViewDataWrapper).storeSummaryViewData.storeId
                else -> false
            }
        }

        override fun hashCode(): Int {
            return storeSummaryViewData.hashCode()
        }
    }

    companion object {
        /**
         * View-type values returned by getItemViewType and checked in onCreateViewHolder and
         * onBindViewHolder.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_STORE = 1
    }
}
