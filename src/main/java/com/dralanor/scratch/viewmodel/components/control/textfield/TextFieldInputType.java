/*
 * Lists the keyboard input styles a text field can request; applyDefaults asks the enum default
 * provider for DEFAULT.
 */
package com.dralanor.scratch.viewmodel.components.control.textfield;

public enum TextFieldInputType {
    DEFAULT,
    PASSWORD,
    PASSWORD_VISIBLE,
    EMAIL,
    EMAIL_USERNAME,
    NUMBER,
    NUMBER_AND_DECIMALS,
    NUMBER_PASSWORD,
    PERSON_NAME,
    TEXT_CAP_WORDS,
    TEXT_ALL_CAPS,
    USERNAME
}
