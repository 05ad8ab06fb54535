/*
 * Activity that hosts the recipe list, supplying a new RecipeListFragment as its first fragment.
 */
package com.pelranex.recipe

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseFragmentContainerActivity

@ItchInjectable
class RecipeListActivity : BaseFragmentContainerActivity() {
    override fun initialFragment(): RecipeListFragment {
        return RecipeListFragment()
    }

}
