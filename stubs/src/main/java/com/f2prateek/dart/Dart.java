// Stand-in for the Dart extra-injection runtime (com.f2prateek.dart), which no registry here serves
// (only its annotations are). It runs the app's own generated `<Activity>$$ExtraInjector` classes.
package com.f2prateek.dart;

import android.app.Activity;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class Dart {
    private Dart() {
    }

    /** Where an injector reads an extra from. */
    public enum Finder {
        ACTIVITY {
            @Override
            public Object getExtra(Object source, String key) {
                final Bundle extras = ((Activity) source).getIntent().getExtras();
                return extras == null ? null : extras.get(key);
            }
        },
        BUNDLE {
            @Override
            public Object getExtra(Object source, String key) {
                return ((Bundle) source).get(key);
            }
        };

        public abstract Object getExtra(Object source, String key);
    }

    /** Sets the target's extras with the injector of its class, or of the nearest superclass that has one. */
    public static void inject(Activity target) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            final Method inject = injectorMethod(type);
            if (inject != null) {
                try {
                    inject.invoke(null, Finder.ACTIVITY, target, target);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    final Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
                }
                return;
            }
        }
    }

    private static Method injectorMethod(Class<?> type) {
        try {
            final Class<?> injector = Class.forName(type.getName() + "$$ExtraInjector", true, type.getClassLoader());
            for (Method method : injector.getMethods()) {
                if (method.getName().equals("inject") && method.getParameterTypes().length == 3
                        && java.lang.reflect.Modifier.isStatic(method.getModifiers())) {
                    return method;
                }
            }
        } catch (ClassNotFoundException e) {
            // no injector for this class
        }
        return null;
    }
}
