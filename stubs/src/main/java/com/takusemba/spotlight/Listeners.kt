// Stand-in for takusemba Spotlight's listeners (com.takusemba.spotlight), which no registry here
// serves: a target's and the whole tour's start and end.
package com.takusemba.spotlight

interface OnTargetListener {
    fun onStarted()
    fun onEnded()
}

interface OnSpotlightListener {
    fun onStarted()
    fun onEnded()
}
