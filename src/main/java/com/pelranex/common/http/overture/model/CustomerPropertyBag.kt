/*
 * Holds a customer's profile properties as a kotlinx.serialization model, with each property tied
 * to a fixed JSON key by @SerialName. Most values are plain strings, while dates, flags and the
 * customer ID use the PropertyBag value types from the lists model package.
 */
package com.pelranex.common.http.overture.model

import com.pelranex.common.lists.model.PropertyBagBooleanValue
import com.pelranex.common.lists.model.PropertyBagDateValue
import com.pelranex.common.lists.model.PropertyBagIntegerValue
import com.pelranex.common.recipes.model.DietCommon
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomerPropertyBag(
    @SerialName("AccountType")
    val accountType: String? = null,
    @SerialName("FidelityCardNumber")
    val fidelityCardNumber: String? = null,
    @SerialName("SceneCardNumber")
    val sceneCardNumber: String? = null,
    @SerialName("Birthday")
    val birthday: PropertyBagDateValue? = null,
    @SerialName("InterestOther")
    val interestOther: String? = null,
    @SerialName("Gender")
    val gender: String? = null,
    @SerialName("PostalCode")
    val postalCode: String? = null,
    @SerialName("RegistrationToken")
    val registrationToken: String? = null,
    @SerialName("HasClosedItemUnavailabilityWarning")
    val hasClosedItemUnavailabilityWarning: PropertyBagBooleanValue? = null,
    @SerialName("IsFidelityCardNumberValid")
    val isFidelityCardNumberValid: PropertyBagBooleanValue? = null,
    @SerialName("FidelityCardNumberValidationErrorMessage")
    val fidelityCardNumberValidationErrorMessage: String? = null,
    @SerialName("ProfileType")
    val profileType: String? = null,
    @SerialName("PreferredRecipes")
    val preferredRecipes: String? = null,
    @SerialName("OrderStatusChangeCommunicationPreference")
    val orderStatusChangeCommunicationPreference: String? = null,
    @SerialName("PromotionAlertCommunicationPreference")
    val promotionAlertCommunicationPreference: String? = null,
    @SerialName("AssociatedBrand")
    val associatedBrand: String? = null,
    @SerialName("SubstitutionCommunicationPreference")
    val substitutionCommunicationPreference: String? = null,
    @SerialName("DefaultSubstitutionPreference")
    val defaultSubstitutionPreference: String? = null,
    @SerialName("TokenExpiration")
    val tokenExpiration: String? = null,
    @SerialName("LastConnectionStoreNumber")
    val lastConnectionStoreNumber: String? = null,
    @SerialName("DeliveryNotes")
    val deliveryNotes: String? = null,
    @SerialName("MobileNotificationsEnabled")
    val notificationsEnabled: PropertyBagBooleanValue? = null,
    @SerialName("Customer_Id")
    val customerId: PropertyBagIntegerValue? = null,
    @SerialName("Diets")
    val diet: DietCommon = DietCommon.NONE
)
