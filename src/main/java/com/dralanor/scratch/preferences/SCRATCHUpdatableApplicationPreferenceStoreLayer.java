package com.dralanor.scratch.preferences;

/**
 * A layer of the application's preference store whose values can be updated. Its only user, the
 * HTTP library's request factory, holds it without reading it, so it declares no members yet.
 */
public interface SCRATCHUpdatableApplicationPreferenceStoreLayer {
}
