/*
 * Mutable card details that PaysafeUtil.getToken sends for tokenization.
 */
package com.pelranex.checkout.payment

data class Cardholder(
    var name: String,
    var number: String,
    var expMonth: Int,
    var expYear: Int,
    var cvv: String
)
