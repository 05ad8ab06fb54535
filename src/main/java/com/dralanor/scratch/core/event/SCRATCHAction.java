/*
 * Represents an action with no argument and no result, invoked through run.
 */
package com.dralanor.scratch.core.event;

public interface SCRATCHAction {
    void run();
}
