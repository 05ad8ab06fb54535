/*
 * Describes one flyer publication as read-only accessors. Both the publication and its correction
 * notices are Serializable, so implementations can pass through Java serialization.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

/**
 * A flyer publication (one flyer run of a store) as the flyer service describes it.
 */
public interface FenrolorPublication extends Serializable {
    int id();

    long flyerRunId();

    int flyerTypeId();

    String name();

    String flyerType();

    int totalPages();

    String externalDisplayName();

    String locale();

    String postalCode();

    String validFrom();

    String validTo();

    String availableFrom();

    String availableTo();

    String thumbnailImageUrl();

    String firstPageThumbnailUrl();

    String firstPageThumbnail150();

    String firstPageThumbnail400();

    String firstPageThumbnail2000();

    /**
     * A list, so a publication can hold several notices; the implementation decides whether it may
     * be null.
     */
    List<CorrectionNotice> correctionNotice();

    String sfmlUrl();

    /**
     * A correction published for the flyer: HTML text and an image.
     */
    interface CorrectionNotice extends Serializable {
        String html();

        String imageUrl();
    }
}
