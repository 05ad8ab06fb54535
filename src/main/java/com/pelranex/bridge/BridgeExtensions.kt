/*
 * Converts values between core types (the SCRATCH promise and state library and the com.pelranex
 * core models) and the shared common types, using top-level extension functions. Enum mappings use
 * exhaustive `when` expressions, so a constant added on the source side stops compilation until a
 * branch is added. Model mappings copy fields one by one and recurse into nested values, for
 * example meal to groups to ingredients. Promise conversions register callbacks on one promise
 * type inside the other's creation block, and pass errors across as their message only.
 */
package com.pelranex.bridge

import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState
import com.dralanor.scratch.core.event.SCRATCHPromise
import com.dralanor.scratch.core.event.SCRATCHStateData
import com.dralanor.scratch.core.operation.SCRATCHError
import com.dralanor.scratch.core.operation.SCRATCHNoContent
import com.dralanor.scratch.core.operation.SCRATCHOperationResult
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.bridge.transfershoppingcarttovoila.TransferShoppingCartToVoilaSourceCore
import com.pelranex.common.bridge.DeviceServiceBridge
import com.pelranex.common.domain.mealplanner.IngredientTypeCommon
import com.pelranex.common.lists.model.UPCQuantity
import com.pelranex.common.main.MainSection
import com.pelranex.common.model.ApplicationState
import com.pelranex.common.model.dialog.UserCommentsActionCommon
import com.pelranex.common.model.dialog.ValidityPeriodCommon
import com.pelranex.common.model.voila.TransferShoppingCartToVoilaSource
import com.pelranex.common.products.model.CategoryCommon
import com.pelranex.common.products.model.CompleteCategoryCommon
import com.pelranex.common.products.model.CompleteCategoryPropertyBag
import com.pelranex.common.viewmodels.mealPlanner.home.recipes.RecipeListTypeAvailability
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.IngredientGroupViewData
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.IngredientViewData
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.MealViewData
import com.pelranex.controller.viewdata.IngredientCoreViewData
import com.pelranex.controller.viewdata.IngredientGroupCoreViewData
import com.pelranex.controller.viewdata.MealViewDataCore
import com.pelranex.model.UPCQuantityCore
import com.pelranex.model.mealplanner.recipe.IngredientType
import com.pelranex.service.DeviceService
import com.pelranex.service.UserCommentsAction
import com.pelranex.service.ValidityPeriod
import com.pelranex.util.promise.PromiseClosure
import com.pelranex.util.toCommonType
import com.soywiz.klock.DateTime
import java.util.Date

/**
 * Each group goes through IngredientGroupCoreViewData.toCommonType, which maps its ingredients in
 * turn; `map` keeps the source order at both levels.
 */
fun MealViewDataCore.toCommonType(): MealViewData =
    MealViewData(title, imageUrl, ingredientGroups.map(IngredientGroupCoreViewData::toCommonType))

fun IngredientGroupCoreViewData.toCommonType() =
    IngredientGroupViewData(ingredients.map(IngredientCoreViewData::toCommonType))

/**
 * A null upc becomes `upc.orEmpty()` for sku, and ingredientId falls back to that same value, so
 * ingredientId null with upc "123" gives both sku and ingredientId "123".
 */
fun IngredientCoreViewData.toCommonType() = IngredientViewData(
    description = description,
    isInFlyer = isInFlyer,
    sku = upc.orEmpty(),
    type = ingredientType.toCommonType(),
    ingredientId = ingredientId ?: upc.orEmpty(),
)

/**
 * Maps each constant to the one of the same name; with no `else` branch, a new core constant
 * breaks compilation here.
 */
fun IngredientType.toCommonType() = when (this) {
    IngredientType.NONE -> IngredientTypeCommon.NONE
    IngredientType.COMMON_PANTRY_ITEM -> IngredientTypeCommon.COMMON_PANTRY_ITEM
    IngredientType.KEY_INGREDIENT -> IngredientTypeCommon.KEY_INGREDIENT
    IngredientType.MAIN_PROTEIN -> IngredientTypeCommon.MAIN_PROTEIN
}

