/*
 * Provides an editable checkout comment. The text goes to the CheckoutCommentPresenter only when
 * the user presses the keyboard's Done action. showLoading and displayComment swap the field with
 * a loading placeholder. The presenter is wired through setChildPresenter followed by
 * attachListener.
 */
package com.pelranex.checkout

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.mikepenz.materialize.util.KeyboardUtil
import com.pelranex.databinding.ViewCartCommentBinding
import com.pelranex.presenter.ChildPresenterView
import com.pelranex.presenter.checkout.CheckoutCommentPresenter

class CommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CheckoutCommentPresenter.Listener,
    ChildPresenterView<CheckoutCommentPresenter> {

    private val binding = ViewCartCommentBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var presenter: CheckoutCommentPresenter? = null

    init {
        // Set up in init, but the presenter is read when the action fires, so a presenter set
        // later is still used.
        binding.comment.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // A null text reaches the presenter as null.
                presenter?.setComment(binding.comment.text?.toString())
                // Assumes the view's context is an Activity; any other context makes this cast
                // throw.
                KeyboardUtil.hideKeyboard(context as Activity)
                // Returning true consumes Done; other actions return false and get default
                // handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun displayComment(commentToDisplay: String?) {
        binding.comment.visibility = View.VISIBLE
        binding.placeholderLoading.visibility = View.GONE
        // Overwrites whatever the user has typed but not yet submitted.
        binding.comment.setText(commentToDisplay)
    }

    override fun showLoading() {
        binding.comment.visibility = View.GONE
        binding.placeholderLoading.visibility = View.VISIBLE
    }

    override fun setChildPresenter(childPresenter: CheckoutCommentPresenter) {
        presenter = childPresenter
    }

    override fun attachListener() {
        presenter?.attachListener(this)
    }

    override fun detachListener() {
        presenter?.detachListener()
    }
}
