/*
 * The rejection used when a disk cache read yields no usable value.
 */
package com.pelranex.common.repository.datasource

class NotInCacheError : Throwable()
