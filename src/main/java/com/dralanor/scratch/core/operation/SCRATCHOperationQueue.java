/*
 * Marker interface for an execution queue used with operations; it adds no members.
 */
package com.dralanor.scratch.core.operation;

public interface SCRATCHOperationQueue extends SCRATCHExecutionQueue {

}
