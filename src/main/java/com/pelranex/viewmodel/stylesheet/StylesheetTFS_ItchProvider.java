package com.pelranex.viewmodel.stylesheet;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * This class is used by Itch to instantiate StylesheetTFS instances
 */
public final class StylesheetTFS_ItchProvider extends ItchNewInstanceProvider<StylesheetTFS> {
  /**
   * Builds a new stateless instance on every request.
   */
  @Override
  public StylesheetTFS get() {
    return new StylesheetTFS(
    );
  }
}
