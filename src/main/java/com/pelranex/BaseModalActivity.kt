/*
 * Hosts an activity's content either as a full-screen page or, when the modalsAreModal resource is
 * true, inside a centered popup over a tappable overlay. In modal mode, both setContentView
 * overloads end in the View overload, which wraps the content in the modal_activity layout.
 * onPostCreate then sizes the popup, swaps the toolbar icon and starts a circular reveal of the
 * overlay once the overlay has been laid out. The enter transition is chosen in onCreate, before
 * any content exists, and the popup size is recomputed on configuration changes.
 */
package com.pelranex

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Configuration
import android.os.Bundle
import android.transition.Fade
import android.transition.Slide
import android.transition.Visibility
import android.view.Gravity
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar

import com.dralanor.coffeeshop.extensions.resBool
import com.dralanor.coffeeshop.extensions.resInt
import com.dralanor.coffeeshop.extensions.setHeight
import com.dralanor.coffeeshop.extensions.setWidth
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.pelranex.shared.TintHelper

@Deprecated(message = "JetpackCompose UIs should use ModalPelranexViewModelActivity")
abstract class BaseModalActivity : BaseActivity() {
    /**
     * When a subclass sets this to true, setModalDimensions only caps the width and leaves the
     * popup height as the layout gives it.
     */
    open val keepPreferredHeight = false
    private val isModal: Boolean
        get() = resBool(R.bool.modalsAreModal)
    /**
     * Looked up on each access, so it is null until the modal layout is the content, and in
     * non-modal mode unless the subclass layout uses this id.
     */
    private val root: View?
        get() = findViewById(R.id.modal_root)
    private val overlay: View?
        get() = findViewById(R.id.modal_overlay)
    private val toolbar: Toolbar?
        get() = findViewById(R.id.toolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this and the enter
        // transition come before super.onCreate and before any subclass setContentView call.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setEnterTransition()
        super.onCreate(savedInstanceState)
    }

    override fun setContentView(layoutResID: Int) {
        if (isModal) {
            // Inflating with a null parent drops the root's XML layout params; the View overload
            // then puts the content inside modal_root.
            setContentView(layoutInflater.inflate(layoutResID, null, false))
        } else {
            super.setContentView(layoutResID)
        }
    }

    override fun setContentView(contentView: View?) {
        if (isModal) {
            val modalRoot = layoutInflater.inflate(R.layout.modal_activity, null).also {
                (it.findViewById(R.id.modal_root) as ViewGroup).addView(contentView)
            }
            super.setContentView(modalRoot)
        } else {
            super.setContentView(contentView)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (isModal) {
            toolbar?.navigationIcon = TintHelper.createDrawable(R.color.onBackground, R.drawable.ic_close_white_24dp, this)
            setModalDimensions()
            prepareOverlay()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isModal) {
            // Screen dp sizes change with rotation, so the popup is resized whenever this activity
            // receives the change instead of being recreated.
            setModalDimensions()
        }
    }

    private fun setEnterTransition() {
        val transition: Visibility = if (isModal) Fade() else Slide()
        // The status and navigation bar backgrounds are excluded so they stay still while the
        // content fades or slides in.
        transition.excludeTarget(android.R.id.statusBarBackground, true)
        transition.excludeTarget(android.R.id.navigationBarBackground, true)
        window.enterTransition = transition
    }

    private fun setModalDimensions() {
        val maxWidthPercent = resInt(R.integer.modal_popup_screen_width_percentage) / 100f
        val maxHeightPercent = resInt(R.integer.modal_popup_screen_height_percentage) / 100f

        val pixelDensity = resources.displayMetrics.density
        // Example: screenWidthDp 400, density 2.5 and a percentage of 80 give 400 × 2.5 × 0.8 =
        // 800 px, truncated to whole pixels.
        val maxWidth = (resources.configuration.screenWidthDp * pixelDensity * maxWidthPercent).toInt()
        val maxHeight = (resources.configuration.screenHeightDp * pixelDensity * maxHeightPercent).toInt()

        root?.let { modalRoot ->
            modalRoot.setWidth(maxWidth)
            if (!keepPreferredHeight) {
                modalRoot.setHeight(maxHeight)
            }

            // The cast requires modal_root's parent to be a FrameLayout, and reassigning the
            // params applies the centered gravity.
            val params = modalRoot.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.CENTER
            modalRoot.layoutParams = params
        }
    }

    private fun prepareOverlay() {
        // If the overlay has not been laid out yet or a layout is pending, the reveal waits for
        // the next layout, and the listener removes itself so that the reveal starts only once.
        overlay?.let { overlay ->
            if (!overlay.isLaidOut || overlay.isLayoutRequested) {
                // Wait for the overlay's first layout before revealing it
                overlay.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        view.removeOnLayoutChangeListener(this)
                        animatePopupOverlay(view)
                    }
                })
            } else {
                animatePopupOverlay(overlay)
            }
        }
        overlay?.setOnClickListener {
            finishAfterTransition()
        }
    }

    private fun animatePopupOverlay(view: View) {
        val screenWidth = DimenUtils.getScreenWidth(baseContext)
        val screenHeight = DimenUtils.getScreenHeight(baseContext)
        val endRadius = screenWidth.toFloat()
        // Example: on a 1080 × 1920 screen the circle is centered at (540, 640), a third of the
        // way down, and grows from radius 0 to 1080.
        val revealAnim = ViewAnimationUtils.createCircularReveal(
            view,
            (screenWidth / 2.0f).toInt(),
            (screenHeight / 3.0f).toInt(),
            0f,
            endRadius
        )
        revealAnim.addListener(object : AnimatorListenerAdapter() {
            // The view becomes visible only when the reveal starts, after the 300 ms start delay,
            // and then expands over 500 ms.
            override fun onAnimationStart(animation: Animator) {
                view.visibility = View.VISIBLE
            }
        })
        revealAnim.duration = 500
        revealAnim.startDelay = 300
        revealAnim.interpolator = AccelerateDecelerateInterpolator()
        revealAnim.start()
    }
}
