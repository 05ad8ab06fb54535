package com.dralanor.scratch.core.storage;

/**
 * Key-value storage of a configuration dictionary.
 */
public interface SCRATCHDictionaryStorage extends SCRATCHKeyValueStorage {
}
