/*
 * A JVMScratchTimer built from a factory's shared Timer and dispatch queue.
 */
package com.dralanor.scratch.core.timer;

@Deprecated
public class AndroidScratchTimer extends JVMScratchTimer {

    public AndroidScratchTimer(final JVMScratchTimer.Factory timerFactory) {
        super(timerFactory.timer, timerFactory.dispatchQueue);
    }
}