fun TransferShoppingCartToVoilaSourceCore.toCommonType() = when (this) {
    TransferShoppingCartToVoilaSourceCore.RECIPE -> TransferShoppingCartToVoilaSource.Recipe
    TransferShoppingCartToVoilaSourceCore.FLYER -> TransferShoppingCartToVoilaSource.Flyer
    TransferShoppingCartToVoilaSourceCore.CART -> TransferShoppingCartToVoilaSource.Cart
    TransferShoppingCartToVoilaSourceCore.SHOPPING_LIST -> TransferShoppingCartToVoilaSource.ShoppingList
    TransferShoppingCartToVoilaSourceCore.ORDER_HISTORY -> TransferShoppingCartToVoilaSource.OrderHistory
}

/**
 * Only `type` is converted, through its own toCommonType; the other three fields are copied
 * unchanged.
 */
fun RecipeListTypeAvailabilityCore.toCommonType() =
    RecipeListTypeAvailability(
        type = type.toCommonType(),
        isAvailable = isAvailable,
        remainingDaysUntilAvailable = remainingDaysUntilAvailable,
        progressToAvailable = progressToAvailable
    )

fun DeviceService.NetworkType.toCommonType() = when (this) {
    DeviceService.NetworkType.OFFLINE -> DeviceServiceBridge.NetworkType.OFFLINE
    DeviceService.NetworkType.WIFI -> DeviceServiceBridge.NetworkType.WIFI
    DeviceService.NetworkType.TWO_G -> DeviceServiceBridge.NetworkType.TWO_G
    DeviceService.NetworkType.THREE_G -> DeviceServiceBridge.NetworkType.THREE_G
    DeviceService.NetworkType.FOUR_G -> DeviceServiceBridge.NetworkType.FOUR_G
    DeviceService.NetworkType.FIVE_G -> DeviceServiceBridge.NetworkType.FIVE_G
    DeviceService.NetworkType.UNKNOWN -> DeviceServiceBridge.NetworkType.UNKNOWN
}

/**
 * Matches constants by name via `valueOf`, which throws IllegalArgumentException if the common
 * MainSection lacks a constant with that exact name.
 */
fun com.pelranex.application.MainSection.toCommon(): MainSection = MainSection.valueOf(name)

/**
 * Both Date and this DateTime count milliseconds since the Unix epoch, so toJavaDate and
 * toDateTime round-trip at millisecond precision.
 */
fun DateTime.toJavaDate(): Date = Date(unixMillisLong)

fun Date.toDateTime(): DateTime = DateTime(time)

fun ValidityPeriodCommon.toCoreType() =
    when (this) {
        ValidityPeriodCommon.CURRENT -> ValidityPeriod.CURRENT
        ValidityPeriodCommon.UPCOMING -> ValidityPeriod.UPCOMING
    }

fun ValidityPeriod.toCommonType() =
    when (this) {
        ValidityPeriod.CURRENT -> ValidityPeriodCommon.CURRENT
        ValidityPeriod.UPCOMING -> ValidityPeriodCommon.UPCOMING
    }

fun SCRATCHApplicationState.State.toCommonType(): ApplicationState = when (this) {
    SCRATCHApplicationState.State.FOREGROUND -> ApplicationState.FOREGROUND
    SCRATCHApplicationState.State.BACKGROUND -> ApplicationState.BACKGROUND
}

/**
 * Maps the common upper-case constants onto the core names one to one, for example RATE_NO to
 * Rate_no.
 */
fun UserCommentsActionCommon.toCoreType(): UserCommentsAction {
    return when (this) {
        UserCommentsActionCommon.DIALOG_DISMISSED -> UserCommentsAction.Dialog_dismissed
        UserCommentsActionCommon.RATE_YES -> UserCommentsAction.Rate_yes
        UserCommentsActionCommon.RATE_NO -> UserCommentsAction.Rate_no
        UserCommentsActionCommon.INFORM_YES -> UserCommentsAction.Inform_yes
        UserCommentsActionCommon.INFORM_NO -> UserCommentsAction.Inform_no
    }
}

/**
 * Pending and Data carry the value across. Error drops the Throwable and substitutes a constant
 * SCRATCHError built from literals, so the cause of the failure is lost here.
 */
