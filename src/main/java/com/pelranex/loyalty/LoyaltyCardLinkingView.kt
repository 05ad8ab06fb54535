/*
 * Draws the loyalty card linking screen with Compose from a LoyaltyCardLinkingViewModel and its
 * child view models. LoyaltyCardLinkingView observes the root model and stacks a top bar, a
 * weighted center area, a 1dp divider and the bottom buttons. Each helper observes its own child
 * model, so a change in one section recomposes only that part. Typed code digits go into a hidden
 * TextField through the code input model's onValueChange, and the visible cells are redrawn from
 * the model's code string. Text changes and error messages fade using the shared enter and exit
 * transitions.
 */
package com.pelranex.loyalty

import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.LocalImage
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.dralanor.compose.utils.SpacerHorizontal
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDTextField
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.R
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkingViewModel
import com.pelranex.common.loyalty.viewmodels.preview.PreviewLoyaltyCardLinkingViewModel
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCardEditNumberViewModel
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCardLinkingCodeViewModel
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCardLinkingNumberViewModel
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCardNumberInputViewModel
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCodeInputViewModel
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.sizeWithHeightThresholds
import com.pelranex.common.ui.textStyleWithHeightThresholds
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.berry
import com.pelranex.common.ui.theme.greyMedium
import com.pelranex.common.viewmodel.VMDTextAnimated
import com.pelranex.common.viewmodel.VMLoadingButtonWithPlatformStyle
import com.pelranex.common.viewmodel.VMTextImageLoadingButtonWithPlatformStyle
import com.pelranex.common.viewmodels.common.PelranexButtonStyle

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Caps the width of the center and bottom areas so they stay in a centered column on wide screens.
 */
private val maxContentWidth = 600.dp
/**
 * Width for the code cells, number input and edit rows. It is narrower than maxContentWidth, and
 * those blocks are centered inside the content column.
 */
private val maxInputWidth = 400.dp

/**
 * Fades in over 500ms after a 400ms delay. The paired exit finishes at 200ms, so old and new
 * content never show at the same time, leaving a gap of about 200ms.
 */
internal val contentEnterTransition = fadeIn(
        animationSpec = tween(durationMillis = 500, delayMillis = 400),
        initialAlpha = 0f
)

/**
 * Fades out at once over 200ms. It is shared by the animated texts and the error message
 * visibility.
 */
internal val contentExitTransition = fadeOut(
        animationSpec = tween(durationMillis = 200, delayMillis = 0),
        targetAlpha = 0f
)

/**
 * Transition for VMDTextAnimated when its String? content changes. It pairs the delayed fade-in
 * with the quick fade-out.
 */
private val contentChangeTransition: (AnimatedContentTransitionScope<String?>.() -> ContentTransform) =
    { contentEnterTransition togetherWith contentExitTransition }

@Composable
fun LoyaltyCardLinkingView(loyaltyCardLinkingViewModel: LoyaltyCardLinkingViewModel) {
    // Delegated state, so this composable recomposes whenever the root view model reports a
    // change. The observed instance is passed down to the sections.
    val viewModel by loyaltyCardLinkingViewModel.observeAsState()
    BannerTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BannerTheme.colors.background),
            horizontalAlignment = Alignment.Start
        ) {
            // Takes its natural height at the top of the screen.
            TopContent(Modifier.fillMaxWidth().padding(16.dp), viewModel)
            // weight(1f, true) makes the center area fill all the height left between the top bar
            // and the bottom buttons. This pins the buttons to the bottom.
            CenterContent(Modifier.width(maxContentWidth).align(Alignment.CenterHorizontally).padding(horizontal = 16.dp).weight(1f, true), viewModel)
            // Full-width 1dp divider between the center content and the buttons, drawn outside the
            // width cap.
            Spacer(modifier = Modifier.height(1.dp).fillMaxWidth().background(color = colorResource(R.color.lightGrey)))
            BottomButtons(Modifier.width(maxContentWidth).align(Alignment.CenterHorizontally).padding(horizontal = 16.dp), viewModel)
        }
    }
}

