/*
 * Turns one SDK event's module identity JSON into CDP profile events. A party identification comes
 * from the push module's profileId, then contact-point email, phone and address events and an
 * identity event come from the CDP module's custom attributes. Each builder returns null when its
 * data is missing or ProfileEvent.create rejects it. mapToProfileEvents drops those nulls, so the
 * returned list may be empty.
 */
package com.salesforce.marketingcloud.cdp.events

import com.salesforce.marketingcloud.cdp.flattenCamelCase
import com.salesforce.marketingcloud.cdp.getNonBlankStringOrNull
import com.salesforce.marketingcloud.cdp.getStringOrNull
import com.salesforce.marketingcloud.cdp.isNotEmpty
import com.salesforce.marketingcloud.cdp.toBooleanInt
import com.salesforce.marketingcloud.cdp.toMap
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleIdentifier
import org.json.JSONException
import org.json.JSONObject

internal fun mapToProfileEvents(event: com.salesforce.marketingcloud.sfmcsdk.components.events.Event): List<Event> {
    val identities = event.attributes()["moduleIdentities"] as? JSONObject
    return mutableListOf(
        getPartyIdentification(identities),
    ).apply {
        // The lookup walks moduleIdentities, then the lowercased CDP module name, then
        // customProperties, then attributes. If any level is absent or attributes is empty, only
        // the party identification, if any, remains.
        identities?.optJSONObject(ModuleIdentifier.CDP.name.lowercase())?.optJSONObject("customProperties")
            ?.optJSONObject("attributes")?.takeIf { it.isNotEmpty() }?.let { attrsJson ->
                val createEmailEvent: Event? = getContactPointEmailEvent(attrsJson)
                val createPhoneEvent: Event? = getContactPointPhoneEvent(attrsJson)
                val createAddressEvent: Event? = getContactPointAddressEvent(attrsJson)
                val createIdentityEvent: Event? = getIdentityEvent(attrsJson, event.id)
                addAll(listOf(createEmailEvent, createPhoneEvent, createAddressEvent, createIdentityEvent))
            }
    }.filterNotNull()
}

internal fun getPartyIdentification(moduleIdentities: JSONObject?): Event? {
    val module = moduleIdentities?.optJSONObject(ModuleIdentifier.PUSH.name.lowercase())
    // Only a non-blank profileId from the push module produces a party identification event.
    val userId = module?.getNonBlankStringOrNull("profileId")
    return if (userId != null) {
        ProfileEvent.create(
            "partyIdentification",
            mapOf(
                "userId" to userId,
                "IDName" to "MC Subscriber Key",
                "IDType" to "Person Identifier"
            )
        )
    } else null
}

internal fun getContactPointEmailEvent(json: JSONObject): Event? {
    return json.getStringOrNull("email")?.let { ProfileEvent.create("contactPointEmail", mapOf("email" to it)) }
}

internal fun getContactPointPhoneEvent(json: JSONObject): Event? {
    return json.getStringOrNull("phoneNumber")?.let { ProfileEvent.create("contactPointPhone", mapOf("phoneNumber" to it)) }
}

internal fun getContactPointAddressEvent(json: JSONObject): Event? {
    try {
        val requiredFields = setOf("addressLine1", "city", "stateProvince", "postalCode", "country")
        // getString throws JSONException when a required field is absent, and the catch turns that
        // into null, so a partial address yields no event at all.
        val requiredProps: Map<String, String> = requiredFields.map {
            it to json.getString(it)
        }.toMap()

        val optionalFields = setOf("addressLine2", "addressLine3", "addressLine4")
        val optionalProps: Map<String, String?> = optionalFields.map {
            it to json.getStringOrNull(it)
        }.toMap().filter { it.value != null }
        return ProfileEvent.create("contactPointAddress", (requiredProps + optionalProps))
    } catch (exception: JSONException) {
        return null
    }
}

/**
 * Sends every attribute after flattenCamelCase. isAnonymous is converted by toBooleanInt and,
 * because the right-hand map wins in +, replaces any flattened isAnonymous key. The SDK event id
 * becomes this event's id.
 */
internal fun getIdentityEvent(json: JSONObject, eventId: String? = null) = ProfileEvent.create(
    "identity",
    json.toMap().flattenCamelCase() + mapOf("isAnonymous" to json.getStringOrNull("isAnonymous").toBooleanInt()),
    eventId
)
