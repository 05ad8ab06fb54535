/*
 * Lists the kinds of admin panel controls. Input, Switch, Button and Picker items each carry one
 * of these values to say which setting they stand for.
 */
package com.pelranex.common.admin.usecase

enum class AdminPanelItemType {
    ALLOW_PREVIEW,
    UNLINK_CARD,
    OVERWRITE_POINTS_BALANCE,
    POINTS_BALANCE,
    OVERWRITE_ACCOUNT_STATUS,
    ACCOUNT_STATUS,
    CRASH,
    OVERRIDE_STAMPS_CAMPAIGN,
    STAMPS_CAMPAIGN_ID,
    STAMPS_CAMPAIGN_STATUS,
    VALIDITY_PERIOD_DIALOG,
    FORCE_OFFERS_POP_UP,
    OVERRIDE_LINK_STATUS,
    OVERTURE_PROBLEM_COUNT,
    OVERTURE_PROBLEM_TYPE,
    CORRUPT_OVERTURE_TOKEN,
    DISABLE_CACHE,
    SHOW_UPDATE_CARD
}
