/*
 * Holds the values of a FenrolorPublication in package-private fields, which only the nested
 * Builder and same-package code can write, since there are no setters. A publication is made by
 * calling builder(), chaining the setters and ending with build(). CorrectionNoticeImpl follows
 * the same pattern for the nested notices. equals, hashCode and toString cover all twenty fields,
 * so two publications built from the same values are equal and hash alike.
 */
package com.pelranex.model;

import java.util.List;

/**
 * Value class backing FenrolorPublication, made through its Builder (see the flyer bridges).
 */
public class FenrolorPublicationImpl implements FenrolorPublication {
    /**
     * Unset fields keep Java's defaults: 0 for the numeric ones and null for the strings and the
     * list.
     */
    int id;
    long flyerRunId;
    int flyerTypeId;
    String name;
    String flyerType;
    int totalPages;
    String externalDisplayName;
    String locale;
    String postalCode;
    String validFrom;
    String validTo;
    String availableFrom;
    String availableTo;
    String thumbnailImageUrl;
    String firstPageThumbnailUrl;
    String firstPageThumbnail150;
    String firstPageThumbnail400;
    String firstPageThumbnail2000;
    /**
     * Stored exactly as passed to the builder, with no copy, so later changes the caller makes to
     * that list show through correctionNotice() and alter the results of equals and hashCode.
     */
    List<CorrectionNotice> correctionNotice;
    String sfmlUrl;

    @Override
    public int id() {
        return id;
    }

    @Override
    public long flyerRunId() {
        return flyerRunId;
    }

    @Override
    public int flyerTypeId() {
        return flyerTypeId;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String flyerType() {
        return flyerType;
    }

    @Override
    public int totalPages() {
        return totalPages;
    }

    @Override
    public String externalDisplayName() {
        return externalDisplayName;
    }

    @Override
    public String locale() {
        return locale;
    }

    @Override
    public String postalCode() {
        return postalCode;
    }

    @Override
    public String validFrom() {
        return validFrom;
    }

    @Override
    public String validTo() {
        return validTo;
    }

    @Override
    public String availableFrom() {
        return availableFrom;
    }

    @Override
    public String availableTo() {
        return availableTo;
    }

    @Override
    public String thumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    @Override
    public String firstPageThumbnailUrl() {
        return firstPageThumbnailUrl;
    }

    @Override
    public String firstPageThumbnail150() {
        return firstPageThumbnail150;
    }

    @Override
    public String firstPageThumbnail400() {
        return firstPageThumbnail400;
    }

    @Override
    public String firstPageThumbnail2000() {
        return firstPageThumbnail2000;
    }

    /**
     * Returns the stored list itself, so if that list is mutable, a caller holding it can change
     * what this publication reports.
     */
    @Override
    public List<CorrectionNotice> correctionNotice() {
        return correctionNotice;
    }

    @Override
    public String sfmlUrl() {
        return sfmlUrl;
    }

    /**
     * Value equality over every field: numbers compare with ==, while strings and the list use
     * Objects.equals, so two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        // A reference to the same object short-circuits before any field is read.
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance never equals a
        // FenrolorPublicationImpl, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        FenrolorPublicationImpl that = (FenrolorPublicationImpl) o;
        // The correctionNotice lists compare element by element through each notice's own equals,
        // so value equality of the notices carries into this comparison.
        return id == that.id
                && flyerRunId == that.flyerRunId
                && flyerTypeId == that.flyerTypeId
                && java.util.Objects.equals(name, that.name)
                && java.util.Objects.equals(flyerType, that.flyerType)
                && totalPages == that.totalPages
                && java.util.Objects.equals(externalDisplayName, that.externalDisplayName)
                && java.util.Objects.equals(locale, that.locale)
                && java.util.Objects.equals(postalCode, that.postalCode)
                && java.util.Objects.equals(validFrom, that.validFrom)
                && java.util.Objects.equals(validTo, that.validTo)
                && java.util.Objects.equals(availableFrom, that.availableFrom)
                && java.util.Objects.equals(availableTo, that.availableTo)
                && java.util.Objects.equals(thumbnailImageUrl, that.thumbnailImageUrl)
                && java.util.Objects.equals(firstPageThumbnailUrl, that.firstPageThumbnailUrl)
                && java.util.Objects.equals(firstPageThumbnail150, that.firstPageThumbnail150)
                && java.util.Objects.equals(firstPageThumbnail400, that.firstPageThumbnail400)
                && java.util.Objects.equals(firstPageThumbnail2000, that.firstPageThumbnail2000)
                && java.util.Objects.equals(correctionNotice, that.correctionNotice)
                && java.util.Objects.equals(sfmlUrl, that.sfmlUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same twenty fields that equals reads, so equal publications always hash
        // alike; a field added to one of the two methods needs the same change in the other.
        return java.util.Objects.hash(id, flyerRunId, flyerTypeId, name, flyerType, totalPages, externalDisplayName, locale, postalCode, validFrom, validTo, availableFrom, availableTo, thumbnailImageUrl, firstPageThumbnailUrl, firstPageThumbnail150, firstPageThumbnail400, firstPageThumbnail2000, correctionNotice, sfmlUrl);
    }

    @Override
    public String toString() {
        // Null fields print as "null", and the correction notices print through the list's own
        // toString.
        return "FenrolorPublication{" +
               "id=" + id +
               ", flyerRunId=" + flyerRunId +
               ", flyerTypeId=" + flyerTypeId +
               ", name=" + name +
               ", flyerType=" + flyerType +
               ", totalPages=" + totalPages +
               ", externalDisplayName=" + externalDisplayName +
               ", locale=" + locale +
               ", postalCode=" + postalCode +
               ", validFrom=" + validFrom +
               ", validTo=" + validTo +
               ", availableFrom=" + availableFrom +
               ", availableTo=" + availableTo +
               ", thumbnailImageUrl=" + thumbnailImageUrl +
               ", firstPageThumbnailUrl=" + firstPageThumbnailUrl +
               ", firstPageThumbnail150=" + firstPageThumbnail150 +
               ", firstPageThumbnail400=" + firstPageThumbnail400 +
               ", firstPageThumbnail2000=" + firstPageThumbnail2000 +
               ", correctionNotice=" + correctionNotice +
               ", sfmlUrl=" + sfmlUrl +
               "}";
    }

    /**
     * Each call returns a new Builder with its own new instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * The one object this builder fills; every setter writes into it directly and returns
         * this, so calls can be chained.
         */
        private final FenrolorPublicationImpl instance = new FenrolorPublicationImpl();

        public Builder id(int id) {
            instance.id = id;
            return this;
        }

        public Builder flyerRunId(long flyerRunId) {
            instance.flyerRunId = flyerRunId;
            return this;
        }

        public Builder flyerTypeId(int flyerTypeId) {
            instance.flyerTypeId = flyerTypeId;
            return this;
        }

        public Builder name(String name) {
            instance.name = name;
            return this;
        }

        public Builder flyerType(String flyerType) {
            instance.flyerType = flyerType;
            return this;
        }

        /**
         * Stored as given; nothing here checks the value for being negative or against any page
         * data.
         */
        public Builder totalPages(int totalPages) {
            instance.totalPages = totalPages;
            return this;
        }

        public Builder externalDisplayName(String externalDisplayName) {
            instance.externalDisplayName = externalDisplayName;
            return this;
        }

        public Builder locale(String locale) {
            instance.locale = locale;
            return this;
        }

        public Builder postalCode(String postalCode) {
            instance.postalCode = postalCode;
            return this;
        }

        public Builder validFrom(String validFrom) {
            instance.validFrom = validFrom;
            return this;
        }

        public Builder validTo(String validTo) {
            instance.validTo = validTo;
            return this;
        }

        public Builder availableFrom(String availableFrom) {
            instance.availableFrom = availableFrom;
            return this;
        }

        public Builder availableTo(String availableTo) {
            instance.availableTo = availableTo;
            return this;
        }

        public Builder thumbnailImageUrl(String thumbnailImageUrl) {
            instance.thumbnailImageUrl = thumbnailImageUrl;
            return this;
        }

        public Builder firstPageThumbnailUrl(String firstPageThumbnailUrl) {
            instance.firstPageThumbnailUrl = firstPageThumbnailUrl;
            return this;
        }

        public Builder firstPageThumbnail150(String firstPageThumbnail150) {
            instance.firstPageThumbnail150 = firstPageThumbnail150;
            return this;
        }

        public Builder firstPageThumbnail400(String firstPageThumbnail400) {
            instance.firstPageThumbnail400 = firstPageThumbnail400;
            return this;
        }

        public Builder firstPageThumbnail2000(String firstPageThumbnail2000) {
            instance.firstPageThumbnail2000 = firstPageThumbnail2000;
            return this;
        }

        public Builder correctionNotice(List<CorrectionNotice> correctionNotice) {
            instance.correctionNotice = correctionNotice;
            return this;
        }

        public Builder sfmlUrl(String sfmlUrl) {
            instance.sfmlUrl = sfmlUrl;
            return this;
        }

        /**
         * Returns the filled instance itself, not a copy, so calling build twice gives the same
         * object, and a setter called after build changes the object already returned.
         */
        public FenrolorPublicationImpl build() {
            return instance;
        }
    }

