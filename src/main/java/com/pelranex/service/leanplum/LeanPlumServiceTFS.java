/*
 * An analytics service whose initialize does nothing, so no SDK is set up.
 */
package com.pelranex.service.leanplum;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

@FieldsAndParametersAreNonnullByDefault
public class LeanPlumServiceTFS implements LeanPlumService {
    @Override
    public void initialize() {
        // No-op
    }
}
