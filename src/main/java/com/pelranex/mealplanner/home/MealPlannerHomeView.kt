/*
 * Builds the meal planner home screen in Compose. MealPlannerHomeView observes the view model's
 * cell list and keeps a local refreshing flag that drives a pull-to-refresh state, then passes
 * both, with the list state, to the box content inside BannerTheme. Three cell composables draw
 * the cell kinds. A period cell shows a cropped image with optional recipe and flyer counts. A
 * compact cell shows an icon, a title and an optional count. A locked cell shows a blurred image
 * under a tinted overlay with a progress ring and a lock icon. Shared file-level dimensions keep
 * padding, width, corners and elevation the same across cells, and the period and locked cells
 * share one header.
 */
package com.pelranex.mealplanner.home

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text as ComposeText
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.LocalImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.pelranex.common.ui.CircularProgressIndicator
import com.pelranex.common.ui.clickableWithAction
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.mealPlanner.home.MealPlannerHomeViewModel
import com.pelranex.common.viewmodels.mealPlanner.home.PreviewMealPlannerHomeViewModel
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomeLockedCellContent
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomePeriodCellContent
import com.pelranex.common.viewmodels.mealPlanner.home.cell.MealPlannerHomeSmallCellContent
import com.pelranex.common.viewmodels.mealPlanner.home.recipes.RecipeListType
import com.pelranex.util.annotatedString
import com.pelranex.R
import kotlinx.coroutines.launch

private val horizontalPadding = 16.dp
private val verticalPadding = 24.dp
/**
 * Applied with width(), which is clamped by the incoming constraints. Cells are therefore 600dp
 * wide where there is room and take the full available width on narrower screens.
 */
private val contentMaxWidth = 600.dp
private val cellElevation = 3.dp
private val blurryOverlayRadius = 12.dp
/**
 * Computed once, when the file's top-level values are first initialized. On API 31 (S) and later
 * the overlay alpha is 0.7, and below that it is 0.9. Modifier.blur has no visible effect before
 * Android 12, so the denser overlay hides the unblurred image there.
 */
private val blurryOverlayAlpha = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 0.7f else 0.9f

@Composable
private fun currentPeriodCellHeight() = dimensionResource(R.dimen.meal_planner_home_current_period_cell_height)

@Composable
private fun nextPeriodCellHeight() = dimensionResource(R.dimen.meal_planner_home_next_period_cell_height)

/**
 * Internal rather than private, so other files in the module can reuse the header spacing.
 */
@Composable
internal fun headerTextBottomPadding() = dimensionResource(R.dimen.meal_planner_home_header_bottom_padding)

@Composable
private fun recipesHorizontalPadding() = dimensionResource(R.dimen.meal_planner_home_recipes_horizontal_padding)

@Composable
fun MealPlannerHomeView(mealPlannerHomeViewModel: MealPlannerHomeViewModel, listState: LazyListState) {
    val cells = mealPlannerHomeViewModel.cells
    // The state starts from the current elements, so the first frame already has the list, and it
    // updates whenever the observed elements property changes.
    val composableCells = cells.observeAsState(cells::elements, cells.elements)
    val coroutineScope = rememberCoroutineScope()
    // This one remembered MutableState is handed both to refreshMealPlanner and to the box
    // content. Whatever writes it decides what the pull-refresh indicator shows on the next
    // recomposition.
    val isRefreshing = remember { mutableStateOf(false) }
    // The refresh runs in the composition-bound scope, so it is cancelled if this view leaves
    // composition before it finishes.
    val pullRefreshState = rememberPullRefreshState(isRefreshing.value, {
        coroutineScope.launch {
            refreshMealPlanner(mealPlannerHomeViewModel, isRefreshing)
        }
    })
    BannerTheme {
        // The pullRefresh modifier sits on the outer box, so drags that start anywhere in the
        // content below feed the refresh state.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
                .pullRefresh(pullRefreshState)
        ) {
            MealPlannerHomeBoxContent(listState, pullRefreshState, mealPlannerHomeViewModel, composableCells, isRefreshing)
        }
    }
}

