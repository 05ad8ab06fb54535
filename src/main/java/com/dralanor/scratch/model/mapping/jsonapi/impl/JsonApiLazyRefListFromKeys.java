/*
 * Ref list that keeps only keys and offers them through keys(); fetchAll and each List method
 * overridden here throw UnsupportedOperationException, so it cannot be read, iterated or resolved
 * as refs. The calls that work are keys, replaceKey and newCopy, and all of them act on the key
 * list. replaceKey edits that list in place, and keys() returns it as given, so a caller holding
 * the list sees the edits.
 */
package com.dralanor.scratch.model.mapping.jsonapi.impl;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiKey;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiLazyRef;
import com.dralanor.scratch.model.mapping.jsonapi.JsonApiLazyRefList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Ref list that only holds keys, to be used by the body mapper.
 */
public class JsonApiLazyRefListFromKeys<T> implements JsonApiLazyRefList<T>, Serializable {
    /**
     * Not copied in the constructor, so this object and the caller hold the same list, and
     * replaceKey writes through to it.
     */
    private List<JsonApiKey<T>> keys;

    public JsonApiLazyRefListFromKeys(List<JsonApiKey<T>> keys) {
        // Null is accepted; with a null list, keys returns null while newCopy and replaceKey throw
        // NullPointerException.
        this.keys = keys;
    }

    /**
     * Returns the interface type; the result is the same as calling the constructor.
     */
    public static <T> JsonApiLazyRefList<T> refFromKeys(List<JsonApiKey<T>> keys) {
        return new JsonApiLazyRefListFromKeys<>(keys);
    }

    @Override
    public List<JsonApiKey<T>> keys() {
        // The stored list itself, not a read-only view, unlike the ref lists that build a new key
        // list on each call.
        return keys;
    }

    @Override
    public SCRATCHOperation<Void> fetchAll() {
        // No response or fetcher is held, so there is nothing to resolve the keys against.
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public JsonApiLazyRefList<T> newCopy() {

        // A new list of new key objects, so neither replaceKey nor setter changes on a copied key
        // reach this list; copying [a, b] gives two new keys equal to a and b, and a null key
        // throws here.
        List<JsonApiKey<T>> copy = new ArrayList<>();

        for (JsonApiKey<T> key : keys) {
            copy.add(key.newCopy());
        }

        return new JsonApiLazyRefListFromKeys<>(copy);
    }

    @Override
    public void replaceKey(JsonApiKey<T> oldKey, JsonApiKey<T> newKey) {
        // Every equal key is replaced in place, so the order is kept, and the list is left
        // unchanged when oldKey is not present. An unmodifiable keys list throws on a replacement.
        Collections.replaceAll(keys, oldKey, newKey);
    }

    @Override
    public int size() {
        // The count is available through keys().size() instead; size and isEmpty both refuse here.
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public boolean isEmpty() {
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public boolean contains(Object object) {
        // Membership is checked through keys(), for example keys().contains(key), which compares
        // with the key's equals.
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public Iterator<JsonApiLazyRef<T>> iterator() {
        // Because iterator throws, for-each loops and forEach over this object fail as well.
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public Object[] toArray() {
        // Array copies are refused too, which also stops collections that copy through toArray,
        // such as new ArrayList<>(this).
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public <T1> T1[] toArray(T1[] ts) {
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public boolean add(JsonApiLazyRef<T> tjsonApiLazyRef) {
        // Refs cannot be added; the key list changes only through replaceKey or through the list
        // given to the constructor.
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public boolean remove(Object object) {
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public boolean addAll(Collection<? extends JsonApiLazyRef<T>> collection) {
        // Throws even for an empty collection, since no argument is checked before the exception.
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public boolean addAll(int i, Collection<? extends JsonApiLazyRef<T>> collection) {
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public void clear() {
        // Clearing is refused; the only route to emptying is the list given to the constructor,
        // which is shared with this object.
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public JsonApiLazyRef<T> get(int i) {
        // Positional access throws as well; keys().get(i) reads the key at that position.
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public JsonApiLazyRef<T> set(int i, JsonApiLazyRef<T> tjsonApiLazyRef) {
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public void add(int i, JsonApiLazyRef<T> tjsonApiLazyRef) {
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public JsonApiLazyRef<T> remove(int i) {
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public int indexOf(Object object) {
        // Searching by ref is unsupported; a key's position can be found with keys().indexOf(key).
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public int lastIndexOf(Object object) {
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public ListIterator<JsonApiLazyRef<T>> listIterator() {
        // Both listIterator forms throw, so algorithms that need them, such as Collections.sort,
        // fail on this object.
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public ListIterator<JsonApiLazyRef<T>> listIterator(int i) {
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }

    @Override
    public List<JsonApiLazyRef<T>> subList(int i, int i1) {
        // No view over a range is offered; keys().subList(i, i1) gives the keys in that range.
        throw new UnsupportedOperationException("JsonApiLazyRefListFromKeys only holds keys to be used by body mapper.");
    }
}
