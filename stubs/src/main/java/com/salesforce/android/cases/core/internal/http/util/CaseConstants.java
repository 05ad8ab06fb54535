// Stand-in for the Salesforce cases SDK's constants (com.salesforce.android.cases.core.internal.http.util),
// which the partial case operations use but the tree lacks and no registry here serves.
package com.salesforce.android.cases.core.internal.http.util;

import java.util.Date;

public final class CaseConstants {
    /** A time before any case existed: a case never read counts as read then. */
    public static final Date NO_DATE = new Date(0);

    private CaseConstants() {}
}
