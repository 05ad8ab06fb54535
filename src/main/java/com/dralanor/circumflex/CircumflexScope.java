/*
 * Lazily creates one shared scope and registers its bindings. A source of
 * AccentLocalizedStringSource instances is registered under that type with empty qualifiers.
 * AccentHttpService is bound to a single shared implementation whose base URL is the placeholder
 * "{accentUrl}".
 */
package com.dralanor.circumflex;

import com.dralanor.circumflex.accent.AccentHttpService;
import com.dralanor.circumflex.accent.AccentHttpService_ItchImplementation;
import com.dralanor.circumflex.accent.AccentLocalizedStringSource;
import com.dralanor.circumflex.accent.AccentLocalizedStringSource_ItchProvider;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/*
 * ITCH Core Scope
 */
public final class CircumflexScope extends ItchScope {
    /**
     * Volatile so the unsynchronized first null check in get() sees a fully built instance.
     */
    private static volatile CircumflexScope instance;

    /**
     * Set on the first creation and never cleared. The class monitor is reentrant, so a nested
     * call on the same thread while instance is still null throws here instead of building a
     * second scope.
     */
    private static AtomicBoolean reentryBarrier = new AtomicBoolean(false);

    private CircumflexScope() {}

    /**
    * Get the static shared instance of Scope
    * 
    * @return The shared ItchScope instance
    */
    public static CircumflexScope get() {
    if (instance == null) {
      synchronized (CircumflexScope.class) {
        if (instance == null) {
          if (!reentryBarrier.compareAndSet(false, true)) {
              throw new IllegalStateException("Scope.get() cannot be called while initializing. For example: check for any Scope.get().inject(this) in objects provided by configurators");
          }
          instance = new CircumflexScope();
        }
      }
    }
    return instance;
  }

  /**
  * Registers the providers and singletons of this scope.
  */
 @Override
 public void initialize() {
         registerProviderForTypes(Arrays.asList(ItchType.of(AccentLocalizedStringSource.class)), new AccentLocalizedStringSource_ItchProvider(), true, ItchQualifierValues.empty());
         // The implementation keeps the placeholder as given and resolves it through the scope's
         // property resolver on every request.
         addSingleton(AccentHttpService.class, new AccentHttpService_ItchImplementation(this, "{accentUrl}"));
 }
}
