/*
 * Read-only contract of a product action button. The image, count and button text are themselves
 * image and label view models, and the tap action is an ItemAction that takes any Object.
 */
package com.pelranex.viewmodel.components.productAction;

import com.dralanor.scratch.viewmodel.components.control.ControlViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;

/**
 * A product cell's action button (add to cart, add to a list): an icon that shows whether the
 * product is already in, the quantity already in, and a label.
 */
public interface ProductActionButtonViewModel extends ControlViewModel {

    ImageViewModel getImage();

    LabelViewModel getCount();

    LabelViewModel getButtonText();

    ItemAction<Object> getTapAction();
}
