/*
 * Points foodJourneyColorProvider at DefaultFJColorProvider, the only colour provider chosen here.
 */
package com.pelranex.common.ui.theme

import com.pelranex.foodjourney.FoodJourneyColorProvider
import com.pelranex.foodjourney.DefaultFJColorProvider

val foodJourneyColorProvider: FoodJourneyColorProvider = DefaultFJColorProvider
