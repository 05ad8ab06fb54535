/*
 * Routes data binding's "viewModel" attribute to a per-widget adapter. Data binding picks one of
 * these static methods by the declared view class and the static type of the bound value. Each
 * method builds a fresh adapter and calls its bind. The adapters layer their work through
 * interface defaults: component adapters apply hidden state first, control adapters then apply
 * enabled state, and the concrete class applies its own properties. No adapter keeps state between
 * calls, so every rebind re-applies the whole view model.
 */
package com.dralanor.scratch.viewmodel.android

import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import android.widget.ToggleButton

import com.dralanor.scratch.viewmodel.ImageResource
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel
import com.dralanor.scratch.viewmodel.components.control.slider.SliderViewModel
import com.dralanor.scratch.viewmodel.components.control.textfield.MultilineTextFieldViewModel
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel
import com.dralanor.scratch.viewmodel.components.control.toggleswitch.SwitchViewModel
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel
import com.dralanor.scratch.viewmodel.components.progressbar.ProgressBarViewModel

import kotlin.jvm.JvmStatic

/**
 * Holds no state. Each call creates a new adapter instance, so nothing carries over from one bind
 * to the next.
 */
object BindingAdapters {
    /**
     * JvmStatic makes this a real static method, which is the form data binding's generated code
     * calls.
     */
    @androidx.databinding.BindingAdapter("viewModel")
    @JvmStatic
    fun bindButtonViewModel(view: TextView, viewModel: ButtonViewModel?) {
        // A null view model, as before the binding variable is set, returns without touching the
        // view, so the view keeps whatever it showed last.
        viewModel ?: return
        ButtonBindingAdapter().bind(view, viewModel)
    }

    /**
     * Same attribute and view model as the TextView overload. An ImageView target selects this
     * one, which shows the button's images rather than a title.
     */
    @androidx.databinding.BindingAdapter("viewModel")
    @JvmStatic
    fun bindButtonViewModel(view: ImageView, viewModel: ButtonViewModel?) {
        viewModel ?: return
        ButtonImageViewBindingAdapter().bind(view, viewModel)
    }

    @androidx.databinding.BindingAdapter("viewModel")
    @JvmStatic
    fun bindTextFieldViewModel(view: EditText, viewModel: TextFieldViewModel?) {
        viewModel ?: return
        TextFieldBindingAdapter().bind(view, viewModel)
    }

    @androidx.databinding.BindingAdapter("viewModel")
    @JvmStatic
    fun bindSwitchViewModel(view: ToggleButton, viewModel: SwitchViewModel?) {
        viewModel ?: return
        SwitchBindingAdapter().bind(view, viewModel)
    }

    @androidx.databinding.BindingAdapter("viewModel")
    @JvmStatic
    fun bindSwitchViewModel(view: Switch, viewModel: SwitchViewModel?) {
        viewModel ?: return
        SwitchWithSwitchBindingAdapter().bind(view, viewModel)
    }

    @androidx.databinding.BindingAdapter("viewModel")
    @JvmStatic
    fun bindImageViewModel(view: ImageView, viewModel: ImageViewModel?) {
        viewModel ?: return
        ImageBindingAdapter().bind(view, viewModel)
    }

    @androidx.databinding.BindingAdapter("viewModel")
    @JvmStatic
    fun bindLabelViewModel(view: TextView, viewModel: LabelViewModel?) {
        viewModel ?: return
        LabelBindingAdapter().bind(view, viewModel)
    }

    @androidx.databinding.BindingAdapter("viewModel")
    @JvmStatic
    fun bindSliderViewModel(view: SeekBar, viewModel: SliderViewModel?) {
        viewModel ?: return
        SliderBindingAdapter().bind(view, viewModel)
    }

    @androidx.databinding.BindingAdapter("viewModel")
    @JvmStatic
    fun bindImageResource(view: ImageView, imageResource: ImageResource?) {
        imageResource ?: return
        ImageResourceAdapter().bind(view, imageResource)
    }

    /**
     * Which EditText overload runs depends on the static type of the bound expression. This one
     * forces multiline text input.
     */
    @androidx.databinding.BindingAdapter("viewModel")
    @JvmStatic
    fun bindMultilineTextFieldViewModel(view: EditText, viewModel: MultilineTextFieldViewModel?) {
        viewModel ?: return
        MultilineTextFieldBindingAdapter().bind(view, viewModel)
    }

    @androidx.databinding.BindingAdapter("viewModel")
    @JvmStatic
    fun bindProgressBar(view: ProgressBar, viewModel: ProgressBarViewModel?) {
        viewModel ?: return
        ProgressBarBindingAdapter().bind(view, viewModel)
    }
}
