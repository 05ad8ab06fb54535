/*
 * Shows a checkout page in a WebView under a styled toolbar. onCreate titles the toolbar from
 * titleString or titleRes, enables JavaScript and DOM storage, and installs a client that keeps
 * links inside the WebView. It then calls fetchData to load checkoutUrl, which must be assigned
 * before onCreate runs or the lateinit read throws. A loading indicator appears when a link leaves
 * the checkout URL and is hidden as later pages finish. Refresh reloads, the up button closes the
 * screen, and back walks the WebView history first.
 */
package com.pelranex.shoppinglist

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil

import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.databinding.ActivityWebBrowserBinding
import com.pelranex.shared.TintHelper

@ItchInjectable
class WebBrowserActivity: BaseActivity() {

    private lateinit var binding: ActivityWebBrowserBinding
    @JvmField
    var titleRes: Int? = null
    @JvmField
    var titleString: String? = null
    lateinit var checkoutUrl: String
    /**
     * Set once a link leaves the checkout URL and never cleared, so after that every finished page
     * hides the indicator.
     */
    private var otherUrlLoaded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        setEnterTransition(Gravity.BOTTOM)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_browser)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(TintHelper.createDrawable(R.color.toolbarText, R.drawable.ic_clear_white, this@WebBrowserActivity))
            setBackgroundDrawable(ColorDrawable(resColor(R.color.toolbarBackground)))
            titleString?.let {
                setTitle(it)
            }
            // titleRes is applied after titleString, so it wins when both are given.
            titleRes?.let {
                setTitle(it)
            }
        }

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Loading the URL here and returning true keeps each link in this WebView.
                view.loadUrl(url)
                // Navigating away from the checkout page shows the loading indicator
                if(checkoutUrl.replace("www.", "") != url.replace("www.", "")) {
                    binding.webviewLoadingIndicator.visibility = View.VISIBLE
                    otherUrlLoaded = true
                }
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if(otherUrlLoaded) binding.webviewLoadingIndicator.visibility = View.GONE
            }
        }
        fetchData()
    }

    override fun fetchData() {
        binding.webview.loadUrl(checkoutUrl)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.browser_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_refresh -> {
                binding.webview.reload()
                true
            }
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Closes the activity only when the WebView has no earlier page.
        if (binding.webview.canGoBack()) binding.webview.goBack()
        else super.onBackPressed()
    }
}
