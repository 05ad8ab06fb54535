/*
 * Gives content a string identifier so it can be told apart.
 */
package com.pelranex.foodjourney.common.viewmodels.custom

interface ContentIdentifiable {
    val identifier: String
}
