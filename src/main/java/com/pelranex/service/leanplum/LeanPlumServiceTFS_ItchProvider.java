/*
 * Creates a new LeanPlumServiceTFS on each get call; it needs nothing from the scope.
 */
package com.pelranex.service.leanplum;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class LeanPlumServiceTFS_ItchProvider extends ItchNewInstanceProvider<LeanPlumServiceTFS> {
    @Override
    public LeanPlumServiceTFS get() {
        return new LeanPlumServiceTFS();
    }
}
