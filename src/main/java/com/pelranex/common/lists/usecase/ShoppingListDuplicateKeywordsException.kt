/*
 * A RuntimeException subclass with no message, cause or fields of its own.
 */
package com.pelranex.common.lists.usecase

class ShoppingListDuplicateKeywordsException: RuntimeException()
