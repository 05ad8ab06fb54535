/*
 * Checks that ReviewAdapter, when its section list grows from one product to two, keeps the text
 * sections after the product rows and tells observers about the change only once its item count is
 * already final. A real Activity under Robolectric hosts a RecyclerView with a linear layout
 * manager and the adapter, and an observer records adapter.itemCount at every insertion or removal
 * it hears of. The local show() sets the sections and then forces a measure and layout pass, so
 * each position has a view holder before the assertions read it.
 */
package com.pelranex.checkout

import android.app.Activity
import android.app.Application
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dralanor.circumflex.LocalizedStringSource
import com.pelranex.R
import com.pelranex.presenter.review.viewdata.CheckoutReviewProductViewData
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionType
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionViewData
import com.pelranex.presenter.review.viewdata.CheckoutReviewTextOnlyViewData
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewProductsViewDataImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewAdapterTest {

    // Equal only to itself; answers empty strings, false, 1, and stubs for nested interfaces.
    private fun <T> stub(type: Class<T>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when {
                // Names are checked before return types because equals returns a primitive boolean
                // and hashCode an int, which would otherwise hit the false and 1 branches and make
                // every stub unequal to itself or share one hash.
                method.name == "equals" -> proxy === args?.get(0)
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.returnType == String::class.java -> ""
                method.returnType == Boolean::class.javaPrimitiveType -> false
                method.returnType == Int::class.javaPrimitiveType -> 1
                // Interface results get a fresh stub, so a chain of getters never yields null; any
                // other type (lists, enums, classes) gets null.
                method.returnType.isInterface -> stub(method.returnType)
                else -> null
            }
        }
    )

    /**
     * Comment and payment both use the ORDER_COMMENT type with an empty title, so only their text
     * tells them apart on screen.
     */
    private fun text(text: String) = object : CheckoutReviewTextOnlyViewData {
        override fun getSectionType() = CheckoutReviewSectionType.ORDER_COMMENT
        override fun getTitle() = ""
        override fun getText() = text
    }

    @Test
    fun rowsAndNotificationsFollowTheProductRowsWhenTheirNumberChanges() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = ReviewAdapter(activity, stub(LocalizedStringSource::class.java))
        val recyclerView = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // With no animator, changes apply at once and no animating view stays attached, so
            // childCount counts only the laid-out rows.
            itemAnimator = null
            this.adapter = adapter
        }
        val countsWhenNotified = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Reading itemCount inside the callback shows what the adapter reported at the moment
            // it announced the change, not after.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { countsWhenNotified += adapter.itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { countsWhenNotified += adapter.itemCount }
        })
        // Two separate proxies, each equal only to itself, so the adapter sees two distinct
        // products.
        val products = List(2) { stub(CheckoutReviewProductViewData::class.java) }
        val comment = text("comment")
        val payment = text("payment")
        fun show(sections: List<CheckoutReviewSectionViewData>) {
            adapter.setReviewSectionViewDataList(sections)
            // The exact 20000-pixel height is enough for every row here to be laid out and get a
            // view holder.
            recyclerView.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
            recyclerView.layout(0, 0, 1000, 20000)
        }

        // One product gives four rows: header, product, comment, payment.
        show(listOf(CheckoutReviewProductsViewDataImpl(products.take(1)), comment, payment))
        // Cleared so only the notifications caused by the second call are checked.
        countsWhenNotified.clear()
        // Rows: products header, 2 products, comment, payment.
        show(listOf(CheckoutReviewProductsViewDataImpl(products), comment, payment))

        // Positions 3 and 4 come right after the header at 0 and the products at 1 and 2.
        val texts = (3..4).map { recyclerView.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.content)?.text?.toString() }
        assertEquals(listOf("comment", "payment"), texts)
        assertEquals(5, recyclerView.childCount)
        // Every notification must have seen 5 rows; one sent while the count was still 4 would
        // make the list [4, 5] and fail.
        assertEquals(listOf(5), countsWhenNotified.distinct())
    }
}
