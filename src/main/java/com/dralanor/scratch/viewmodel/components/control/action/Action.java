/*
 * Single no-argument operation that a control invokes, such as a button tap.
 */
package com.dralanor.scratch.viewmodel.components.control.action;

public interface Action {
    void perform();
}
