// Stand-in for the Salesforce service SDK's text style helper
// (com.salesforce.android.service.common.ui.internal.text), which TintedCollapsingToolbarLayout uses but
// the tree lacks and no registry here serves. Plain: the view's own text appearance is kept, so the
// typeface is the default one and text is left as it is.
package com.salesforce.android.service.common.ui.internal.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public final class SalesforceStyleHelper {
    private final Typeface typeface;

    private SalesforceStyleHelper(Typeface typeface) {
        this.typeface = typeface;
    }

    public static SalesforceStyleHelper initialize(Context context, AttributeSet attrs) {
        return new SalesforceStyleHelper(Typeface.DEFAULT);
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public CharSequence applyTextStyle(CharSequence text) {
        return text;
    }
}
