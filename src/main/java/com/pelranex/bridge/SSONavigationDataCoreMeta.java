/*
 * Describes the six SSONavigationDataCoreImpl properties for the SCRATCH model layer. Each
 * SCRATCHModelProperty gives a property name, its getter and setter names as strings, and its
 * type. propertyFields gathers them in the implementation's field order and is passed to the base
 * class together with the wrapped object and the two flags.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SSONavigationDataCoreMeta extends SCRATCHBaseModelMeta<SSONavigationDataCoreImpl> {
    /**
     * The getter and setter names are plain strings that the compiler does not check against
     * SSONavigationDataCoreImpl. Renaming an accessor there needs a matching change here.
     */
    public static final SCRATCHModelProperty<String> apiKey = new SCRATCHModelProperty<String>("apiKey", "getApiKey", "setApiKey", String.class);
    public static final SCRATCHModelProperty<String> cldUrl = new SCRATCHModelProperty<String>("cldUrl", "getCldUrl", "setCldUrl", String.class);
    public static final SCRATCHModelProperty<String> redirectUrl = new SCRATCHModelProperty<String>("redirectUrl", "getRedirectUrl", "setRedirectUrl", String.class);
    public static final SCRATCHModelProperty<String> accountUid = new SCRATCHModelProperty<String>("accountUid", "getAccountUid", "setAccountUid", String.class);
    public static final SCRATCHModelProperty<String> accountUidSignature = new SCRATCHModelProperty<String>("accountUidSignature", "getAccountUidSignature", "setAccountUidSignature", String.class);
    public static final SCRATCHModelProperty<String> accountUidSignatureTimestamp = new SCRATCHModelProperty<String>("accountUidSignatureTimestamp", "getAccountUidSignatureTimestamp", "setAccountUidSignatureTimestamp", String.class);

    /**
     * Unmodifiable, so this shared static list cannot be altered through any instance or caller.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields =
            Collections.unmodifiableList(
                    Arrays.asList(
                            apiKey,
                            cldUrl,
                            redirectUrl,
                            accountUid,
                            accountUidSignature,
                            accountUidSignatureTimestamp
                    )
            );

    public SSONavigationDataCoreMeta(SSONavigationDataCoreImpl object, boolean isNonnull, boolean isDeined) {
        super(object, isNonnull, isDeined, propertyFields);
    }
}
