/*
 * Supplies an instance of T on each call to get.
 */
package com.dralanor.itch.core;

public interface ItchProvider<T> {
    T get();
}
