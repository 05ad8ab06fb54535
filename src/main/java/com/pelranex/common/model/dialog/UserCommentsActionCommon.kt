/*
 * Outcomes of a user comments dialog: dismissal, or a yes or no answer to rating or informing.
 */
package com.pelranex.common.model.dialog

enum class UserCommentsActionCommon {
    DIALOG_DISMISSED,
    RATE_YES,
    RATE_NO,
    INFORM_YES,
    INFORM_NO
}
