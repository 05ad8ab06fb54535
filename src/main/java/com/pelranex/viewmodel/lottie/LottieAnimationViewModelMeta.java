/*
 * Declares the property metadata for a Lottie animation view model: one typed PropertyField per
 * bindable value, from playback flags and progress bounds to the action and callback fields. Each
 * field carries its key, two accessor-style names and a value type. The fields are gathered into a
 * single unmodifiable list. The constructor hands that list to SCRATCHBaseModelMeta together with
 * the model and two behaviour flags, so the base class works from this list rather than from each
 * field on its own.
 */
package com.pelranex.viewmodel.lottie;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.action.Action;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"SuspiciousMethodCalls", "RedundantCast"})
public class LottieAnimationViewModelMeta extends SCRATCHBaseModelMeta<LottieAnimationViewModelBase> {

    // The arguments are the property key, a second name equal to the key, a setter-style name and
    // the value's class. Later fields follow the same pattern.
    public static final PropertyField<Boolean> autoPlay = new PropertyField<>("autoPlay", "autoPlay", "setAutoPlay", Boolean.class);

    public static final PropertyField<Boolean> loop = new PropertyField<>("loop", "loop", "setLoop", Boolean.class);

    public static final PropertyField<String> animationResource = new PropertyField<>("animationResource", "animationResource", "setAnimationResource", String.class);

    public static final PropertyField<LottieRepeatMode> repeatMode = new PropertyField<>("repeatMode", "repeatMode", "setRepeatMode", LottieRepeatMode.class);

    public static final PropertyField<Integer> repeatCount = new PropertyField<>("repeatCount", "repeatCount", "setRepeatCount", Integer.class);

    public static final PropertyField<Float> maxProgress = new PropertyField<>("maxProgress", "maxProgress", "setMaxProgress", Float.class);

    public static final PropertyField<Float> minProgress = new PropertyField<>("minProgress", "minProgress", "setMinProgress", Float.class);

    public static final PropertyField<Action> animationEndAction = new PropertyField<>("animationEndAction", "animationEndAction", "setAnimationEndAction", Action.class);

    public static final PropertyField<Action> animationStartAction = new PropertyField<>("animationStartAction", "animationStartAction", "setAnimationStartAction", Action.class);

    public static final PropertyField<Action> animationStopAction = new PropertyField<>("animationStopAction", "animationStopAction", "setAnimationStopAction", Action.class);

    public static final PropertyField<Action> animationRepeatAction = new PropertyField<>("animationRepeatAction", "animationRepeatAction", "setAnimationRepeatAction", Action.class);

    public static final PropertyField<Boolean> useHardwareAcceleration = new PropertyField<>("useHardwareAcceleration", "useHardwareAcceleration", "setUseHardwareAcceleration", Boolean.class);

    public static final PropertyField<AnimationCallback> animationCallback = new PropertyField<>("animationCallback", "animationCallback", "setAnimationCallback", AnimationCallback.class);

    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    // A new PropertyField declared above takes effect only once it is added here, because the
    // constructor passes this list, and not the individual constants, to the base class.
    // Arrays.asList wrapped in unmodifiableList gives a fixed-size, read-only list in declaration
    // order.
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
            autoPlay,
            loop,
            animationResource,
            repeatMode,
            repeatCount,
            maxProgress,
            minProgress,
            animationEndAction,
            animationStartAction,
            animationStopAction,
            animationRepeatAction,
            useHardwareAcceleration,
            animationCallback,
            isHidden
    ));

    // Both booleans are passed through unchanged, so their meaning comes from
    // SCRATCHBaseModelMeta.
    public LottieAnimationViewModelMeta(LottieAnimationViewModelBase model, boolean applyDefaultValuesOnModelChange, boolean enablePropertyFieldsRegistration) {
        super(model, applyDefaultValuesOnModelChange, enablePropertyFieldsRegistration, propertyFields);
    }


}
