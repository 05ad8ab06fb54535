/*
 * A text label styled in code as an offline banner with a tinted no-wifi icon, a custom
 * background, padding and elevation. All styling is applied in onFinishInflate, which the
 * framework calls only after inflating the view from a layout. An instance constructed directly in
 * code therefore keeps plain text view styling.
 */
package com.pelranex.shared.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.pelranex.R;
import com.pelranex.shared.TintHelper;

public class OfflineModeIndicator extends AppCompatTextView {
    public OfflineModeIndicator(Context context) {
        super(context);
    }

    public OfflineModeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OfflineModeIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Starts hidden; showing it is left to the code that owns the view.
        setVisibility(GONE);
        TextViewCompat.setTextAppearance(this, R.style.Text_Label_MediumRegular);
        // The icon resource is passed in the first of the four drawable positions, with the other
        // three left as 0.
        TintHelper.addTintedCompoundDrawables(this, R.color.white, R.drawable.icn_no_wifi, 0, 0, 0);
        setBackground(getResources().getDrawable(R.drawable.offline_mode_indicator_background));
        setTextColor(getResources().getColor(R.color.onAccent));
        int paddingHorizontal = getResources().getDimensionPixelSize(R.dimen.offline_mode_indicator_padding_horizontal);
        int paddingVertical = getResources().getDimensionPixelSize(R.dimen.offline_mode_indicator_padding_vertical);
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        // The gap between icon and text reuses the horizontal padding value.
        setCompoundDrawablePadding(paddingHorizontal);
        setElevation(getResources().getDimensionPixelSize(R.dimen.offline_mode_indicator_elevation));
    }
}
