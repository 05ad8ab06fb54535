package com.pelranex.shared;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelranex.R;
import com.pelranex.databinding.ModalProgressBarBinding;

/**
 * Description: This class extends the default dialog class in order to setup custom layout when creating dialog,
 * as well as act as a utility to pass in custom data.
 */

public class LoadingDialog extends Dialog {
    private final ModalProgressBarBinding binding;

    public LoadingDialog(Context context) {
        super(context);
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background with no dimming leaves only the progress layout visible over
        // the screen behind.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        binding = ModalProgressBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Tints the spinner with the accent colour. SRC_IN keeps the spinner's shape and replaces
        // its colour.
        binding.loadingIndicator.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.accentDark),
                PorterDuff.Mode.SRC_IN);
    }

    /**
     * The description view is made visible only once text is set, so a dialog without text shows
     * just the spinner.
     */
    public void setDialogText(String text) {
        binding.tvLoadingDescription.setText(text);
        binding.tvLoadingDescription.setVisibility(View.VISIBLE);
    }
}
