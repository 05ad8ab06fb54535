/*
 * Declares the single storeId property of GetFavoriteStoreResponseImpl for the SCRATCH meta base
 * class. It passes the object, its flags and the fixed one-entry list to the base constructor.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetFavoriteStoreResponseMeta extends SCRATCHBaseModelMeta<GetFavoriteStoreResponseImpl> {
    /**
     * The names repeat the accessor and the setStoreId setter on the Impl, so renames must be
     * mirrored here.
     */
    public static final SCRATCHModelProperty<String> storeId = new SCRATCHModelProperty<>("storeId", "storeId", "setStoreId", String.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        GetFavoriteStoreResponseMeta.storeId
    ));

    public GetFavoriteStoreResponseMeta(GetFavoriteStoreResponseImpl object, boolean partialChecksEnabled, boolean readOnly) {
        super(object, partialChecksEnabled, readOnly, propertyFields);
    }


}
