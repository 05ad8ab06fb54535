// Stand-in for the Fenrolor storefront (flyer) SDK, which no registry here serves. A plain replacement,
// not its renderer: it reads the storefront markup (SFML) that the app hands it as far as the app
// needs, and shows the page images with their tap areas. See StoreFront for the markup it reads.
package com.fenrolor.sfml.helpers;

import android.graphics.Bitmap;

/**
 * Fetches page images through the loader that the app sets; with none set, every load fails.
 */
public class ImageLoader {

  public interface Loader {
    void loadInto(String url, ImageTarget target);

    void cancelTarget(ImageTarget target);
  }

  public interface ImageTarget {
    void onBitmapLoaded(Bitmap bitmap);

    void onBitmapFailed();
  }

  private Loader loader;

  public synchronized void setImageLoader(Loader loader) {
    this.loader = loader;
  }

  public void loadInto(String url, ImageTarget target) {
    Loader current;
    synchronized (this) {
      current = loader;
    }
    if (current == null) {
      target.onBitmapFailed();
    } else {
      current.loadInto(url, target);
    }
  }

  public void cancelTarget(ImageTarget target) {
    Loader current;
    synchronized (this) {
      current = loader;
    }
    if (current != null) {
      current.cancelTarget(target);
    }
  }
}
