/*
 * Lists five constants: one dismissal and yes/no answers for rating and informing.
 */
package com.pelranex.service;

public enum UserCommentsAction {
    Dialog_dismissed,
    Rate_yes,
    Rate_no,
    Inform_yes,
    Inform_no
}
