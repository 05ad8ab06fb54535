package com.pelranex.viewmodel.lottie;

/**
 * The repeat mode only has an effect when the repeat count is infinite or positive.
 */
public enum LottieRepeatMode {
    /**
     * When the animation reaches the end and the repeat count is infinite
     * or a positive value, the animation plays forward again (and so on).
     */
    RESTART,

    /**
     * When the animation reaches the end and the repeat count is infinite
     * or a positive value, the animation plays backward (and then forward again).
     */
    REVERSE
}
