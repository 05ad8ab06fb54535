package com.dralanor.scratch.model.mapping;

/**
 * Describes the possible mapping strategies
 */
public enum SCRATCHMappingStrategy {
    /**
     * The class doesn't provide a mapping strategy, it shouldn't be {mapper}.
     */
    NONE,

    /**
     * The JSON mapper should be used for mapping.
     */
    DEFAULT,

    /**
     * The simple JSON mapper should be used for mapping.
     */
    JSON,

    /**
     * The JSONAPI mapper should be used for mapping.
     */
    JSON_API
}
