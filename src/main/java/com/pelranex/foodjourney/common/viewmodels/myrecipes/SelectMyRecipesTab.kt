/*
 * Callable that switches the view model's selected tab to MY_RECIPES by setting its value.
 */
package com.pelranex.foodjourney.common.viewmodels.myrecipes

class SelectMyRecipesTab(private val viewModel: MyRecipesViewModelImpl): () -> Unit {
    override fun invoke() {
        viewModel.selectedTab.value = MyRecipesSegmentedControl.Tab.MY_RECIPES
    }
}
