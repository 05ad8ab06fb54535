/*
 * Describes the eight bindable properties of TadaPresentationViewModelBase as PropertyField
 * constants and hands them to SCRATCHBaseModelMeta as one read-only list. Each constant pairs a
 * property name with the names of its getter and setter and with the value type. The static block
 * gathers the constants in declaration order before any constructor runs, so every instance shares
 * the same list.
 */
package com.pelranex.viewmodel.mealplanner.onboarding;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TadaPresentationViewModelMeta extends SCRATCHBaseModelMeta<TadaPresentationViewModelBase> {
    public static final PropertyField<LabelViewModel> presentingLabel = new PropertyField<>("presentingLabel", "getPresentingLabel", "setPresentingLabel", LabelViewModel.class);
    public static final PropertyField<ImageViewModel> tadaLogo = new PropertyField<>("tadaLogo", "getTadaLogo", "setTadaLogo", ImageViewModel.class);
    public static final PropertyField<LabelViewModel> subtitleLabel = new PropertyField<>("subtitleLabel", "getSubtitleLabel", "setSubtitleLabel", LabelViewModel.class);
    public static final PropertyField<ButtonViewModel> learnMoreButton = new PropertyField<>("learnMoreButton", "getLearnMoreButton", "setLearnMoreButton", ButtonViewModel.class);
    public static final PropertyField<ButtonViewModel> skipButton = new PropertyField<>("skipButton", "getSkipButton", "setSkipButton", ButtonViewModel.class);
    public static final PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class);
    /**
     * The two Boolean properties use is-prefixed getter names ("isLoading", "isBlockingLoading")
     * rather than get-prefixed ones, so these strings must match those method names exactly.
     */
    public static final PropertyField<Boolean> isLoading = new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);
    public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);

    public static final List<? extends PropertyField> propertyFields;

    static {
        List<? extends PropertyField> propertyFieldsCandidate = Arrays.asList(
            presentingLabel,
            tadaLogo,
            subtitleLabel,
            learnMoreButton,
            skipButton,
            title,
            isLoading,
            isBlockingLoading
        );
        // Arrays.asList is fixed-size but still allows set(); the unmodifiable wrapper blocks that
        // as well, so the shared list cannot be altered through this public field.
        propertyFields = Collections.unmodifiableList(propertyFieldsCandidate);
    }

    /**
     * All three arguments pass to the superclass unchanged, together with the shared property
     * list.
     */
    public TadaPresentationViewModelMeta(TadaPresentationViewModelBase instance, boolean holdReference, boolean copyOnWrite) {
        super(instance, holdReference, copyOnWrite, propertyFields);
    }

}
