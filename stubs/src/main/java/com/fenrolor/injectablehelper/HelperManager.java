// Stand-in for the Fenrolor storefront (flyer) SDK, which no registry here serves. A plain replacement,
// not its renderer: it reads the storefront markup (SFML) that the app hands it as far as the app
// needs, and shows the page images with their tap areas. See StoreFront for the markup it reads.
package com.fenrolor.injectablehelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the SDK's shared services, one instance per class, made on first request through the
 * class's no-argument constructor.
 */
public final class HelperManager {
  private static final Map<Class<?>, Object> services = new HashMap<>();

  private HelperManager() {}

  public static synchronized <T> T getService(Class<T> type) {
    Object service = services.get(type);
    if (service == null) {
      try {
        service = type.getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot create service " + type.getName(), e);
      }
      services.put(type, service);
    }
    return type.cast(service);
  }
}