@Composable
private fun TopContent(modifier: Modifier, model: LoyaltyCardLinkingViewModel) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The close button and the logo share one Box. The 48dp button sits at the top start and
        // the logo is centered on the same top line.
        VMDButton(
                model.closeButton,
                modifier = Modifier.size(48.dp).align(Alignment.TopStart)
        ) { content ->
            LocalImage(content.image, Modifier)
        }

        VMDImage(
            model.topLogo,
            modifier = Modifier
                .height(48.dp)
                .align(Alignment.TopCenter),
            colorFilter = ColorFilter.tint(colorResource(R.color.accent))
        )
    }
}

@Composable
private fun CenterContent(modifier: Modifier, model: LoyaltyCardLinkingViewModel) {
    // Observes only the isEnabled property of firstButton, starting from its current value. Other
    // changes to that button do not recompose this composable.
    val isEnabled by model.firstButton.observeAsState(model.firstButton::isEnabled, model.firstButton.isEnabled)
    val numberSection by model.numberSection.observeAsState()
    val editSection by model.editSection.observeAsState()

    // Runs on every recomposition in which the first button is enabled, and removes focus from any
    // focused input on the screen.
    if (isEnabled) {
        LocalFocusManager.current.clearFocus()
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Decorative logo pushed 22dp right and 8dp up from the top-end corner, so it can draw
        // past the padded edge of the content.
        Image(
            painter = painterResource(R.drawable.logo_loyalty_no_text),
            contentDescription = "",
            modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.TopEnd)
                    .offset(x = 22.dp, y = (-8).dp)
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SpacerVertical(12.dp)
            CenterContentTop(model)
            // The first pair's value is 40dp and the second pair's value is 16dp.
            SpacerVertical(sizeWithHeightThresholds(
                600.dp to 40.dp,
                0.dp to 16.dp
            ))

            // The code section is always composed. CenterContentCode decides for itself whether to
            // show its input, and it always composes the error message area.
            CenterContentCode(
                    Modifier
                            .width(maxInputWidth)
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 20.dp),
                    model.codeSection)

            // The number and edit sections are added only when their models are not hidden.
            // CenterContentInput and CenterContentEdit check isHidden again inside.
            if (!numberSection.isHidden) {
                CenterContentInput(
                    Modifier
                        .width(maxInputWidth)
                        .align(Alignment.CenterHorizontally),
                    model.numberSection)
            }

            if (!editSection.isHidden) {
                CenterContentEdit(
                        Modifier
                        .width(maxInputWidth)
                        .align(Alignment.CenterHorizontally),
                        model.editSection)
            }

            CenterContentGetHelp(model)

            // The filler takes the leftover height in the column, which pushes the help button up
            // toward the inputs.
            CenterContentFiller(Modifier.fillMaxWidth().weight(1f, true))
        }
    }
}

@Composable
private fun CenterContentTop(model: LoyaltyCardLinkingViewModel) {
    // Observed a second time here, so changes to the title, image or icon recompose this row.
    val viewModel by model.observeAsState()
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
                contentAlignment = Alignment.TopStart
        ) {
            VMDImage(
                viewModel.loyaltyCardImage,
                modifier = Modifier.height(sizeWithHeightThresholds(600.dp to 130.dp, 0.dp to 100.dp))
            )

            // 32dp round badge in the top-end corner of the card image. It is inset 12dp from the
            // right edge and holds the card icon tinted with the primary color.
            Card(
                    modifier = Modifier
                    .padding(end = 12.dp)
                    .size(32.dp)
                    .align(Alignment.TopEnd),
                    shape = RoundedCornerShape(16.dp),
                    backgroundColor = BannerTheme.colors.surface,
                    border = null,
                    elevation = 2.dp
            ) {
                VMDImage(
                    modifier = Modifier
                        .padding(5.dp),
                    viewModel = viewModel.loyaltyCardIcon,
                    colorFilter = ColorFilter.tint(BannerTheme.colors.primary)
                )
            }
        }

        Column(
                modifier = Modifier
                        .weight(1f, true)
                        .padding(start = 8.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title text is passed directly, while topMessage below is observed first. Both
            // fade through contentChangeTransition when their text changes.
            VMDTextAnimated(
                model = viewModel.title,
                color = BannerTheme.colors.primary,
                style = textStyleWithHeightThresholds(600.dp to BannerTheme.typography.titleLarge, 0.dp to BannerTheme.typography.titleMedium),
                contentChangeTransition = contentChangeTransition
            )
            val topMessage by viewModel.topMessage.observeAsState()
            VMDTextAnimated(
                    modifier = Modifier
                            .padding(top = 10.dp),
                    model = topMessage,
                    color = colorResource(R.color.darkGrey),
                    style = BannerTheme.typography.body,
                    contentChangeTransition = contentChangeTransition
            )
        }
    }
}

