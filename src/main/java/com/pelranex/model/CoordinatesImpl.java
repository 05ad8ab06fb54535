/*
 * Mutable model of a latitude and longitude pair behind the Coordinates interface. Values arrive
 * through the setters, copyFrom, the copy constructor or the nested Builder, whose build returns
 * the very instance it filled after applyDefaults. equals and hashCode both work from the raw bit
 * patterns of the two doubles, which keeps them consistent for NaN and signed zero.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CoordinatesImpl implements Coordinates, SCRATCHMutableCopyable<Coordinates> {

    /**
     * Primitive fields start at 0.0 when unset, so an empty instance equals one built with both
     * values set to zero.
     */
    double latitude;
    double longitude;

    public CoordinatesImpl(Coordinates coordinates) {
        this();
        this.copyFrom(coordinates);
    }

    public CoordinatesImpl() {
    }

    @Override
    public double latitude() {
        return latitude;
    }

    @Override
    public double longitude() {
        return longitude;
    }

    public void setLatitude(double value) {
        this.latitude = value;
    }

    public void setLongitude(double value) {
        this.longitude = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Coordinates that = (Coordinates) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(that.latitude(), latitude()) != 0) return false;
        if (Double.compare(that.longitude(), longitude()) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        long temp;
        int result = 0;
        // Each double is folded into an int by XORing the high and low halves of its 64-bit
        // pattern; for latitude 0.0 the bits are all zero, so result starts at 0 and the total is
        // just the folded value of longitude.
        temp = Double.doubleToLongBits(latitude());
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "Coordinates{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }

    @Nonnull
    public Coordinates validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<>();
        if (!nullNonnullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }
        return this;
    }

    @Nonnull
    @Override
    public CoordinatesImpl newCopy() {
        return new CoordinatesImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull final Coordinates coordinates) {
        // Both values are primitives, so the copy shares no state with the source; a null source
        // throws NullPointerException.
        this.latitude = coordinates.latitude();
        this.longitude = coordinates.longitude();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull final Coordinates properties) {
        return new Builder(properties);
    }

    public CoordinatesImpl applyDefaults() {
        return this;
    }

    public static class Builder {

        private final CoordinatesImpl instance;

        public Builder() {
            this.instance = new CoordinatesImpl();
        }

        public Builder(@Nonnull final Coordinates properties) {
            this.instance = new CoordinatesImpl(properties);
        }

        public Builder latitude(double value) {
            this.instance.setLatitude(value);
            return this;
        }

        public Builder longitude(double value) {
            this.instance.setLongitude(value);
            return this;
        }


        @Nonnull
        public CoordinatesImpl build() {
            return instance.applyDefaults();
        }

    }
}
