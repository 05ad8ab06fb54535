// Stand-in for tunjid's MultiStackNavigator (com.tunjid.androidx.navigation), which no registry here
// serves. A plain working set of StackNavigators sharing one container: only the active stack is
// shown, and a stack gets its root fragment from the root function the first time it is shown.
package com.tunjid.androidx.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MultiStackNavigator internal constructor(
    private val fragmentManager: FragmentManager,
    stackCount: Int,
    containerId: Int,
    private val rootFunction: (Int) -> Fragment,
) : Navigator {

    private val stacks = List(stackCount) { index ->
        StackNavigator(fragmentManager, containerId, "stack$index").also { stack ->
            stack.setTransactionModifier { transaction, fragment -> transactionModifier?.invoke(transaction, fragment) }
        }
    }
    private val mutex = Mutex()

    /** Applied to every push and pop inside a stack. */
    var transactionModifier: (FragmentTransaction.(Fragment) -> Unit)? = null

    /** Applied to every switch between stacks; gets the index of the stack being shown. */
    var stackTransactionModifier: (FragmentTransaction.(Int) -> Unit)? = null

    var activeIndex: Int = 0
        private set

    val activeNavigator: StackNavigator
        get() = stacks[activeIndex]

    override val current: Fragment?
        get() = activeNavigator.current

    init {
        if (stacks.isNotEmpty()) show(0)
    }

    /** Makes the stack at index the active one and returns its top fragment. */
    fun show(index: Int): Fragment? {
        val target = stacks[index]
        val transaction = fragmentManager.beginTransaction()
        stackTransactionModifier?.invoke(transaction, index)
        stacks.forEachIndexed { i, stack -> if (i != index) stack.hideStack(transaction) }
        target.showStack(transaction)
        transaction.commit()
        if (target.completeMoves) fragmentManager.executePendingTransactions()
        activeIndex = index
        if (target.isEmpty) target.push(rootFunction(index))
        return target.current
    }

    /** Pops the active stack back to its root. */
    fun clear() = activeNavigator.clear()

    /** Empties every stack, then shows the active stack's root again. */
    fun clearAll() {
        val transaction = fragmentManager.beginTransaction()
        stacks.forEach { it.removeAll(transaction) }
        transaction.commit()
        if (stacks.isNotEmpty()) show(activeIndex)
    }

    /**
     * Runs the blocks one after another in the scope, so navigation steps asked for in quick
     * succession never interleave, and each move is done (its fragments shown, added or removed)
     * before the block's next step. The block gets this navigator both as receiver and as argument.
     */
    fun performConsecutively(scope: CoroutineScope, block: suspend MultiStackNavigator.(MultiStackNavigator) -> Unit) {
        scope.launch {
            mutex.withLock {
                stacks.forEach { it.completeMoves = true }
                try { block(this@MultiStackNavigator, this@MultiStackNavigator) } finally { stacks.forEach { it.completeMoves = false } }
            }
        }
    }
}

/**
 * The activity's multi-stack navigator, shown in the view with the given id; rootFunction builds the
 * root fragment of the stack at an index.
 */
fun FragmentActivity.multiStackNavigationController(
    stackCount: Int,
    containerId: Int,
    rootFunction: (Int) -> Fragment,
): Lazy<MultiStackNavigator> =
    lazy { MultiStackNavigator(supportFragmentManager, stackCount, containerId, rootFunction) }
