/*
 * Extracts the region part from a hyphen-separated region string.
 */
package com.pelranex.common.helper

object AddressHelper {
    /**
     * For example, "CA-QC" gives "QC", "QC" gives "QC", "A-B-C" gives "B", and null gives null.
     */
    fun extractRegion(completeRegion: String?): String? =
        completeRegion?.split("-")?.let { split ->
            if (split.size > 1) split[1]
            else split[0]
        }
}
