/*
 * A typed, serializable key for reading and writing one value in Fields.
 */
package com.dralanor.scratch.viewmodel;

import java.io.Serializable;

public interface FieldInterface<T> extends Serializable {

}
