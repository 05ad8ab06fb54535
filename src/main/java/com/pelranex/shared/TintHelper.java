/*
 * Builds tinted drawables from a colour resource and sets them as a TextView's four compound
 * drawables at their intrinsic bounds.
 */
package com.pelranex.shared;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class TintHelper {

	public static void addTintedCompoundDrawables(TextView view, int tintResId, int left, int top, int right, int bottom) {
		// A null view is ignored; a side given 0 gets no drawable.
		if (view != null) {
			Context context = view.getContext();
			Drawable leftDrawable = createDrawable(tintResId, left, context);
			Drawable topDrawable = createDrawable(tintResId, top, context);
			Drawable rightDrawable = createDrawable(tintResId, right, context);
			Drawable bottomDrawable = createDrawable(tintResId, bottom, context);
			view.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
		}
	}

	public static Drawable createDrawable(int resId, int drawableResId, Context context) {
		if (drawableResId == 0) {
			return null;
		}
		// resId must name a colour resource and drawableResId the drawable; the SRC_IN mode keeps
		// the drawable's shape and replaces its colours with the tint.
		Drawable tintableDrawable = DrawableCompat.wrap(context.getResources().getDrawable(drawableResId).mutate());
		DrawableCompat.setTint(tintableDrawable, ContextCompat.getColor(context, resId));
		DrawableCompat.setTintMode(tintableDrawable, PorterDuff.Mode.SRC_IN);
		// Mutate so that tinting does not change other drawables that share the same resource
		// state. The drawable is already mutated before the tint is applied.
		return tintableDrawable.mutate();
	}
}
