/*
 * A SCRATCHFunction that is also Serializable, for functions that must be serialized.
 */
package com.dralanor.scratch.core.event;

import java.io.Serializable;

public interface SCRATCHSerializableFunction<T, R> extends SCRATCHFunction<T, R>, Serializable
{
}
