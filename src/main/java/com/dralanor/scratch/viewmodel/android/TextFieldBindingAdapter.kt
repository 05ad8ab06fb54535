/*
 * Binds a TextFieldViewModel to an EditText. bind copies the model's colour, hint, length limit,
 * IME action, icons and text onto the view, mostly writing a property only when it differs. It
 * also wires focus, editor-action and text-change listeners back to the model. The text watcher is
 * removed at the start of bind and re-added at the end, so the setText done during binding is not
 * written back into viewModel.text. The watcher and the input-type subscription are stored on the
 * view through ListenerUtil tags, so rebinding a reused view replaces the previous ones instead of
 * stacking them.
 */
package com.dralanor.scratch.viewmodel.android

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.adapters.ListenerUtil
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.viewmodel.components.control.textfield.ReturnKeyType
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldInputType
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModelMeta
import com.dralanor.scratchviewmodel.R

open class TextFieldBindingAdapter : ControlBindingAdapter<EditText, TextFieldViewModel> {

    companion object {
        /**
         * Maps a ReturnKeyType to the action written into imeOptions; a key type with no entry
         * leaves imeOptions as it was.
         */
        val keyTypeMap = mapOf(
            ReturnKeyType.DEFAULT to EditorInfo.IME_NULL,
            ReturnKeyType.GO to EditorInfo.IME_ACTION_GO,
            ReturnKeyType.SEARCH to EditorInfo.IME_ACTION_SEARCH,
            ReturnKeyType.DONE to EditorInfo.IME_ACTION_DONE,
            ReturnKeyType.NEXT to EditorInfo.IME_ACTION_NEXT
        )

        /**
         * Several types share a value: EMAIL and EMAIL_USERNAME are identical, and
         * PASSWORD_VISIBLE and USERNAME are plain text; a type missing here makes setInputType do
         * nothing.
         */
        val inputTypeMap = mapOf(
            TextFieldInputType.DEFAULT to InputType.TYPE_CLASS_TEXT,
            TextFieldInputType.EMAIL to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
            TextFieldInputType.EMAIL_USERNAME to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
            TextFieldInputType.NUMBER to InputType.TYPE_CLASS_NUMBER,
            TextFieldInputType.NUMBER_AND_DECIMALS to (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL),
            TextFieldInputType.NUMBER_PASSWORD to (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD),
            TextFieldInputType.PASSWORD to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD),
            TextFieldInputType.PASSWORD_VISIBLE to InputType.TYPE_CLASS_TEXT,
            TextFieldInputType.PERSON_NAME to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_PERSON_NAME),
            TextFieldInputType.TEXT_CAP_WORDS to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS),
            TextFieldInputType.TEXT_ALL_CAPS to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS),
            TextFieldInputType.USERNAME to InputType.TYPE_CLASS_TEXT
        )
    }

    override fun bind(view: EditText, viewModel: TextFieldViewModel) {
        super.bind(view, viewModel)
        // Detaching the previous watcher first means neither the old model nor this one receives
        // the text change caused by setText further down.
        removeTextWatcher(view)

        viewModel.textColor?.let {
            if (view.currentTextColor != it.intValue) {
                view.setTextColor(it.intValue)
            }
        }

        if (view.hint != viewModel.placeholderText) {
            view.hint = viewModel.placeholderText
        }

        // A null maximumLength leaves the filters alone; otherwise the filter array is replaced by
        // one holding only a LengthFilter, dropping any other filters on the view.
        viewModel.maximumLength?.let {
            val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it))

            view.filters?.let { existingFilters ->
                if (!existingFilters.contentEquals(filters)) {
                    view.filters = filters
                }
            }
        }

        // Input type is observed rather than read once, so it can change while bound; updates are
        // delivered on the UI thread before touching the view. The previous binding's subscription
        // is cancelled, so only the view model bound last changes a reused view.
        ListenerUtil.trackListener(view, viewModel.observeOne(TextFieldViewModelMeta.inputType).observeOn(UiThreadDispatchQueue.newInstance()).subscribe { _, value ->
            setInputType(view, value)
        }, R.id.inputTypeSubscription)?.cancel()

        // IME KeyCode
        keyTypeMap[viewModel.returnKeyType]?.let {
            if (view.imeOptions != it) {
                view.imeOptions = it
            }
        }
        // Replaced on every bind, so only the model bound last gets focus callbacks;
        // clearFocusAndCloseKeyboard also ends up here as a focus loss.
        view.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.focusGained?.perform()
            } else {
                viewModel.focusLost?.perform()
            }
        }
        // With no imageMapper both drawables are null, which clears any icons left from an earlier
        // binding.
        val endDrawable = imageMapper?.getDrawableResource(view.context, viewModel.endImage)
        view.setCompoundDrawablesWithIntrinsicBounds(imageMapper?.getDrawableResource(view.context, viewModel.startImage), null, endDrawable, null)
        // returnKeyTapped fires when the action matches the configured imeOptions or on a hardware
        // Enter key-down. For example, with DONE configured, the done key sends IME_ACTION_DONE,
        // which equals imeOptions, so the model is notified, focus is cleared and the event is
        // consumed. NEXT returns false, so the framework moves focus to the next field itself.
        view.setOnEditorActionListener { _, actionCode, event ->
            if (actionCode == view.imeOptions || (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                viewModel.returnKeyTapped?.perform()
            }
            if (actionCode != EditorInfo.IME_ACTION_NEXT) {
                clearFocusAndCloseKeyboard(view)
            }
            actionCode != EditorInfo.IME_ACTION_NEXT
        }
        // Setting the text only when it differs avoids resetting the cursor while the user types;
        // after a real change the cursor goes to the end.
        if (view.text.toString() != viewModel.text) {
            view.setText(viewModel.text)
            view.setSelection(view.text.length)
        }
        // Attached last so the model only hears edits made after binding is complete.
        addTextWatcher(viewModel, view)
    }

    private fun clearFocusAndCloseKeyboard(view: View) {
        view.clearFocus()
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun removeTextWatcher(view: EditText) {
        ListenerUtil.getListener<TextWatcher>(view, R.id.textWatcher)?.let {
            view.removeTextChangedListener(it)
        }
    }

    private fun addTextWatcher(viewModel: TextFieldViewModel, view: EditText) {
        val textWatcher = object : TextWatcher {
            // Copies the whole current text rather than the changed range, so viewModel.text
            // always mirrors the view.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.text = view.text.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(editable: Editable?) {}
        }
        // Recording the watcher on the view is what lets removeTextWatcher find it on the next
        // bind.
        ListenerUtil.trackListener(view, textWatcher, R.id.textWatcher)
        view.addTextChangedListener(textWatcher)
    }

    /**
     * Open so subclasses can map input types differently. The typeface is saved and restored
     * because assigning some input types, such as password variations, can change it.
     */
    open fun setInputType(view: EditText, inputType: TextFieldInputType) {
        inputTypeMap[inputType]?.let { inputTypeValue ->
            if (view.inputType != inputTypeValue) {
                val currentTypeface = view.typeface
                view.inputType = inputTypeValue

                // Do not change selection if focus is lost
                if (view.hasFocus()) {
                    view.setSelection(view.text.length)
                }
                view.typeface = currentTypeface
            }
        }
    }
}
