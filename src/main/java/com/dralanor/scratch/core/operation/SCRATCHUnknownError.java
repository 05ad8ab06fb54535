package com.dralanor.scratch.core.operation;

/**
 * Une erreur par défaut à utiliser lorsqu'aucune autre n'est spécifiée.
 *
 */
public class SCRATCHUnknownError extends SCRATCHError {
    /**
     * A shared default; the constructor stays public, so other instances can still be created.
     */
    public static final SCRATCHUnknownError defaultError = new SCRATCHUnknownError();

    public SCRATCHUnknownError() {
        super(-1, "UNKNOWN");
    }
}
