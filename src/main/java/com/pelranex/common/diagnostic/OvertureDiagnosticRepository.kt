/*
 * Runs a suspending server check and reports its outcome as a DiagnosticResult.
 */
package com.pelranex.common.diagnostic

public interface OvertureDiagnosticRepository {
    public suspend fun performDiagnostic(): DiagnosticResult
}
