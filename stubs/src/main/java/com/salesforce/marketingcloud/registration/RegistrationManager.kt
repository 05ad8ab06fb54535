// Stand-in for the Marketing Cloud SDK's registration manager (com.salesforce.marketingcloud.registration),
// which no registry here serves: the contact key and attributes, kept on the device; an editor's
// changes are applied together on commit, and a null attribute value removes the attribute.
package com.salesforce.marketingcloud.registration

import android.content.Context

class RegistrationManager internal constructor(context: Context) {
    private val preferences = context.getSharedPreferences("sfmc_registration", Context.MODE_PRIVATE)

    val contactKey: String?
        get() = preferences.getString(KEY_CONTACT, null)

    val attributes: Map<String, String>
        get() = preferences.all.filterKeys { it.startsWith(ATTRIBUTE_PREFIX) }
            .map { (key, value) -> key.removePrefix(ATTRIBUTE_PREFIX) to value.toString() }
            .toMap()

    fun edit(): Editor = Editor()

    inner class Editor internal constructor() {
        private val editor = preferences.edit()

        fun setContactKey(contactKey: String): Editor = apply { editor.putString(KEY_CONTACT, contactKey) }

        fun setAttribute(key: String, value: String?): Editor = apply {
            if (value == null) editor.remove(ATTRIBUTE_PREFIX + key) else editor.putString(ATTRIBUTE_PREFIX + key, value)
        }

        fun commit(): Boolean = editor.commit()
    }

    private companion object {
        const val KEY_CONTACT = "contactKey"
        const val ATTRIBUTE_PREFIX = "attribute."
    }
}
