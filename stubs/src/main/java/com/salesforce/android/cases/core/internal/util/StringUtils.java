// Stand-in for the Salesforce cases SDK's string helper (com.salesforce.android.cases.core.internal.util),
// which the partial case operations use but the tree lacks and no registry here serves.
package com.salesforce.android.cases.core.internal.util;

public final class StringUtils {
    private StringUtils() {}

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }
}
