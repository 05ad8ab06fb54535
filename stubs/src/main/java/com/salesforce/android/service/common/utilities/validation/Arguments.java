// Stand-in for the Salesforce service SDK's argument checks
// (com.salesforce.android.service.common.utilities.validation), which the partial SDK sources use but lack
// and no registry here serves.
package com.salesforce.android.service.common.utilities.validation;

public final class Arguments {
    private Arguments() {}

    public static <T> T checkNotNull(T value) {
        return checkNotNull(value, "Argument cannot be null");
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
