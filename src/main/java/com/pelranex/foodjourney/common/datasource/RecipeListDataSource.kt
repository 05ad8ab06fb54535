/*
 * Koin singleton that keeps the home recipe list through a FileSystemDataSource, using the
 * injected Json and a Recipe list serializer.
 */
package com.pelranex.foodjourney.common.datasource

import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.generic.FileSystemDataSource
import com.pelranex.foodjourney.common.coroutines.FJDispatchers
import com.pelranex.foodjourney.common.models.Recipe
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Single

/**
 * Data is kept at recipes/home under the system temporary directory, next to the favorite and
 * myMenu lists; FJDispatchers.IO is captured when this object is constructed.
 */
@Single
class RecipeListDataSource(json: Json) : ExpiringExecutableFlowDataSource<List<Recipe>>(
        dataSource = FileSystemDataSource(
            json,
            ListSerializer(Recipe.serializer()),
            FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("recipes").resolve("home").toString()
        ),
        coroutineDispatcher = FJDispatchers.IO
    )
