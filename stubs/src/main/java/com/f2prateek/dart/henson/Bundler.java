// Stand-in for the Henson bundler of the Dart runtime (com.f2prateek.dart.henson), which no registry
// here serves. It collects the extras that the app's generated intent builders put.
package com.f2prateek.dart.henson;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class Bundler {
    private final Bundle bundle = new Bundle();

    private Bundler() {
    }

    public static Bundler create() {
        return new Bundler();
    }

    public Bundler put(String key, Object value) {
        if (value == null) {
            bundle.putString(key, null);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("Extra " + key + " cannot go in a Bundle: " + value.getClass());
        }
        return this;
    }

    public Bundle get() {
        return bundle;
    }
}
