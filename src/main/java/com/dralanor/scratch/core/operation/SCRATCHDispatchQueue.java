/*
 * Queue type used to deliver operation results; it adds nothing to SCRATCHExecutionQueue.
 */
package com.dralanor.scratch.core.operation;

public interface SCRATCHDispatchQueue extends SCRATCHExecutionQueue {
}
