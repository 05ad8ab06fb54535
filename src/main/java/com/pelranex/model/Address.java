/*
 * Declares the read-only view of an address as a Serializable interface, with nullness annotations
 * stating which values callers can rely on: id, line2, notes and propertyBag may be null, while
 * the other text values are marked @Nonnull.
 */
package com.pelranex.model;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public interface Address
    extends Serializable
{


    @Nullable()
    public String id();

    @Nonnull()
    public String line1();

    @Nullable()
    public String line2();

    @Nonnull()
    public String city();

    @Nonnull()
    public String regionCode();

    @Nonnull()
    public String countryCode();

    /**
     * Coordinates are primitive doubles, so an address always returns a number for them and never
     * null.
     */
    public double latitude();

    public double longitude();

    @Nonnull()
    public String postalCode();

    @Nonnull()
    public String name();

    @Nullable()
    public String notes();

    @Nonnull()
    public String phoneNumber();

    @Nonnull()
    public String phoneExtension();

    @Nonnull()
    public String email();

    @Nonnull()
    public String firstName();

    @Nonnull()
    public String lastName();

    public boolean isPreferredBilling();

    public boolean isPreferredShipping();

    @Nullable()
    public Address.PropertyBag propertyBag();

    @ParametersAreNonnullByDefault()
    public interface PropertyBag
        extends Serializable
    {


        @Nullable()
        public IntegerAttribute addressId();

    }

}
