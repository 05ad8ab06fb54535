package com.dralanor.scratch.core.operation;

/**
 * Same signature as {@link SCRATCHExecutionQueue}, as a distinct type for network queues.
 */
public interface SCRATCHNetworkQueue extends SCRATCHExecutionQueue {
}
