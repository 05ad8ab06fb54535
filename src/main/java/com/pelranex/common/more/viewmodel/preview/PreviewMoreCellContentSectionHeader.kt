/*
 * Preview section header that passes a fixed title to MoreCellContentSectionHeaderImpl.
 */
package com.pelranex.common.more.viewmodel.preview

import com.pelranex.common.more.viewmodel.MoreCellContentSectionHeaderImpl

class PreviewMoreCellContentSectionHeader :
    MoreCellContentSectionHeaderImpl("Section Header")
