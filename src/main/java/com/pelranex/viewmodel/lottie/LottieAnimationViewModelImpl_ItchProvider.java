/*
 * Instance provider that returns a brand-new, uninitialized LottieAnimationViewModelImpl on every
 * get().
 */
package com.pelranex.viewmodel.lottie;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class LottieAnimationViewModelImpl_ItchProvider extends ItchNewInstanceProvider<LottieAnimationViewModelImpl> {
  @Override
  public LottieAnimationViewModelImpl get() {
    return new LottieAnimationViewModelImpl();
  }
}
