/*
 * Exposes only a version string, for the application version row.
 */
package com.pelranex.common.more.viewmodel

interface MoreCellContentApplicationVersion {
    val versionString: String
}
