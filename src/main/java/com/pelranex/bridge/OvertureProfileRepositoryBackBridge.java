/*
 * Declares an observable of the profile and a promise that updates the profile's diet, resolving
 * to a Boolean; both are marked non-null.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.context.iga.Profile;
import com.pelranex.model.mealplanner.recipe.Diet;

import javax.annotation.Nonnull;

public interface OvertureProfileRepositoryBackBridge {
    @Nonnull
    SCRATCHObservable<Profile> getProfile();

    @Nonnull
    SCRATCHPromise<Boolean> updateProfileDiet(@Nonnull Diet diet);
}
