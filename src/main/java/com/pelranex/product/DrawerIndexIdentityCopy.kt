/*
 * Same identity mapping as DrawerIndexIdentity: each index comes back as given.
 */
package com.pelranex.product

object DrawerIndexIdentityCopy : (Int) -> Int {
    override fun invoke(index: Int): Int {
        return index
    }

}
