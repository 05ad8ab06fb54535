package com.dralanor.scratch.core.event;

/**
 * Anything whose ongoing work or listening can be stopped.
 */
public interface SCRATCHCancelable {

    /**
     * Defines an object which backs its states and it therefore is safe to be cleaned.
     */
    interface Cleanable {
        /**
         * A cleanable is ready to be cleaned when its key properties are backed up in the object itself.
         * It can then be cleaned or dismissed as others references are removable.
         *
         * @return True if this object is ready to be cleaned. Otherwise, false.
         */
        boolean isReadyToClean();
    }

    /**
     * Cancel any computation or give up listening.
     * You can call this several times. But only the first will take effect.
     */
    void cancel();
}
