/*
 * Contract for a dialog's view model: a ViewModel that is also a data-binding Observable, exposing
 * its header image, title and message labels, and confirm and cancel buttons as child view models.
 */
package com.dralanor.scratch.viewmodel.components.dialog;

import androidx.databinding.Observable;

import com.dralanor.scratch.viewmodel.ViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

public interface DialogViewModel extends ViewModel, Observable {
    ImageViewModel headerImage();
    LabelViewModel titleLabel();
    LabelViewModel messageLabel();
    ButtonViewModel confirmButton();
    ButtonViewModel cancelButton();
}
