/*
 * Describes the six string properties of a near-match product for the SCRATCH base meta class,
 * pairing each JSON key with its getter and setter names. propertyFields lists them in a fixed
 * order and is handed to the base constructor together with the wrapped instance and two flags.
 */
package com.pelranex.bridge.transfershoppingcarttovoila;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VoilaNearMatchProductCoreMeta extends SCRATCHBaseModelMeta<VoilaNearMatchProductCoreImpl> {
    /**
     * The getter and setter are named by string, so the compiler does not catch a renamed method
     * in the Impl; each string must match its method exactly.
     */
    public static final SCRATCHModelProperty<String> upc = new SCRATCHModelProperty<>("upc", "getUpc", "setUpc", String.class);
    public static final SCRATCHModelProperty<String> rawSku = new SCRATCHModelProperty<>("rawSku", "getRawSku", "setRawSku", String.class);
    public static final SCRATCHModelProperty<String> mappedId = new SCRATCHModelProperty<>("mappedId", "getMappedId", "setMappedId", String.class);
    public static final SCRATCHModelProperty<String> mappedPrice = new SCRATCHModelProperty<>("mappedPrice", "getMappedPrice", "setMappedPrice", String.class);
    public static final SCRATCHModelProperty<String> englishProductName = new SCRATCHModelProperty<>("englishProductName", "getEnglishProductName", "setEnglishProductName", String.class);
    public static final SCRATCHModelProperty<String> frenchProductName = new SCRATCHModelProperty<>("frenchProductName", "getFrenchProductName", "setFrenchProductName", String.class);
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(upc, rawSku, mappedId, mappedPrice, englishProductName, frenchProductName));

    public VoilaNearMatchProductCoreMeta(VoilaNearMatchProductCoreImpl object, boolean allowNull, boolean mutableExpectation) {
        super(object, allowNull, mutableExpectation, propertyFields);
    }
}
