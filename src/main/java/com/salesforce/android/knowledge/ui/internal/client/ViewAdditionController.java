/*
 * Attaches a caller-supplied view to a knowledge activity's content and animates it in or out as
 * navigation moves between scenes. addToActivity must run first, because it creates the view and
 * remembers it. After that, the Navigator.Listener callbacks compare whether the view is visible
 * for the old scene and for the new one. When that changes, they run the matching enter or exit
 * animator and cancel any animator still running.
 */
package com.salesforce.android.knowledge.ui.internal.client;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.salesforce.android.knowledge.ui.KnowledgeScene;
import com.salesforce.android.knowledge.ui.KnowledgeViewAddition;
import com.salesforce.android.knowledge.ui.internal.activity.KnowledgeActivity;
import com.salesforce.android.knowledge.ui.internal.navigation.Navigator;
import com.salesforce.android.service.common.utilities.activity.ActivityReference;
import com.salesforce.android.service.common.utilities.validation.Arguments;

import java.lang.ref.WeakReference;

public class ViewAdditionController implements Navigator.Listener {
    private final KnowledgeViewAddition mViewAddition;
    private ActivityReference<KnowledgeActivity> mAttachedTo = ActivityReference.none();
    private WeakReference<View> mView = new WeakReference<>(null);
    private Animator mAnimator;

    ViewAdditionController(KnowledgeViewAddition viewAddition) {
        mViewAddition = viewAddition;
    }

    void addToActivity(KnowledgeActivity activity, KnowledgeScene initialScene) {
        // Returns early when the view is already attached to this same activity, so repeated calls
        // don't add duplicate views.
        if (mAttachedTo.is(activity)) {
            return;
        }

        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View addedView = mViewAddition.createView(decorView, activity);
        Arguments.checkNotNull(addedView, "View addition cannot be null");
        // The first visibility comes from the starting scene, because no navigation callback has
        // fired yet.
        mViewAddition.initView(addedView, mViewAddition.visibleFor(initialScene));
        activity.addContentView(addedView, addedView.getLayoutParams());

        // The view is held weakly, so the controller doesn't keep it alive. Once it has been
        // collected, adjustViewVisibility returns without doing anything.
        mView = new WeakReference<>(addedView);
        mAttachedTo = ActivityReference.create(activity);
    }

    @Override
    public void onNavigateForward(KnowledgeScene from, KnowledgeScene to) {
        adjustViewVisibility(from, to);
    }

    @Override
    public void onNavigateBackward(KnowledgeScene from, KnowledgeScene to) {
        adjustViewVisibility(from, to);
    }

    private void adjustViewVisibility(KnowledgeScene from, KnowledgeScene to) {
        View view = mView.get();
        if (view == null) {
            return;
        }

        // Animates only when visibility flips. Hidden to visible runs the enter animator and
        // visible to hidden runs the exit animator. If the view is visible in both scenes, or in
        // neither, nothing runs.
        if (mViewAddition.visibleFor(to) && !mViewAddition.visibleFor(from)) {
            runAnimator(mViewAddition.getEnterAnimator(view));
        } else if (!mViewAddition.visibleFor(to) && mViewAddition.visibleFor(from)) {
            runAnimator(mViewAddition.getExitAnimator(view));
        }
    }

    private void runAnimator(Animator animator) {
        // Cancels the previous animator so that an enter and an exit never overlap. A null
        // animator still cancels and clears the old one.
        if (mAnimator != null) {
            mAnimator.cancel();
        }

        if (animator != null) {
            animator.start();
        }

        mAnimator = animator;
    }
}
