// Stand-in for the Fenrolor storefront (flyer) SDK, which no registry here serves. A plain replacement,
// not its renderer: it reads the storefront markup (SFML) that the app hands it as far as the app
// needs, and shows the page images with their tap areas. See StoreFront for the markup it reads.
package com.fenrolor.sfml.views;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ScrollView;

/**
 * Scrolls the pages vertically; a pinch zooms the pages in, between 1x and MAX_SCALE, around the
 * pinch's centre.
 */
public class ZoomScrollView extends ScrollView {
  private static final float MAX_SCALE = 3f;

  private final ScaleGestureDetector scaleDetector;
  private float scale = 1f;

  public ZoomScrollView(Context context) {
    super(context);
    scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        View content = getChildAt(0);
        if (content == null) {
          return false;
        }
        scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
        content.setPivotX(detector.getFocusX());
        content.setPivotY(detector.getFocusY() + getScrollY());
        content.setScaleX(scale);
        content.setScaleY(scale);
        return true;
      }
    });
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    scaleDetector.onTouchEvent(ev);
    return scaleDetector.isInProgress() || super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    scaleDetector.onTouchEvent(ev);
    return scaleDetector.isInProgress() || super.onTouchEvent(ev);
  }
}
