/*
 * Holds a mutable flyer product record: numeric ids, many price, text and URL strings, page
 * placement doubles, and a list of image strings. It exposes the record through accessor overrides
 * of FenrolorProduct and plain setters. The copy constructor and newCopy both fill a new object
 * through copyFrom, which gives the images list a new container and shares every other value.
 * equals and hashCode read the same fields in the same order through the accessors, which keeps
 * them consistent, while toString reads the fields directly. The nested Builder mutates one
 * instance created up front, and build returns that same instance through applyDefaults.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Implements SCRATCHMutableCopyable so callers can duplicate a product with newCopy or overwrite
 * this one from another product with copyFrom. Every value lives in the package-private fields
 * declared at the bottom. The accessors, setters, equals, hashCode, toString and copyFrom all work
 * on that one set of 43 fields, so adding a field means touching each of those methods and the
 * Builder.
 */
public class FenrolorProductImpl extends FenrolorProduct implements SCRATCHMutableCopyable<FenrolorProduct> {
    /**
     * Each accessor returns its field as stored, with no default or null substitution. An unset
     * string reads as null and an unset number reads as zero, because the no-argument constructor
     * leaves every field at its Java default.
     */
    @Override
    public long id() {
        return id;
    }

    @Override
    public long flyerId() {
        return flyerId;
    }

