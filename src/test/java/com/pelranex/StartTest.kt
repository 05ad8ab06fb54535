/*
 * Starts the app once under Robolectric and checks the main screen it shows after boot, and holds
 * the host setup and the test runner that the other screen tests share. The companion's startHost
 * must run before any application is created. It installs the key store and camera update classes,
 * trusts the backend's certificate, sets Robolectric system properties, points java.io.tmpdir at a
 * fresh directory and starts the backend on port 8080; stopHost stops that server and deletes the
 * directory. HostRunner then, for each test, enables content providers, hides the manifest's
 * broadcast receivers during Robolectric's setup and calls connectWifi inside the sandbox, so the
 * network is in place when the application starts.
 */
package com.pelranex

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import backend.BackendServer
import com.pelranex.main.MainActivity
import keystore.AndroidKeyStoreStandIn
import maps.CameraUpdatesStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.manifest.AndroidManifest
import java.io.File
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import java.lang.reflect.Method
import java.net.BindException
import java.nio.file.Files
import java.time.Duration

/**
 * Starts the program as its host does: Robolectric creates the manifest's application
 * (PelranexApplication) and then the launcher activity (MainActivity). The first screen must be
 * the main screen with one back stack per bottom-bar tab. Prints what that screen shows. The app
 * talks to the backend stand-in on this machine.
 */
@RunWith(StartTest.HostRunner::class)
class StartTest {

    @Test
    fun startShowsTheMainScreenWithItsTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The boot state becomes Ready once the backend has answered: then the splash is released,
        // or on a first launch the tutorial opens over the screen. The main looper runs until then,
        // for 20 s at most.
        val deadline = System.currentTimeMillis() + 20_000
        // Ready once the splash is no longer held, or once something has been started over the
        // activity; peek leaves that intent queued for the print at the end.
        fun ready() = !activity.keepSplashScreenVisible || shadowOf(activity).peekNextStartedActivity() != null
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (!ready() && System.currentTimeMillis() < deadline)
        assertTrue("the boot reaches Ready", ready())

        assertTrue(RuntimeEnvironment.getApplication() is PelranexApplication)
        // The sections the view model built for the bottom bar; the tab names are printed below.
        val tabs = activity.viewModel.tabBarSections
        assertTrue("the bottom bar has tabs", tabs.isNotEmpty())
        assertEquals(View.VISIBLE, activity.binding.bottomBar.visibility)
        val shown = activity.navigator.current
        assertNotNull("the selected tab shows its fragment", shown)

        println("First screen: ${activity.javaClass.simpleName}")
        println("  tabs: ${tabs.joinToString { it.name }}")
        println("  selected tab: ${activity.viewModel.currentSection.section}")
        println("  content: ${shown?.javaClass?.simpleName}")
        println("  opened over it: ${shadowOf(activity).peekNextStartedActivity()?.component?.shortClassName ?: "nothing"}")
    }

    companion object {
        /**
         * Stays null when port 8080 was already taken, so stopHost stops only a server that this
         * class started.
         */
        private var server: BackendServer? = null
        private var cacheDirectory: File? = null

        /**
         * Before the application is created: the device's key store stand-in (the app's secure
         * storage needs it), real bound services, and the backend stand-in on port 8080, where the app's settings point
         * (unless one already runs there).
         */
        @BeforeClass
        @JvmStatic
        fun startHost() {
            AndroidKeyStoreStandIn.install()
            CameraUpdatesStandIn.install()
            // The device trusts the backend stand-in's certificate (its https port answers for Branch's server).
            BackendServer.trustCertificate(BackendServer.defaultDataDirectory())
            // Services the app binds (Firebase sessions' lifecycle service) run as on a device.
            System.setProperty("robolectric.bindRealServices", "true")
            // A spinner tells its listener of a selection as on a device (on layout, when the
            // position changed), not on every setSelection call, which Robolectric's default does.
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
            // The app's temporary directory (its disk caches) is its own, as on a device, not one
            // that every run on this machine shares.
            cacheDirectory = Files.createTempDirectory("pelranex-cache").toFile()
            // From here on, every use of the JVM's temporary directory in this process goes to the
            // new directory, which stopHost deletes.
            System.setProperty("java.io.tmpdir", cacheDirectory!!.path)
            // A BindException means another process holds port 8080; the tests then use that
            // server, and server stays null.
            server = try {
                BackendServer(8080, BackendServer.defaultDataDirectory()).also { it.start() }
            } catch (alreadyRunning: BindException) {
                null
            }
        }

        @AfterClass
        @JvmStatic
        fun stopHost() {
            server?.stop()
            cacheDirectory?.deleteRecursively()
        }

        /**
         * The host's network is what a device's Wi-Fi is: connected, the active network, with
         * internet, validated. Robolectric's connectivity state is static: set in the sandbox
         * (HostRunner), before the Application is created.
         */
        @JvmStatic
        fun connectWifi() {
            val connectivity = ShadowConnectivityManager()
            // Network info for code that reads the active network info: connected, Wi-Fi type,
            // subtype 0, available.
            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
            val wifi = ShadowNetworkCapabilities.newInstance()
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            // The capabilities are keyed by a network built with TYPE_WIFI's value as its id.
            connectivity.setNetworkCapabilities(ShadowNetwork.newInstance(ConnectivityManager.TYPE_WIFI), wifi)
        }
    }

    /**
     * Robolectric as the host starts the program as Android does: the manifest's content providers
     * (Firebase's start-up provider) are installed before the Application is created, the host's
     * network is Wi-Fi with internet (see [connectWifi]), and the
     * manifest's broadcast receivers are not built before it (Robolectric builds and registers them
     * first; Android builds one only when a broadcast comes for it, and the app's share receiver
     * injects its dependencies when it is built).
     */
    class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            // The cast is needed because only AndroidSandbox exposes the test environment.
            val environment = (sandbox as AndroidSandbox).testEnvironment
            // Looked up by name on the environment's runtime class, with a primitive boolean
            // parameter.
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
                .invoke(environment, true)
            // getAppManifest is not public on the method object, so it is made accessible before
            // it is invoked.
            val manifest = method.javaClass.getDeclaredMethod("getAppManifest").apply { isAccessible = true }
                .invoke(method) as AndroidManifest
            // Copies the receivers and then empties the manifest's list, so Robolectric's setup
            // builds and registers none of them.
            val receivers = manifest.broadcastReceivers.toList()
            manifest.broadcastReceivers.clear()
            // Called on StartTest as loaded by the sandbox's class loader, so the static
            // connectivity state is set in the sandbox where the app reads it, not in the runner's
            // copy of the class.
            sandbox.bootstrappedClass<Any>(StartTest::class.java).getMethod("connectWifi").invoke(null)
            try {
                super.beforeTest(sandbox, method, bootstrappedMethod)
            } finally {
                // Runs whether setup succeeds or throws, so the manifest keeps its receivers for
                // whatever reads it after setup.
                manifest.broadcastReceivers.addAll(receivers)
            }
        }
    }
}
