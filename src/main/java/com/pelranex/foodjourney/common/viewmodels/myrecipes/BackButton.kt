/*
 * Callable back action that, on each invocation, pops the injected navigation manager once.
 */
package com.pelranex.foodjourney.common.viewmodels.myrecipes

import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager

class BackButton(private val navigationManager: NavigationManager): () -> Unit {
    override fun invoke() {
        navigationManager.pop()
    }
}
