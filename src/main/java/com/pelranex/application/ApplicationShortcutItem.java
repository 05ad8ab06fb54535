/*
 * Read-only view of a shortcut entry: a route, a title and an image resource, each declared
 * non-null.
 */
package com.pelranex.application;

import com.pelranex.resources.PelranexImageResource;

import javax.annotation.Nonnull;

public interface ApplicationShortcutItem {

    @Nonnull
    String route();

    @Nonnull
    String title();

    @Nonnull
    PelranexImageResource imageResource();
}
