package com.pelranex.movetoscratch.tuples;

import java.io.Serializable;

/**
 * Pair/two tuple.
 *
 * @param <A> Type of the first element in the pair.
 * @param <B> Type of the second element in the pair.
 */
public class SCRATCHPair<A, B> implements Cloneable, Serializable
{
    /**
     * Value for position 0 in the pair.
     */
    public final A value0;

    /**
     * Value for position 1 in the pair.
     */
    public final B value1;

    /**
     * Create a pair.
     * 
     * @param value0 Object for position 0.
     * @param value1 Object for position 1.
     * @return A pair containing the 2 objects.
     */
    public static <A, B> SCRATCHPair<A, B> with(final A value0, final B value1)
    {
        // Both values are stored as given; either may be null.
        return new SCRATCHPair<A, B>(value0, value1);
    }

    public SCRATCHPair(final A value0, final B value1)
    {
        super();
        this.value0 = value0;
        this.value1 = value1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if ((obj == null) || (getClass() != obj.getClass()))
        {
            return false;
        }
        else
        {
            final SCRATCHPair other = (SCRATCHPair) obj;
            // Null-safe comparison: two null values count as equal, so a pair of (null, null)
            // equals another (null, null).
            final boolean sameValue0 = (value0 != null) ? value0.equals(other.value0) : (other.value0 == null);
            if (sameValue0)
            {
                // Reached only when the first values match; the second values are compared with
                // the same null rule.
                return (value1 != null) ? value1.equals(other.value1) : (other.value1 == null);
            }
            else
            {
                return false;
            }
        }
    }

    @Override
    public int hashCode()
    {
        // Null contributes 0. With hashes 3 and 5 the result is 31 * 3 + 5 = 98, which keeps
        // hashCode consistent with equals.
        int result = (value0 != null) ? value0.hashCode() : 0;
        result = 31 * result + ((value1 != null) ? value1.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // String.valueOf prints a null value as "null", so the result is never an exception, e.g.
        // "[a, null]".
        return '[' + String.valueOf(value0) + ", " + String.valueOf(value1) + ']';
    }
}
