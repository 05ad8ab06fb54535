/*
 * Serializable function that remembers its previous input and passes it, together with each new
 * input, to the subclass; on the first call the previous input is null.
 */
package com.dralanor.scratch.core.event;

public abstract class SCRATCHFunctionWithLastValue<T, R> implements SCRATCHSerializableFunction<T, R> {

    private T previousInput;

    @Override
    public R apply(T input) {
        R output = apply(previousInput, input);
        this.previousInput = input;
        return output;
    }

    public abstract R apply(T previousInput, T input);
}
