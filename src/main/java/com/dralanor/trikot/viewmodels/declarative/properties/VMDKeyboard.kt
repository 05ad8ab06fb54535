/*
 * Lists the keyboard settings a text field can ask for: type, return key and capitalization.
 */
package com.dralanor.trikot.viewmodels.declarative.properties

enum class VMDKeyboardType {
    Default, Ascii, Number, NumberPassword, Phone, URL, Email, Password
}

enum class VMDKeyboardReturnKeyType {
    Done, Search
}

enum class VMDKeyboardAutoCapitalization {
    None
}
