/*
 * Lists the five dialog variants carried in VoilaDialogNavigationData.type.
 */
package com.pelranex.common.model.voila

enum class VoilaDialogType {
    FAVORITE_STORE_POSTAL_CODE,
    USER_POSTAL_CODE,
    GENERIC,
    SELECT_STORE,
    NEAR_MATCH_AVAILABLE
}
