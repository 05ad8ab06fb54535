package com.pelranex.undo;

import java.io.Serializable;

/**
 * Represents a single change that can be added to the {@link ChangeSetManager}.
 *
 * @param <T>
 * The type of object that is modified.
 */
public class Change<T> implements Serializable
{
  /**
   * The type of change that was performed.
   */
  public enum ChangeType
  {
    ADD,
    EDIT,
    DELETE,
    MOVE
  }


  private final T object;
  private final ChangeType type;
  /**
   * Always -1 as constructed here, so any MOVE built through this constructor carries that index.
   */
  private final int newIndex;


  /**
   * Constructor.
   *
   * @param object
   * The object that is changed.
   * @param type
   * The type of change.
   */
  public Change(T object, ChangeType type)
  {
    this.object = object;
    this.type = type;

    // TODO Implement a better indexing system that can hold multiple indices to support moving an object and then applying a change to the new index.
    this.newIndex = -1;
  }


  /**
   * @return The object that is changed.
   */
  public T getObject()
  {
    return object;
  }


  /**
   * @return The type of change that is applied.
   */
  public ChangeType getType()
  {
    return type;
  }


  /**
   * Only valid for the {@link ChangeType#MOVE} type. Represents the new position of the changed object in the list.
   *
   * @return The new index of the object.
   */
  public int getNewIndex()
  {
    return newIndex;
  }


  @Override
  public String toString()
  {
    // Starts as null; every enum constant sets it, so the concatenation below never prepends
    // "null".
    String result = null;

    switch (type)
    {
    case ADD:
      result = "ADD";

      break;

    case DELETE:
      result = "DELETE";

      break;

    case EDIT:
      result = "EDIT";

      break;

    case MOVE:
      result = "MOVE";

      break;
    }

    // Throws NullPointerException when the changed object is null.
    result += " " + object.toString();

    return result;
  }
}
