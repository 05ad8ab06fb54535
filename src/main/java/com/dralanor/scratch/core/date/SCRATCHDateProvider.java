/*
 * A single-method clock abstraction returning the current time as a Date.
 */
package com.dralanor.scratch.core.date;

import java.util.Date;

/**
 * Source of the current time; timers, clocks and models read "now" through it so that tests can
 * move time.
 */
public interface SCRATCHDateProvider {
    Date now();
}