fun <V> DataState<V, Throwable>.toSCRATCHStateData() = when (this) {
    is DataState.Pending -> SCRATCHStateData.createPending(value)
    is DataState.Data -> SCRATCHStateData.createSuccess(value)
    is DataState.Error -> SCRATCHStateData.createWithError(SCRATCHError(0, ""), value)
}

/**
 * PromiseClosure.with hands over a completion callback. Success forwards the value unchanged,
 * while error builds a SCRATCHError with code 0 that keeps only the Throwable's message.
 */
fun <T> Promise<T>.toSCRATCHPromise(): SCRATCHPromise<T> {
    return PromiseClosure.with { completion ->
        onSuccess {
            completion(PromiseClosure.ClosureResult.Success(it))
        }.onError {
            completion(PromiseClosure.ClosureResult.Error(SCRATCHError(0, it.message)))
        }
    }
}

/**
 * Because R is bounded by Any, a null success value never reaches transform. It rejects with
 * "Value is null" instead, so a promise that legitimately succeeds with null arrives as a failure.
 */
fun <T, R: Any> SCRATCHPromise<T>.toTrikotPromise(transform: (T) -> R): Promise<R> =
    com.dralanor.trikot.streams.reactive.promise.Promise.create { resolve, reject ->
        onSuccess { expect ->
            if (expect != null) {
                resolve(transform(expect))
            } else {
                reject(Throwable("Value is null"))
            }
        }
        // A SCRATCH error is rebuilt as a plain Throwable holding only its message.
        onError { reject(Throwable(it.message)) }
    }

/**
 * Three cases reject with the same "Value is null" message: a null result, a result with isSuccess
 * false, and a successful result whose successValue is null. Callers therefore cannot tell them
 * apart; only a non-null successValue is passed to transform.
 */
fun <T, R : Any> SCRATCHPromise<SCRATCHOperationResult<T>?>.operationResultToTrikotPromise(transform: (T) -> R): Promise<R> =
    com.dralanor.trikot.streams.reactive.promise.Promise.create { resolve, reject ->
        onSuccess { result ->
            val successValue = result?.takeIf { it.isSuccess }?.successValue
            if (successValue != null) {
                resolve(transform(successValue))
            } else {
                reject(Throwable("Value is null"))
            }
        }
        onError { reject(Throwable(it.message)) }
    }

/**
 * The empty lambda returns Unit and ignores the SCRATCHNoContent value. A null success value still
 * rejects through the generic toTrikotPromise.
 */
fun SCRATCHPromise<SCRATCHNoContent>.toTrikotPromise(): Promise<Unit> =
    toTrikotPromise { }

/**
 * Reads the core model through accessor methods rather than properties.
 */
fun UPCQuantityCore.toCommonType(): UPCQuantity =
    UPCQuantity(
        upc = this.upc(),
        quantity = this.quantity()
    )

fun com.pelranex.model.Category.toCommonType(): CategoryCommon =
    CategoryCommon(
        id = this.id(),
        displayName = this.displayName(),
        internalName = this.internalName(),
        floorPlanOrder = this.floorPlanOrder()
    )

/**
 * displayName and propertyBag are converted only when non-null, so a missing nested value stays
 * null in the common type instead of failing.
 */
fun com.pelranex.model.CompleteCategory.toCommonType() =
    CompleteCategoryCommon(
        definitionName = this.definitionName(),
        created = this.created(),
        lastModified = this.lastModified(),
        lastModifiedBy = this.lastModifiedBy(),
        sequenceNumber = this.sequenceNumber(),
        catalogId = this.catalogId(),
        includeInSearch = this.includeInSearch(),
        id = this.id(),
        displayName = this.displayName()?.toCommonType(),
        propertyBag = this.propertyBag()?.toCommonType()
    )

/**
 * Kept private because it is only reached from CompleteCategory.toCommonType. The nullable itemId,
 * parentItemId and level each use their own toCommonType and pass null through unchanged.
 */
private fun com.pelranex.model.CompleteCategory.PropertyBag.toCommonType() =
    CompleteCategoryPropertyBag(
        itemId = this.itemId()?.toCommonType(),
        itemDiscriminator = this.itemDiscriminator(),
        parentItemId = this.parentItemId()?.toCommonType(),
        internalName = this.internalName(),
        level = this.level()?.toCommonType()
    )
