// Stand-in for the Fenrolor storefront (flyer) SDK, which no registry here serves. A plain replacement,
// not its renderer: it reads the storefront markup (SFML) that the app hands it as far as the app
// needs, and shows the page images with their tap areas. See StoreFront for the markup it reads.
package com.fenrolor.sfml.helpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenrolor.sfml.SFSourceImage;
import com.fenrolor.sfml.StoreFront;
import com.fenrolor.sfml.views.SourceImageView;
import com.fenrolor.sfml.views.ZoomScrollView;

/**
 * Builds the view of a storefront: a ZoomScrollView holding its page images one under another.
 */
public class StorefrontViewBuilder {
  private final Context context;
  private final StoreFront storeFront;
  private SourceImageView.OnAreaClickListener areaClickListener;

  public StorefrontViewBuilder(Context context, StoreFront storeFront) {
    this.context = context;
    this.storeFront = storeFront;
  }

  public StorefrontViewBuilder setAreaClickListener(SourceImageView.OnAreaClickListener listener) {
    areaClickListener = listener;
    return this;
  }

  public View build() {
    LinearLayout pages = new LinearLayout(context);
    pages.setOrientation(LinearLayout.VERTICAL);
    for (SFSourceImage image : storeFront.getImages()) {
      pages.addView(new SourceImageView(context, image, areaClickListener),
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    ZoomScrollView scrollView = new ZoomScrollView(context);
    scrollView.addView(pages, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return scrollView;
  }
}