    /**
     * Value class for one correction notice, built the same way as the publication through its own
     * nested Builder.
     */
    public static class CorrectionNoticeImpl implements FenrolorPublication.CorrectionNotice {
        /**
         * Both fields stay null until they are set through the Builder or by same-package code.
         */
        String html;
        String imageUrl;

        @Override
        public String html() {
            return html;
        }

        @Override
        public String imageUrl() {
            return imageUrl;
        }

        /**
         * Two notices are equal when both html and imageUrl match, nulls included; as in the outer
         * equals, getClass keeps subclasses out.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CorrectionNoticeImpl that = (CorrectionNoticeImpl) o;
            return java.util.Objects.equals(html, that.html)
                    && java.util.Objects.equals(imageUrl, that.imageUrl);
        }

        @Override
        public int hashCode() {
            // Uses the same two fields as equals, so equal notices hash alike.
            return java.util.Objects.hash(html, imageUrl);
        }

        @Override
        public String toString() {
            // Prints both fields, with nulls shown as "null"; this text is what appears for each
            // notice inside the publication's toString.
            return "CorrectionNotice{" +
                   "html=" + html +
                   ", imageUrl=" + imageUrl +
                   "}";
        }

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            /**
             * As with the outer builder, build hands back this same instance, so later html or
             * imageUrl calls change a notice that was already built.
             */
            private final CorrectionNoticeImpl instance = new CorrectionNoticeImpl();

            public Builder html(String html) {
                instance.html = html;
                return this;
            }

            public Builder imageUrl(String imageUrl) {
                instance.imageUrl = imageUrl;
                return this;
            }

            public CorrectionNoticeImpl build() {
                return instance;
            }
        }
    }
}
