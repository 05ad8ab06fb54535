/*
 * Holds the "pointer" and "parameter" values of an error's "source" object as given, and returns
 * them unchanged.
 */
package com.dralanor.scratch.core.jsonapi;

public class SCRATCHJSONApiErrorSourceImpl implements SCRATCHJSONApiErrorSource {

    final String pointer;
    final String parameter;

    public SCRATCHJSONApiErrorSourceImpl(String pointer, String parameter) {
        this.pointer = pointer;
        this.parameter = parameter;
    }

    @Override
    public String pointer() {
        return pointer;
    }

    @Override
    public String parameter() {
        return parameter;
    }
}
