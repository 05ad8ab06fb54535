/*
 * Describes an operation's state as pending, succeeded or failed with errors, each optionally
 * carrying data. The constructor is private, so the factories fix the flag combination: the
 * pending ones set only isPending, createSuccess sets only isSuccess, and the error ones leave
 * both false. A failed state is therefore recognised by both flags being false. Equality and
 * hashing cover all four fields.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public final class SCRATCHStateData<T> implements Serializable {
    private final boolean isPending;
    private final boolean isSuccess;

    @Nullable
    private final T data;
    private final List<SCRATCHOperationError> errors;

    private SCRATCHStateData(boolean isPending, boolean isSuccess, @Nullable T data,
            List<SCRATCHOperationError> errors) {
        this.isPending = isPending;
        this.isSuccess = isSuccess;
        this.data = data;
        this.errors = errors;
    }

    @Nonnull
    public static <T> SCRATCHStateData<T> createPending() {
        return new SCRATCHStateData<>(true, false, null, Collections.emptyList());
    }

    @Nonnull
    public static <T> SCRATCHStateData<T> createPending(@Nullable T data) {
        return new SCRATCHStateData<>(true, false, data, Collections.emptyList());
    }

    @Nonnull
    public static <T> SCRATCHStateData<T> createSuccess(@Nullable T data) {
        return new SCRATCHStateData<>(false, true, data, Collections.emptyList());
    }

    @Nonnull
    public static <T> SCRATCHStateData<T> createWithError(SCRATCHOperationError error, @Nullable T data) {
        // Wraps the single error in a one-element list and delegates, so it gets the same flags as
        // createWithErrors.
        return createWithErrors(Collections.singletonList(error), data);
    }

    @Nonnull
    public static <T> SCRATCHStateData<T> createWithErrors(
            List<SCRATCHOperationError> errors, @Nullable T data) {
        // The errors list goes through nullSafe; an empty list gives a state that is neither
        // pending nor successful, yet hasErrors returns false.
        return new SCRATCHStateData<>(false, false, data, SCRATCHCollectionUtils.nullSafe(errors));
    }

    public boolean isPending() {
        return isPending;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    @Nullable
    @CheckForNull
    public T getData() {
        return data;
    }

    @Nullable
    @CheckForNull
    public T getDataOrElse(@Nullable T orElse) {
        // orElse is used only when data is null; non-null data always wins.
        return data == null ? orElse : data;
    }

    @Nonnull
    public T getNonNullData() {
        //Throws a NullPointerException when data is null
        data.getClass();
        return data;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    @Nonnull
    public List<SCRATCHOperationError> getErrors() {
        return errors;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SCRATCHStateData<?> that = (SCRATCHStateData<?>) o;

        // Data is compared null-safely, and the errors lists through List.equals, which compares
        // them element by element, so their order matters.
        return isPending == that.isPending && isSuccess == that.isSuccess
                && (data != null ? data.equals(that.data) : that.data == null) && errors.equals(that.errors);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with a 31 multiplier, so equal states hash
        // alike. For example, pending with null data and no errors gives 1, then 31, then 961,
        // then 961*31+1 = 29792, since an empty list hashes to 1.
        int result = (isPending ? 1 : 0);
        result = 31 * result + (isSuccess ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + errors.hashCode();
        return result;
    }

    @Nonnull
    @Override
    public String toString() {
        return "SCRATCHStateData{" +
                "isPending=" + isPending +
                ", isSuccess=" + isSuccess +
                ", data=" + data +
                ", errors=" + errors +
                '}';
    }
}
