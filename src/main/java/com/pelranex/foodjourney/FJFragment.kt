/*
 * Embeds a Compose food journey UI in an Android Fragment and connects it to the host app. The
 * host hands in an exit lambda and a login/transfer callback: the callback is wrapped into the
 * shared FJConfigurator.hostDelegate, and the exit lambda handles system back presses and goes to
 * the nav host. onCreateView builds a ComposeView that resolves dependencies from
 * FJConfigurator.koinApplication and provides fonts and colors through composition locals. Inside
 * it, a network banner from the root view model sits above a navigation host whose destinations
 * can open as modal bottom sheets. setExitCallback must be called before composition or a back
 * press reads the lateinit exitCallback, otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.pelranex.foodjourney

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.pelranex.foodjourney.common.configuration.FJConfigurator
import com.pelranex.foodjourney.common.configuration.FJKoinComponent
import com.pelranex.foodjourney.common.configuration.HostHandleBackDelegate
import com.pelranex.foodjourney.common.configuration.TransferDestination
import com.pelranex.foodjourney.common.viewmodels.root.FJRootViewModel
import com.pelranex.foodjourney.common.viewmodels.root.NetworkBanner
import com.pelranex.foodjourney.components.FJTheme
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.compose.KoinIsolatedContext
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.pelranex.foodjourney.components.LocalImage

class FJFragment : Fragment(), FJKoinComponent {

    /**
     * Shared provider whose fontsProvider and colorProvider are handed to the composition locals
     * read by TopBanner and other composables.
     */
    private val styleProvider = FJStyleProvider.instance
    private lateinit var exitCallback: () -> Unit
    /**
     * Resolved lazily through Koin's fragment view model delegate on first access, so the same
     * instance survives configuration changes for this fragment.
     */
    private val viewModel: FJRootViewModel by viewModel()

    /**
     * The stored lambda runs on every back press routed to this fragment and is also handed to
     * FJNavHost.
     */
    fun setExitCallback(callback: () -> Unit) {
        this.exitCallback = callback
    }

    /**
     * Host-facing contract, separate from HostHandleBackDelegate, so that setCallback can adapt
     * one into the other.
     */
    interface FoodJourneyCallback {
        fun onLogin()
        fun onTransfer(destination: TransferDestination)

    }

    /**
     * Writes to FJConfigurator's shared hostDelegate, so each call replaces the delegate set by
     * any earlier call or other fragment instance.
     */
    fun setCallback(callback: FoodJourneyCallback) {
        FJConfigurator.hostDelegate = object : HostHandleBackDelegate {
            override fun onLogin() {
                callback.onLogin()
            }

            override fun onTransfer(destination: TransferDestination) {
                callback.onTransfer(destination)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Registering with this fragment as lifecycle owner keeps the callback active only
            // while the fragment is started and removes it on destroy. Meanwhile it replaces the
            // default back behaviour with exitCallback.
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                exitCallback()
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnboardingCallback")
        }

    }

    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Composables below resolve Koin dependencies from FJConfigurator.koinApplication
                // instead of any global Koin instance.
                KoinIsolatedContext(FJConfigurator.koinApplication) {
                    FJTheme {
                        CompositionLocalProvider(
                            LocalFJFontProvider provides styleProvider.fontsProvider,
                            LocalFJColorProvider provides styleProvider.colorProvider
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(color = Color.White),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // A null value or any NetworkBanner other than Content shows no
                                // banner. A new emission recomposes this column.
                                val networkState = viewModel.networkState.collectAsState()
                                networkState.value?.let { networkBanner ->
                                    when (networkBanner) {
                                        is NetworkBanner.Content -> {
                                            TopBanner(content = networkBanner)
                                        }
                                        else -> Unit
                                    }
                                }
                                // With half expansion skipped, a sheet moves straight between
                                // hidden and fully expanded.
                                val bottomSheetNavigator = rememberBottomSheetNavigator(isSkipHalfExpanded = true)
                                // Binding the controller to the bottom sheet navigator lets
                                // destinations registered as sheets appear inside the
                                // ModalBottomSheetLayout below.
                                val navController = rememberNavController(bottomSheetNavigator)
                                ModalBottomSheetLayout(
                                    bottomSheetNavigator = bottomSheetNavigator,
                                    sheetShape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp),
                                ) {
                                    val navManager = viewModel.mainViewModel.navigationManager
                                    FJNavHost(navController, navManager, exitCallback) {
                                        MainView(
                                            viewModel = viewModel.mainViewModel
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


}

/**
 * Draws a full-width strip in principal3 with the icon on the left and the title stacked over the
 * message, both in white.
 */
@Composable
private fun TopBanner(content: NetworkBanner.Content) {
    val colorProvider = LocalFJColorProvider.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorProvider.principal3)
            .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        LocalImage(content.icon)
        Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
            Text(
                text = content.title,
                color = Color.White,
                style = LocalFJFontProvider.current.muliBold
            )
            Text(
                text = content.message,
                color = Color.White,
                style = LocalFJFontProvider.current.muliRegular
            )
        }
    }
}

/**
 * The defaults give a 200 ms tween, a half-expanded state and a cancellable sheet. The sheet
 * always starts hidden.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
private fun rememberBottomSheetNavigator(animationSpec: AnimationSpec<Float> = TweenSpec(200), isSkipHalfExpanded: Boolean = false, isCancellable: Boolean = true): BottomSheetNavigator {
    // confirmValueChange returns isCancellable for every proposed state, so passing false rejects
    // all transitions that the sheet state checks through it.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        animationSpec = animationSpec,
        confirmValueChange = {isCancellable},
        skipHalfExpanded = isSkipHalfExpanded
    )
    // Keyed on sheetState so the navigator is rebuilt only when a different state object is
    // produced, not on each recomposition.
    return remember(sheetState) { BottomSheetNavigator(sheetState) }
}
