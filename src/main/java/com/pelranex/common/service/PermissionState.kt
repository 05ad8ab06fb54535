/*
 * The three states a permission can be in: undetermined, granted or denied.
 */
package com.pelranex.common.service

enum class PermissionState {
    NOT_DETERMINED, GRANTED, DENIED
}
