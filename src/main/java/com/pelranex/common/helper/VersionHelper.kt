package com.pelranex.common.helper

object VersionHelper {

    /*
        parses the appVersion for major and minor version into an integer which can be compared numerically
        e.g. appVersion 1.5.18 => Integer 105
        appVersion 2.1.234 => Integer 201
     */
    fun createIntVersion(version: String): Int {
        val major: String
        val minor: String
        // Versions without two dots, or starting with a dot, give 0; "1.5" is rejected.
        if (version.isEmpty() || version.indexOf(".") ==  0 || version.indexOf(".") == version.lastIndexOf(".")) {
            return 0
        }
        major = version.substring(0, version.indexOf("."))

        val minorAndPatch = version.substring(version.indexOf(".") + 1, version.length)

        // Non-numeric major or minor parts throw NumberFormatException; a minor of 100 or more
        // overlaps the next major, as "1.100.0" gives 200.
        minor = minorAndPatch.substring(0, minorAndPatch.indexOf("."))

        return (major.toInt() * 100) + minor.toInt()
    }
}
