/*
 * The kinds of permission that PermissionService can query and request: location and push
 * notifications.
 */
package com.pelranex.common.service

enum class PermissionType {
    LOCATION, PUSH_NOTIFICATION
}
