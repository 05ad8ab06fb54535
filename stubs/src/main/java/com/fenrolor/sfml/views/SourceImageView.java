// Stand-in for the Fenrolor storefront (flyer) SDK, which no registry here serves. A plain replacement,
// not its renderer: it reads the storefront markup (SFML) that the app hands it as far as the app
// needs, and shows the page images with their tap areas. See StoreFront for the markup it reads.
package com.fenrolor.sfml.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fenrolor.injectablehelper.HelperManager;
import com.fenrolor.sfml.SFSourceArea;
import com.fenrolor.sfml.SFSourceImage;
import com.fenrolor.sfml.helpers.ImageLoader;

/**
 * Shows one page image at the view's width, keeping the image's proportions, and reports taps and
 * long presses that land on its areas.
 */
@SuppressLint("ViewConstructor")
public class SourceImageView extends ImageView implements ImageLoader.ImageTarget {

  public interface OnAreaClickListener {
    void onAreaClicked(View view, SFSourceArea area);

    void onAreaLongPressed(View view, SFSourceArea area);
  }

  private final SFSourceImage image;
  private final OnAreaClickListener listener;
  private final GestureDetector gestureDetector;

  public SourceImageView(Context context, SFSourceImage image, OnAreaClickListener listener) {
    super(context);
    this.image = image;
    this.listener = listener;
    setScaleType(ScaleType.FIT_XY);
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        return true;
      }

      @Override
      public boolean onSingleTapConfirmed(MotionEvent e) {
        SFSourceArea area = areaAt(e.getX(), e.getY());
        if (area == null || SourceImageView.this.listener == null) {
          return false;
        }
        SourceImageView.this.listener.onAreaClicked(SourceImageView.this, area);
        return true;
      }

      @Override
      public void onLongPress(MotionEvent e) {
        SFSourceArea area = areaAt(e.getX(), e.getY());
        if (area != null && SourceImageView.this.listener != null) {
          SourceImageView.this.listener.onAreaLongPressed(SourceImageView.this, area);
        }
      }
    });
  }

  /** The last area in document order whose rect holds the point, in view pixels; null if none. */
  SFSourceArea areaAt(float x, float y) {
    if (getWidth() == 0 || getHeight() == 0) {
      return null;
    }
    RectF imageRect = image.getRect();
    float pageX = x * imageRect.width() / getWidth();
    float pageY = y * imageRect.height() / getHeight();
    SFSourceArea hit = null;
    for (SFSourceArea area : image.getAreas()) {
      if (area.getRect() != null && area.getRect().contains(pageX, pageY)) {
        hit = area;
      }
    }
    return hit;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    RectF rect = image.getRect();
    int height = Math.round(width * rect.height() / rect.width());
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    HelperManager.getService(ImageLoader.class).loadInto(image.getUrl(), this);
  }

  @Override
  protected void onDetachedFromWindow() {
    HelperManager.getService(ImageLoader.class).cancelTarget(this);
    super.onDetachedFromWindow();
  }

  @Override
  public void onBitmapLoaded(Bitmap bitmap) {
    setImageBitmap(bitmap);
  }

  @Override
  public void onBitmapFailed() {
    setImageDrawable(null);
  }
}
