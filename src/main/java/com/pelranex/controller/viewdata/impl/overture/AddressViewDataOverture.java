/*
 * Wraps an Address as read-only view data for display, adding a flag supplied by the caller that
 * says whether the address is inside the Voila area. Most getters read straight from the wrapped
 * AddressImpl. The region code is the exception: it comes back in the form produced by
 * AddressUtil.extractRegion. editableCopy hands the same address to
 * EditableAddressViewDataOverture, which is the editing path. Equality and hashing depend only on
 * the wrapped address.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.AddressViewData;
import com.pelranex.controller.viewdata.EditableAddressViewData;
import com.pelranex.model.Address;
import com.pelranex.model.AddressImpl;
import com.pelranex.util.AddressUtil;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AddressViewDataOverture implements AddressViewData
{
    /**
     * Shared with the editable subclass, whose setters change this object in place, so values read
     * through this view follow those edits.
     */
    @Nonnull
    protected final AddressImpl address;

    /**
     * Taken from the constructor, not from the address, and left out of equals and hashCode. Two
     * views of the same address with different flags are therefore equal.
     */
    private final boolean isInsideVoilaArea;

    public AddressViewDataOverture(Address address, boolean isInsideVoilaArea)
    {
        this.address = new AddressImpl(address);
        this.isInsideVoilaArea = isInsideVoilaArea;
    }

    @Nonnull
    public AddressImpl getAddress()
    {
        return address;
    }

    @Nonnull
    @Override
    public String getId()
    {
        return address.id();
    }

    @Override
    public String getName()
    {
        return address.name();
    }

    @Override
    public String getFirstName()
    {
        return address.firstName();
    }

    @Override
    public String getLastName()
    {
        return address.lastName();
    }

    @Nullable
    @Override
    public String getCompleteName()
    {
        // Joins whichever name parts are present, e.g. "Ana" and "Roy" give "Ana Roy", only "Roy"
        // gives "Roy", and neither gives "".
        if (!SCRATCHStringUtils.isNullOrEmpty(address.firstName()) && !SCRATCHStringUtils.isNullOrEmpty(address.lastName()))
        {
            return address.firstName() + " " + address.lastName();
        }
        if (!SCRATCHStringUtils.isNullOrEmpty(address.firstName()))
        {
            return address.firstName();
        }
        if (!SCRATCHStringUtils.isNullOrEmpty(address.lastName()))
        {
            return address.lastName();
        }
        return "";
    }

    @Override
    public String getLine1()
    {
        return address.line1();
    }

    @Override
    public String getCity()
    {
        return address.city();
    }

    @Override
    public String getPostalCode()
    {
        return address.postalCode();
    }

    @Override
    public String getPhoneNumber()
    {
        return address.phoneNumber();
    }

    @Override
    public String getPhoneExtension()
    {
        return address.phoneExtension();
    }

    @Override
    public String getCountryCode()
    {
        return address.countryCode();
    }

    @Override
    public String getRegionCode()
    {
        // The editable subclass stores the region in the form built by
        // AddressUtil.completeRegionCode, so the part extracted here is what the view exposes.
        return AddressUtil.extractRegion(address.regionCode());
    }

    @Override
    public boolean isPreferredBilling()
    {
        return address.isPreferredBilling();
    }

    @Override
    public boolean isPreferredShipping()
    {
        return address.isPreferredShipping();
    }

    @Override
    public boolean isInsideVoilaArea()
    {
        return isInsideVoilaArea;
    }

    @Nonnull
    @Override
    public EditableAddressViewData editableCopy()
    {
        // The copy starts with isNew false and a region taken from this address, and the Voila
        // flag is set to false.
        return new EditableAddressViewDataOverture(address);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Comparing exact classes means a plain view never equals an
        // EditableAddressViewDataOverture, even when both wrap equal addresses.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        AddressViewDataOverture that = (AddressViewDataOverture) o;
        return address.equals(that.address);
    }

    @Override
    public int hashCode()
    {
        return address.hashCode();
    }
}
