/*
 * Read-only view of a cart keyword: a display name plus a category.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface CartKeyword extends Serializable {
    String displayName();

    String category();
}
