// Stand-in for tunjid's StackNavigator (com.tunjid.androidx.navigation), which no registry here
// serves. A plain working back stack of fragments in one container: push adds a fragment and hides
// the one below, pop removes the top and shows the one below. Each fragment is tagged with the
// stack's name and its depth, so a stack restored by the FragmentManager is found again.
package com.tunjid.androidx.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StackNavigator internal constructor(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val stackName: String,
) : Navigator {

    private val fragments: MutableList<Fragment> = fragmentManager.fragments
        .filter { it.tag?.startsWith("$stackName#") == true }
        .sortedBy { it.tag!!.substringAfter('#').toInt() }
        .toMutableList()

    private val mutex = Mutex()
    private var transactionModifier: ((FragmentTransaction, Fragment) -> Unit)? = null

    /** Set while performConsecutively runs a block: each move's transaction completes before the next step. */
    internal var completeMoves = false

    override val current: Fragment?
        get() = fragments.lastOrNull()

    /** The fragment under the top one, or null when the stack holds one fragment or none. */
    val previous: Fragment?
        get() = fragments.getOrNull(fragments.size - 2)

    internal val isEmpty: Boolean
        get() = fragments.isEmpty()

    fun setTransactionModifier(modifier: (FragmentTransaction, Fragment) -> Unit) {
        transactionModifier = modifier
    }

    fun push(fragment: Fragment): Boolean {
        val below = current
        transaction(fragment) {
            below?.let { hide(it) }
            add(containerId, fragment, "$stackName#${fragments.size}")
        }
        fragments.add(fragment)
        return true
    }

    fun pop(): Boolean {
        if (fragments.size < 2) return false
        val top = fragments.removeAt(fragments.size - 1)
        transaction(top) {
            remove(top)
            current?.let { show(it) }
        }
        return true
    }

    /** Pops back to the stack's first fragment. */
    fun clear() {
        if (fragments.size < 2) return
        val removed = fragments.subList(1, fragments.size).toList()
        fragments.retainAll(listOf(fragments.first()))
        transaction(removed.last()) {
            removed.forEach { remove(it) }
            show(fragments.first())
        }
    }

    /**
     * Runs the blocks one after another in the scope, so navigation steps asked for in quick
     * succession never interleave, and each move is done (its fragment added or removed) before the
     * block's next step. The block gets this navigator both as receiver and as argument.
     */
    fun performConsecutively(scope: CoroutineScope, block: suspend StackNavigator.(StackNavigator) -> Unit) {
        scope.launch {
            mutex.withLock {
                completeMoves = true
                try { block(this@StackNavigator, this@StackNavigator) } finally { completeMoves = false }
            }
        }
    }

    internal fun showStack(transaction: FragmentTransaction) {
        current?.let { transaction.show(it) }
    }

    internal fun hideStack(transaction: FragmentTransaction) {
        current?.let { transaction.hide(it) }
    }

    internal fun removeAll(transaction: FragmentTransaction) {
        fragments.forEach { transaction.remove(it) }
        fragments.clear()
    }

    private fun transaction(fragment: Fragment, block: FragmentTransaction.() -> Unit) {
        val transaction = fragmentManager.beginTransaction()
        transactionModifier?.invoke(transaction, fragment)
        transaction.block()
        transaction.commit()
        if (completeMoves) fragmentManager.executePendingTransactions()
    }
}

/** The activity's stack navigator, shown in the view with the given id. */
fun FragmentActivity.stackNavigationController(containerId: Int): Lazy<StackNavigator> =
    lazy { StackNavigator(supportFragmentManager, containerId, "stack") }
