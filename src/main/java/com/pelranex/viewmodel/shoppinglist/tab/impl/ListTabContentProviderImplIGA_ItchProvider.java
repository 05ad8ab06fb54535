/*
 * Builds a new ListTabContentProviderImplIGA each time get is called; the class takes no
 * constructor arguments.
 */
package com.pelranex.viewmodel.shoppinglist.tab.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class ListTabContentProviderImplIGA_ItchProvider extends ItchNewInstanceProvider<ListTabContentProviderImplIGA> {

  @Override
  public ListTabContentProviderImplIGA get() {
    return new ListTabContentProviderImplIGA();
  }

}
