package com.pelranex.foodjourney

/** Steps of the slide-in drawer: not yet shown, sliding in (and shown), sliding out. */
internal enum class AnimationStep { INITIAL, ANIMATE_IN, ANIMATE_OUT }
