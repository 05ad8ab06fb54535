package com.pelranex.viewmodel.stylesheet;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * This class is used by Itch to instantiate StylesheetIGA instances
 */
public final class StylesheetIGA_ItchProvider extends ItchNewInstanceProvider<StylesheetIGA> {
  /**
   * Builds a new stateless instance on every request.
   */
  @Override
  public StylesheetIGA get() {
    return new StylesheetIGA(
    );
  }
}
