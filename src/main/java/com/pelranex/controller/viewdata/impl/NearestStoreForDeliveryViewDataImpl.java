/*
 * Turns a NearestStoreForDelivery model into display strings once, in the constructor: the store
 * name, a two-line address, an optional localized distance and a localized fee text. The object
 * keeps only these final strings, so the getters return them unchanged and equals and hashCode
 * compare all four.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.NearestStoreForDeliveryViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.NearestStoreForDelivery;
import com.pelranex.service.NumberFormatter;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class NearestStoreForDeliveryViewDataImpl implements NearestStoreForDeliveryViewData {
    private final String name;
    private final String location;
    @Nullable
    private final String distance;
    private final String deliveryFee;

    public NearestStoreForDeliveryViewDataImpl(NearestStoreForDelivery nearestStoreForDelivery, LocalizedStringSource localizedStringSource, NumberFormatter numberFormatter) {
        this.name = nearestStoreForDelivery.name();
        // Joins the address parts with ", " and breaks the line after the city. For example, line
        // "12 Main St", city "Laval", province "QC" and postal code "H7A 1B2" give "12 Main St,
        // Laval,\nQC, H7A 1B2".
        this.location = nearestStoreForDelivery.addressMain().line() + ", " + nearestStoreForDelivery.addressMain().city() + ",\n" + nearestStoreForDelivery.addressMain().province() + ", " + nearestStoreForDelivery.addressMain().displayPostalCode();

        // A null distance leaves the field null, which getDistance allows as @Nullable. Otherwise
        // the km value is formatted with 2 passed to the formatter and placed in the
        // STORE_DISTANCE_KM text.
        final Double distanceInKm = nearestStoreForDelivery.distanceInKm();
        if (distanceInKm != null) {
            this.distance = localizedStringSource.get(LocalizedString.STORE_DISTANCE_KM,
                    numberFormatter.format(distanceInKm, 2));
        } else {
            this.distance = null;
        }

        this.deliveryFee = localizedStringSource.get(LocalizedString.FEES, nearestStoreForDelivery.deliveryFee());
    }

    @Override
    @Nonnull
    public String getName() {
        return name;
    }

    @Override
    @Nonnull
    public String getLocation() {
        return location;
    }

    @Override
    @Nullable
    public String getDistance() {
        return distance;
    }

    @Override
    @Nonnull
    public String getDeliveryFee() {
        return deliveryFee;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NearestStoreForDeliveryViewDataImpl that = (NearestStoreForDeliveryViewDataImpl) o;

        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(location, that.location)) return false;
        if (!Objects.equals(distance, that.distance)) return false;
        return Objects.equals(deliveryFee, that.deliveryFee);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + location.hashCode();
        // distance is the only field that may be null, so a null distance adds 0 to the hash
        // instead of being dereferenced. The class annotation treats the other fields as non-null.
        result = 31 * result + (distance != null ? distance.hashCode() : 0);
        result = 31 * result + deliveryFee.hashCode();
        return result;
    }
}
