/*
 * Mutable container for the three product lists, with a builder, empty-list defaults, null
 * validation and deep copying. Lists come in through the setters, the builder's whole-list and
 * add-element methods, or the copy constructor. applyDefaults replaces each list that is still
 * null, and validateNonnull reports any list left null. Copying rebuilds every list and every
 * element, while the setters and getters pass the list object itself. equals and hashCode rely on
 * List equality, which in turn uses each element's own equals and hashCode.
 */
package com.pelranex.bridge.transfershoppingcarttovoila;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class VoilaDirectNearAndNotMatchedProductsCoreImpl implements VoilaDirectNearAndNotMatchedProductsCore, SCRATCHMutableCopyable<VoilaDirectNearAndNotMatchedProductsCore> {

    @Nonnull
    List<VoilaDirectMatchProductCore> directMatchProducts;
    @Nonnull
    List<VoilaNearMatchProductCore> nearMatchProducts;
    @Nonnull
    List<VoilaNotMatchedProductCore> noMatchProducts;

    /**
     * Copy constructor: deep-copies the source's lists through copyFrom; a null source throws
     * NullPointerException there.
     */
    public VoilaDirectNearAndNotMatchedProductsCoreImpl(VoilaDirectNearAndNotMatchedProductsCore voilaDirectNearAndNotMatchedProductsCore) {
        this();
        copyFrom(voilaDirectNearAndNotMatchedProductsCore);
    }

    VoilaDirectNearAndNotMatchedProductsCoreImpl() {
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    @Override
    @Nonnull
    public List<VoilaDirectMatchProductCore> getDirectMatchProducts() {
        return directMatchProducts;
    }

    @Override
    @Nonnull
    public List<VoilaNearMatchProductCore> getNearMatchProducts() {
        return nearMatchProducts;
    }

    @Override
    @Nonnull
    public List<VoilaNotMatchedProductCore> getNoMatchProducts() {
        return noMatchProducts;
    }

    /**
     * Stores the caller's list by reference; later changes to that list show through this object
     * and affect equals and hashCode.
     */
    public void setDirectMatchProducts(@Nonnull List<VoilaDirectMatchProductCore> directMatchProducts) {
        this.directMatchProducts = directMatchProducts;
    }

    public void setNearMatchProducts(@Nonnull List<VoilaNearMatchProductCore> nearMatchProducts) {
        this.nearMatchProducts = nearMatchProducts;
    }

    public void setNoMatchProducts(@Nonnull List<VoilaNotMatchedProductCore> noMatchProducts) {
        this.noMatchProducts = noMatchProducts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only objects of exactly this class can be equal; each list is then compared element by
        // element, in order, using the elements' own equals, so list order matters.
        if (o == null || getClass() != o.getClass()) return false;

        VoilaDirectNearAndNotMatchedProductsCore that = (VoilaDirectNearAndNotMatchedProductsCore) o;

        if (getDirectMatchProducts() != null ? !getDirectMatchProducts().equals(that.getDirectMatchProducts()) : that.getDirectMatchProducts() != null)
            return false;
        if (getNearMatchProducts() != null ? !getNearMatchProducts().equals(that.getNearMatchProducts()) : that.getNearMatchProducts() != null)
            return false;
        return !(getNoMatchProducts() != null ? !getNoMatchProducts().equals(that.getNoMatchProducts()) : that.getNoMatchProducts() != null);

    }

    @Override
    public int hashCode() {
        // Uses List.hashCode for each list and 0 for null, combined with 31; with all three lists
        // empty, each list hash is 1, so result is 1, then 31*1+1 = 32, then 31*32+1 = 993.
        int result = getDirectMatchProducts() != null ? getDirectMatchProducts().hashCode() : 0;
        result = 31 * result + (getNearMatchProducts() != null ? getNearMatchProducts().hashCode() : 0);
        result = 31 * result + (getNoMatchProducts() != null ? getNoMatchProducts().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VoilaDirectNearAndNotMatchedProductsCore{" +
                "directMatchProducts=" + directMatchProducts +
                ", nearMatchProducts=" + nearMatchProducts +
                ", noMatchProducts=" + noMatchProducts +
                "}";
    }

    @Nonnull
    public VoilaDirectNearAndNotMatchedProductsCore validateNonnull() {
        // Names every null list before throwing, so the message covers all of them at once; empty
        // lists pass the check.
        List<String> nullNonnullProperties = new ArrayList<>();
        if (getDirectMatchProducts() == null) nullNonnullProperties.add("directMatchProducts");
        if (getNearMatchProducts() == null) nullNonnullProperties.add("nearMatchProducts");
        if (getNoMatchProducts() == null) nullNonnullProperties.add("noMatchProducts");
        if (!nullNonnullProperties.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullProperties, ", "));
        }

        return this;
    }

    /**
     * Each list that is still null gets one from the empty-list default provider, called with an
     * empty option map; lists already set, even empty ones, are kept.
     */
    public VoilaDirectNearAndNotMatchedProductsCoreImpl applyDefaults() {
        if (getDirectMatchProducts() == null) {
            Map map = SCRATCHMapBuilder.builder().build();
            setDirectMatchProducts(new SCRATCHDefaultProviderEmptyList().provide(List.class, map));
        }
        if (getNearMatchProducts() == null) {
            Map map = SCRATCHMapBuilder.builder().build();
            setNearMatchProducts(new SCRATCHDefaultProviderEmptyList().provide(List.class, map));
        }
        if (getNoMatchProducts() == null) {
            Map map = SCRATCHMapBuilder.builder().build();
            setNoMatchProducts(new SCRATCHDefaultProviderEmptyList().provide(List.class, map));
        }

        return this;
    }

    @Override
    @Nonnull
    public VoilaDirectNearAndNotMatchedProductsCoreImpl newCopy() {
        return new VoilaDirectNearAndNotMatchedProductsCoreImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull VoilaDirectNearAndNotMatchedProductsCore other) {
        // Rebuilds all three lists so the copy shares no list object with other; non-null copies
        // are ArrayLists and can be modified even when the source list was unmodifiable, such as
        // one returned by the mapper's toList.
        directMatchProducts = deepCopyjava_util_List_com_pelranex_bridge_transfershoppingcarttovoila_VoilaDirectMatchProductCore_(other.getDirectMatchProducts());
        nearMatchProducts = deepCopyjava_util_List_com_pelranex_bridge_transfershoppingcarttovoila_VoilaNearMatchProductCore_(other.getNearMatchProducts());
        noMatchProducts = deepCopyjava_util_List_com_pelranex_bridge_transfershoppingcarttovoila_VoilaNotMatchedProductCore_(other.getNoMatchProducts());
    }

    /**
     * Returns null for a null source; otherwise copies in order, keeps null elements as null and
     * wraps every other element in a new VoilaDirectMatchProductCoreImpl, so copied elements are
     * of that class even if the source held another implementation.
     */
    private List<VoilaDirectMatchProductCore> deepCopyjava_util_List_com_pelranex_bridge_transfershoppingcarttovoila_VoilaDirectMatchProductCore_(List<VoilaDirectMatchProductCore> source) {
        if (source == null) return null;

        List<VoilaDirectMatchProductCore> destination = new ArrayList<>();
        for (VoilaDirectMatchProductCore sourceItem : source) {
            destination.add(sourceItem == null ? null : new VoilaDirectMatchProductCoreImpl(sourceItem));
        }
        return destination;
    }

    /**
     * Same pattern for near-match items, copying each non-null element through the
     * VoilaNearMatchProductCoreImpl copy constructor.
     */
    private List<VoilaNearMatchProductCore> deepCopyjava_util_List_com_pelranex_bridge_transfershoppingcarttovoila_VoilaNearMatchProductCore_(List<VoilaNearMatchProductCore> source) {
        if (source == null) return null;

        List<VoilaNearMatchProductCore> destination = new ArrayList<>();
        for (VoilaNearMatchProductCore sourceItem : source) {
            destination.add(sourceItem == null ? null : new VoilaNearMatchProductCoreImpl(sourceItem));
        }
        return destination;
    }

    /**
     * Same pattern for no-match items, using the VoilaNotMatchedProductCoreImpl copy constructor.
     */
    private List<VoilaNotMatchedProductCore> deepCopyjava_util_List_com_pelranex_bridge_transfershoppingcarttovoila_VoilaNotMatchedProductCore_(List<VoilaNotMatchedProductCore> source) {
        if (source == null) return null;

        List<VoilaNotMatchedProductCore> destination = new ArrayList<>();
        for (VoilaNotMatchedProductCore sourceItem : source) {
            destination.add(sourceItem == null ? null : new VoilaNotMatchedProductCoreImpl(sourceItem));
        }
        return destination;
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull VoilaDirectNearAndNotMatchedProductsCore other) {
        return new Builder(other);
    }

    /**
     * As with the product builder, one instance lasts for the builder's whole life: build returns
     * it each time after filling defaults, does not call validateNonnull, and later builder calls
     * keep changing that same object.
     */
    @SCRATCHBuilderCheck({
    })
    public static class Builder {
        private final VoilaDirectNearAndNotMatchedProductsCoreImpl instance;


        public Builder() {
            instance = new VoilaDirectNearAndNotMatchedProductsCoreImpl();
        }

        // Begins from a deep copy of other, so building from it never changes other's lists.
        public Builder(@Nonnull VoilaDirectNearAndNotMatchedProductsCore other) {
            instance = new VoilaDirectNearAndNotMatchedProductsCoreImpl(other);
        }
        public Builder directMatchProducts(@Nonnull List<VoilaDirectMatchProductCore> directMatchProducts) {
            instance.setDirectMatchProducts(directMatchProducts);

            return this;
        }

        // Copies the current list, if there is one, into a new ArrayList, appends the element and
        // stores the new list, so a list passed earlier to directMatchProducts is never modified;
        // each call costs time in proportion to the list length, so adding 3 items in turn copies
        // 0, then 1, then 2 existing elements.
        public Builder addDirectMatchProductsElement(@Nonnull VoilaDirectMatchProductCore directMatchProductsElement) {
                    List<VoilaDirectMatchProductCore> directMatchProductsAsList = new ArrayList<>();
                    if (instance.getDirectMatchProducts() != null) directMatchProductsAsList.addAll(instance.getDirectMatchProducts());
                    directMatchProductsAsList.add(directMatchProductsElement);
                    instance.setDirectMatchProducts(directMatchProductsAsList);

            return this;
        }

        public Builder nearMatchProducts(@Nonnull List<VoilaNearMatchProductCore> nearMatchProducts) {
            instance.setNearMatchProducts(nearMatchProducts);

            return this;
        }

        // Works like addDirectMatchProductsElement, for the near-match list.
        public Builder addNearMatchProductsElement(@Nonnull VoilaNearMatchProductCore nearMatchProductsElement) {
                    List<VoilaNearMatchProductCore> nearMatchProductsAsList = new ArrayList<>();
                    if (instance.getNearMatchProducts() != null) nearMatchProductsAsList.addAll(instance.getNearMatchProducts());
                    nearMatchProductsAsList.add(nearMatchProductsElement);
                    instance.setNearMatchProducts(nearMatchProductsAsList);

            return this;
        }

        public Builder noMatchProducts(@Nonnull List<VoilaNotMatchedProductCore> noMatchProducts) {
            instance.setNoMatchProducts(noMatchProducts);

            return this;
        }

        // Works like addDirectMatchProductsElement, for the no-match list.
        public Builder addNoMatchProductsElement(@Nonnull VoilaNotMatchedProductCore noMatchProductsElement) {
                    List<VoilaNotMatchedProductCore> noMatchProductsAsList = new ArrayList<>();
                    if (instance.getNoMatchProducts() != null) noMatchProductsAsList.addAll(instance.getNoMatchProducts());
                    noMatchProductsAsList.add(noMatchProductsElement);
                    instance.setNoMatchProducts(noMatchProductsAsList);

            return this;
        }

        @Nonnull
        public VoilaDirectNearAndNotMatchedProductsCoreImpl build() {
            return instance.applyDefaults();
        }

    }
}
