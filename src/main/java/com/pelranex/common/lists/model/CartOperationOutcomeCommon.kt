package com.pelranex.common.lists.model

/**
 * Outcome of a cart operation.
 */
enum class CartOperationOutcomeCommon {
    /**
     * Each constant names the kind of change a cart operation made.
     */
    ADD,
    UPDATE,
    REMOVE,
}
