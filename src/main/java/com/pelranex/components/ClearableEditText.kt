/*
 * Wraps an inflated edit field with a clear button. The view registers itself as the field's text
 * watcher and shows the button only while there is text. A click empties the field, and that
 * change hides the button again.
 */
package com.pelranex.components

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.pelranex.R
import com.pelranex.binding.FocusableTextFieldBindingAdapter
import com.pelranex.databinding.ClearableEditTextBinding
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel

class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextWatcher {

    var binding: ClearableEditTextBinding
    /**
     * The lambda reads binding only when clicked, so creating it before init assigns binding is
     * fine.
     */
    private val imageClickListener = OnClickListener { binding.clearableEdit.setText("") }

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.clearable_edit_text, this, true)
        binding.imageClear.setOnClickListener(imageClickListener)
        binding.clearableEdit.addTextChangedListener(this)
    }

    /**
     * A null view model leaves the field unbound. A non-null one is bound through a new adapter on
     * every call.
     */
    fun setViewModel(viewModel: FocusableTextFieldViewModel?) {
        viewModel?.also {
            FocusableTextFieldBindingAdapter().bind(binding.clearableEdit, viewModel)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        binding.imageClear.visibility = if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
