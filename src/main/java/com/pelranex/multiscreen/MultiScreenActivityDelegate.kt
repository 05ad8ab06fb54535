/*
 * The base for per-screen logic attached to a BaseActivity. The activity calls the delegate's open
 * lifecycle hooks, and the delegate reaches back through thin wrappers for the fragment manager,
 * action bar, window, intent, observable subscriptions, navigation, results and loading indicator.
 * Every hook defaults to doing nothing, and the boolean hooks return false, so a subclass
 * overrides only what it needs. Injection through AndroidScope runs during construction, before
 * any subclass constructor body.
 */
package com.pelranex.multiscreen

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.Window
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.pelranex.AndroidScope
import com.pelranex.BaseActivity

@Deprecated("The activity delegate pattern is not that great.")
abstract class MultiScreenActivityDelegate(val baseActivity: BaseActivity) {

    init {
        // Because this runs in the superclass init block, injected members are filled in before
        // subclass property initialisers execute.
        AndroidScope.get().inject(this)
    }

    /**
     * These getters read from the activity on every access instead of caching, so they always
     * reflect its current state.
     */
    val supportFragmentManager: FragmentManager
        get() = baseActivity.supportFragmentManager

    val supportActionBar: ActionBar?
        get() = baseActivity.supportActionBar

    protected val window: Window
        get() = baseActivity.window

    val context: Activity
        get() = baseActivity

    val intent: Intent
        get() = baseActivity.intent

    open fun onCreate(savedInstanceState: Bundle?) {

    }

    open fun onDestroy() {

    }

    open fun onStart() {

    }

    open fun doOnResume() {

    }

    open fun onStop() {

    }

    open fun onPause() {

    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    open fun supportsDeepLink(): Boolean {
        // With the default of false, the host activity reports no deep-link support unless a
        // subclass overrides this.
        return false
    }

    fun setContentView(layoutResID: Int) {
        baseActivity.setContentView(layoutResID)
    }

    fun doBackPressed() {
        // This triggers the activity's own back handling. It is separate from the overridable
        // onBackPressed hook below, which returns false by default.
        baseActivity.onBackPressed()
    }

    open fun onBackPressed(): Boolean {
        return false
    }

    fun setSupportActionBar(toolbar: Toolbar?) {
        baseActivity.setSupportActionBar(toolbar)
    }

    protected fun <T> subscribeOnce(
        observable: SCRATCHObservable<T>,
        callback: SCRATCHObservable.Callback<T>
    ) {
        // Registration is handed to the activity's own subscribeOnce method, so the delegate holds
        // no subscriptions itself.
        baseActivity.subscribeOnce(observable, callback)
    }

    protected fun <T> subscribe(
        observable: SCRATCHObservable<T>,
        callback: SCRATCHObservable.Callback<T>
    ) {
        baseActivity.subscribe(observable, callback)
    }

    protected fun setResult(result: Int, data: Intent) {
        baseActivity.setResult(result, data)
    }

    fun setResult(result: Int) {
        baseActivity.setResult(result)
    }

    fun checkPlayServices(): Boolean {
        return baseActivity.checkPlayServices()
    }

    fun hideLoadingIndicator() {
        baseActivity.hideLoadingIndicator()
    }

    fun showDelayedLoadingIndicator() {
        baseActivity.showDelayedLoadingIndicator()
    }

    fun getString(resId: Int): String {
        return baseActivity.getString(resId)
    }

    protected fun startActivity(intent: Intent) {
        baseActivity.startActivity(intent)
    }

    protected fun startActivityWithSceneTransition(intent: Intent) {
        baseActivity.startActivityWithSceneTransition(intent)
    }

    protected fun startActivity(intent: Intent, bundle: Bundle) {
        baseActivity.startActivity(intent, bundle)
    }

    fun gotoMainActivity() {
        baseActivity.gotoMainActivity()
    }

    /**
     * The method is open so that subclasses can run extra work before or instead of finishing.
     */
    open fun finish() {
        baseActivity.finish()
    }

    protected fun startActivityForResult(intent: Intent, requestCode: Int) {
        baseActivity.startActivityForResult(intent, requestCode)
    }

    protected fun startActivityForResult(intent: Intent, requestCode: Int, bundle: Bundle) {
        baseActivity.startActivityForResult(intent, requestCode, bundle)
    }

    fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        baseActivity.overridePendingTransition(enterAnim, exitAnim)
    }

    protected fun setEnterTransition(slideEdge: Int) {
        baseActivity.setEnterTransition(slideEdge)
    }

    protected fun startService(intent: Intent) {
        baseActivity.startService(intent)
    }

    protected fun supportPostponeEnterTransition() {
        baseActivity.supportPostponeEnterTransition()
    }

    protected fun supportFinishAfterTransition() {
        baseActivity.supportFinishAfterTransition()
    }

    fun isFromDeepLink(intent: Intent): Boolean {
        // Any intent that carries a data URI counts as a deep link. An intent with only extras and
        // no data returns false.
        return intent.data != null
    }

    open fun onConfigurationChanged(newConfig: Configuration) {

    }

    open fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false lets BaseMultiScreenActivity fall through to the superclass menu
        // handling.
        return false
    }

    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

    }
}