    @Override
    public long flyerRunId() {
        return flyerRunId;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String saleStory() {
        return saleStory;
    }

    @Override
    public String currentPrice() {
        return currentPrice;
    }

    @Override
    public String originalPrice() {
        return originalPrice;
    }

    @Override
    public String dollarsOff() {
        return dollarsOff;
    }

    @Override
    public String percentOff() {
        return percentOff;
    }

    @Override
    public String sku() {
        return sku;
    }

    @Override
    public String customerIdField1() {
        return customerIdField1;
    }

    @Override
    public String customerIdField2() {
        return customerIdField2;
    }

    @Override
    public String customerIdField3() {
        return customerIdField3;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public String brand() {
        return brand;
    }

    @Override
    public String prePriceText() {
        return prePriceText;
    }

    @Override
    public String priceText() {
        return priceText;
    }

    @Override
    public String postPriceText() {
        return postPriceText;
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
    public String category() {
        return category;
    }

    @Override
    public String currentPriceRange() {
        return currentPriceRange;
    }

    @Override
    public String originaPriceRange() {
        return originaPriceRange;
    }

    @Override
    public String smallImageUrl() {
        return smallImageUrl;
    }

    @Override
    public String mediuamImageUrl() {
        return mediuamImageUrl;
    }

    @Override
    public String largeImageUrl() {
        return largeImageUrl;
    }

    @Override
    public String xLargeImageUrl() {
        return xLargeImageUrl;
    }

    @Override
    public double left() {
        return left;
    }

    @Override
    public double top() {
        return top;
    }

    @Override
    public double width() {
        return width;
    }

    @Override
    public double height() {
        return height;
    }

    @Override
    public int itemType() {
        return itemType;
    }

    @Override
    public int page() {
        return page;
    }

    @Override
    public double pageWidth() {
        return pageWidth;
    }

    @Override
    public double pageHeight() {
        return pageHeight;
    }

    @Override
    public double pageRelativeLeftOffset() {
        return pageRelativeLeftOffset;
    }

    @Override
    public double pageRelativeTopOffset() {
        return pageRelativeTopOffset;
    }

    /**
     * Returns the held list itself, not a copy. A caller who adds to or removes from the returned
     * list changes this object, and with it the result of equals, hashCode and toString.
     */
    @Override
    public List<String> images() {
        return images;
    }

    @Override
    public String videoUrl() {
        return videoUrl;
    }

    @Override
    public String webUrl() {
        return webUrl;
    }

    @Override
    public String webCommissionUrl() {
        return webCommissionUrl;
    }

    @Override
    public String hostedCouponImage() {
        return hostedCouponImage;
    }

    @Override
    public String distributionCouponImage() {
        return distributionCouponImage;
    }

    /**
     * The setters assign their argument without any check. Null strings, negative ids and NaN or
     * infinite doubles are all stored as given, and later reads return exactly that value.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setFlyerId(long flyerId) {
        this.flyerId = flyerId;
    }

    public void setFlyerRunId(long flyerRunId) {
        this.flyerRunId = flyerRunId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSaleStory(String saleStory) {
        this.saleStory = saleStory;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setDollarsOff(String dollarsOff) {
        this.dollarsOff = dollarsOff;
    }

    public void setPercentOff(String percentOff) {
        this.percentOff = percentOff;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setCustomerIdField1(String customerIdField1) {
        this.customerIdField1 = customerIdField1;
    }

    public void setCustomerIdField2(String customerIdField2) {
        this.customerIdField2 = customerIdField2;
    }

    public void setCustomerIdField3(String customerIdField3) {
        this.customerIdField3 = customerIdField3;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setPrePriceText(String prePriceText) {
        this.prePriceText = prePriceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public void setPostPriceText(String postPriceText) {
        this.postPriceText = postPriceText;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCurrentPriceRange(String currentPriceRange) {
        this.currentPriceRange = currentPriceRange;
    }

    public void setOriginaPriceRange(String originaPriceRange) {
        this.originaPriceRange = originaPriceRange;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }

    public void setMediuamImageUrl(String mediuamImageUrl) {
        this.mediuamImageUrl = mediuamImageUrl;
    }

    public void setLargeImageUrl(String largeImageUrl) {
        this.largeImageUrl = largeImageUrl;
    }

    public void setXLargeImageUrl(String xLargeImageUrl) {
        this.xLargeImageUrl = xLargeImageUrl;
    }

    public void setLeft(double left) {
        this.left = left;
    }

    public void setTop(double top) {
        this.top = top;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageWidth(double pageWidth) {
        this.pageWidth = pageWidth;
    }

    public void setPageHeight(double pageHeight) {
        this.pageHeight = pageHeight;
    }

    public void setPageRelativeLeftOffset(double pageRelativeLeftOffset) {
        this.pageRelativeLeftOffset = pageRelativeLeftOffset;
    }

    public void setPageRelativeTopOffset(double pageRelativeTopOffset) {
        this.pageRelativeTopOffset = pageRelativeTopOffset;
    }

    /**
     * Stores the caller's list reference as is. Later changes the caller makes to that list show
     * up in this object. This differs from copyFrom, which places the elements in a new list.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setWebCommissionUrl(String webCommissionUrl) {
        this.webCommissionUrl = webCommissionUrl;
    }

    public void setHostedCouponImage(String hostedCouponImage) {
        this.hostedCouponImage = hostedCouponImage;
    }

    public void setDistributionCouponImage(String distributionCouponImage) {
        this.distributionCouponImage = distributionCouponImage;
    }

    /**
     * Calls the empty constructor first, so every field starts at its default, then overwrites all
     * of them from the source. Passing null fails with a NullPointerException on the first
     * accessor call inside copyFrom.
     */
    public FenrolorProductImpl(FenrolorProduct copyFrom) {
        this();
        copyFrom(copyFrom);
    }

    /**
     * Leaves longs and ints at 0, doubles at 0.0, and the strings and images list at null. Code
     * that reads an unbuilt product must expect those values.
     */
    public FenrolorProductImpl() {}

    /**
     * Two objects are equal only when they have exactly the same runtime class, because of the
     * getClass check. A subclass instance, or another FenrolorProduct implementation, never equals a
     * FenrolorProductImpl even with identical values. The comparison reads the other object through
     * its accessors rather than its fields.
     */
    @Override
    public boolean equals(Object obj) {
        // The reference shortcut returns true at once for the same object, which skips the
        // comparison of all 43 fields.
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        // The cast cannot fail here, because the class check above guarantees that obj is a
        // FenrolorProductImpl.
        FenrolorProduct that = (FenrolorProduct) obj;

        // The long and int fields are compared by value with !=, so two products with ids 7 and 7
        // pass this check and move on to the next field.
        if (id() != that.id()) {
            return false;
        }
        if (flyerId() != that.flyerId()) {
            return false;
        }
        if (flyerRunId() != that.flyerRunId()) {
            return false;
        }
        // The null-safe check treats two null names as equal. When only one side is null, or both
        // are set but differ, the method returns false. For example, null against null continues,
        // null against "Milk" fails, and "Milk" against "milk" fails because String.equals is
        // case-sensitive.
        if (name() != null ? !name().equals(that.name()) : that.name() != null) {
            return false;
        }
        if (saleStory() != null ? !saleStory().equals(that.saleStory()) : that.saleStory() != null) {
            return false;
        }
        if (currentPrice() != null ? !currentPrice().equals(that.currentPrice()) : that.currentPrice() != null) {
            return false;
        }
        if (originalPrice() != null ? !originalPrice().equals(that.originalPrice()) : that.originalPrice() != null) {
            return false;
        }
        if (dollarsOff() != null ? !dollarsOff().equals(that.dollarsOff()) : that.dollarsOff() != null) {
            return false;
        }
        if (percentOff() != null ? !percentOff().equals(that.percentOff()) : that.percentOff() != null) {
            return false;
        }
        if (sku() != null ? !sku().equals(that.sku()) : that.sku() != null) {
            return false;
        }
        if (customerIdField1() != null ? !customerIdField1().equals(that.customerIdField1()) : that.customerIdField1() != null) {
            return false;
        }
        if (customerIdField2() != null ? !customerIdField2().equals(that.customerIdField2()) : that.customerIdField2() != null) {
            return false;
        }
        if (customerIdField3() != null ? !customerIdField3().equals(that.customerIdField3()) : that.customerIdField3() != null) {
            return false;
        }
        if (description() != null ? !description().equals(that.description()) : that.description() != null) {
            return false;
        }
        if (brand() != null ? !brand().equals(that.brand()) : that.brand() != null) {
            return false;
        }
        if (prePriceText() != null ? !prePriceText().equals(that.prePriceText()) : that.prePriceText() != null) {
            return false;
        }
        if (priceText() != null ? !priceText().equals(that.priceText()) : that.priceText() != null) {
            return false;
        }
        if (postPriceText() != null ? !postPriceText().equals(that.postPriceText()) : that.postPriceText() != null) {
            return false;
        }
        if (validFrom() != null ? !validFrom().equals(that.validFrom()) : that.validFrom() != null) {
            return false;
        }
        if (validTo() != null ? !validTo().equals(that.validTo()) : that.validTo() != null) {
            return false;
        }
        if (category() != null ? !category().equals(that.category()) : that.category() != null) {
            return false;
        }
        if (currentPriceRange() != null ? !currentPriceRange().equals(that.currentPriceRange()) : that.currentPriceRange() != null) {
            return false;
        }
        if (originaPriceRange() != null ? !originaPriceRange().equals(that.originaPriceRange()) : that.originaPriceRange() != null) {
            return false;
        }
        if (smallImageUrl() != null ? !smallImageUrl().equals(that.smallImageUrl()) : that.smallImageUrl() != null) {
            return false;
        }
        if (mediuamImageUrl() != null ? !mediuamImageUrl().equals(that.mediuamImageUrl()) : that.mediuamImageUrl() != null) {
            return false;
        }
        if (largeImageUrl() != null ? !largeImageUrl().equals(that.largeImageUrl()) : that.largeImageUrl() != null) {
            return false;
        }
        if (xLargeImageUrl() != null ? !xLargeImageUrl().equals(that.xLargeImageUrl()) : that.xLargeImageUrl() != null) {
            return false;
        }
        // Double.compare is used instead of == so that the result agrees with the
        // Double.doubleToLongBits step in hashCode. With this check, NaN equals NaN, and 0.0 does
        // not equal -0.0. A product with left set to -0.0 is therefore not equal to one with left
        // set to 0.0, even though -0.0 == 0.0 is true.
        if (Double.compare(left(), that.left()) != 0) {
            return false;
        }
        if (Double.compare(top(), that.top()) != 0) {
            return false;
        }
        if (Double.compare(width(), that.width()) != 0) {
            return false;
        }
        if (Double.compare(height(), that.height()) != 0) {
            return false;
        }
        if (itemType() != that.itemType()) {
            return false;
        }
        if (page() != that.page()) {
            return false;
        }
        if (Double.compare(pageWidth(), that.pageWidth()) != 0) {
            return false;
        }
        if (Double.compare(pageHeight(), that.pageHeight()) != 0) {
            return false;
        }
        if (Double.compare(pageRelativeLeftOffset(), that.pageRelativeLeftOffset()) != 0) {
            return false;
        }
        if (Double.compare(pageRelativeTopOffset(), that.pageRelativeTopOffset()) != 0) {
            return false;
        }
        // List.equals requires the same size and equal elements in the same order. For example,
        // ["a", "b"] does not equal ["b", "a"]. A null list also does not equal an empty list, so
        // a product built without images differs from one given an empty list.
        if (images() != null ? !images().equals(that.images()) : that.images() != null) {
            return false;
        }
        if (videoUrl() != null ? !videoUrl().equals(that.videoUrl()) : that.videoUrl() != null) {
            return false;
        }
        if (webUrl() != null ? !webUrl().equals(that.webUrl()) : that.webUrl() != null) {
            return false;
        }
        if (webCommissionUrl() != null ? !webCommissionUrl().equals(that.webCommissionUrl()) : that.webCommissionUrl() != null) {
            return false;
        }
        if (hostedCouponImage() != null ? !hostedCouponImage().equals(that.hostedCouponImage()) : that.hostedCouponImage() != null) {
            return false;
        }
        if (distributionCouponImage() != null ? !distributionCouponImage().equals(that.distributionCouponImage()) : that.distributionCouponImage() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from 0 and, for each field in the same order as equals, multiplies the running
        // value by 31 and adds that field's hash. Because of this order, swapping the values of
        // two fields usually changes the result. Any field added to equals must be added here too,
        // or equal objects could hash differently.
        int result = 0;
        long temp;
        // Folds a 64-bit value into 32 bits by XOR-ing the high half into the low half. For
        // example, an id of 5 contributes 5. An id of 4294967297, which is 2^32 + 1, gives
        // 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0, so it contributes 0.
        result = 31 * result + (int) (id() ^ (id() >>> 32));
        result = 31 * result + (int) (flyerId() ^ (flyerId() >>> 32));
        result = 31 * result + (int) (flyerRunId() ^ (flyerRunId() >>> 32));
        // A null string contributes 0, and a set one contributes String.hashCode. This mirrors the
        // null-safe checks in equals, so two null names hash the same.
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        result = 31 * result + (saleStory() != null ? saleStory().hashCode() : 0);
        result = 31 * result + (currentPrice() != null ? currentPrice().hashCode() : 0);
        result = 31 * result + (originalPrice() != null ? originalPrice().hashCode() : 0);
        result = 31 * result + (dollarsOff() != null ? dollarsOff().hashCode() : 0);
        result = 31 * result + (percentOff() != null ? percentOff().hashCode() : 0);
        result = 31 * result + (sku() != null ? sku().hashCode() : 0);
        result = 31 * result + (customerIdField1() != null ? customerIdField1().hashCode() : 0);
        result = 31 * result + (customerIdField2() != null ? customerIdField2().hashCode() : 0);
        result = 31 * result + (customerIdField3() != null ? customerIdField3().hashCode() : 0);
        result = 31 * result + (description() != null ? description().hashCode() : 0);
        result = 31 * result + (brand() != null ? brand().hashCode() : 0);
        result = 31 * result + (prePriceText() != null ? prePriceText().hashCode() : 0);
        result = 31 * result + (priceText() != null ? priceText().hashCode() : 0);
        result = 31 * result + (postPriceText() != null ? postPriceText().hashCode() : 0);
        result = 31 * result + (validFrom() != null ? validFrom().hashCode() : 0);
        result = 31 * result + (validTo() != null ? validTo().hashCode() : 0);
        result = 31 * result + (category() != null ? category().hashCode() : 0);
        result = 31 * result + (currentPriceRange() != null ? currentPriceRange().hashCode() : 0);
        result = 31 * result + (originaPriceRange() != null ? originaPriceRange().hashCode() : 0);
        result = 31 * result + (smallImageUrl() != null ? smallImageUrl().hashCode() : 0);
        result = 31 * result + (mediuamImageUrl() != null ? mediuamImageUrl().hashCode() : 0);
        result = 31 * result + (largeImageUrl() != null ? largeImageUrl().hashCode() : 0);
        result = 31 * result + (xLargeImageUrl() != null ? xLargeImageUrl().hashCode() : 0);
        // Each double is turned into its IEEE bit pattern and then folded like a long. Because 0.0
        // and -0.0 have different bit patterns while every NaN maps to one pattern, the hash
        // agrees with the Double.compare checks in equals.
        temp = Double.doubleToLongBits(left());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(top());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(width());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(height());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        // The int fields are added without folding because they already fit in 32 bits.
        result = 31 * result + itemType();
        result = 31 * result + page();
        temp = Double.doubleToLongBits(pageWidth());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(pageHeight());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(pageRelativeLeftOffset());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(pageRelativeTopOffset());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        // Depends on List.hashCode over the current elements. If the list is changed after this
        // product is placed in a hash-based set or used as a map key, the stored hash goes stale
        // and lookups for it can fail.
        result = 31 * result + (images() != null ? images().hashCode() : 0);
        result = 31 * result + (videoUrl() != null ? videoUrl().hashCode() : 0);
        result = 31 * result + (webUrl() != null ? webUrl().hashCode() : 0);
        result = 31 * result + (webCommissionUrl() != null ? webCommissionUrl().hashCode() : 0);
        result = 31 * result + (hostedCouponImage() != null ? hostedCouponImage().hashCode() : 0);
        result = 31 * result + (distributionCouponImage() != null ? distributionCouponImage().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Builds a brace-wrapped "name=value" listing of every field, separated by ", ". A null
        // string or list is written as the text null.
        StringBuffer output = new StringBuffer();
        // The label is always "FenrolorProduct", whatever the runtime class, so subclasses print
        // under the same name.
        output.append("FenrolorProduct" + "{");
        output.append("id=");
        // Unlike equals and hashCode, this reads the fields directly rather than the accessors. A
        // subclass that overrides an accessor still prints the stored field value.
        output.append(id);
        output.append(", ");
        output.append("flyerId=");
        output.append(flyerId);
        output.append(", ");
        output.append("flyerRunId=");
        output.append(flyerRunId);
        output.append(", ");
        output.append("name=");
        output.append(name);
        output.append(", ");
        output.append("saleStory=");
        output.append(saleStory);
        output.append(", ");
        output.append("currentPrice=");
        output.append(currentPrice);
        output.append(", ");
        output.append("originalPrice=");
        output.append(originalPrice);
        output.append(", ");
        output.append("dollarsOff=");
        output.append(dollarsOff);
        output.append(", ");
        output.append("percentOff=");
        output.append(percentOff);
        output.append(", ");
        output.append("sku=");
        output.append(sku);
        output.append(", ");
        output.append("customerIdField1=");
        output.append(customerIdField1);
        output.append(", ");
        output.append("customerIdField2=");
        output.append(customerIdField2);
        output.append(", ");
        output.append("customerIdField3=");
        output.append(customerIdField3);
        output.append(", ");
        output.append("description=");
        output.append(description);
        output.append(", ");
        output.append("brand=");
        output.append(brand);
        output.append(", ");
        output.append("prePriceText=");
        output.append(prePriceText);
        output.append(", ");
        output.append("priceText=");
        output.append(priceText);
        output.append(", ");
        output.append("postPriceText=");
        output.append(postPriceText);
        output.append(", ");
        output.append("validFrom=");
        output.append(validFrom);
        output.append(", ");
        output.append("validTo=");
        output.append(validTo);
        output.append(", ");
        output.append("category=");
        output.append(category);
        output.append(", ");
        output.append("currentPriceRange=");
        output.append(currentPriceRange);
        output.append(", ");
        output.append("originaPriceRange=");
        output.append(originaPriceRange);
        output.append(", ");
        output.append("smallImageUrl=");
        output.append(smallImageUrl);
        output.append(", ");
        output.append("mediuamImageUrl=");
        output.append(mediuamImageUrl);
        output.append(", ");
        output.append("largeImageUrl=");
        output.append(largeImageUrl);
        output.append(", ");
        output.append("xLargeImageUrl=");
        output.append(xLargeImageUrl);
        output.append(", ");
        output.append("left=");
        output.append(left);
        output.append(", ");
        output.append("top=");
        output.append(top);
        output.append(", ");
        output.append("width=");
        output.append(width);
        output.append(", ");
        output.append("height=");
        output.append(height);
        output.append(", ");
        output.append("itemType=");
        output.append(itemType);
        output.append(", ");
        output.append("page=");
        output.append(page);
        output.append(", ");
        output.append("pageWidth=");
        output.append(pageWidth);
        output.append(", ");
        output.append("pageHeight=");
        output.append(pageHeight);
        output.append(", ");
        output.append("pageRelativeLeftOffset=");
        output.append(pageRelativeLeftOffset);
        output.append(", ");
        output.append("pageRelativeTopOffset=");
        output.append(pageRelativeTopOffset);
        output.append(", ");
        output.append("images=");
        // The list is written in List.toString form, for example [a.jpg, b.jpg]. An empty list
        // prints as [] and a missing list prints as null.
        output.append(images);
        output.append(", ");
        output.append("videoUrl=");
        output.append(videoUrl);
        output.append(", ");
        output.append("webUrl=");
        output.append(webUrl);
        output.append(", ");
        output.append("webCommissionUrl=");
        output.append(webCommissionUrl);
        output.append(", ");
        output.append("hostedCouponImage=");
        output.append(hostedCouponImage);
        output.append(", ");
        output.append("distributionCouponImage=");
        output.append(distributionCouponImage);
        output.append("}");
        return output.toString();
    }

    /**
     * Collects the names of required fields that are null, and throws
     * SCRATCHModelNullFieldException listing them joined by ", " if any were found. No field name
     * is added to the list here, so the method reaches the return and hands back this same
     * instance for chaining.
     */
    @Nonnull
    public FenrolorProduct validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public FenrolorProductImpl newCopy() {
        // Delegates to the copy constructor. The new object gets its own images list but shares
        // the string references, which is harmless because strings cannot be changed.
        return new FenrolorProductImpl(this);
    }

    /**
     * Returns null for a null input rather than an empty list, so a copy keeps the difference
     * between "no images" and "empty images" that equals relies on. The elements are added by
     * reference in their original order, and any null elements are kept. For example, ["x", null]
     * becomes a new list ["x", null].
     */
    private List<String> copyImages(List<String> input) {
        List<String> output = null;
        if (input != null) {
            output = new ArrayList<>();
            for (String img : input) {
                output.add(img);
            }
        }
        return output;
    }

    /**
     * Copies all fields from any FenrolorProduct, not only another FenrolorProductImpl, because it reads
     * through the accessors. Strings are assigned by reference. The images list is the only value
     * given a fresh container, so later changes to the source's list do not show up here. Every
     * field is overwritten, including those the source leaves at null or zero.
     */
    @Override
    public void copyFrom(@Nonnull FenrolorProduct copyFrom) {
        id = copyFrom.id();
        flyerId = copyFrom.flyerId();
        flyerRunId = copyFrom.flyerRunId();
        name = copyFrom.name();
        saleStory = copyFrom.saleStory();
        currentPrice = copyFrom.currentPrice();
        originalPrice = copyFrom.originalPrice();
        dollarsOff = copyFrom.dollarsOff();
        percentOff = copyFrom.percentOff();
        sku = copyFrom.sku();
        customerIdField1 = copyFrom.customerIdField1();
        customerIdField2 = copyFrom.customerIdField2();
        customerIdField3 = copyFrom.customerIdField3();
        description = copyFrom.description();
        brand = copyFrom.brand();
        prePriceText = copyFrom.prePriceText();
        priceText = copyFrom.priceText();
        postPriceText = copyFrom.postPriceText();
        validFrom = copyFrom.validFrom();
        validTo = copyFrom.validTo();
        category = copyFrom.category();
        currentPriceRange = copyFrom.currentPriceRange();
        originaPriceRange = copyFrom.originaPriceRange();
        smallImageUrl = copyFrom.smallImageUrl();
        mediuamImageUrl = copyFrom.mediuamImageUrl();
        largeImageUrl = copyFrom.largeImageUrl();
        xLargeImageUrl = copyFrom.xLargeImageUrl();
        left = copyFrom.left();
        top = copyFrom.top();
        width = copyFrom.width();
        height = copyFrom.height();
        itemType = copyFrom.itemType();
        page = copyFrom.page();
        pageWidth = copyFrom.pageWidth();
        pageHeight = copyFrom.pageHeight();
        pageRelativeLeftOffset = copyFrom.pageRelativeLeftOffset();
        pageRelativeTopOffset = copyFrom.pageRelativeTopOffset();
        // Sending the source list through copyImages means that later edits to the source's list,
        // or to this object's list, do not affect the other.
        images = copyImages(copyFrom.images());
        videoUrl = copyFrom.videoUrl();
        webUrl = copyFrom.webUrl();
        webCommissionUrl = copyFrom.webCommissionUrl();
        hostedCouponImage = copyFrom.hostedCouponImage();
        distributionCouponImage = copyFrom.distributionCouponImage();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull FenrolorProduct copyFrom) {
        return new Builder(copyFrom);
    }

    /**
     * Returns this instance unchanged. build relies on it, so build returns the same object the
     * builder has been mutating.
     */
    public FenrolorProductImpl applyDefaults() {
        return this;
    }

    /**
     * Fluent builder that writes straight into a single FenrolorProductImpl instance created up
     * front. Each setter call changes that instance immediately.
     */
    public static class Builder {
        /**
         * The single product that every builder method writes into and that build returns. Since
         * it is never replaced, calling build twice returns the same object. A setter call made
         * after build also changes the object already returned.
         */
        private final FenrolorProductImpl instance;

        public Builder() {
            instance = new FenrolorProductImpl();
        }

        /**
         * Uses the copy constructor, so the source's images list is placed in a new container
         * before any builder call can change it.
         */
        public Builder(@Nonnull FenrolorProduct copyFrom) {
            instance = new FenrolorProductImpl(copyFrom);
        }

        public Builder id(long id) {
            instance.setId(id);
            return this;
        }

        public Builder flyerId(long flyerId) {
            instance.setFlyerId(flyerId);
            return this;
        }

        public Builder flyerRunId(long flyerRunId) {
            instance.setFlyerRunId(flyerRunId);
            return this;
        }

        public Builder name(String name) {
            instance.setName(name);
            return this;
        }

        public Builder saleStory(String saleStory) {
            instance.setSaleStory(saleStory);
            return this;
        }

        public Builder currentPrice(String currentPrice) {
            instance.setCurrentPrice(currentPrice);
            return this;
        }

        public Builder originalPrice(String originalPrice) {
            instance.setOriginalPrice(originalPrice);
            return this;
        }

        public Builder dollarsOff(String dollarsOff) {
            instance.setDollarsOff(dollarsOff);
            return this;
        }

        public Builder percentOff(String percentOff) {
            instance.setPercentOff(percentOff);
            return this;
        }

        public Builder sku(String sku) {
            instance.setSku(sku);
            return this;
        }

        public Builder customerIdField1(String customerIdField1) {
            instance.setCustomerIdField1(customerIdField1);
            return this;
        }

        public Builder customerIdField2(String customerIdField2) {
            instance.setCustomerIdField2(customerIdField2);
            return this;
        }

        public Builder customerIdField3(String customerIdField3) {
            instance.setCustomerIdField3(customerIdField3);
            return this;
        }

        public Builder description(String description) {
            instance.setDescription(description);
            return this;
        }

        public Builder brand(String brand) {
            instance.setBrand(brand);
            return this;
        }

        public Builder prePriceText(String prePriceText) {
            instance.setPrePriceText(prePriceText);
            return this;
        }

        public Builder priceText(String priceText) {
            instance.setPriceText(priceText);
            return this;
        }

        public Builder postPriceText(String postPriceText) {
            instance.setPostPriceText(postPriceText);
            return this;
        }

        public Builder validFrom(String validFrom) {
            instance.setValidFrom(validFrom);
            return this;
        }

        public Builder validTo(String validTo) {
            instance.setValidTo(validTo);
            return this;
        }

        public Builder category(String category) {
            instance.setCategory(category);
            return this;
        }

        public Builder currentPriceRange(String currentPriceRange) {
            instance.setCurrentPriceRange(currentPriceRange);
            return this;
        }

        public Builder originaPriceRange(String originaPriceRange) {
            instance.setOriginaPriceRange(originaPriceRange);
            return this;
        }

        public Builder smallImageUrl(String smallImageUrl) {
            instance.setSmallImageUrl(smallImageUrl);
            return this;
        }

        public Builder mediuamImageUrl(String mediuamImageUrl) {
            instance.setMediuamImageUrl(mediuamImageUrl);
            return this;
        }

        public Builder largeImageUrl(String largeImageUrl) {
            instance.setLargeImageUrl(largeImageUrl);
            return this;
        }

        public Builder xLargeImageUrl(String xLargeImageUrl) {
            instance.setXLargeImageUrl(xLargeImageUrl);
            return this;
        }

        public Builder left(double left) {
            instance.setLeft(left);
            return this;
        }

        public Builder top(double top) {
            instance.setTop(top);
            return this;
        }

        public Builder width(double width) {
            instance.setWidth(width);
            return this;
        }

        public Builder height(double height) {
            instance.setHeight(height);
            return this;
        }

        public Builder itemType(int itemType) {
            instance.setItemType(itemType);
            return this;
        }

        public Builder page(int page) {
            instance.setPage(page);
            return this;
        }

        public Builder pageWidth(double pageWidth) {
            instance.setPageWidth(pageWidth);
            return this;
        }

        public Builder pageHeight(double pageHeight) {
            instance.setPageHeight(pageHeight);
            return this;
        }

        public Builder pageRelativeLeftOffset(double pageRelativeLeftOffset) {
            instance.setPageRelativeLeftOffset(pageRelativeLeftOffset);
            return this;
        }

        public Builder pageRelativeTopOffset(double pageRelativeTopOffset) {
            instance.setPageRelativeTopOffset(pageRelativeTopOffset);
            return this;
        }

        /**
         * Stores the given list reference without copying it, the same as setImages. A later
         * addImagesElement call replaces it with a new list rather than adding to it.
         */
        public Builder images(List<String> images) {
            instance.setImages(images);
            return this;
        }

        /**
         * Builds a new list from the current images plus the new element and stores that, so any
         * list passed in earlier is never modified. A null images list is treated as empty. For
         * example, images ["a"] plus "b" stores a new list ["a", "b"], while the caller's original
         * list still holds ["a"]. Each call copies the whole list, so n calls in a row copy about
         * n²/2 elements in total.
         */
        public Builder addImagesElement(@Nonnull String addImagesElement) {
            final List<String> newList = new ArrayList<>();
            if (instance.images() != null) {
                newList.addAll(instance.images());
            }
            newList.add(addImagesElement);
            instance.setImages(newList);
            return this;
        }

        public Builder videoUrl(String videoUrl) {
            instance.setVideoUrl(videoUrl);
            return this;
        }

        public Builder webUrl(String webUrl) {
            instance.setWebUrl(webUrl);
            return this;
        }

        public Builder webCommissionUrl(String webCommissionUrl) {
            instance.setWebCommissionUrl(webCommissionUrl);
            return this;
        }

        public Builder hostedCouponImage(String hostedCouponImage) {
            instance.setHostedCouponImage(hostedCouponImage);
            return this;
        }

        public Builder distributionCouponImage(String distributionCouponImage) {
            instance.setDistributionCouponImage(distributionCouponImage);
            return this;
        }

        /**
         * Returns the builder's own instance after applyDefaults, not a copy. Callers who need an
         * object independent of this builder should call newCopy on the result.
         */
        @Nonnull
        public FenrolorProductImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * The fields are package-private, so other classes in com.pelranex.model can read or write
     * them directly without the setters. Such writes bypass nothing, since the setters add no
     * checks, but they change the values seen by equals, hashCode and toString just as the setters
     * do.
     */
    long id;
    long flyerId;
    long flyerRunId;
    String name;
    String saleStory;
    String currentPrice;
    String originalPrice;
    String dollarsOff;
    String percentOff;
    String sku;
    String customerIdField1;
    String customerIdField2;
    String customerIdField3;
    String description;
    String brand;
    String prePriceText;
    String priceText;
    String postPriceText;
    String validFrom;
    String validTo;
    String category;
    String currentPriceRange;
    String originaPriceRange;
    String smallImageUrl;
    String mediuamImageUrl;
    String largeImageUrl;
    String xLargeImageUrl;
    double left;
    double top;
    double width;
    double height;
    int itemType;
    int page;
    double pageWidth;
    double pageHeight;
    double pageRelativeLeftOffset;
    double pageRelativeTopOffset;
    List<String> images;
    String videoUrl;
    String webUrl;
    String webCommissionUrl;
    String hostedCouponImage;
    String distributionCouponImage;
}
