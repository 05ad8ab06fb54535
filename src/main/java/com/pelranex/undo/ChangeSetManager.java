package com.pelranex.undo;

import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keep track of changes and apply them to a base list.
 *
 * TODO Accept consecutive changes to the same object.
 *
 * @param <T>
 * The type of object to be modified.
 */
public class ChangeSetManager<T> implements Serializable
{
  private final List<Change<T>> changes = new ArrayList<Change<T>>();
  /**
   * Transient because a plain Object is not serializable; readObject recreates it after
   * deserialization.
   */
  private transient Object lock = new Object();


  // Fixes support for Java serialization for this class.
  private void readObject(ObjectInputStream in)
  {
    try
    {
      // Restores the change list; any failure is rethrown unchecked, so callers see a
      // RuntimeException rather than an IOException.
      in.defaultReadObject();
    }
    catch (Exception e)
    {
      throw new RuntimeException("Unable to deserialize object", e);
    }

    // Without this the lock would be null after deserialization and every synchronized method
    // would throw.
    lock = new Object();
  }


  /**
   * Apply all changes to a list of objects.
   *
   * @param list
   * The list of original objects (before our changes).
   * @return A new list, based on the original one, with all the changes applied.
   */
  public List<T> applyChanges(List<T> list)
  {
    synchronized (lock)
    {
      return applyChanges(list, changes);
    }
  }


  /**
   * Apply all changes to a list of objects.
   *
   * @param list
   * The list of original objects (before our changes).
   * @param changes
   * The change set to apply on the list.
   * @return A new list, based on the original one, with all the changes applied.
   */
  public static <T> List<T> applyChanges(List<T> list, List<Change<T>> changes)
  {
    // Create a copy.
    List<T> result = new ArrayList<T>(list);

    // Apply every changes.
    for (Change<T> change : changes)
    {
      switch (change.getType())
      {
      case ADD:
        // Appends at the end; repeated ADDs of the same object produce duplicates.
        result.add(change.getObject());

        break;

      case EDIT:
        // Lookups use equals, so EDIT replaces the first element equal to the object, and an EDIT
        // whose object is absent is silently skipped.
        if (result.contains(change.getObject()))
        {
          // Only useful when equals identifies the object by something other than the edited
          // fields; otherwise contains fails and the edit is lost.
          result.set(result.indexOf(change.getObject()), change.getObject());
        }

        break;

      case DELETE:
        if (result.contains(change.getObject()))
        {
          // Removes only the first equal element; duplicates in the base list stay.
          result.remove(change.getObject());
        }

        break;

      case MOVE:
        if (result.contains(change.getObject()))
        {
          result.remove(change.getObject());
          // With the -1 index from Change's constructor, List.add throws
          // IndexOutOfBoundsException, so a MOVE of a present object fails the whole apply.
          result.add(change.getNewIndex(), change.getObject());
        }

        break;
      }
    }

    return result;
  }


  /**
   * Add a single change that was done to the list.
   *
   * @param change
   * The change that was done to the list.
   */
  public void add(Change<T> change)
  {
    synchronized (lock)
    {
      changes.add(change);
    }
  }


  /**
   * Add a list of changes that were done to the list.
   *
   * @param changes
   * A list of changes that were done to the list.
   */
  public void addAll(List<Change<T>> changes)
  {
    synchronized (lock)
    {
      this.changes.addAll(changes);
    }
  }


  /**
   * Remove a particular change. Please note that this can produce undesired results (you lose changes) if you do not know
   * what your are doing.
   *
   * @param change
   * The change to remove from the stack.
   */
  public void remove(Change<T> change)
  {
    synchronized (lock)
    {
      // The contains check is redundant with remove's own result, but both run under the lock so
      // the pair is atomic.
      if (this.changes.contains(change))
      {
        this.changes.remove(change);
      }
    }
  }


  /**
   * Remove a list of changes. Please note that this can produce undesired results (you lose changes) if you do not know
   * what your are doing.
   *
   * @param changes
   * The changes to remove from the stack.
   */
  public void removeAll(List<Change<T>> changes)
  {
    synchronized (lock)
    {
      this.changes.removeAll(changes);
    }
  }


  /**
   * @return The list of changes that are applied on the initial list.
   */
  public List<Change<T>> getChanges()
  {
    // Copies without taking the lock, so a concurrent add can make the copy throw
    // ConcurrentModificationException.
    return new ArrayList<Change<T>>(this.changes);
  }
}
