/*
 * Read-only view of a lookup result: a localized display name plus values, each with its own name,
 * active flag, sort order and string value.
 */
package com.pelranex.model;

import java.util.List;

public interface LookUpResponse {

    LocalizableString displayName();

    List<LookUpValue> values();

    interface LookUpValue {

        LocalizableString displayName();

        boolean isActive();

        int sortOrder();

        String value();
    }
}
