/*
 * Function object that turns a CartCommon into its log summary by returning that cart's logValue.
 */
package com.pelranex.common.lists.repository

import com.pelranex.common.lists.model.CartCommon

internal object CartCommonLogValue : (CartCommon) -> CharSequence {
    override fun invoke(p1: CartCommon): CharSequence =
        p1.logValue
}
