package com.dralanor.scratch.core.operation.errorhandling;

/**
 * Interface permettant à la stratégie de traitement des erreurs de redémarrer la SCRATCHContinuation
 */
public interface SCRATCHRestartable {
    /**
     * Redémarre la SCRATCHContinuation
     */
    void restart();
}
