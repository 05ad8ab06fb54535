/*
 * Provides debug helpers that print values as they pass through a stream and forward them
 * unchanged. printValue works on both Publishers and Flows, and both share internalPrintValue.
 * print and printSingle log DataState streams of shopping lists through Logger.Lists. JvmName
 * fixes the Java class name for these top-level functions.
 */
@file:JvmName("LoggerKt")

package com.pelranex.common.helper

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.reactive.map
import com.pelranex.common.lists.model.ShoppingList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.reactivestreams.Publisher

/**
 * Printing runs inside map, so it fires once per item for each subscriber.
 */
fun <T> Publisher<T>.printValue(context: String = ""): Publisher<T> = map {
    internalPrintValue(
        it,
        context
    )
    it
}

/**
 * Each collect collects upstream and prints each value before emitting it downstream. Nothing
 * prints until the flow is collected.
 */
fun <T> Flow<T>.printValue(context: String = ""): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        this@printValue.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                internalPrintValue(
                    value,
                    context
                )
                collector.emit(value)
            }
        })
    }
}

private fun <T> internalPrintValue(
    value: T,
    context: String,
) {
    // A list prints one indexed line per element, so context "cart" and [a, b] print "cart 0 a"
    // and "cart 1 b". An empty list prints nothing.
    when (value) {
        is List<*> -> value.forEachIndexed { index, listValue ->
            println("$context $index $listValue")
        }

        else -> println("$context $value")
    }
}

/**
 * The lambda returns the list it received, so the stream's data is unchanged and only logging is
 * added.
 */
fun Publisher<DataState<List<ShoppingList>, Throwable>>.print(context: String = ""): Publisher<DataState<List<ShoppingList>, Throwable>> =
    mapData { list ->
        Logger.Lists.printLists(
            list,
            context
        )
        list
    }

fun Publisher<DataState<ShoppingList, Throwable>>.printSingle(context: String = ""): Publisher<DataState<ShoppingList, Throwable>> =
    mapData { shoppingList ->
        Logger.Lists.printList(
            shoppingList,
            context
        )
        shoppingList
    }
