/*
 * Lists the two properties of ProductCommentImpl for SCRATCHBaseModelMeta, productId first, then
 * comment. Each property pairs its name with the accessor and setter names on ProductCommentImpl
 * and with the String value class. The constructor passes the model and the nulls-included and
 * compressed flags straight to the base class.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductCommentMeta extends SCRATCHBaseModelMeta<ProductCommentImpl> {

    public static final SCRATCHModelProperty<String> productId = new SCRATCHModelProperty<>("productId", "productId", "setProductId", String.class);
    public static final SCRATCHModelProperty<String> comment = new SCRATCHModelProperty<>("comment", "comment", "setComment", String.class);

    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        productId,
        comment
    ));

    public ProductCommentMeta(ProductCommentImpl model, boolean nullsIncluded, boolean compressed) {
        super(model, nullsIncluded, compressed, propertyFields);
    }
}
