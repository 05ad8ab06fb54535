/*
 * Flyer body as non-null SFML content text, with its list of product annotations.
 */
package com.pelranex.controller.viewdata;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;

public interface FlyerContentViewData extends Serializable {
    @Nonnull String getSFMLContent();
    List<FenrolorAnnotationViewData> getAnnotations();
}