@Composable
private fun CenterContentCode(
        modifier: Modifier,
        model: LoyaltyCardLinkingCodeViewModel
) {
    val viewModel by model.observeAsState()

    Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        // When the section is hidden, only the title and cell input are left out. The error
        // message below is still composed, so errors can show without the code cells.
        if (!viewModel.isHidden) {
            VMDText(
                    viewModel.title,
                    color = BannerTheme.colors.onBackground,
                    style = BannerTheme.typography.labelXSmall
            )

            SpacerVertical(8.dp)

            CenterContentCodeInput(
                    Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally),
                    viewModel.codeInput)
        }
        LoyaltyErrorMessage(
                Modifier.align(Alignment.CenterHorizontally),
                    viewModel.errorMessageIcon,
            viewModel.errorMessage
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun CenterContentCodeInput(modifier: Modifier, model: LoyaltyCodeInputViewModel) {
    // viewModel.code is the single source for both the hidden field and the visible cells. Each
    // keystroke goes through onValueChange, and the cells show whatever the model then holds.
    val viewModel by model.observeAsState()
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    val codeValue = viewModel.code

    // Hidden field that receives the typed digits shown in the cells below
    TextField(
        value = codeValue,
        onValueChange = { viewModel.onValueChange(it) },
        modifier = Modifier.size(1.dp).alpha(0f).focusRequester(focusRequester),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        )
    )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        (0 until viewModel.codeLength).map { index ->
            val coroutineScope = rememberCoroutineScope()

            // Holds the cursor glyph for this cell. It toggles between "|" and "" to make the
            // blink.
            val (cursorSymbol, setCursorSymbol) = remember { mutableStateOf("") }

            // Only the first empty cell is true. For example, with code "12" and codeLength 4,
            // cell 2 shows the cursor, cells 0 and 1 show 1 and 2, and cell 3 is blank. When the
            // code is full, no cell shows the cursor.
            val isCursorVisible = viewModel.code.length == index
            // Blinks the cursor in the first empty cell
            LaunchedEffect(cursorSymbol, isCursorVisible) {
                if (isCursorVisible) {
                    coroutineScope.launch {
                        delay(500)
                        setCursorSymbol(if (cursorSymbol.isEmpty()) "|" else "")
                    }
                }
            }

            // getOrNull returns null for positions past the typed length, which leaves those cells
            // empty.
            val codeDigit = viewModel.code.getOrNull(index)?.toString() ?: ""

            val interactionSource = remember { MutableInteractionSource() }
            // Filled cells get the error color when the model is in error and medium grey
            // otherwise. Empty cells, including the cursor cell, keep a white border.
            val borderColor = if (codeDigit.length == 1 && viewModel.inError) {
                BannerTheme.colors.error
            } else if (codeDigit.length == 1) {
                Color.greyMedium
            } else {
                Color.White
            }
            // Tapping any cell focuses the hidden field and asks the software keyboard to show.
            // The null indication means no ripple appears.
            Card(
                modifier = Modifier
                    .size(51.dp, 57.dp)
                    .clickable(interactionSource, null) {
                        focusRequester.requestFocus()
                        keyboardController?.show()
                    },
                backgroundColor = BannerTheme.colors.surface,
                border = BorderStroke(0.5.dp, borderColor),
                elevation = 4.dp
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {

                    // The cursor cell shows the blinking glyph instead of a digit. That cell never
                    // holds a digit because its index equals the code length.
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = if (isCursorVisible) cursorSymbol else codeDigit,
                        style = BannerTheme.typography.labelLarge.copy(textAlign = TextAlign.Center),
                        color = BannerTheme.colors.onSurface
                    )
                }
            }
        }
        // Keyed on Unit, so it runs once when the row enters composition. After 350ms it focuses
        // the hidden field so typing can start without a tap.
        LaunchedEffect(Unit) {
            delay(350)
            focusRequester.requestFocus()
        }
    }
}

