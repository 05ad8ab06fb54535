/*
 * Shows a product's large image full screen, entered through a shared element transition. On a
 * first launch it postpones the enter transition until the image load ends. Once the shared
 * element settles, it reveals the overlay in a circle from the screen centre and fades in the
 * toolbar. On recreation it shows everything at once. productViewData must be set before onCreate,
 * since both setup paths read it. Back or a tap outside the photo runs the return transition.
 */
package com.pelranex.productdetails

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.app.SharedElementCallback
import androidx.databinding.DataBindingUtil

import com.dralanor.coffeeshop.util.concurrent.ThreadUtil
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.databinding.ActivityProductImageBinding
import com.pelranex.shared.ImageHelper
import com.squareup.picasso.Callback

@ItchInjectable
class ProductImageActivity : BaseActivity() {

    lateinit var binding: ActivityProductImageBinding

    lateinit var productViewData: ProductViewData

    @JvmField
    var transitionName: String? = null

    /**
     * Makes the reveal run only the first time the shared element callback fires.
     */
    private var entered: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_image)

        setSupportActionBar(binding.productImageToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // A saved state means the activity is being recreated, so the entry animation is skipped.
        if (savedInstanceState == null) {
            setupViewsWithAnimation()
        } else {
            setupViewsWithoutAnimation()
        }
    }

    private fun setupViewsWithAnimation() {
        val screenHeight = DimenUtils.getScreenHeight(this)
        val screenWidth = DimenUtils.getScreenWidth(this)

        // Must match the name set by the launching screen so the shared element can be paired.
        binding.productImageImageView.transitionName = this.transitionName

        // The transition is held until the image load below ends, so it starts with the image in
        // place.
        postponeEnterTransition()
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onSharedElementEnd(sharedElementNames: List<String>?,
                                            sharedElements: List<View>?,
                                            sharedElementSnapshots: List<View>?) {
                if (!entered) {
                    entered = true

                    // Reveal the overlay from the centre of the screen once the shared element is in place
                    val animator = ViewAnimationUtils
                        .createCircularReveal(binding.productImageOverlay,(screenWidth.div(2f)).toInt(),(screenHeight.div(2f)).toInt(), 0f, screenHeight.toFloat())
                    // The reveal centre is (screenWidth / 2, screenHeight / 2), for example (540,
                    // 960) on a 1080 x 1920 screen. The radius grows from 0 to the full screen
                    // height over 700 ms.
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.duration = 700

                    // There are two end listeners: this one fades the toolbar in from transparent,
                    // and the next one enables the outside-tap handler.
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.productImageToolbar.visibility = View.VISIBLE
                            binding.productImageToolbar.alpha = 0f
                            binding.productImageToolbar.animate().alpha(1f).start()
                        }
                    })

                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            attachAttacher()
                        }
                    })

                    // Runs 150 ms later on the UI thread, making the overlay visible just before
                    // the reveal starts.
                    ThreadUtil.runOnUiThread({
                        binding.productImageOverlay.visibility = View.VISIBLE
                        animator.start()
                    }, 150)
                }
            }
        })

        // Both success and error resume the postponed transition, so a failed load never leaves
        // the screen waiting.
        ImageHelper.loadImage(productViewData.largeImageUrl, R.drawable.icn_placeholder_photo, binding.productImageImageView, this, object : Callback {
            override fun onSuccess() {
                startPostponedEnterTransition()
            }

            override fun onError(e: Exception) {
                startPostponedEnterTransition()
            }

        })
    }

    private fun setupViewsWithoutAnimation() {
        // No callback is needed here because no transition was postponed.
        ImageHelper.loadImage(productViewData.largeImageUrl, R.drawable.icn_placeholder_photo, binding.productImageImageView, this)

        // Without the animation, the tap handler, toolbar and overlay are all enabled at once.
        this.attachAttacher()

        binding.productImageToolbar.visibility = View.VISIBLE
        binding.productImageOverlay.visibility = View.VISIBLE
    }

    /**
     * A tap outside the photo behaves like back.
     */
    internal fun attachAttacher() {
        binding.productImageImageView.setOnOutsidePhotoTapListener { view ->
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // Finishes after running the return transition, so the image animates back to its source.
        supportFinishAfterTransition()
    }
}
