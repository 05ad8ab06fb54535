/*
 * Binds a FocusableTextFieldViewModel to an EditText, applying its appearance, input limits,
 * keyboard type and IME action. It also relays focus changes and editor actions back to the view
 * model. Text flows both ways: the view model's text is pushed into the field once the watcher is
 * attached, and every edit is written back to the view model. Edits can also be reformatted in
 * place by an optional format action. Rebinding the same view replaces the previous text watcher
 * rather than adding another.
 */
package com.pelranex.binding

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.adapters.ListenerUtil
import com.dralanor.coffeeshop.util.view.ViewHelper
import com.dralanor.scratch.viewmodel.android.ControlBindingAdapter
import com.dralanor.scratch.viewmodel.android.imageMapper
import com.dralanor.scratch.viewmodel.components.control.textfield.ReturnKeyType
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldInputType
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel
import com.pelranex.R
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel

class FocusableTextFieldBindingAdapter : ControlBindingAdapter<EditText, FocusableTextFieldViewModel> {

    override fun bind(view: EditText, viewModel: FocusableTextFieldViewModel) {
        super.bind(view, viewModel)

        viewModel.textColor?.let { view.setTextColor(it.intValue) }

        view.hint = viewModel.placeholderText

        // The length filter replaces every filter already on the view; with no maximum length the
        // existing filters are left as they are.
        viewModel.maximumLength?.let {
            view.filters = arrayOf(InputFilter.LengthFilter(it))
        }

        setInputType(view, viewModel)

        // A return key type missing from keyTypeMap leaves the view's current IME options
        // unchanged.
        keyTypeMap[viewModel.returnKeyType]?.let(view::setImeOptions)

        view.setOnFocusChangeListener { _, hasFocus ->
            when {
                hasFocus -> viewModel.focusGained?.perform()
                else -> viewModel.focusLost?.perform()
            }
        }
        // Focus is requested here, after the focus listener is set, so gaining focus also fires
        // focusGained.
        if (viewModel.focusRequested()) {
            ViewHelper.focusAndShowSoftInput(view)
        }

        view.setCompoundDrawablesWithIntrinsicBounds(
            imageMapper?.getDrawableResource(view.context, viewModel.startImage),
            null,
            imageMapper?.getDrawableResource(view.context, viewModel.endImage),
            null
        )

        // Only an action id equal to the configured IME option fires returnKeyTapped. For example,
        // GO fires on IME_ACTION_GO but not on a hardware enter that reports another id.
        view.setOnEditorActionListener { _, actionId: Int, _ ->
            if (actionId == view.imeOptions) {
                viewModel.returnKeyTapped?.perform()
            }
            // NEXT keeps the keyboard open so focus can move to the following field; any other
            // action drops focus and hides the keyboard.
            if (actionId != EditorInfo.IME_ACTION_NEXT) {
                clearFocusAndCloseKeyboard(view)
            }
            // Returning true consumes every editor action, so the system never applies its own
            // default handling.
            true
        }

        addTextWatcher(viewModel, view)
        // The comparison avoids rewriting identical text, which would otherwise fire the watcher
        // again and move the cursor to the end on every rebind.
        if (view.text.toString() != viewModel.text) {
            view.setText(viewModel.text)
            // Places the cursor after the last character of the newly set text.
            view.setSelection(view.text.length)
        }
    }

    private fun clearFocusAndCloseKeyboard(view: EditText) {
        view.clearFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun addTextWatcher(viewModel: FocusableTextFieldViewModel, view: EditText) {
        val watcher = object : TextWatcher {
            // Prevents re-entry while the formatted text is written back into the editable
            private var formating = false

            // Runs after every edit, including programmatic ones, so the view model always holds
            // the field's current raw text before formatting.
            override fun afterTextChanged(editable: Editable?) {
                viewModel.setText(view.text.toString())
                // Filters are cleared so the formatted text is not truncated by the maximum length
                // filter when written back, then restored afterwards.
                val savedFilters = editable?.filters
                editable?.filters = emptyArray()
                viewModel.formatAction?.let { transformer ->
                    if (!formating) {
                        formating = true
                        editable?.replace(
                            0,
                            editable.toString().length,
                            transformer.transform(view.text.toString())
                        )
                        formating = false
                    }
                }
                // With a maximum length of 10, a formatter turning 10 digits into a 12-character
                // string keeps all 12, and the filter applies again only to later typing.
                editable?.filters = savedFilters
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        }
        // Replace the watcher registered by a previous bind instead of stacking them
        val oldTextWatcher = ListenerUtil.trackListener(view, watcher, R.id.textWatcher)
        if (oldTextWatcher != null) {
            view.removeTextChangedListener(oldTextWatcher)
        }
        view.addTextChangedListener(watcher)
    }

    private fun setInputType(view: EditText, viewModel: TextFieldViewModel) {
        // An input type missing from inputTypeMap leaves the view's current input type in place.
        inputTypeMap[viewModel.inputType]?.let(view::setInputType)
    }

    companion object {
        /**
         * Maps each return key type to the EditorInfo action shown on the keyboard; DEFAULT maps
         * to IME_ACTION_UNSPECIFIED.
         */
        val keyTypeMap = mapOf(
            ReturnKeyType.DEFAULT to EditorInfo.IME_ACTION_UNSPECIFIED,
            ReturnKeyType.GO to EditorInfo.IME_ACTION_GO,
            ReturnKeyType.SEARCH to EditorInfo.IME_ACTION_SEARCH,
            ReturnKeyType.DONE to EditorInfo.IME_ACTION_DONE,
            ReturnKeyType.NEXT to EditorInfo.IME_ACTION_NEXT
        )

        /**
         * Combines an input class with a variation or flag bit; for example, NUMBER_AND_DECIMALS
         * becomes a number keyboard that accepts a decimal point.
         */
        val inputTypeMap = mapOf(
            TextFieldInputType.DEFAULT to InputType.TYPE_CLASS_TEXT,
            TextFieldInputType.EMAIL to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
            TextFieldInputType.NUMBER to InputType.TYPE_CLASS_NUMBER,
            TextFieldInputType.NUMBER_AND_DECIMALS to (InputType.TYPE_NUMBER_FLAG_DECIMAL or  InputType.TYPE_CLASS_NUMBER),
            TextFieldInputType.NUMBER_PASSWORD to (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD),
            TextFieldInputType.PASSWORD to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        )
    }
}
