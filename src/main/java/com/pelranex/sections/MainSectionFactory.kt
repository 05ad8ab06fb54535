/*
 * Maps each MainSection to a new fragment for that section, built by a constructor or a
 * newInstance factory. The when expression must cover every enum value, so a new section does not
 * compile until it gets a branch.
 */
package com.pelranex.sections

import com.pelranex.BaseFragment
import com.pelranex.common.main.MainSection
import com.pelranex.flyer.FlyerFragment
import com.pelranex.home.HomeFragment
import com.pelranex.offers.OffersTabFragment
import com.pelranex.productcategories.ProductCategoriesFragment
import com.pelranex.shoppinglist.list.ListOfShoppingListsFragment

object MainSectionFactory {
    fun fragmentForSection(section: MainSection): BaseFragment {
        return when (section) {
            MainSection.HOME -> HomeFragment()
            MainSection.GROCERY -> ProductCategoriesFragment.newInstance()
            MainSection.LISTS -> ListOfShoppingListsFragment.newInstance()
            MainSection.OFFERS -> OffersTabFragment()
            MainSection.FLYER -> FlyerFragment()
        }
    }
}
