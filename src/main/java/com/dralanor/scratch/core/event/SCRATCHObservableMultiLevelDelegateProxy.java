package com.dralanor.scratch.core.event;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * An observable proxy that delegates to an observable chosen by a level.
 * Similar to {@link SCRATCHObservableDelegateProxy}, the default observable is a behavior subject
 * that always replays the latest event.
 *
 * <p>Subscriptions are global across all levels.</p>
 *
 * <p>It is recommended to implement your own level by using a <strong>Enum</strong>.</p>
 *
 * @param <T> The event type
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
@SuppressWarnings("unchecked")
public class SCRATCHObservableMultiLevelDelegateProxy<T> extends SCRATCHObservableDelegateProxy<T> {

    /**
     * Marker that a level value can implement.
     */
    @ParametersAreNonnullByDefault
    public interface Level {
        int ordinal();
    }

    /**
     * The array containing the observable per level. Index 0 is the default one.
     */
    private final SCRATCHObservable<T>[] delegateByLevel;

    // --------------------------------------------------------------------------------
    // Constructor
    // --------------------------------------------------------------------------------

    /**
     * Construct the proxy.
     *
     * @param levelCount   the level count of your levels
     * @param defaultValue the value for the level 0 the default one
     */
    public SCRATCHObservableMultiLevelDelegateProxy(int levelCount, T defaultValue) {
        // One slot more than levelCount, because slot 0 holds the default and level ordinal n is
        // stored at index n + 1.
        delegateByLevel = new SCRATCHObservable[levelCount + 1];

        // The default slot is filled here, so the scan that picks a delegate always finds at least
        // one non-null entry unless slot 0 is later cleared.
        setDelegateForLevelOrdinal(0, SCRATCHObservables.<T>behaviorSubject(defaultValue).setName("default delegate"));
    }

    // --------------------------------------------------------------------------------
    // Delegate per level
    // --------------------------------------------------------------------------------

    /**
     * Set the value for the level.
     *
     * @param level the level.
     * @param value The value. The highest level with a value wins.
     */
    public void setValueForLevel(Level level, @Nullable T value) {
        // A null value is ignored and leaves the level unchanged; use clearValueForLevel to remove
        // an override.
        if (value != null) {
            setDelegateForLevel(level, SCRATCHObservables.<T>behaviorSubject(value).setName("delegate Level " + level));
        }
    }

    /**
     * Set the delegate of a level. The active delegate is the one of the highest level available.
     *
     * @param level    the level
     * @param delegate the delegate to attach to this level
     */
    private void setDelegateForLevel(Level level, SCRATCHObservable<T> delegate) {
        // Shifted by one because index 0 is reserved for the default. For example, ordinal 2 is
        // stored at index 3.
        int delegateIndex = level.ordinal() + 1;

        setDelegateForLevelOrdinal(delegateIndex, delegate);
    }

    // --------------------------------------------------------------------------------
    // Delegate
    // --------------------------------------------------------------------------------

    /**
     * Set the delegate of a level. The active delegate is the one of the highest level available.
     *
     * @param delegateIndex the delegate index (1 for the first index, 0 is the default)
     * @param delegate      the delegate to attach to this level
     */
    private void setDelegateForLevelOrdinal(int delegateIndex, @Nullable SCRATCHObservable<T> delegate) {
        Validate.isTrue(delegateIndex >= 0, "Cannot be negative");
        // An ordinal of levelCount or higher fails here.
        Validate.isTrue(delegateIndex < delegateByLevel.length, "Current level is higher than the number of level");
        SCRATCHObservable<T> firstDelegate;
        // The slot update and the scan happen under one lock, so concurrent setters cannot pick a
        // delegate from a half-updated array.
        synchronized (delegateByLevel) {
            delegateByLevel[delegateIndex] = delegate;

            int firstLevel = delegateByLevel.length - 1;
            SCRATCHObservable<T> chosenObservable = null;
            // Scans from the highest index down; the first non-null slot wins, so higher levels
            // override lower ones and the default.
            for (int i = firstLevel; i >= 0; i--) {
                if (delegateByLevel[i] != null) {
                    chosenObservable = delegateByLevel[i];
                    break;
                }
            }
            firstDelegate = chosenObservable;
        }

        // Called outside the lock so subscribers are not notified while the array is locked.
        super.setDelegate(firstDelegate);
    }

    @Override
    public void setDelegate(@Nullable SCRATCHObservable<T> delegate) {
        // Blocked so callers cannot bypass the level array and leave the active delegate out of
        // sync with it.
        throw new RuntimeException("Not supported: use setDelegateForLevel instead");
    }

    /**
     * Clear the delegate at the level. The override is remove.
     *
     * @param level the level
     */
    public void clearValueForLevel(Level level) {
        // The slot is cleared and the active delegate is recomputed from the remaining levels.
        int delegateIndex = level.ordinal() + 1;
        setDelegateForLevelOrdinal(delegateIndex, null);
    }

    // --------------------------------------------------------------------------------
    // Description
    // --------------------------------------------------------------------------------

    @Override
    public void doDescribe(SCRATCHMutableJsonNode jsonNode) {
        jsonNode.setString("name", getName());
        // This is the array length, one more than the levelCount passed to the constructor.
        jsonNode.setInt("levelCount", delegateByLevel.length);

        SCRATCHMutableJsonArray arrayNode = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (SCRATCHObservable<T> observable : delegateByLevel) {
            SCRATCHMutableJsonNode levelNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
            // Empty levels still add an empty node, so array positions match delegate indices.
            if (observable != null) {
                //noinspection unchecked
                observable.doDescribe(levelNode);
            }
            arrayNode.addNode(levelNode);
        }

        jsonNode.setJsonArray("delegateByLevel", arrayNode);

        super.doDescribe(jsonNode);
    }
}
