/*
 * Keeps a current animation for each thread, which withAnimation sets for as long as its block
 * runs, so published properties changed inside the block can read it.
 */
package com.dralanor.trikot.viewmodels.declarative.animation

/**
 * The animation of the [withAnimation] block running on this thread, if any. Published properties
 * read it when they change, so every change made inside the block carries the animation.
 */
internal object VMDAnimationContext {
    private val current = ThreadLocal<VMDAnimation?>()

    val animation: VMDAnimation? get() = current.get()

    fun <T> with(animation: VMDAnimation?, block: () -> T): T {
        val previous = current.get()
        current.set(animation)
        try {
            return block()
        } finally {
            // Restored in finally, even when the block throws, so a nested block hands the outer
            // animation back, and the ThreadLocal keeps other threads unaffected.
            current.set(previous)
        }
    }
}

/**
 * Runs [block]; the property changes it makes are published with [animation].
 */
fun <T> withAnimation(animation: VMDAnimation = VMDAnimation.Tween(), block: () -> T): T =
    VMDAnimationContext.with(animation, block)