@Composable
internal fun HomePeriodCell(content: MealPlannerHomePeriodCellContent) {
    Column(modifier = Modifier
        .padding(top = 2.dp, bottom = verticalPadding)
        .width(contentMaxWidth)) {
        PeriodCellHeader(content.title, content.description)
        Card(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .fillMaxWidth()
                .height(getPeriodCellHeight(content.recipeListType))
                .clickableWithAction(content.action),
            shape = RoundedCornerShape(13.dp),
            elevation = cellElevation
        ) {
            Column {
                // weight(1f) gives the image box all card height not used by the flyer strip. With
                // numberFlyerItem null the image fills the card. With a flyer item present, a
                // 180dp card, for example, leaves 150dp for the image above the 30dp strip.
                Box(Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(colorResource(id = R.color.lightGrey))) {
                    VMDImage(
                        modifier = Modifier.fillMaxSize(),
                        imageDescriptor = content.image,
                        contentScale = ContentScale.Crop,
                        placeholder = { _, _ -> }
                    )
                    // The recipe-count pill appears only when numberRecipes is non-null. Its 100dp
                    // corner radius is larger than half its height, so both ends are fully
                    // rounded.
                    content.numberRecipes?.let {
                        Box(Modifier
                            .wrapContentSize()
                            .align(Alignment.Center)
                            .clip(RoundedCornerShape(100.dp))
                            .background(MaterialTheme.colors.primaryVariant.copy(alpha = 0.9f))) {
                            ComposeText(modifier = Modifier
                                .align(Alignment.Center)
                                .padding(horizontal = recipesHorizontalPadding(), vertical = 8.dp),
                                text = it,
                                color = MaterialTheme.colors.onPrimary,
                                style = MaterialTheme.typography.subtitle1)
                        }
                    }
                }
                // The flyer strip appears only for a non-null numberFlyerItem, and its attributed
                // text is converted to an AnnotatedString for display.
                content.numberFlyerItem?.let {
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.surface)
                        .height(30.dp)) {
                        ComposeText(
                            modifier = Modifier.align(Alignment.Center),
                            text = it.annotatedString,
                            color = MaterialTheme.colors.onBackground,
                            style = MaterialTheme.typography.caption
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun PeriodCellHeader(title: String, description: AttributedTextContent) {
    ComposeText(
        modifier = Modifier.padding(start = horizontalPadding, end = horizontalPadding, bottom = 5.dp),
        color = MaterialTheme.colors.onBackground,
        style = BannerTheme.typography.labelLarge,
        text = title
    )
    ComposeText(
        modifier = Modifier.padding(start = horizontalPadding, end = horizontalPadding, bottom = 16.dp),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.body1,
        text = description.annotatedString
    )
}

@Composable
internal fun HomeSmallCell(content: MealPlannerHomeSmallCellContent) {
    // Padding comes after width, so the 32dp of horizontal padding is taken from the 600dp. The
    // visible card is then at most 568dp wide, with a 12dp bottom gap that is half the period
    // cells' gap.
    Card(
        modifier = Modifier
            .width(contentMaxWidth)
            .padding(start = horizontalPadding, end = horizontalPadding, top = 2.dp, bottom = verticalPadding / 2)
            .height(64.dp)
            .clickableWithAction(content.action),
        shape = RoundedCornerShape(13.dp),
        elevation = cellElevation,
    ) {
        // The title row is anchored to the start edge and the optional count to the end edge of
        // this box, both centered vertically.
        Box(modifier = Modifier) {
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterStart)
                    .padding(start = 16.5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The end padding is inside the icon's own modifier, so it acts as the gap between
                // the icon and the title.
                LocalImage(content.icon, modifier = Modifier
                    .height(24.dp)
                    .padding(end = 16.5.dp))
                ComposeText(
                    text = content.title,
                    color = MaterialTheme.colors.onBackground,
                    style = BannerTheme.typography.labelLarge
                )
            }
            content.numberRecipes?.let {
                ComposeText(
                    text = it,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.5.dp),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}

@Composable
internal fun HomeLockedCell(content: MealPlannerHomeLockedCellContent) {
    Column(modifier = Modifier
        .padding(top = 2.dp, bottom = verticalPadding)
        .width(contentMaxWidth)) {
        PeriodCellHeader(content.title, content.description)
        // A locked cell always uses the next-period height, whatever its content.
        Card(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .fillMaxWidth()
                .height(nextPeriodCellHeight()),
            shape = RoundedCornerShape(13.dp),
            elevation = cellElevation
        ) {
            // Only the image is blurred. The Card stacks its children, so the overlay Column below
            // is drawn sharp on top of it.
            VMDImage(
                modifier = Modifier.fillMaxSize().blur(blurryOverlayRadius),
                imageDescriptor = content.image,
                contentScale = ContentScale.Crop,
                placeholder = { _, _ -> }
            )
            Column(Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.primaryVariant.copy(alpha = blurryOverlayAlpha)), horizontalAlignment = Alignment.CenterHorizontally) {
                // This spacer fixes the ring's distance from the card top rather than centering
                // the ring vertically.
                SpacerVertical(26.dp)
                LockedProgressIndicator(content)
                ComposeText(modifier = Modifier.padding(top = 8.dp),
                    text = content.lockedText,
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.subtitle2)
            }
        }
    }
}

@Composable
private fun LockedProgressIndicator(content: MealPlannerHomeLockedCellContent) {
    // Two rings of equal size and stroke width are layered so they line up. A full ring in the
    // primary color forms the track, and the onPrimary ring for the cell's progress is drawn over
    // it. The lock icon sits centered on top of both.
    Box(
        modifier = Modifier.size(60.dp)
    ) {
        CircularProgressIndicator(
            progress = 1f,
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colors.primary,
            strokeWidth = 7.dp
        )
        CircularProgressIndicator(
            progress = content.progress.toFloat(), // Set the progress
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colors.onPrimary,
            strokeWidth = 7.dp,
            strokeCap = StrokeCap.Round
        )
        Image(
            painter = painterResource(R.drawable.ic_lock),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center)
        )
    }
}

@Composable
private fun getPeriodCellHeight(type: RecipeListType) = if (type == RecipeListType.CURRENT) currentPeriodCellHeight() else nextPeriodCellHeight()

/**
 * Each preview builds its own PreviewMealPlannerHomeViewModel and a freshly remembered list state,
 * so no real data source is needed.
 */
@Preview(showBackground = true)
@Composable
fun MealPlannerPreview() {
    InitializePreviewer()
    MealPlannerHomeView(PreviewMealPlannerHomeViewModel(), rememberLazyListState())
}

@Preview(showBackground = true)
@Composable
fun MealPlannerPreviewWideScreen() {
    InitializePreviewer()
    MealPlannerHomeView(PreviewMealPlannerHomeViewModel(), rememberLazyListState())
}
