/*
 * Android bootstrapper that registers two singletons in AndroidScope on construction: the UI
 * thread dispatch queue and a private SharedPreferences. It also starts process lifecycle
 * observation for the application state. That one ApplicationStateAndroid is passed to every
 * ServiceProviderImpl built by serviceProvider().
 */
package com.pelranex.bootstrap

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ProcessLifecycleOwner
import com.dralanor.scratch.core.applicationstate.ApplicationStateAndroid
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.pelranex.AndroidScope

class AndroidBootstrapper(private val context: Context, private val sharedBootstrap: AndroidSharedBootstrap) : Bootstrapper {
    private val applicationState = ApplicationStateAndroid()

    init {
        // The shared instance is cast to UiThreadDispatchQueue so it can be registered under that
        // class key.
        AndroidScope.get().addSingleton(UiThreadDispatchQueue::class.java, UiThreadDispatchQueue.getSharedInstance() as UiThreadDispatchQueue)
        AndroidScope.get().addSingleton(
            SharedPreferences::class.java,
            context.getSharedPreferences("pelranex_prefs", Context.MODE_PRIVATE)
        )

        // The observer is added in the constructor, so lifecycle changes are tracked from
        // bootstrap onward.
        ProcessLifecycleOwner.get().lifecycle.addObserver(applicationState)
    }

    override fun banner(): String {
        return "THRIFTY_FOODS"
    }

    override fun environmentName(): String {
        return getCoreEnvironment()
    }

    override fun platformConfig(): PlatformConfig {
        return AndroidPlatformConfig()
    }

    override fun serviceProvider(): ServiceProvider {
        // Each call creates a new provider, but all providers share the same application state.
        return ServiceProviderImpl(context, applicationState, sharedBootstrap.stampsMarketingIdProvider)
    }
}
