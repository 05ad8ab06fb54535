/*
 * Shifts a CoordinatorLayout child upward by the height of any Snackbar that overlaps it. The
 * layout calls onDependentViewChanged whenever a Snackbar dependency moves; updateTranslation then
 * computes the offset, skips hidden children and unchanged values, and either animates or jumps to
 * it.
 */
package com.pelranex.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import javax.annotation.Nonnull;

/**
 *
 * Moves the child view up so that an overlapping snackbar does not cover it.
 *
 */
public class SnackBarMoveableBehavior extends CoordinatorLayout.Behavior<View> {

	/**
	 * Last offset applied, starting at 0; used to skip updates that would not change the
	 * translation.
	 */
	private float mFabTranslationY;

	public SnackBarMoveableBehavior() {
		super();
	}

	public SnackBarMoveableBehavior(final Context context, final AttributeSet attrs) {
		super();
	}

	@Override
	public boolean onDependentViewChanged(@Nonnull final CoordinatorLayout parent, @Nonnull final View child, @Nonnull final View dependency) {
		if (dependency instanceof Snackbar.SnackbarLayout) {
			updateTranslation(parent, child, dependency);
		}
		// Returning false tells the parent the child's size and position did not change; only its
		// translation does.
		return false;
	}

	@Override
	public boolean layoutDependsOn(@Nonnull final CoordinatorLayout parent, @Nonnull final View child, @Nonnull final View dependency) {
		return dependency instanceof Snackbar.SnackbarLayout;
	}

	@Override
	public boolean onLayoutChild(CoordinatorLayout parent, @Nonnull View child, int layoutDirection) {
		parent.onLayoutChild(child, layoutDirection);
		// The parent's default layout is used, and true reports that the child has been laid out.
		return true;
	}

	private void updateTranslation(final CoordinatorLayout parent, final View child, final View dependency) {
		if (!(child.getVisibility() == View.VISIBLE)) {
			return;
		}

		final float newTranslationY = getFabTranslationYForSnackbar(parent, child);
		if (mFabTranslationY == newTranslationY) {
			return;
		}

		mFabTranslationY = newTranslationY;

		// If the change in translation is more than 2/3 of the child's height,
		// animate to it instead of setting it straight
		if (Math.abs(ViewCompat.getTranslationY(child) - newTranslationY) >  child.getHeight() * 0.667f) {
			ViewCompat.animate(child)
					.translationY(newTranslationY)
					.scaleX(1)
					.scaleY(1)
					.alpha(1)
					.setInterpolator(new FastOutSlowInInterpolator())
					.setListener(null);
		} else {
			ViewCompat.animate(child).cancel();
			ViewCompat.setTranslationY(child, newTranslationY);
		}
	}

	private float getFabTranslationYForSnackbar(final CoordinatorLayout parent, final View fab) {
		float minOffset = 0;
		final List<View> dependencies = parent.getDependencies(fab);
		for (int i = 0, z = dependencies.size(); i < z; i++) {
			final View view = dependencies.get(i);
			if (view instanceof Snackbar.SnackbarLayout && parent.doViewsOverlap(fab, view)) {
				// A 48 px Snackbar at translationY 0 gives -48; one still sliding in at
				// translationY 48 gives 0. The most negative value over overlapping Snackbars
				// wins, and none gives 0, which moves the child back.
				minOffset = Math.min(minOffset, ViewCompat.getTranslationY(view) - view.getHeight());
			}
		}

		return minOffset;
	}
}
