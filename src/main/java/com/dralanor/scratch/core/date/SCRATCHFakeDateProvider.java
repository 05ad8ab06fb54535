/*
 * A settable clock for tests: now is kept as a millisecond count guarded by the instance lock, and
 * setNow or addMillis move it.
 */
package com.dralanor.scratch.core.date;

import java.util.Date;

/**
 * A date provider whose time only moves when it is told to; starts at the time it was created.
 */
public class SCRATCHFakeDateProvider implements SCRATCHDateProvider {
    private long nowMillis;

    public SCRATCHFakeDateProvider() {
        this(new Date());
    }

    public SCRATCHFakeDateProvider(Date now) {
        this.nowMillis = now.getTime();
    }

    @Override
    public synchronized Date now() {
        // A new Date each call, so changing a returned Date never moves this clock.
        return new Date(nowMillis);
    }

    public synchronized void setNow(Date now) {
        this.nowMillis = now.getTime();
    }

    public synchronized void addMillis(long millis) {
        this.nowMillis += millis;
    }
}
