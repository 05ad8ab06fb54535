// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), whose 2.x release no registry here
// serves. It hands the zooming on to the served PhotoView 1.x (uk.co.senab.photoview) and adds the
// 2.x member the app calls: a listener for taps that land outside the displayed photo.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

  public PhotoView(Context context) {
    super(context);
  }

  public PhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PhotoView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Calls the listener for each single tap that lands outside the photo's displayed rectangle;
   * null stops it.
   */
  public void setOnOutsidePhotoTapListener(final OnOutsidePhotoTapListener listener) {
    if (listener == null) {
      setOnViewTapListener(null);
      return;
    }
    // PhotoView 2.x keeps separate view-tap and outside-tap listeners, but here both share the 1.x
    // view-tap slot, so setting either one replaces the other.
    setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
      @Override
      public void onViewTap(View view, float x, float y) {
        RectF displayRect = getDisplayRect();
        if (displayRect == null || !displayRect.contains(x, y)) {
          listener.onOutsidePhotoTap(PhotoView.this);
        }
      }
    });
  }

  public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
  }
}
