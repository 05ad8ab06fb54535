/*
 * Renders the account deletion web form in a WebView embedded in Compose, driven by observed view
 * model state. The factory builds the WebView once. It sends window-opening links to the external
 * browser and reports each URL that shouldOverrideUrlLoading receives to the state's
 * onUrlIntercepted.
 */
package com.pelranex.accountdeletion

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.pelranex.common.more.viewmodel.AccountDeletionWebViewModel
import com.pelranex.shared.CustomUriHandler

@Composable
fun AccountDeletionView(
    accountDeletionWebViewModel: AccountDeletionWebViewModel
) {
    // The clients below read state.value each time a callback fires, so they see the current value
    // rather than the one present when the WebView was created.
    val state = accountDeletionWebViewModel.observeAsState()


    AndroidView(
        factory = { context ->
            WebView(context).apply {
                webChromeClient = object : WebChromeClient() {
                    // Opens the link that requested a new window in the external browser
                    override fun onCreateWindow(
                        view: WebView,
                        isDialog: Boolean,
                        isUserGesture: Boolean,
                        resultMsg: Message
                    ): Boolean {
                        // hitTestResult.extra holds the URL of the last touched link, or null if
                        // there is none; when it is null, nothing is opened.
                        val href = view.hitTestResult.extra
                        val context = view.context
                        href?.let {
                            CustomUriHandler.startWebBrowserActivity(context, href)
                        }
                        // Returning false tells WebView that no window was created, so resultMsg
                        // is never sent and the page stays in this view.
                        return false
                    }
                }
                webViewClient = object: WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // If request is null, the string "null" is passed, because toString is
                        // called on a null Uri.
                        state.value.onUrlIntercepted(request?.url.toString())
                        // The default client returns false, so after the view model is told, the
                        // WebView still loads the URL itself.
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }
                with(settings) {
                    javaScriptEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    domStorageEnabled = true
                    // Multiple-window support together with automatic JavaScript window opening is
                    // what routes new-window requests to onCreateWindow above.
                    setSupportMultipleWindows(true)
                }
            }

        },
        // The form's URL comes after the view is made: it is loaded when it has come (again only if it changes).
        update = { webView ->
            val webFormUrl = state.value.webFormUrl
            if (webFormUrl.isNotEmpty() && webView.tag != webFormUrl) {
                webView.tag = webFormUrl
                webView.loadUrl(webFormUrl)
            }
        },

        modifier = Modifier.fillMaxSize()
    )
}
