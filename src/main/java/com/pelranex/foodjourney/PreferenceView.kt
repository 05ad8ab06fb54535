/*
 * Renders the preference screen from a PreferenceViewModel by collecting its preference and banner
 * flows and redrawing whenever either emits. The preference state holds a list of content items
 * plus a confirm button and a nullable cancel button. If any item is a loading item, the whole
 * body becomes a centered spinner. Otherwise a scrollable column draws each item by its subtype,
 * then the buttons. Selection sections expand into one toggle row per PilotButton, and each row
 * collects its own content flow, so its name, icon and fill follow that button rather than the
 * list.
 */
package com.pelranex.foodjourney

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dralanor.compose.utils.SpacerFill
import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.ui.PilotButton
import com.dralanor.pilot.components.ui.PilotLifecycleView
import com.pelranex.foodjourney.common.viewmodels.PreferenceContentItem
import com.pelranex.foodjourney.common.viewmodels.PreferenceToggleContent
import com.pelranex.foodjourney.common.viewmodels.PreferenceViewModel
import com.pelranex.foodjourney.components.FJTheme
import com.pelranex.foodjourney.components.LocalImage
import com.pelranex.foodjourney.components.AnimatedBannerView
import com.pelranex.foodjourney.components.ButtonOutline
import com.pelranex.foodjourney.components.LoadableButtonPrimary
import com.pelranex.foodjourney.common.usecase.preview.PreviewState

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Everything on screen comes from viewModel.preference and viewModel.banner, so a caller changes
 * the screen only by making those flows emit new values.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreferenceView(viewModel: PreferenceViewModel) {
    // The content starts with no items and the confirm and cancel buttons, until the preferences
    // are loaded.
    val state by viewModel.preference.collectAsState()
    // A null banner hides the bottom bar. AnimatedVisibility keeps its content composed while it
    // animates out, so AnimatedBannerView is called with null for the length of the exit
    // animation.
    val bannerState by viewModel.banner.collectAsState()

    FJTheme {
        PilotLifecycleView(viewModel) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                        TopAppBar(
                            colors = TopAppBarDefaults.mediumTopAppBarColors(containerColor = Color.White),
                            title = {

                            },
                            navigationIcon = {
                                Image(
                                    Icons.AutoMirrored.Rounded.ArrowBack,
                                    modifier = Modifier
                                        .padding(horizontal = 20.dp)
                                        .padding(vertical = 15.dp)
                                        .clickable {
                                            // Back cancels; during onboarding there is no cancel
                                            // button, so taps do nothing.
                                            state.cancelButton?.action?.invoke()
                                        },
                                    contentDescription = "Back button"
                                )
                            }
                        )
                },
                bottomBar = {
                        AnimatedVisibility(
                            modifier = Modifier.fillMaxWidth(),
                            visible = bannerState != null,
                        ) {
                            // Visibility and the banner drawn both follow viewModel.banner.
                            AnimatedBannerView(bannerState)
                        }
                }
            ) { paddingValues ->
                Surface(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize(),
                    color = Color.White
                ) {
                    // Loading takes priority over content: a PreferenceLoading item shows the
                    // spinner instead of the items.
                    if (state.items.any { it is PreferenceContentItem.PreferenceLoading }) {
                        // fillMaxSize claims the whole surface, wrapContentSize centers the child
                        // inside that space, and widthIn caps the spinner's width at 30dp.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .fillMaxSize()
                                .wrapContentSize(Alignment.Center)
                                .widthIn(max = 30.dp)
                        )
                    } else {
                        // Empty items leave only the confirm and cancel buttons.
                        state.items.let { items ->
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .verticalScroll(rememberScrollState())
                            ) {
                                // The when runs as a statement over the item subtypes.
                                // PreferenceLoading gets an empty branch because the check above
                                // sends any list holding one to the spinner, so that branch is
                                // never reached here.
                                items.forEach { content -> when (content) {
                                    is PreferenceContentItem.OnboardingPreferenceHeader -> {
                                        OnboardingPreferenceHeaderView(content)
                                    }

                                    is PreferenceContentItem.PreferenceLoading -> {}

                                    is PreferenceContentItem.PreferenceHeader -> {
                                        PreferenceHeaderView(content)
                                    }

                                    is PreferenceContentItem.PreferenceSelectionSection -> {
                                        PreferenceSectionView(content)
                                    }

                                    is PreferenceContentItem.PreferenceError -> {
                                        // PreferenceErrorView takes a ColumnScope receiver, and
                                        // the enclosing scrollable Column supplies it at this
                                        // point.
                                        PreferenceErrorView(content)
                                    }
                                } }

                                // Confirm saves the choice; cancel (absent during onboarding)
                                // leaves it unchanged.
                                Column(
                                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                                    verticalArrangement = Arrangement.spacedBy(12.dp)
                                ) {
                                    // The confirm button is drawn whenever the item list is shown.
                                    // The cancel button below it is drawn only when
                                    // state.cancelButton is non-null.
                                    LoadableButtonPrimary(state.confirmButton, Modifier.fillMaxWidth())
                                    state.cancelButton?.let { ButtonOutline(it, Modifier.fillMaxWidth()) }
                                }

                                Spacer(modifier = Modifier.weight(1f))
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Header row for one preference: a bordered icon, the title, and the clear button taken from the
 * content.
 */
@Composable
private fun PreferenceHeaderView(content: PreferenceContentItem.PreferenceHeader) {
    // sizeIn caps the maximum width at 500dp, so the fillMaxWidth after it fills the parent up to
    // that cap. On a 360dp-wide screen the row is 360dp; on an 800dp-wide screen it stops at
    // 500dp.
    Row(
        modifier = Modifier
            .sizeIn(maxWidth = 500.dp)
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding comes after border in the chain, so the 16dp by 12dp gap sits inside the grey
        // outline. The 36dp corner radius rounds that outline at each corner.
        LocalImage(
            content.preferenceIcon,
            modifier = Modifier.border(
                width = 1.dp,
                color = LocalFJColorProvider.current.neutralGrey400,
                shape = RoundedCornerShape(36.dp)
            ).padding(horizontal = 16.dp, vertical = 12.dp)
        )

        // The title uses the same font as the clear button's label, but in black rather than
        // principal3.
        Text(
            text = content.preferenceTitle,
            color = Color.Black,
            style = LocalFJFontProvider.current.valueLargeRegular
        )
        SpacerFill()
        // The button's text is the content of the PilotButton passed in, drawn in the accent
        // color.
        PilotButton(
            pilotButton = content.preferenceClearButton,
            content = {
                Text(
                    text = it,
                    color = LocalFJColorProvider.current.principal3,
                    style = LocalFJFontProvider.current.valueLargeRegular
                )
            }
        )
    }
}

/**
 * One selection section: its title label above its toggle rows, with 12dp between them. Like the
 * header it is capped at 500dp, but it has no fillMaxWidth, so it is only as wide as its content.
 */
@Composable
private fun PreferenceSectionView(content: PreferenceContentItem.PreferenceSelectionSection) {
    Column(
        modifier = Modifier
            .sizeIn(maxWidth = 500.dp)
            .padding(horizontal = 20.dp)
            .padding(bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = content.title,
            color = LocalFJColorProvider.current.principal2,
            style = LocalFJFontProvider.current.labelSmall
        )

        // The rows are drawn by ItemSectionView, which repeats the 12dp vertical spacing between
        // the toggles themselves.
        ItemSectionView(content)
    }
}

@Composable
private fun ItemSectionView(section: PreferenceContentItem.PreferenceSelectionSection) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // One ItemContentView per entry of itemContentList, in list order. An empty list leaves
        // only the section title drawn by the caller.
        section.itemContentList.forEach { content ->
            ItemContentView(content)
        }
    }
}

/**
 * Draws one toggle as a 64dp-high button with 12dp rounded corners. Its name, icon and style come
 * from button.content, which is collected here, so a new value on that flow recomposes this row.
 */
@Composable
private fun ItemContentView(button: PilotButton<PreferenceToggleContent>) {
    val content by button.content.collectAsState()

    // The click goes straight to button.action. The row's look changes only when something then
    // sends a new value to button.content.
    Button(
        onClick = button.action,
        modifier = Modifier.height(64.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = when(content.style) {
                // The when yields the container color, so it must cover every Style value.
                // UNSELECTED is transparent, which leaves only the neutralGrey200 border visible.
                PreferenceToggleContent.Style.UNSELECTED -> Color.Transparent
                // SELECTED fills the button with listItemSelected. The border stays neutralGrey200
                // in both styles.
                PreferenceToggleContent.Style.SELECTED -> LocalFJColorProvider.current.listItemSelected
            }
        ),
        border = BorderStroke(1.dp, LocalFJColorProvider.current.neutralGrey200)
    ) {
        // Button content is laid out as a row, so the name, the SpacerFill and the icon run left
        // to right in that order.
        Text(
            text = content.name,
            color = LocalFJColorProvider.current.principal2,
            style = LocalFJFontProvider.current.valueLargeRegular
        )
        SpacerFill()
        LocalImage(
            content.icon
        )
    }
}

@Composable
private fun ColumnScope.PreferenceErrorView(content: PreferenceContentItem.PreferenceError) {
    // align here uses the ColumnScope receiver to center the whole block within the item column.
    // horizontalAlignment then centers the icon and the texts inside the block.
    Column(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The icon comes from the error item itself, so each error can show its own image.
        LocalImage(content.icon)

        Text(
            text = content.title,
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            color = LocalFJColorProvider.current.principal2,
            style = LocalFJFontProvider.current.labelSmall,
            textAlign = TextAlign.Center
        )
        // The message uses the body font in black, while the title above uses labelSmall in
        // principal2. Both are center aligned.
        Text(
            text = content.message,
            modifier = Modifier,
            color = Color.Black,
            style = LocalFJFontProvider.current.body,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Preview of the screen built from createPreference with no argument, using the helper that
 * FJPreview passes in.
 */
@Preview
@Composable
private fun PreferenceViewPreview() {
    FJPreview {
        PreferenceView(
            it.createPreference()
        )
    }
}

/**
 * showBackground draws a preview background behind the spinner state. The other previews do not
 * set it.
 */
@Preview(showBackground = true)
@Composable
private fun PreferenceViewPreviewLoading() {
    FJPreview {
        // The LOADING state holds a PreferenceLoading item, so the spinner shows.
        PreferenceView(
            it.createPreference(PreviewState.LOADING)
        )
    }
}

/**
 * Preview of the error branch, in which the screen still shows the confirm button below the error
 * block.
 */
@Preview
@Composable
private fun PreferenceViewPreviewError() {
    FJPreview {
        // The ERROR state holds a PreferenceError item so the error branch renders.
        PreferenceView(
            it.createPreference(PreviewState.ERROR)
        )
    }
}

/**
 * Makes the same createPreference call with no argument as the first preview.
 */
@Preview
@Composable
private fun PreferenceViewPreviewExpanded() {
    FJPreview {
        PreferenceView(
            it.createPreference()
        )
    }
}
