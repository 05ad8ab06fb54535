// Stand-in for the Fenrolor storefront SDK's WayfinderView (android.view.WayfinderView), which no
// registry here serves. A plain container for the storefront view; its page finder (the
// "wayfinder") is not rebuilt, so turning it on or off only records the choice.
package android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WayfinderView extends FrameLayout {
  private boolean wayfinderEnabled = true;

  public WayfinderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public boolean isWayfinderEnabled() {
    return wayfinderEnabled;
  }

  public void setWayfinderEnabled(boolean enabled) {
    wayfinderEnabled = enabled;
  }
}
