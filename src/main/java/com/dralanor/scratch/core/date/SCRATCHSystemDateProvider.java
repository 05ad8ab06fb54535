/*
 * Answers each now() call with a new Date read from the system clock.
 */
package com.dralanor.scratch.core.date;

import java.util.Date;

/**
 * Gives the system clock's time.
 */
public class SCRATCHSystemDateProvider implements SCRATCHDateProvider {
    @Override
    public Date now() {
        return new Date();
    }
}
