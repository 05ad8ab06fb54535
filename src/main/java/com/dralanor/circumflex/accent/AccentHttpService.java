/*
 * Fetches one language's translations as an asynchronous operation that yields a key-to-text map.
 */
package com.dralanor.circumflex.accent;

import com.dralanor.scratch.core.operation.SCRATCHOperation;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface AccentHttpService {
    @Nonnull SCRATCHOperation<Map<String, String>> translations(String language);
}
