/*
 * Static view model factories, grouped into one nested class per component type. In each class,
 * short overloads fill in defaults and forward to one full create method, which sets every field
 * through the library builder. Most classes also have an update method that casts the interface to
 * its Base class and opens a transaction for the caller to edit. These casts require the passed
 * view model to be an instance of that Base class, as the builders here produce.
 */
package com.pelranex.helper;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.viewmodel.color.Color;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.control.toggleswitch.SwitchViewModel;
import com.dralanor.scratch.viewmodel.components.control.toggleswitch.SwitchViewModelBase;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModelBase;
import com.pelranex.viewmodel.components.checkbox.RadioButtonViewModelBase;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModelBase;
import com.pelranex.viewmodel.components.gridError.GridErrorViewModelBase;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModelBase;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModelBase;
import com.pelranex.viewmodel.components.loading.LoadingActivityViewModel;
import com.pelranex.viewmodel.components.loading.LoadingActivityViewModelBase;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public class ViewModelHelper {

    @ParametersAreNonnullByDefault
    @ReturnValuesAreNonnullByDefault
    public static class GridError {

        /**
         * The image and text become child view models built by the Image and Label factories
         * below, and both are visible. Hiding is applied only to the error as a whole.
         */
        public static GridErrorViewModelBase create(PelranexImageResource image,
                                                    String text,
                                                    Boolean isHidden) {
            return GridErrorViewModelBase
                    .builder()
                    .image(Image.create(image))
                    .text(Label.create(text))
                    .isHidden(isHidden)
                    .build();
        }
    }

    @ParametersAreNonnullByDefault
    public static class RadioButton {

        @Nonnull
        public static RadioButtonViewModelBase create(@Nullable String title, boolean isChecked, @Nullable Action tap) {
            // This tap overload is never hidden and never HTML. Its arguments are reordered into
            // the full form's order (title, tap, isHidden, containsHtml, isChecked).
            return create(title, tap, false, false, isChecked);
        }

        public static RadioButtonViewModelBase create(@Nullable String title, boolean isChecked, boolean containsHtml) {
            // No tap action and always visible; the HTML flag is passed through.
            return create(title, null, false, containsHtml, isChecked);
        }

        @Nonnull
        public static RadioButtonViewModelBase create(@Nullable String title, @Nullable Action tap, boolean isHidden, boolean containsHtml, boolean isChecked) {
            return RadioButtonViewModelBase
                    .builder()
                    .title(title)
                    .tap(tap)
                    .isHidden(isHidden)
                    .containsHtml(containsHtml)
                    .isChecked(isChecked)
                    .build();
        }

    }

    @ParametersAreNonnullByDefault
    public static class Checkbox {

        /**
         * The first parameter, active, is used as the checkbox title.
         */
        @Nonnull
        public static CheckboxViewModel create(@Nullable String active, @Nullable Action tap, boolean isChecked, boolean isHidden) {
            return CheckboxViewModelBase
                    .builder()
                    .title(active)
                    .isChecked(isChecked)
                    .isHidden(isHidden)
                    .tap(tap)
                    .build();
        }

        public static CheckboxViewModelBase.TransactionBuilder update(CheckboxViewModel checkboxViewModel) {
            // Opens a transaction on the existing checkbox so the caller can change its fields on
            // the returned builder.
            return ((CheckboxViewModelBase) checkboxViewModel).startTransaction();
        }
    }

    public static class Grid {
        public static GridViewModelBase create() {
            // Empty grid with no sections and no cells, built from the immutable empty lists in
            // Collections.
            return create(Collections.emptyList(), Collections.emptyList());
        }

        /**
         * Sections and cell view models go to the builder as given, with the item list set as
         * cells.
         */
        public static GridViewModelBase create(List<GridSectionViewModel> sections, List<ComparableViewModel> gridItemViewModels) {
            return GridViewModelBase
                    .builder()
                    .sections(sections)
                    .cells(gridItemViewModels)
                    .build();
        }

        @Nonnull
        public static GridViewModelBase.TransactionBuilder update(@Nonnull GridViewModel gridViewModel) {
            return ((GridViewModelBase) gridViewModel).startTransaction();
        }
    }

    public static class Switch {

        public static SwitchViewModelBase create(boolean isOn, boolean isEnabled) {
            return SwitchViewModelBase.builder()
                    .isOn(isOn)
                    .isEnabled(isEnabled)
                    .build();
        }

        @Nonnull
        public static SwitchViewModelBase.TransactionBuilder update(@Nonnull SwitchViewModel switchViewModel) {
            // Opens a transaction on an existing switch, for example to flip isOn after the user
            // acts.
            return ((SwitchViewModelBase) switchViewModel).startTransaction();
        }
    }

    public static class Image {

        @Nonnull
        public static ImageViewModelBase create(@Nullable PelranexImageResource image) {
            // A visible image. A null resource gives the same result as createEmpty.
            return create(image, false);
        }

        @Nonnull
        public static ImageViewModelBase createHidden() {
            // Hidden and with no image resource.
            return create(null, true);
        }

        @Nonnull
        public static ImageViewModelBase createEmpty() {
            return create(null, false);
        }

        @Nonnull
        public static ImageViewModelBase create(@Nullable PelranexImageResource image, boolean isHidden) {
            return ImageViewModelBase.builder()
                    .imageResource(image)
                    .isHidden(isHidden)
                    .build();
        }

        @Nonnull
        public static ImageViewModelBase.TransactionBuilder update(@Nonnull ImageViewModel imageViewModel) {
            return ((ImageViewModelBase) imageViewModel).startTransaction();
        }
    }

    @ParametersAreNonnullByDefault
    public static class ImageURI {

        @Nonnull
        public static ImageURIViewModelBase create(PelranexImageResource placeholderImage) {
            // Placeholder only, with no URI yet; the URI can be set later through update.
            return create(null, placeholderImage, false);
        }

        @Nonnull
        public static ImageURIViewModelBase create(@Nullable String imageUri) {
            // URI only, with no placeholder, and visible.
            return create(imageUri, null, false);
        }

        @Nonnull
        public static ImageURIViewModelBase create(@Nullable String imageUri, @Nullable PelranexImageResource placeholderImage, boolean isHidden) {
            return ImageURIViewModelBase.builder()
                    .placeholderImage(placeholderImage)
                    .imageURI(imageUri)
                    .isHidden(isHidden)
                    .build();
        }

        public static ImageURIViewModelBase.TransactionBuilder update(ImageURIViewModel imageURI) {
            return ((ImageURIViewModelBase) imageURI).startTransaction();
        }
    }

    public static class Button {

        @Nonnull
        public static ButtonViewModelBase create(@Nullable String title) {
            // Title only, with no image or action, visible and enabled.
            return create(title, null, null);
        }

        @Nonnull
        public static ButtonViewModelBase create(@Nullable Action tap) {
            // The cast to String picks the (String, Action) overload. A bare null would be
            // ambiguous with the (PelranexImageResource, Action) overload.
            return create((String) null, tap);
        }

        @Nonnull
        public static ButtonViewModelBase create(@Nullable String title, @Nullable Action tap) {
            return create(title, null, tap);
        }

        @Nonnull
        public static ButtonViewModelBase create(@Nullable PelranexImageResource image, boolean shouldBeHidden, @Nullable Action tap) {
            // Image button with no title; visibility comes from shouldBeHidden and it is always
            // enabled.
            return create(null, image, shouldBeHidden, true, tap);
        }

        @Nonnull
        public static ButtonViewModelBase create(@Nullable String title, Action tap, boolean shouldBeHidden) {
            // The argument order here (title, tap, shouldBeHidden) differs from the full form,
            // where the action comes last.
            return create(title, null, shouldBeHidden, true, tap);
        }

        @Nonnull
        public static ButtonViewModelBase create(@Nullable PelranexImageResource image, @Nullable Action tap) {
            // Image with a tap and no title; forwards to the three-argument form, so it is visible
            // and enabled.
            return create(null, image, tap);
        }

        @Nonnull
        public static ButtonViewModelBase create(@Nullable String title, @Nullable PelranexImageResource image, boolean isHidden) {
            // No tap action; visibility is from isHidden and the button is enabled.
            return create(title, image, isHidden, true, null);
        }

        @Nonnull
        public static ButtonViewModelBase create(@Nullable String title, @Nullable PelranexImageResource image, @Nullable Action tap) {
            // Every overload in this class passes isEnabled as true. A disabled button needs the
            // full form or a transaction from update.
            return create(title, image, false, true, tap);
        }

        @Nonnull
        public static ButtonViewModelBase createHidden() {
            // No title, image or action, hidden but still enabled.
            return create(null, null, true, true, null);
        }

        @Nonnull
        public static ButtonViewModelBase createEmpty() {
            // No title, image or action, visible and enabled.
            return create(null, null, false, true, null);
        }

        @Nonnull
        public static ButtonViewModelBase create(@Nullable String title, @Nullable PelranexImageResource image, boolean isHidden, boolean isEnabled, @Nullable Action tap) {
            return ButtonViewModelBase
                    .builder()
                    .title(title)
                    .imageResource(image)
                    .isHidden(isHidden)
                    .isEnabled(isEnabled)
                    .tap(tap)
                    .build();
        }

        public static ButtonViewModelBase.TransactionBuilder update(@Nonnull ButtonViewModel buttonViewModel) {
            // Returns the open transaction on the given button for the caller to change fields
            // such as isEnabled or title.
            return ((ButtonViewModelBase) buttonViewModel).startTransaction();
        }
    }

    @ParametersAreNonnullByDefault
    public static class HtmlLabel {

        @Nonnull
        public static HtmlLabelViewModel createEmpty() {
            // HTML label with null text.
            return create(null);
        }

        @Nonnull
        public static HtmlLabelViewModel create(@Nullable String content) {
            // The content goes in as the label's text; markup handling is left to whatever renders
            // an HtmlLabelViewModel.
            return HtmlLabelViewModelBase.builder()
                    .text(content)
                    .build();
        }

        public static HtmlLabelViewModelBase.TransactionBuilder update(HtmlLabelViewModel htmlLabelViewModel) {
            return ((HtmlLabelViewModelBase) htmlLabelViewModel).startTransaction();
        }
    }

    public static class Label {

        @Nonnull
        public static LabelViewModelBase create(@Nullable String content) {
            // Visible label with no text color set.
            return create(content, false, null);
        }

        @Nonnull
        public static LabelViewModelBase create(boolean isHidden) {
            // Label with null text, hidden or shown as asked.
            return create(null, isHidden, null);
        }

        @Nonnull
        public static LabelViewModelBase createEmpty() {
            // Visible label with null text and no color.
            return create(null, false, null);
        }

        @Nonnull
        public static LabelViewModelBase createHiddenIfEmpty(@Nullable String content) {
            // Hidden when SCRATCHStringUtils.isNullOrEmpty holds for the content. For example, ""
            // or null gives a hidden label and "Hi" gives a visible one.
            return create(content, SCRATCHStringUtils.isNullOrEmpty(content), null);
        }

        @Nonnull
        public static LabelViewModelBase create(@Nullable String content, boolean isHidden, @Nullable Color textColor) {
            // Full form that every Label overload forwards to, setting text, visibility and color
            // together.
            return LabelViewModelBase.builder()
                    .text(content)
                    .isHidden(isHidden)
                    .textColor(textColor)
                    .build();
        }

        /**
         * Sets the text and applies it at once; callers that need more changes in the same
         * transaction use the overload below.
         */
        public static void update(@Nonnull LabelViewModel labelViewModel, String text) {
            ((LabelViewModelBase) labelViewModel).startTransaction()
                    .text(text)
                    .apply();
        }

        public static LabelViewModelBase.TransactionBuilder update(@Nonnull LabelViewModel labelViewModel) {
            // The returned transaction changes nothing until the caller calls apply on it, as the
            // text-only update above does.
            return ((LabelViewModelBase) labelViewModel).startTransaction();
        }
    }

    public static class Loading {

        @Nonnull
        public static LoadingActivityViewModelBase create(boolean isHidden) {
            // Loading indicator with only its visibility set.
            return LoadingActivityViewModelBase.builder()
                    .isHidden(isHidden)
                    .build();
        }

        public static LoadingActivityViewModelBase.TransactionBuilder update(@Nonnull LoadingActivityViewModel loadingActivityViewModel) {
            // Opens a transaction on the loading indicator, typically to toggle isHidden as work
            // starts or ends.
            return ((LoadingActivityViewModelBase) loadingActivityViewModel).startTransaction();
        }
    }
}
