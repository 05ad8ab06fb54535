/*
 * Maps an index to itself, returning any integer it receives unchanged.
 */
package com.pelranex.product

object DrawerIndexIdentity : (Int) -> Int {
    override fun invoke(index: Int): Int {
        return index
    }

}
