/*
 * Lists the one String property of GetCartsRequestImpl for the SCRATCH meta base class. The
 * constructor hands over the object, two flags and this fixed list.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetCartsRequestMeta extends SCRATCHBaseModelMeta<GetCartsRequestImpl> {
    /**
     * The names given must track the accessor and the setCultureName setter on the Impl.
     */
    public static final SCRATCHModelProperty<String> cultureName = new SCRATCHModelProperty<>("cultureName", "cultureName", "setCultureName", String.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        GetCartsRequestMeta.cultureName
    ));

    public GetCartsRequestMeta(GetCartsRequestImpl object, boolean partialChecksEnabled, boolean readOnly) {
        super(object, partialChecksEnabled, readOnly, propertyFields);
    }


}
