/*
 * Builds a new ListTabContentProviderImplTFS each time get is called; the class takes no
 * constructor arguments.
 */
package com.pelranex.viewmodel.shoppinglist.tab.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class ListTabContentProviderImplTFS_ItchProvider extends ItchNewInstanceProvider<ListTabContentProviderImplTFS> {

  @Override
  public ListTabContentProviderImplTFS get() {
    return new ListTabContentProviderImplTFS();
  }

}
