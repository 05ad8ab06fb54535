package com.pelranex.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.pelranex.components.AspectRatioImageView
import com.pelranex.util.WatchableImageView
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel

/**
 * view binder for a view w/ viewModel=ImageURIViewModel
 * if your viewModel assignment is failing for an image view via databinding, and your viewModel subclasses ImageURIViewModel,
 * check that you've added the new ImageView subclass here
 */
object ImageURLBindingAdapterObject {
    /**
     * Data binding picks the overload by the most specific view type, so WatchableImageView and
     * AspectRatioImageView get their own adapters instead of this one. A null viewModel leaves the
     * view unchanged.
     */
    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindImageViewModel(view: ImageView, viewModel: ImageURIViewModel?) {
        viewModel?.let { ImageURLBindingAdapter().bind(view, viewModel) }
    }

    /**
     * Chosen over the ImageView overload for WatchableImageView views.
     */
    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindImageViewModel(view: WatchableImageView, viewModel: ImageURIViewModel?) {
        viewModel?.let { WatchableImageURLBindingAdapter().bind(view, viewModel) }
    }

    /**
     * Chosen over the ImageView overload for AspectRatioImageView views.
     */
    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindImageViewModel(view: AspectRatioImageView, viewModel: ImageURIViewModel?) {
        viewModel?.let { AspectRatioImageURLBindingAdapter().bind(view, viewModel) }
    }
}
