/*
 * Empty generic base for screen content providers tied to a ScreenNavigationDelegate type; fields
 * and parameters default to nonnull.
 */
package com.pelranex.viewmodel.home.provider;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.viewmodel.ScreenNavigationDelegate;
import com.pelranex.viewmodel.provider.ScreenContentProvider;

@FieldsAndParametersAreNonnullByDefault
public abstract class BaseContentProvider<T extends ScreenNavigationDelegate> implements ScreenContentProvider<T> {
}
