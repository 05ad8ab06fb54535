/*
 * Returns null as the content type for every item, whatever it holds.
 */
package com.pelranex.offers

object NullItemContentType : Function1<Any?, Nothing?> {

    override operator fun invoke(item: Any?): Nothing? = null

}
