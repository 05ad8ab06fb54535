package com.pelranex.mealplanner.recipelist
