// Stand-in for tunjid's androidx navigation (com.tunjid.androidx.navigation), which no registry here
// serves: what a navigator shows and the host that owns one.
package com.tunjid.androidx.navigation

import androidx.fragment.app.Fragment

interface Navigator {
    /** The fragment on top, or null when nothing is shown. */
    val current: Fragment?

    interface Controller {
        val navigator: Navigator
    }
}
