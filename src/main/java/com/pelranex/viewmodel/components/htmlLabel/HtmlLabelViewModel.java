/*
 * A label view model type that adds no members to LabelViewModel.
 */
package com.pelranex.viewmodel.components.htmlLabel;

import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

public interface HtmlLabelViewModel extends LabelViewModel {
}
