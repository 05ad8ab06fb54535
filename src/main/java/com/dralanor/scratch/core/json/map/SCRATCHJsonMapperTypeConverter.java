/*
 * Mapper that reuses another mapper for each node and then converts its result. doMapObject asks
 * the delegate for the original object, passes a non-null result to doConvertObject, and falls
 * back to doConvertNullObject for null.
 */
package com.dralanor.scratch.core.json.map;

import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonParser;

public abstract class SCRATCHJsonMapperTypeConverter<TOriginalType, TOutputType> extends SCRATCHJsonMapperImpl<TOutputType> {

    private final SCRATCHJsonMapper<TOriginalType> delegate;

    public SCRATCHJsonMapperTypeConverter(SCRATCHJsonParser jsonParser, SCRATCHJsonMapper<TOriginalType> delegate) {
        super(jsonParser);
        this.delegate = delegate;
    }

    protected abstract TOutputType doConvertObject(TOriginalType original);

    @Override
    public TOutputType doMapObject(SCRATCHJsonNode jsonNode) {
        TOriginalType original = delegate.mapObject(jsonNode);
        return original != null ? doConvertObject(original) : doConvertNullObject();
    }

    /**
     * Defaults to null, which mapObjectList then drops; override this to substitute a value.
     */
    protected TOutputType doConvertNullObject() {
        return null;
    }
}
