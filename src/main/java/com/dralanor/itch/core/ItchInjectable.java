package com.dralanor.itch.core;

/**
 * A marker annotation used to indicate that this class is supported for injection.
 */
public @interface ItchInjectable {
}
