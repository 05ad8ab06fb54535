/*
 * A plus/minus quantity selector that opens with a circular reveal over an anchor view and closes
 * itself after a period with no taps. When the reveal ends, a one-second countdown starts. Each
 * tap on increase or decrease sets a flag that makes the countdown re-arm instead of firing, so
 * the picker stays open while the user keeps tapping. Once a full period passes with no tap, the
 * quantity is reported to the listener tagged LIST or CART and the picker fades out. Detaching
 * from the window commits immediately without animation.
 */
package com.pelranex.shared.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelranex.Constants;
import com.pelranex.R;
import com.pelranex.databinding.ViewQuantitySelectorBinding;

public class QuantityPicker extends LinearLayout {

    /**
     * Milliseconds between countdown checks. After the last tap the picker closes within one to
     * two of these periods.
     */
    private static final int TIMEOUT_DELAY = 1000;

    private final Handler countdownHandler;

    private boolean isShoppingCart = false;

    private int listBackgroundColor;
    private int cartBackgroundColor;
    private int listTextColor;
    private int cartTextColor;
    private float cornerRadius = 0f;

    public enum ViewType {
        LIST,
        CART
    }

    /**
     * Set by button taps and cleared by each countdown check. It is shared between the click
     * listeners and countdownRunnable.
     */
    private boolean hasClickedQuantityInDelay = false;
    private QuantityPicker.ProductQuantityListener productQuantityListener;
    private final ViewQuantitySelectorBinding binding;

    public interface ProductQuantityListener {
        void quantityUpdated(int quantity, QuantityPicker.ViewType viewType);
    }

