/*
 * Supplies a Color through getColor, which is declared never to return null.
 */
package com.dralanor.scratch.viewmodel.color;

import javax.annotation.Nonnull;

public interface ColorResource {
    @Nonnull
    Color getColor();
}
