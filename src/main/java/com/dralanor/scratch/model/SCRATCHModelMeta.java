/*
 * Per-instance bookkeeping for a model, with paired mark and clear calls for its new and dirty
 * flags.
 */
package com.dralanor.scratch.model;

import java.util.List;
import java.util.Map;

/**
 * State kept beside a model instance: whether it is new or has local changes, its properties and
 * free-form user data.
 */
public interface SCRATCHModelMeta {
    boolean isNew();

    void markNew();

    void clearNew();

    boolean isDirty();

    void markDirty();

    void clearDirty();

    List<? extends SCRATCHModelProperty> properties();

    Map<CharSequence, Object> userData();
}
