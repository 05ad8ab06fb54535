/*
 * Pairs a phone number string with a Boolean callable flag.
 */
package com.pelranex.common.more.viewmodel

public data class ContactPhoneNumber(
    val number: String,
    val callable: Boolean
)
