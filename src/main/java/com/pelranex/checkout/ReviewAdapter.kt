/*
 * Shows a checkout review as a RecyclerView list, turning a list of section view data into rows
 * with one view holder class per kind of section. The first products section is expanded in place
 * into a header row followed by one row per product, so getItemCount, getItemViewType,
 * isProductAtPosition and getSectionIndexAtPosition all share the same position arithmetic, built
 * on getIndexOfProductsViewData. getItemViewType picks an integer type, onCreateViewHolder
 * inflates the layout for that type, and onBindViewHolder maps the row back to its section or
 * product and binds it. setReviewSectionViewDataList is the only place the held list changes, and
 * it diffs the expanded rows so that notifications use row positions.
 */
package com.pelranex.checkout

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.scratch.core.SCRATCHStringUtils
import com.pelranex.R
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ItemCheckoutReviewProductBinding
import com.pelranex.extensions.visible
import com.pelranex.presenter.review.viewdata.CheckoutReviewLoyaltyViewData
import com.pelranex.presenter.review.viewdata.CheckoutReviewPersonalInfoViewData
import com.pelranex.presenter.review.viewdata.CheckoutReviewProductViewData
import com.pelranex.presenter.review.viewdata.CheckoutReviewProductsViewData
import com.pelranex.presenter.review.viewdata.CheckoutReviewPromoCodeViewData
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionType
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionViewData
import com.pelranex.presenter.review.viewdata.CheckoutReviewShippingAddressViewData
import com.pelranex.presenter.review.viewdata.CheckoutReviewStoreViewData
import com.pelranex.presenter.review.viewdata.CheckoutReviewTextOnlyViewData
import com.pelranex.shared.DeviceUtil
import com.pelranex.shared.ImageHelper
import com.pelranex.shared.PriceUtil
import com.pelranex.shared.views.StrikedTextView

/**
 * The context is used to inflate every row layout and to build the bare view of UnknownViewHolder.
 * The localized string source supplies the fixed section titles, which the view data does not
 * carry.
 */
