/*
 * A single entry point that starts analytics.
 */
package com.pelranex.service.leanplum;

public interface LeanPlumService {
    void initialize();
}
