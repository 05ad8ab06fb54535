/*
 * Lists the bundled Lottie animations. Each one maps to the resource name that
 * LottieAnimationViewModelImpl passes to setAnimationResource during initialize.
 */
package com.pelranex.viewmodel.lottie;

public enum LottieAnimation {
    SWIPE_COOKED_TUTORIAL_EN("lottie_swipe_cooked_tutorial_en"),
    SWIPE_COOKED_TUTORIAL_FR("lottie_swipe_cooked_tutorial_fr"),
    SWIPE_DELETE_TUTORIAL_EN("lottie_swipe_delete_tutorial_en"),
    SWIPE_DELETE_TUTORIAL_FR("lottie_swipe_delete_tutorial_fr")
    ;

    /**
     * Fixed per constant and read through lottieName().
     */
    private final String lottieName;

    LottieAnimation(String lottieName) {
        this.lottieName = lottieName;
    }

    public String lottieName() {
        return lottieName;
    }
}
