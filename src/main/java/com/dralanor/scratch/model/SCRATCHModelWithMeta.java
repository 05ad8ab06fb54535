/*
 * Lets code reach a model's new and dirty state and its user data.
 */
package com.dralanor.scratch.model;

/**
 * A model that carries its {@link SCRATCHModelMeta}.
 */
public interface SCRATCHModelWithMeta {
    SCRATCHModelMeta meta();
}
