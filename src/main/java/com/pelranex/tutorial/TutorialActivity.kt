/*
 * Shows a paged tutorial whose page layouts come from the array resource in pageListArrayRes, with
 * a row of dot indicators and Next and Skip buttons. onCreate sets up the pager first and then
 * creates one dot per adapter page, so dots and dotsCount depend on the adapter already being set.
 * Page changes, from swipes or from Next, reach onPageSelected, which restyles the dots and
 * switches the Next label to Done on the last page. Next on the last page, or Skip, goes to the
 * main screen with a fade.
 */
package com.pelranex.tutorial

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager.widget.ViewPager
import com.f2prateek.dart.InjectExtra
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ActivityTutorialBinding
import com.pelranex.service.analytics.Screen

@ItchInjectable
class TutorialActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    /**
     * Array resource id of the tutorial page layouts. It stays 0 until the extra injector sets it
     * from the launching intent, and setupViewPager reads it.
     */
    @JvmField @InjectExtra var pageListArrayRes: Int = 0

    private lateinit var binding: ActivityTutorialBinding
    /**
     * Holds one ImageView per page, in page order, indexed by pager position. setupPagerIndicators
     * sizes it to dotsCount.
     */
    private var dots: Array<ImageView?> = emptyArray()
    private var dotsCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        setEnterTransition(Gravity.BOTTOM)
        super.onCreate(savedInstanceState)

        binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViewPager()
        setupPagerIndicators()
        // The pager starts on page 0, and its currentItem is set before the listener is added, so
        // onPageSelected does not run for page 0. The first label is set here directly.
        updateNextButtonContent(0)

        binding.tutorialNextBtn.setOnClickListener { onNextClick() }
        binding.tutorialSkipBtn.setOnClickListener { onSkipClicked() }
    }

    /**
     * The status bar gets the onboarding background colour. False for both appearance flags asks
     * for light bar icons.
     */
    override fun setupSystemBars(windowInsetsController: WindowInsetsControllerCompat) {
        setupEdgeToEdge()
        updateStatusBarColor(resColor(R.color.onboardingBackgroundPageScene))
        windowInsetsController.isAppearanceLightStatusBars = false
        windowInsetsController.isAppearanceLightNavigationBars = false
    }

    override val navigationBarColor: Int get() {
        return R.color.onboardingBackgroundPageScene
    }

    override fun onResume() {
        super.onResume()
        analyticsController.trackScreenView(Screen.Tutorial)
    }

    private fun setupViewPager() {
        val vp = binding.tutorialVp
        vp.adapter = TutorialPagerAdapter(this, pageListArrayRes)
        vp.currentItem = 0
        vp.addOnPageChangeListener(this)
    }

    private fun setupPagerIndicators() {
        val adapter = binding.tutorialVp.adapter
        // With no adapter the count falls back to 0 and no dots are added.
        val pages = adapter?.count ?: 0
        dotsCount = pages
        dots = arrayOfNulls(dotsCount)

        for (i in 0 until dotsCount) {
            dots[i] = ImageView(this)
            dots[i]?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.dot_1))
            val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            params.setMargins(resources.getDimensionPixelSize(R.dimen.pager_dots_margin), 0, resources.getDimensionPixelSize(R.dimen.pager_dots_margin), 0)
            binding.tutorialVpIndicators.addView(dots[i], params)
        }

        // Page 0 starts selected, using the first-page selected drawable.
        dots[0]?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.dot_1_selected))
    }

    private fun onNextClick() {
        // Check if we are at the last step
        if (binding.tutorialVp.currentItem == dotsCount - 1) {
            gotoMainActivity()
            overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
        } else {
            // Changing currentItem fires onPageSelected, which updates the dots and the button
            // label.
            binding.tutorialVp.currentItem = binding.tutorialVp.currentItem + 1
        }
    }

    private fun onSkipClicked() {
        gotoMainActivity()
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        updateDotDrawables(position)
        updateNextButtonContent(position)
    }

    private fun updateDotDrawables(position: Int) {
        // Page 0 uses the dot_1 pair, and every other page uses the dot_default pair. For example,
        // at position 2 of 4, all four dots get dot_default and then dot 2 gets
        // dot_default_selected.
        val deselectedDrawable = if (position == 0) ContextCompat.getDrawable(this, R.drawable.dot_1)
        else ContextCompat.getDrawable(this, R.drawable.dot_default)

        val selectedDrawable = if (position == 0) ContextCompat.getDrawable(this, R.drawable.dot_1_selected)
        else ContextCompat.getDrawable(this, R.drawable.dot_default_selected)

        for (i in 0 until dotsCount) {
            dots[i]?.setImageDrawable(deselectedDrawable)
        }
        dots[position]?.setImageDrawable(selectedDrawable)
    }

    private fun updateNextButtonContent(position: Int) {
        // The label reads Done only on the last page. With 3 pages, position 2 gives 2 + 1 == 3.
        binding.tutorialNextBtn.text = if (position + 1 == dotsCount) localizedStringSource.get(LocalizedString.DONE) else localizedStringSource.get(LocalizedString.NEXT)
    }
}
