/*
 * Keeps the prep-time category in key-value storage under one key and mirrors changes into a
 * behavior subject. The constructor seeds the subject from storage, so new subscribers get the
 * stored category at once. setPrepTime writes the category's name first and then emits it.
 */
package com.pelranex.viewmodel.mealplanner.carousel.provider;

import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.model.mealplanner.recipe.PrepTimeCategory;

import javax.annotation.Nonnull;

public class MealPlannerPrepTimeRepositoryImpl implements MealPlannerPrepTimeRepository {

    private final SCRATCHKeyValueStorage keyValueStorage;
    private final SCRATCHBehaviorSubject<PrepTimeCategory> prepTimeObservable;

    public MealPlannerPrepTimeRepositoryImpl(SCRATCHKeyValueStorage keyValueStorage) {
        this.keyValueStorage = keyValueStorage;
        // Reads storage while constructing, so keyValueStorage must already be assigned on the
        // line above.
        this.prepTimeObservable = SCRATCHObservables.<PrepTimeCategory>behaviorSubject(getPrepTimeCategory());
    }

    @Nonnull
    @Override
    public SCRATCHObservable<PrepTimeCategory> getPrepTimeObservable() {
        // Repeated equal categories are not re-emitted, so setting the current value again does
        // not rebuild subscribers.
        return prepTimeObservable.distinctUntilChanged();
    }

    @Nonnull
    @Override
    public PrepTimeCategory getPrepTimeCategory() {
        // Parses the stored string with valueOf, falling back to the THIRTY_OR_LESS value when the
        // key is absent.
        return PrepTimeCategory.valueOf(keyValueStorage.getString("mealPlannerCarouselPrepTimeCategory", PrepTimeCategory.THIRTY_OR_LESS.getPrepTimeCategoryValue()));
    }

    @Override
    public void setPrepTime(PrepTimeCategory prepTimeCategory) {
        // Stores name(), the form valueOf reads back in getPrepTimeCategory.
        keyValueStorage.putString("mealPlannerCarouselPrepTimeCategory", prepTimeCategory.name());
        prepTimeObservable.notifyEvent(prepTimeCategory);
    }
}