    // Keeps the picker open while the user is still tapping, then commits the quantity
    private final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // There was a tap since the last check, so clear the flag and wait another full
            // period.
            if (hasClickedQuantityInDelay) {
                hasClickedQuantityInDelay = false;
                countdownHandler.postDelayed(this, TIMEOUT_DELAY);
            } else {
                commitQuantityTransaction(true);
            }
        }
    };

    public QuantityPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuantityPicker(Context context) {
        this(context, null);
    }

    public QuantityPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflates the layout and attaches it to this view, so the binding's views become children
        // of the picker.
        binding = ViewQuantitySelectorBinding.inflate(LayoutInflater.from(context), this, true);
        Resources res = getContext().getResources();
        cartBackgroundColor = res.getColor(R.color.accentDark);
        listBackgroundColor = res.getColor(R.color.accent);
        cartTextColor = res.getColor(R.color.white);
        listTextColor = res.getColor(R.color.white);

        // Resource colors are the defaults, and any color or corner radius set in XML attributes
        // overrides them. The typed array is recycled even if reading fails.
        if (attrs != null) {
            final Context ctx = getContext();
            final TypedArray a = ctx.getTheme().obtainStyledAttributes(attrs, R.styleable.QuantityPicker, defStyle, 0);

            try {
                cartBackgroundColor = a.getColor(R.styleable.QuantityPicker_cart_background_color, cartBackgroundColor);
                listBackgroundColor = a.getColor(R.styleable.QuantityPicker_list_background_color, listBackgroundColor);
                cartTextColor = a.getColor(R.styleable.QuantityPicker_cart_text_color, cartTextColor);
                listTextColor = a.getColor(R.styleable.QuantityPicker_list_text_color, listTextColor);
                cornerRadius = a.getDimension(R.styleable.QuantityPicker_cornerRadius, cornerRadius);
            } finally {
                a.recycle();
            }
        }

        // Handler() binds to the looper of the constructing thread, so the countdown runs on that
        // thread.
        countdownHandler = new Handler();
        invalidate();
        binding.decrease.setOnClickListener(view -> {
            // Compares the displayed text, so the count never goes below 0. A tap at 0 does not
            // extend the countdown.
            if (!binding.quantity.getText().toString().equals("0")) {
                hasClickedQuantityInDelay = true;
                binding.quantity.setText(String.valueOf(Integer.parseInt(binding.quantity.getText().toString()) - 1));
            }
        });
        binding.increase.setOnClickListener(view -> {
            // The flag is set before the cap check, so tapping at the maximum still keeps the
            // picker open.
            hasClickedQuantityInDelay = true;
            if (Integer.parseInt(binding.quantity.getText().toString()) < Constants.MAXIMUM_NUMBER_OF_ITEMS_TO_ORDER) {
                binding.quantity.setText(String.valueOf(Integer.parseInt(binding.quantity.getText().toString()) + 1));
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Commit first, so the listener gets the quantity before any pending countdown check is
        // dropped.
        closeIfOpened();
        countdownHandler.removeCallbacks(countdownRunnable);
    }

    public void setProductQuantityListener(QuantityPicker.ProductQuantityListener productQuantityListener) {
        this.productQuantityListener = productQuantityListener;
    }

    /**
     * A quantity of 0 is shown as 1, so the picker opens at 1 for an item not yet ordered.
     */
    public void setQuantity(int quantity) {
        if (quantity == 0) {
            quantity = 1;
        }
        binding.quantity.setText(String.valueOf(quantity));
    }

    public void animateToOpenWithReveal(View anchorView) {
        // Stops a countdown left from a previous opening so it cannot close the newly opened
        // picker early.
        countdownHandler.removeCallbacks(countdownRunnable);

        final ViewGroup anchorParent = (ViewGroup) anchorView.getParent();
        int offsetX = anchorParent.getLeft();
        int offsetY = anchorParent.getTop();

        // The center comes from the anchor's own bounds plus its parent's left or top offset.
        // Example: an anchor spanning 100 to 200 with parent left 40 gives centerX 190.
        final int centerX = (anchorView.getLeft() + anchorView.getRight()) / 2 + offsetX;
        final int centerY = (anchorView.getTop() + anchorView.getBottom()) / 2 + offsetY;

        binding.root.setVisibility(View.VISIBLE);
        binding.root.setAlpha(1);

        // The end radius is the distance from the center to the picker's top-left corner. For a
        // center of (300, 40) it is about 302.6 px.
        Animator animator = ViewAnimationUtils.createCircularReveal(QuantityPicker.this, centerX, centerY, 0f, (float) Math.hypot(centerX, centerY));
        animator.setDuration(350);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The countdown starts only after the reveal finishes, so the 350 ms animation
                // does not count against the idle timeout.
                startCountdown();
            }
        });
        animator.start();
    }

    /**
     * Background and tint colors are applied only here, so attribute colors take effect once this
     * is called. It also decides which ViewType is reported on commit.
     */
    public void setIsShoppingCart(boolean isShoppingCart) {
        this.isShoppingCart = isShoppingCart;
        binding.root.setBackground(getPickerBackground());
        int textColor = isShoppingCart ? cartTextColor : listTextColor;
        binding.decrease.setColorFilter(textColor);
        binding.increase.setColorFilter(textColor);
        binding.quantity.setTextColor(textColor);
    }

    private GradientDrawable getPickerBackground() {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(cornerRadius);
        bg.setColor(isShoppingCart ? cartBackgroundColor : listBackgroundColor);
        return bg;
    }

    private void startCountdown() {
        countdownHandler.removeCallbacks(countdownRunnable);
        countdownHandler.postDelayed(countdownRunnable, TIMEOUT_DELAY);
    }

    public void closeIfOpened() {
        if (binding.root.getVisibility() == View.VISIBLE) {
            commitQuantityTransaction(false);
        }
    }

    /**
     * Reports the parsed displayed quantity, then hides the root either with a 500 ms fade or at
     * once.
     */
    private void commitQuantityTransaction(boolean withCloseAnimation) {
        if (productQuantityListener != null) {
            productQuantityListener.quantityUpdated(Integer.parseInt(binding.quantity.getText().toString()), isShoppingCart ? ViewType.CART : ViewType.LIST);
        }
        if (withCloseAnimation) {
            // The root stays VISIBLE until this fade ends.
            binding.root.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.root.setVisibility(View.GONE);

                }
            }).setDuration(500).start();
        } else {
            binding.root.setAlpha(0);
            binding.root.setVisibility(View.GONE);
        }

    }
}