@Composable
private fun CenterContentInput(modifier: Modifier, model: LoyaltyCardLinkingNumberViewModel) {
    val viewModel by model.observeAsState()

    if (!viewModel.isHidden) {
        Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            VMDText(
                    viewModel.title,
                    color = BannerTheme.colors.onBackground,
                    style = BannerTheme.typography.labelXSmall
            )

            SpacerVertical(8.dp)

            // The error message sits under the number field and fades in and out with the shared
            // transitions.
            LoyaltyCardNumberInputView(viewModel.textInput)
            LoyaltyErrorMessage(
                Modifier.align(Alignment.CenterHorizontally),
                viewModel.errorMessageIcon,
                viewModel.errorMessage
            )
        }
    }
}

@Composable
private fun CenterContentEdit(modifier: Modifier, model: LoyaltyCardEditNumberViewModel) {
    val viewModel by model.observeAsState()

    if (!viewModel.isHidden) {
        Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            VMDText(
                    viewModel.title,
                    color = BannerTheme.colors.onBackground,
                    style = BannerTheme.typography.labelXSmall
            )

            SpacerVertical(8.dp)

            // Shows the current card number on the left and the edit button on the right, which
            // take the place of the number input.
            Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                VMDText(
                        viewModel.cardNumberText,
                        color = BannerTheme.colors.onSurface,
                        style = BannerTheme.typography.valueMediumBold
                )

                VMDButton(
                        viewModel.editLoyaltyCardButton
                ) { content ->
                    Text(text = content.text)
                }
            }
        }
    }
}

@Composable
private fun LoyaltyErrorMessage(
    modifier: Modifier,
    imageModel : VMDImageViewModel,
    model: VMDTextViewModel
) {
    val viewModel by model.observeAsState()

    // heightIn caps the message area at 96dp. It can shrink to nothing when hidden, so the layout
    // below moves only once the fade ends.
    Box(
        modifier = modifier.heightIn(0.dp, 96.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The Row is composed only while the message is not hidden. The 400ms enter delay means
        // the error appears after other content has faded out.
        AnimatedVisibility(
                visible = !viewModel.isHidden,
                enter = contentEnterTransition,
                exit = contentExitTransition
        ) {
            Row(
                modifier = modifier.padding(top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                VMDImage(imageModel)
                SpacerHorizontal(10.dp)
                VMDText(
                    viewModel,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = BannerTheme.colors.error,
                    style = BannerTheme.typography.captionSmall
                )
            }
        }
    }
}

@Composable
private fun LoyaltyCardNumberInputView(model: LoyaltyCardNumberInputViewModel) {
    val viewModel by model.observeAsState()
    // Used by the Done key to drop focus from the number field.
    val focusManager = LocalFocusManager.current

    Surface(
        modifier = Modifier.fillMaxWidth().height(52.dp),
        shape = RoundedCornerShape(4.dp),
            border = null,
            elevation = 4.dp
    ) {
        // The 1dp border turns to the error color when the model reports an error and stays white
        // otherwise.
        val borderColor = if (viewModel.inError) BannerTheme.colors.error else Color.White
        Row(
            modifier = Modifier
                    .background(BannerTheme.colors.surface)
                    .border(1.dp, borderColor, RoundedCornerShape(4.dp))
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                    painter = painterResource(R.drawable.logo_loyalty_no_text),
                    contentDescription = "",
                    modifier = Modifier
                            .padding(start = 16.dp)
                            .size(14.dp)
            )

            // Drawn above the text field with zIndex and moved 8dp right, so the fixed prefix sits
            // against the start of the typed number.
            VMDText(
                    viewModel.cardPrefix,
                    modifier = Modifier
                            .padding(start = 10.dp)
                            .zIndex(1f)
                            .offset(x = 8.dp, y = 0.dp),
                    color = BannerTheme.colors.onSurface,
                    style = TextStyle(fontWeight = FontWeight.W700)
            )

            // Every indicator color except the error color matches the surface. This hides the
            // underline, so only the outer border shows state.
            VMDTextField(
                viewModel.textField,
                Modifier.weight(1f),
                textStyle = BannerTheme.typography.labelSmallRegular,
                colors = TextFieldDefaults.textFieldColors(textColor = BannerTheme.colors.onSurface,
                    backgroundColor = BannerTheme.colors.surface,
                    focusedIndicatorColor = BannerTheme.colors.surface,
                    unfocusedIndicatorColor = BannerTheme.colors.surface,
                    errorIndicatorColor = BannerTheme.colors.error),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                singleLine = true
            )
        }
    }
}

@Composable
private fun CenterContentGetHelp(model: LoyaltyCardLinkingViewModel) {
    // Gives the help button 32dp side insets and a 44dp height.
    val modifier = Modifier
            .padding(start = 32.dp, top = 4.dp, end = 32.dp, bottom = 0.dp)
            .height(44.dp)
            .fillMaxWidth()

    VMDButton(
            model.helpMessageButton,
            modifier = modifier
    ) { content ->
        Text(text = content.text, color = getHelpColor())
    }
}

@Composable
internal fun getHelpColor(): Color {
    // The when covers each Banner value with no else branch. A new Banner value stops this from
    // compiling until a color is picked for it.
    return when (Banner.current.value) {
        Banner.IGA -> BannerTheme.colors.error
        Banner.THRIFTY_FOODS -> Color.berry
    }
}

@Composable
private fun CenterContentFiller(modifier: Modifier) {
    // Fills the weighted leftover space and spreads two decorative logos evenly: a small one near
    // the start and a larger one at the end.
    Column(
            modifier = modifier,
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
    ) {
        Image(
                painter = painterResource(R.drawable.logo_loyalty_no_text),
                contentDescription = "",
                modifier = Modifier
                        .padding(start = 24.dp)
                        .size(20.dp)
        )
        Image(
                painter = painterResource(R.drawable.logo_loyalty_no_text),
                contentDescription = "",
                modifier = Modifier
                        .padding(end = 16.dp)
                        .size(40.dp)
                        .align(Alignment.End)
        )
    }
}

@Composable
private fun BottomButtons(modifier: Modifier, model: LoyaltyCardLinkingViewModel) {
    // Only the second button is observed here. The first button is always shown, and the second
    // one takes up space and a 10dp spacer only when it is not hidden.
    val secondButton by model.secondButton.observeAsState()

    Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
        SpacerVertical(10.dp)
        VMLoadingButtonWithPlatformStyle(
                Modifier.fillMaxWidth(),
                model.firstButton,
                PelranexButtonStyle.ACCENT
        )
        if (!secondButton.isHidden) {
            SpacerVertical(10.dp)
            VMTextImageLoadingButtonWithPlatformStyle(
                Modifier.fillMaxWidth(),
                    model.secondButton,
                PelranexButtonStyle.NEGATIVE
            )
        }

        SpacerVertical(10.dp)
    }
}

