/*
 * Callback object with an empty invoke, so calling it does nothing.
 */
package com.pelranex.foodjourney

private object RecipePreviewFirstAction : () -> Unit {
    override fun invoke() {

    }
}
