/*
 * Action whose perform does nothing, for controls that need a non-null action.
 */
package com.dralanor.scratch.viewmodel.components.control.action;

public class EmptyAction implements Action {
    @Override
    public void perform() {

    }
}
