/*
 * Deprecated view that exposes only whether the app is ready.
 */
package com.pelranex.controller.viewdata;

@Deprecated
public interface AppInitializationViewData
{
    boolean isAppReady();
}
