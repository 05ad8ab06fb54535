/*
 * Wraps the tutorial screen's navigation delegate in a weak reference and forwards dismiss to it
 * while it is still reachable.
 */
package com.pelranex.viewmodel.mealplanner.tutorials;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.viewmodel.ScreenNavigationDelegateProxy;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class MealPlannerRecipeTutorialNavigationDelegateProxy extends ScreenNavigationDelegateProxy<MealPlannerRecipeTutorialNavigationDelegate> implements MealPlannerRecipeTutorialNavigationDelegate {

    /**
     * Empty until setScreenNavigationDelegate runs, so dismiss does nothing before then.
     */
    private SCRATCHWeakReference<MealPlannerRecipeTutorialNavigationDelegate> screenNavigationDelegate = new SCRATCHWeakReference<>(null);

    /**
     * Use this setter, not the inherited setNavigationDelegate: only this one fills the reference
     * that dismiss reads, while both update the base proxy.
     */
    public void setScreenNavigationDelegate(@Nullable MealPlannerRecipeTutorialNavigationDelegate screenNavigationDelegate) {
        super.setNavigationDelegate(screenNavigationDelegate);
        this.screenNavigationDelegate = new SCRATCHWeakReference<>(screenNavigationDelegate);
    }
    @Override
    public void dismiss() {
        // Taken into a local once, so the null check and the call see the same object.
        MealPlannerRecipeTutorialNavigationDelegate target = screenNavigationDelegate.get();
        if (target != null) {
            target.dismiss();
        }
    }
}
