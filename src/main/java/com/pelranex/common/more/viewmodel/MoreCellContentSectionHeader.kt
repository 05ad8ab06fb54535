/*
 * Read-only contract for a section header cell, exposing only its title.
 */
package com.pelranex.common.more.viewmodel

interface MoreCellContentSectionHeader {
    val title: String
}
