/*
 * Wraps one LookUpValue for display. The display name is localized once in the constructor for the
 * given language, while getValue reads the raw value from the wrapped entry on every call. A null
 * entry or a null name gives an empty display name, and a null entry gives a null value.
 */
package com.pelranex.controller.impl.iga;

import com.pelranex.context.CultureHelper;
import com.pelranex.controller.viewdata.LookUpValueViewData;
import com.pelranex.model.LookUpResponse;

public class LookUpValueViewDataIGA implements LookUpValueViewData {
    private final LookUpResponse.LookUpValue lookUpValue;
    private final String displayName;

    public LookUpValueViewDataIGA(LookUpResponse.LookUpValue lookUpValue, String language) {
        this.lookUpValue = lookUpValue;
        if(lookUpValue != null && lookUpValue.displayName() != null) {
            this.displayName = CultureHelper.localizedValue(lookUpValue.displayName(), language);
        } else {
            this.displayName = "";
        }
    }

    public String getValue() {
        // Returns the entry's raw value unchanged, without localization.
        return lookUpValue != null ? lookUpValue.value() : null;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LookUpValueViewDataIGA that = (LookUpValueViewDataIGA) o;

        // Compares the wrapped entry and then the localized name, so the same entry localized into
        // different languages is not equal.
        if (lookUpValue != null ? !lookUpValue.equals(that.lookUpValue) : that.lookUpValue != null) return false;
        return displayName != null ? displayName.equals(that.displayName) : that.displayName == null;
    }

    @Override
    public int hashCode() {
        int result = lookUpValue != null ? lookUpValue.hashCode() : 0;
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LookUpValueViewDataIGA{" +
                "lookUpValue=" + lookUpValue +
                ", displayName='" + displayName + '\'' +
                '}';
    }
}
