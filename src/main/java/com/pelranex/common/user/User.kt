/*
 * Holds one immutable snapshot of a user's session state. Only the authentication state must be
 * supplied. Every other part starts as not set, not available, not logged in or an empty list, and
 * the Voila availability starts with the no-store dialog turned off.
 */
package com.pelranex.common.user

import com.pelranex.common.authentication.OvertureAuthenticationState
import com.pelranex.common.lists.model.FavoriteShoppingList
import com.pelranex.common.lists.model.ShoppingCart
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.loyalty.model.LoyaltyIdentity
import com.pelranex.common.model.gigya.CommonGigyaUser
import com.pelranex.common.model.profile.FavoriteStore
import com.pelranex.common.voila.model.VoilaFavouriteStore
import com.pelranex.common.voila.model.VoilaUserPostalCode

/**
 * Being a data class, a change is made with copy, which keeps every field it doesn't name.
 * Equality compares all nine constructor fields.
 */
data class User(
  val authenticationState: OvertureAuthenticationState,
  val favoriteShoppingList: FavoriteShoppingList = FavoriteShoppingList.NotSet,
  val favoriteStore: FavoriteStore = FavoriteStore.NotSet,
  val profile: OvertureProfile = OvertureProfile.NotSet,
  val shoppingCart: ShoppingCart = ShoppingCart.NotSet,
  val shoppingLists: List<ShoppingList> = emptyList(),
  val voilaAvailability: UserVoilaAvailability =
    UserVoilaAvailability(
      postalCode = VoilaUserPostalCode.NotAvailable,
      favoriteStore = VoilaFavouriteStore.NotAvailable,
      mustShowNoStoreSelectedDialog = false
    ),
  val loyaltyIdentity: LoyaltyIdentity = LoyaltyIdentity.NotLoggedIn,
  val gigyaUser: CommonGigyaUser = CommonGigyaUser.NotSet
)