@Composable
@Preview("IGA_Tablet")
fun LoyaltyCardLinkingPreviewIga() {
    // The banner is set before the view is built, so BannerTheme and getHelpColor resolve for this
    // banner.
    InitializePreviewer(Banner.IGA)

    LoyaltyCardLinkingView(PreviewLoyaltyCardLinkingViewModel(false, true))
}

/**
 * Phone-sized preview with the system UI shown. The device spec sets the screen to 411 by 731 dp.
 */
@Composable
@Preview(
    name = "IGA_Small_NexusSix",
    showBackground = true,
    showSystemUi = true,
    device = "spec:width=411dp,height=731dp"
)
fun LoyaltyCardLinkingPreviewIgaNexus4() {
    InitializePreviewer(Banner.IGA)

    LoyaltyCardLinkingView(PreviewLoyaltyCardLinkingViewModel(false, true))
}

/**
 * Wide landscape preview, used to check the maxContentWidth and maxInputWidth caps on a large
 * screen.
 */
@Composable
@Preview(
    name = "IGA_Tablet_Wide",
    showBackground = true,
    showSystemUi = true,
    device = "spec:width=1280dp,height=800dp,dpi=480"
)
fun LoyaltyCardLinkingPreviewWideIga() {
    InitializePreviewer(Banner.IGA)

    LoyaltyCardLinkingView(PreviewLoyaltyCardLinkingViewModel(false, true))
}

@Composable
@Preview("Thrifty_Foods_Tablet")
fun LoyaltyCardLinkingPreviewTF() {
    // Uses the single-argument preview model, unlike the other previews, which pass two arguments.
    InitializePreviewer(Banner.THRIFTY_FOODS)

    LoyaltyCardLinkingView(PreviewLoyaltyCardLinkingViewModel(false))
}