class ReviewAdapter(private val context: Context, private val localizedStringSource: LocalizedStringSource) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds sections, not rows: a products section is a single entry here but spans a header plus
     * its products on screen. It is private and is changed only by clear and addAll in
     * setReviewSectionViewDataList.
     */
    private val sectionViewDataList: MutableList<CheckoutReviewSectionViewData> = mutableListOf()

    companion object {
        private const val TAG = "ReviewAdapter.kt"
        // Counts the single header row that takes the products section's own index, placed before
        // its product rows.
        private const val NUMBER_OF_PRODUCTS_HEADER = 1
        // The view type values are distinct integers from 0 to 7. getItemViewType returns -1 for
        // sections it cannot map, and onCreateViewHolder turns any value outside this set into an
        // UnknownViewHolder.
        private const val PERSONAL_INFO_VIEW_TYPE = 0
        private const val SHIPPING_ADDRESS_VIEW_TYPE = 1
        private const val STORE_VIEW_TYPE = 2
        private const val TEXT_ONLY_VIEW_TYPE = 3
        private const val LOYALTY_VIEW_TYPE = 4
        private const val PROMO_CODE_VIEW_TYPE = 5
        private const val PRODUCTS_HEADER_VIEW_TYPE = 6
        private const val PRODUCT_VIEW_TYPE = 7
    }

    inner class PersonalInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.title)
        private val fullName: TextView = itemView.findViewById(R.id.fullName)
        private val email: TextView = itemView.findViewById(R.id.email)
        private val phone: TextView = itemView.findViewById(R.id.phone)

        /**
         * The title comes from the localized source rather than from the view data. The name,
         * email and phone lines are shown as given.
         */
        fun bindViewHolder(personalInfoViewData: CheckoutReviewPersonalInfoViewData) {
            title.text = localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_PERSONAL_INFO_TITLE)
            fullName.text = personalInfoViewData.fullName
            email.text = personalInfoViewData.emailLine
            phone.text = personalInfoViewData.phoneLine
        }
    }

    inner class ShippingAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These views are nullable because each layout variant holds only some of them. A safe
         * call on a view that is not in the inflated layout skips the assignment instead of
         * throwing.
         */
        private val title: TextView? = itemView.findViewById(R.id.title)
        private val addressName: TextView? = itemView.findViewById(R.id.addressName)

        // tablet wide layout only
        private val addressPersonName: TextView? = itemView.findViewById(R.id.addressPersonName)
        private val addressStreet: TextView? = itemView.findViewById(R.id.addressStreet)
        private val addressProvince: TextView? = itemView.findViewById(R.id.addressProvince)
        private val addressCountry: TextView? = itemView.findViewById(R.id.addressCountry)

        private val addressContent: TextView? = itemView.findViewById(R.id.addressContent)

        fun bindViewHolder(addressViewData: CheckoutReviewShippingAddressViewData) {
            addressName?.text = addressViewData.name
            title?.text = localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_SHIPPING_ADDRESS_TITLE)

            // On a wide tablet each of the first four summary lines goes into its own view, and
            // getOrNull leaves a view with null text when fewer lines exist. Otherwise all the
            // lines are joined with newlines into one view, so ["A", "B"] becomes "A\nB".
            if (DeviceUtil.isTabletWide(itemView.context)) {
                addressPersonName?.text = addressViewData.summaryLines.getOrNull(0)
                addressStreet?.text = addressViewData.summaryLines.getOrNull(1)
                addressProvince?.text = addressViewData.summaryLines.getOrNull(2)
                addressCountry?.text = addressViewData.summaryLines.getOrNull(3)
            } else {
                addressContent?.text = addressViewData.summaryLines.joinToString("\n")
            }
        }
    }

    inner class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.title)
        private val storeName: TextView = itemView.findViewById(R.id.storeName)
        private val storeAddress: TextView = itemView.findViewById(R.id.storeAddress)
        private val changeButton: View = itemView.findViewById(R.id.changeButton)
        private val phoneNumber: TextView = itemView.findViewById(R.id.phoneNumber)

        fun bindViewHolder(storeViewData: CheckoutReviewStoreViewData) {
            title.text = localizedStringSource.get(LocalizedString.CHECKOUT_FAVOURITE_STORE_TITLE)
            storeName.text = storeViewData.displayName
            // The address and the postal code with province are joined by a single space into one
            // line.
            storeAddress.text = "${storeViewData.address} ${storeViewData.postalCodeAndProvince}"
            phoneNumber.text = storeViewData.phoneNumber
            // The change button is hidden on every bind, so this list never offers it.
            changeButton.visibility = View.GONE
        }
    }

    inner class TextOnlyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val content: TextView = itemView.findViewById(R.id.content)
        private val title: TextView = itemView.findViewById(R.id.title)

        fun bindViewHolder(textOnlyViewData: CheckoutReviewTextOnlyViewData) {
            content.text = textOnlyViewData.text
            title.text = textOnlyViewData.title
        }
    }

    inner class LoyaltyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val content: TextView = itemView.findViewById(R.id.content)

        fun bindViewHolder(loyaltyViewData: CheckoutReviewLoyaltyViewData) {
            content.text = loyaltyViewData.text
        }
    }

    inner class PromoCodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.title)
        private val code: TextView = itemView.findViewById(R.id.code)
        private val description: TextView = itemView.findViewById(R.id.description)

        fun bindViewHolder(promoCodeViewData: CheckoutReviewPromoCodeViewData) {
            code.text = promoCodeViewData.code
            description.text = promoCodeViewData.displayText
            title.text = localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_PROMO_CODE)
        }
    }

    inner class ProductHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The header shows only a fixed title, so it is set once when the holder is created.
         * onBindViewHolder has no branch for this type and never touches it again.
         */
        init {
            itemView.findViewById<TextView>(R.id.title).text = localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_PRODUCTS)
        }
    }

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView = itemView.findViewById(R.id.name)
        private val itemCount: TextView = itemView.findViewById(R.id.item_count)
        private val format: TextView = itemView.findViewById(R.id.format)
        private val brandName: TextView = itemView.findViewById(R.id.brand_name)
        private val substitution: TextView = itemView.findViewById(R.id.substitution)
        private val itemUnitPrice: TextView = itemView.findViewById(R.id.item_unit_price)
        private val itemUnitPriceStriked: StrikedTextView = itemView.findViewById(R.id.item_unit_price_striked)
        private val itemSubtotalSriked: StrikedTextView = itemView.findViewById(R.id.item_subtotal_striked)
        private val itemSubtotal: TextView = itemView.findViewById(R.id.item_subtotal)
        private val image: ImageView = itemView.findViewById(R.id.image)
        private val commentContent: TextView = itemView.findViewById(R.id.commentContent)
        private val cartAdditions: Group = itemView.findViewById(R.id.cart_additions)
        private val productSeparator: View = itemView.findViewById(R.id.productSeparator)
        private val headerSeparator: View = itemView.findViewById(R.id.headerSeparator)
        private val container: View = itemView.findViewById(R.id.container)

        fun bindViewHolder(productViewData: CheckoutReviewProductViewData) {
            // Whether a product is first decides which separator is shown. The header separator
            // appears on the first product only and the product separator on every other product,
            // so exactly one of the two is visible.
            val isFirstProductInList = isFirstProductInList(productViewData)
            val showProductSeparator = !isFirstProductInList

            name.text = productViewData.fullDisplayName
            itemCount.text = productViewData.itemCount.toString()
            format.text = productViewData.size
            brandName.text = productViewData.brandName
            substitution.text = productViewData.substitutionOption
            PriceUtil.populatePriceTextViewWithPrice(itemUnitPrice, itemUnitPriceStriked, productViewData)
            PriceUtil.populateSubtotalTextViewWithPrice(itemSubtotal, itemSubtotalSriked, productViewData)
            ImageHelper.loadImage(productViewData.smallImageUrl, R.drawable.icn_placeholder_photo_small, image, itemView.context)

            substitution.text = productViewData.substitutionOptionDisplayName
            // The comment group is shown only when the comment text is not empty. Otherwise the
            // whole group is hidden, so a recycled holder does not keep an earlier product's
            // comment visible.
            if (SCRATCHStringUtils.isNotEmpty(productViewData.comments)) {
                commentContent.text = productViewData.comments
                cartAdditions.visibility = View.VISIBLE
            } else {
                cartAdditions.visibility = View.GONE
            }
            productSeparator.visible = showProductSeparator
            headerSeparator.visible = isFirstProductInList

            // Apply white bottom rounded background if last product in list
            if (isLastProductInList(productViewData)) {
                container.background = itemView.resources.getDrawable(R.drawable.background_white_bottom_rounded, itemView.context.theme)
                container.setPadding(0,
                        0,
                        0,
                        itemView.resources.getDimension(R.dimen.checkout_default_margin).toInt())
            } else {
                container.background = itemView.resources.getDrawable(R.color.white, itemView.context.theme)
                container.setPadding(0,
                        0,
                        0,
                        DimenUtils.getDensityPixels(itemView.context, 14))
            }
        }
    }

    /**
     * Backs view type -1 and any other unmapped type with an empty plain view, so an unknown
     * section takes a row without inflating a layout.
     */
    inner class UnknownViewHolder : RecyclerView.ViewHolder(View(context))

    /**
     * With a products section, its one entry is swapped for one header plus its products. For
     * example, [personal info, products with 3 items, promo code] gives 3 - 1 + 3 + 1 = 6 rows.
     * Without one, each section is exactly one row.
     */
    override fun getItemCount(): Int {
        val indexOfProductsViewData = getIndexOfProductsViewData()

        indexOfProductsViewData?.let {
            val productsViewData = sectionViewDataList[it] as CheckoutReviewProductsViewData
            return sectionViewDataList.size - 1 + productsViewData.productViewDataList.size + NUMBER_OF_PRODUCTS_HEADER
        }

        return sectionViewDataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PERSONAL_INFO_VIEW_TYPE -> {
                PersonalInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.view_review_personal_info, parent, false))
            }
            SHIPPING_ADDRESS_VIEW_TYPE -> {
                ShippingAddressViewHolder(LayoutInflater.from(context).inflate(R.layout.view_review_shipping_address, parent, false))
            }
            STORE_VIEW_TYPE -> {
                StoreViewHolder(LayoutInflater.from(context).inflate(R.layout.view_review_store, parent, false))
            }
            TEXT_ONLY_VIEW_TYPE -> {
                TextOnlyViewHolder(LayoutInflater.from(context).inflate(R.layout.view_review_text_only, parent, false))
            }
            LOYALTY_VIEW_TYPE -> {
                LoyaltyViewHolder(LayoutInflater.from(context).inflate(R.layout.view_review_loyalty, parent, false))
            }
            PROMO_CODE_VIEW_TYPE -> {
                PromoCodeViewHolder(LayoutInflater.from(context).inflate(R.layout.view_review_promo_code, parent, false))
            }
            PRODUCTS_HEADER_VIEW_TYPE -> {
                ProductHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.view_review_products_header, parent, false))
            }
            PRODUCT_VIEW_TYPE -> {
                val layoutInflater = LayoutInflater.from(context)
                // Only the product row is inflated through data binding. The holder still finds
                // its views by id on the binding root.
                val binding: ItemCheckoutReviewProductBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_checkout_review_product, parent, false)
                ProductViewHolder(binding.root)
            }
            else -> UnknownViewHolder()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val indexOfProductsViewData = getIndexOfProductsViewData()

        // Rows are located by holder.adapterPosition, not by the position argument. A product
        // row's index in the product list is its row minus the section index minus the header.
        // With the products section at index 1, row 3 maps to 3 - 1 - 1 = product 1.
        if (indexOfProductsViewData != null && isProductAtPosition(holder.adapterPosition)) {
            val productsViewData: CheckoutReviewProductsViewData = sectionViewDataList[indexOfProductsViewData] as CheckoutReviewProductsViewData
            (holder as ProductViewHolder).bindViewHolder(productsViewData.productViewDataList[holder.adapterPosition - indexOfProductsViewData - NUMBER_OF_PRODUCTS_HEADER])
        } else {
            // For every row that is not a product, the section is found by undoing the product
            // offset. The header row resolves to the products section itself, but no branch below
            // matches its type, so nothing is bound. Rows of type -1 are skipped the same way.
            val viewData = sectionViewDataList[getSectionIndexAtPosition(holder.adapterPosition)]
            when (holder.itemViewType) {
                PERSONAL_INFO_VIEW_TYPE -> {
                    (holder as PersonalInfoViewHolder).bindViewHolder(viewData as CheckoutReviewPersonalInfoViewData)
                }
                SHIPPING_ADDRESS_VIEW_TYPE -> {
                    (holder as ShippingAddressViewHolder).bindViewHolder(viewData as CheckoutReviewShippingAddressViewData)
                }
                STORE_VIEW_TYPE -> {
                    (holder as StoreViewHolder).bindViewHolder(viewData as CheckoutReviewStoreViewData)
                }
                TEXT_ONLY_VIEW_TYPE -> {
                    (holder as TextOnlyViewHolder).bindViewHolder(viewData as CheckoutReviewTextOnlyViewData)
                }
                LOYALTY_VIEW_TYPE -> {
                    (holder as LoyaltyViewHolder).bindViewHolder(viewData as CheckoutReviewLoyaltyViewData)
                }
                PROMO_CODE_VIEW_TYPE -> {
                    (holder as PromoCodeViewHolder).bindViewHolder(viewData as CheckoutReviewPromoCodeViewData)
                }
            }
        }
    }

    fun setReviewSectionViewDataList(sectionViewDataList: List<CheckoutReviewSectionViewData>) {
        // The diff works on rows, the expanded product rows included, so its notifications carry
        // row positions. It is computed before the old list is cleared, and dispatched only after
        // the list is replaced so the counts the adapter reports match the notifications.
        val diffResult = DiffUtil.calculateDiff(ReviewDiffCallback(rowsOf(this.sectionViewDataList), rowsOf(sectionViewDataList)))
        this.sectionViewDataList.clear()
        this.sectionViewDataList.addAll(sectionViewDataList)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * One entry per row: each section stands for its own row, and the first products section (the
     * one getIndexOfProductsViewData expands) stands for its header row and is followed by its
     * products.
     */
    private fun rowsOf(sectionViewDataList: List<CheckoutReviewSectionViewData>): List<Any> {
        // indexOfFirst gives -1 when there is no products section. No index then matches, so each
        // section yields one row, which agrees with getItemCount.
        val indexOfProductsViewData = sectionViewDataList.indexOfFirst { it is CheckoutReviewProductsViewData }
        return sectionViewDataList.flatMapIndexed { index, viewData ->
            if (index == indexOfProductsViewData) listOf(viewData) + (viewData as CheckoutReviewProductsViewData).productViewDataList else listOf(viewData)
        }
    }

    /**
     * The checks run in order: the header row sits at the products section's own index, and the
     * product rows follow it. Every other row maps its section type, and time slot, payment
     * details and order comment all share the text-only layout.
     */
    override fun getItemViewType(position: Int): Int {
        val indexOfProductsViewData = getIndexOfProductsViewData()

        if (indexOfProductsViewData != null) {
            if (position == indexOfProductsViewData) {
                return PRODUCTS_HEADER_VIEW_TYPE
            }

            if (isProductAtPosition(position)) {
                return PRODUCT_VIEW_TYPE
            }
        }

        return when (sectionViewDataList[getSectionIndexAtPosition(position)].sectionType) {
            CheckoutReviewSectionType.PERSONAL_INFORMATION -> PERSONAL_INFO_VIEW_TYPE
            CheckoutReviewSectionType.SHIPPING_ADDRESS -> SHIPPING_ADDRESS_VIEW_TYPE
            CheckoutReviewSectionType.STORE -> STORE_VIEW_TYPE
            CheckoutReviewSectionType.TIME_SLOT -> TEXT_ONLY_VIEW_TYPE
            CheckoutReviewSectionType.PAYMENT_DETAILS -> TEXT_ONLY_VIEW_TYPE
            CheckoutReviewSectionType.ORDER_COMMENT -> TEXT_ONLY_VIEW_TYPE
            CheckoutReviewSectionType.AIR_MILES -> LOYALTY_VIEW_TYPE
            CheckoutReviewSectionType.PROMO_CODE -> PROMO_CODE_VIEW_TYPE
            else -> {
                // Unmapped section types are logged and reported as -1, so onCreateViewHolder
                // falls through to UnknownViewHolder instead of failing.
                Log.w(TAG, "Unknown view type for section: ${sectionViewDataList[getSectionIndexAtPosition(position)].sectionType}")
                -1
            }
        }
    }

    /**
     * Matches by equality against the first product of any products section in the held list, so
     * the result depends on how the product view data defines equals.
     */
    private fun isFirstProductInList(productViewData: CheckoutReviewProductViewData): Boolean {
        val productsViewDataList = sectionViewDataList.filterIsInstance<CheckoutReviewProductsViewData>()
        return productsViewDataList.any { it.productViewDataList.first() == productViewData }
    }

    /**
     * Mirrors isFirstProductInList, but compares with the last product of each products section.
     */
    private fun isLastProductInList(productViewData: CheckoutReviewProductViewData): Boolean {
        val productsViewDataList = sectionViewDataList.filterIsInstance<CheckoutReviewProductsViewData>()
        return productsViewDataList.any { it.productViewDataList.last() == productViewData }
    }

    /**
     * Product rows occupy the half-open range from index + 1 to index + 1 + product count. With
     * the section at index 1 and 3 products, rows 2, 3 and 4 are products, and row 5 is not. The
     * result is always false when there is no products section.
     */
    fun isProductAtPosition(position: Int): Boolean {
        val indexOfProductsViewData = getIndexOfProductsViewData()

        indexOfProductsViewData?.let {
            val productsViewData = sectionViewDataList[indexOfProductsViewData] as CheckoutReviewProductsViewData

            if (position >= indexOfProductsViewData + 1 && position < indexOfProductsViewData + 1 + productsViewData.productViewDataList.size) {
                return true
            }
        }

        return false
    }

    /**
     * Rows up to and including the products section's index map to the same section index, and the
     * header row maps to the products section itself. Later rows subtract the product count. With
     * the section at index 1 and 3 products, row 5 maps to section 2.
     */
    private fun getSectionIndexAtPosition(position: Int): Int {
        val indexOfProductsViewData = getIndexOfProductsViewData() ?: return position
        if (position <= indexOfProductsViewData) return position
        val productsViewData = sectionViewDataList[indexOfProductsViewData] as CheckoutReviewProductsViewData
        return position - productsViewData.productViewDataList.size
    }

    /**
     * The list is scanned on each call, and only the first products section is found. Callers
     * treat null as meaning there is no expansion and each row is one section.
     */
    private fun getIndexOfProductsViewData(): Int? {
        val indexOfProductsViewData = sectionViewDataList.indexOfFirst { it is CheckoutReviewProductsViewData }
        return if (indexOfProductsViewData >= 0) indexOfProductsViewData else null
    }
}
