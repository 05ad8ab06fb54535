/*
 * Stores string contents under keys grouped by content type. It offers calls to save, load all of
 * a type, delete one or all, and check whether a key exists. Fields and parameters are non-null.
 */
package com.pelranex.service;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public interface PersistenceService {

    void save(String key, String contents, PersistenceServiceFileContentsType contentType);

    List<String> loadAll(PersistenceServiceFileContentsType contentType);

    void deleteAll(PersistenceServiceFileContentsType contentType);

    void deleteOne(String key, PersistenceServiceFileContentsType contentType);
    boolean fileAlreadyExists(String key, PersistenceServiceFileContentsType fileContentsType);
}
