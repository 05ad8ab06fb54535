/*
 * Groups a title with the phone numbers offered for calling.
 */
package com.pelranex.common.more.viewmodel

data class PhoneCallContext(
    val title: String,
    val phoneNumberList: List<ContactPhoneNumber>
)
