/*
 * Keeps a product action button's icon, count label and text label in step with a product count.
 * The constructor publishes all five fields in one transaction, starting from a count of zero.
 * Later, updateCount replaces the icon and the count together so they cannot disagree, and
 * updateLabel replaces only the button text. The private builders image, count and label turn a
 * number or text into fresh child view models, and label styling always comes from the label
 * information fixed at construction.
 */
package com.pelranex.viewmodel.components.productAction;

import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.pelranex.viewmodel.product.ProductActionButtonLabelInformation;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The icon switches from the empty to the not-empty image once the product is in (count above
 * zero); the count itself is shown only by buttons that show counts, and only when above zero.
 */
public class ProductActionButtonViewModelImpl extends ProductActionButtonViewModelBase {
    private final ImageResource emptyImage;
    private final ImageResource notEmptyImage;
    private final boolean showsCount;
    /**
     * Color and hidden state of the button text come only from here, so each new label made by
     * updateLabel keeps the styling given at construction.
     */
    private final ProductActionButtonLabelInformation labelInformation;

    public ProductActionButtonViewModelImpl(@Nonnull ImageResource emptyImage, @Nonnull ImageResource notEmptyImage, boolean showsCount,
                                            @Nonnull ProductActionButtonLabelInformation labelInformation, boolean isHidden) {
        this.emptyImage = emptyImage;
        this.notEmptyImage = notEmptyImage;
        this.showsCount = showsCount;
        this.labelInformation = labelInformation;
        // All fields are put in one transaction and applied together. The count starts at 0, so
        // the button begins with the empty image and a hidden count label.
        startTransaction()
                .image(image(0))
                .count(count(0))
                .buttonText(label(labelInformation.getLabelText()))
                .isEnabled(true)
                .isHidden(isHidden)
                .apply();
    }

    public void updateCount(@Nullable Integer count) {
        // A null count is treated as 0: null gives the empty image and a hidden count label,
        // exactly as an explicit 0 does.
        int value = count != null ? count : 0;
        startTransaction()
                .image(image(value))
                .count(count(value))
                .apply();
    }

    /**
     * Only the text changes. The icon, count, enabled and hidden fields are left as they are.
     */
    public void updateLabel(@Nonnull String text) {
        setButtonText(label(text));
    }

    private ImageViewModelBase image(int count) {
        // Any count above zero picks the not-empty image: 1 and 12 both show it, while 0 or a
        // negative count shows the empty one. The image itself is never hidden.
        return ImageViewModelBase.builder()
                .imageResource(count > 0 ? notEmptyImage : emptyImage)
                .isHidden(false)
                .build();
    }

    private LabelViewModelBase count(int count) {
        // The text is always set, but the label is visible only when both tests pass. With
        // showsCount true, 3 shows "3" and 0 hides "0"; with showsCount false it is hidden for
        // every count.
        return LabelViewModelBase.builder()
                .text(String.valueOf(count))
                .isHidden(!showsCount || count <= 0)
                .build();
    }

    private LabelViewModelBase label(String text) {
        return LabelViewModelBase.builder()
                .text(text)
                .textColor(labelInformation.getLabelColor())
                .isHidden(labelInformation.isLabelHidden())
                .build();
    }
}
