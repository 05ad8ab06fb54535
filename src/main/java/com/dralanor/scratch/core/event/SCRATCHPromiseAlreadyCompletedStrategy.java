/*
 * Single-method hook that receives a message about an already-completed case.
 */
package com.dralanor.scratch.core.event;

public interface SCRATCHPromiseAlreadyCompletedStrategy
{
    void execute(String message);
}
