/*
 * A base activity that forwards its lifecycle, menu, activity-result and permission callbacks to a
 * MultiScreenActivityDelegate, which the subclass builds in onCreate. It also records whether it
 * last ran in tablet layout and keeps that flag in the saved instance state. When a recreated
 * activity finds that the saved flag differs from the current DeviceUtil.isTablet answer, it
 * strips saved fragment and view-hierarchy state before super.onCreate can restore it. Every
 * forwarding override relies on onCreate having already assigned the delegate.
 */
package com.pelranex.multiscreen

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.main.UpdatableActivity
import com.pelranex.shared.DeviceUtil

@Deprecated("The activity delegate pattern is not that great.")
@ItchInjectable
abstract class BaseMultiScreenActivity : BaseActivity(), UpdatableActivity {

    companion object {
        private val TAG = BaseMultiScreenActivity::class.java.name
    }

    /**
     * This is null until onCreate runs. It first holds the previous instance's tablet flag, then
     * the current one.
     */
    private var latestWindowMode: Boolean? = null

    private lateinit var multiScreenDelegate: MultiScreenActivityDelegate

    abstract fun createDelegate(baseActivity: BaseActivity): MultiScreenActivityDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing key, as on a first launch, yields null, which turns off the layout-switch
        // check below.
        latestWindowMode = if (savedInstanceState != null && savedInstanceState.containsKey("latestWindowMode")) {
            savedInstanceState.getBoolean("latestWindowMode")
        } else {
            null
        }

        // Example: if the saved value is true (tablet) and isTablet now returns false, the old
        // layout state is dropped. This must run before super.onCreate, because that call restores
        // the saved state.
        if (latestWindowMode != null && latestWindowMode != DeviceUtil.isTablet(this)) {
            onLayoutCategorySwitched(savedInstanceState)
        }
        latestWindowMode = DeviceUtil.isTablet(this)
        super.onCreate(savedInstanceState)
        // The delegate is created only after super.onCreate, so the activity it wraps is already
        // initialised.
        this.multiScreenDelegate = createDelegate(this)
        multiScreenDelegate.onCreate(savedInstanceState)
    }

    // Drops saved fragment and view state that belongs to the other (phone/tablet) layout
    private fun onLayoutCategorySwitched(savedInstanceState: Bundle?) {
        Log.d(TAG, "Layout category switch")
        // These are the keys under which the framework stores fragment and view state. Removing
        // them makes both start fresh.
        savedInstanceState?.remove("android:support:fragments")
        savedInstanceState?.remove("android:viewHierarchyState")
    }

    override fun onPause() {
        super.onPause()
        multiScreenDelegate.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The delegate gets the first chance to handle the item. If it returns true, the super
        // implementation is not called.
        return multiScreenDelegate.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }

    override fun doOnResume() {
        super.doOnResume()
        multiScreenDelegate.doOnResume()
    }

    override fun onStart() {
        super.onStart()
        multiScreenDelegate.onStart()
    }

    override fun onStop() {
        super.onStop()
        multiScreenDelegate.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        multiScreenDelegate.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        multiScreenDelegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun supportsDeepLink(): Boolean {
        return multiScreenDelegate.supportsDeepLink()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        multiScreenDelegate.onConfigurationChanged(newConfig)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        multiScreenDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // An IllegalArgumentException thrown while restoring is logged and swallowed, so the
        // activity continues without that state.
        try {
            super.onRestoreInstanceState(savedInstanceState)
        } catch (e: IllegalArgumentException) {
            Log.w(javaClass.name, "Unable to restore state", e)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The flag is written only when it is non-null. After onCreate it always holds the current
        // layout category.
        latestWindowMode?.let { outState.putBoolean("latestWindowMode", it) }
    }
}
