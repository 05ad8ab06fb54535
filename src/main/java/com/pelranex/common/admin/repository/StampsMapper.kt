/*
 * Builds AdminPanel.Stamps from a Triple, passing its first, second and third values positionally.
 */
package com.pelranex.common.admin.repository

import com.pelranex.common.admin.model.AdminPanel

object StampsMapper : (Triple<Boolean, String, String>) -> AdminPanel.Stamps {
    override fun invoke(data: Triple<Boolean, String, String>) =
        AdminPanel.Stamps(data.first, data.second, data.third)
}
