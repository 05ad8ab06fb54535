/*
 * Exposes the signed-in state and the current user as observables that consumers subscribe to.
 */
package com.pelranex.service.gigya;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface GigyaController {
  @Nonnull
  SCRATCHObservable<Boolean> isLoggedIn();

  @Nonnull
  SCRATCHObservable<GigyaUser> getUser();
}
