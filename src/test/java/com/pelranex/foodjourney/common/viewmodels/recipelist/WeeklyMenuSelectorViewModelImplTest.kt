/*
 * Checks that WeeklyMenuSelectorViewModelImpl leaves its loading state and shows the next flyer's
 * own recipe number when fetching that week's recipe count throws. Preview flyers and preferences
 * back the view model, with fetchRecipeCount overridden to throw for the next flyer's start date
 * and return 40 for any other. The test collects content in the view model's scope, idles the main
 * looper so that work runs, then reads the latest content.
 */
package com.pelranex.foodjourney.common.viewmodels.recipelist

import com.dralanor.pilot.viewmodel.viewModelScope
import com.dralanor.trikot.kword.DefaultI18N
import com.pelranex.foodjourney.common.formatter.FormatterImpl
import com.pelranex.foodjourney.common.localization.KWordTranslation
import com.pelranex.foodjourney.common.usecase.PreferenceUseCase
import com.pelranex.foodjourney.common.usecase.nextFlyer
import com.pelranex.foodjourney.common.usecase.preview.FlyersUseCasePreview
import com.pelranex.foodjourney.common.usecase.preview.PreferenceUseCasePreview
import com.pelranex.foodjourney.common.viewmodels.RecipePage
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Robolectric gives the view model's scope its main dispatcher; the view model's work is done
 * once the main looper is idle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WeeklyMenuSelectorViewModelImplTest {

    /**
     * The next week's count cannot be fetched and nothing else emits afterwards: the selector
     * still leaves its loading state, and that week shows the flyer's own recipe number.
     */
    @Test
    fun aFailedRecipeCountFallsBackToTheFlyersNumberSoTheSelectorStopsLoading() {
        // The preview flyers must include a next flyer, or the !! fails before the view model
        // exists.
        val nextFlyer = FlyersUseCasePreview.previewFlyers.nextFlyer()!!
        val preferenceUseCase = object : PreferenceUseCase by PreferenceUseCasePreview() {
            override suspend fun fetchRecipeCount(startDate: String): Int =
                if (startDate == nextFlyer.startDate) throw IllegalStateException("count unavailable") else 40
        }
        // A date format is set so dates format without missing-key text.
        val i18N = DefaultI18N().apply { changeLocaleStrings(mapOf(KWordTranslation.FJ_DATE_FORMAT.translationKey to "MMM d")) }
        val viewModel = WeeklyMenuSelectorViewModelImpl(
            i18N = i18N,
            flyersUseCase = FlyersUseCasePreview(),
            preferenceUseCase = preferenceUseCase,
            formatter = FormatterImpl(i18N),
            navigationManager = NavigationManager(CoroutineScope(Dispatchers.Unconfined)),
            fromPage = RecipePage.FULL_LIST
        )

        viewModel.content.launchIn(viewModel.viewModelScope)
        // Runs all work queued on the main looper, including the failed count fetch.
        ShadowLooper.idleMainLooper()

        val content = viewModel.content.value
        assertFalse("the selector is still loading", content.isLoading)
        // The number must be the flyer's recipeNumber, not 40 or a missing value.
        assertEquals(nextFlyer.recipeNumber, content.nextWeekButton!!.content.value.number)
    }
}
