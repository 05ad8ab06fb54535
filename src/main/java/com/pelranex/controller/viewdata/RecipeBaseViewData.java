/*
 * Gives minimal recipe identity: a title and an id that may be null.
 */
package com.pelranex.controller.viewdata;

import java.io.Serializable;

import javax.annotation.Nullable;

public interface RecipeBaseViewData extends Serializable {
    @Nullable
    String getId();
    String getTitle();
}
