package com.pelranex.viewmodel;

/**
 * This interface is used to define methods for screens that can automatically display events
 */
public interface AutomaticEventToDisplay {

    /**
     * Called by the screen to display its pending event.
     */
    void display();

}
