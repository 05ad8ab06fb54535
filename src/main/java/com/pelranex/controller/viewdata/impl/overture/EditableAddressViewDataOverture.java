/*
 * Lets a form edit an address through setters that write into the inherited AddressImpl, and
 * checks each field with its own rule, which isValid combines. The region is held twice. A short
 * region code stays in a field here, while the address holds the value
 * AddressUtil.completeRegionCode builds from the country and that region. Either setter rebuilds
 * it, so changing the country after the region keeps them in step. Unlike the parent, identity
 * here is the address id alone.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.EditableAddressViewData;
import com.pelranex.model.Address;
import com.pelranex.model.AddressImpl;
import com.pelranex.util.AddressUtil;
import com.pelranex.util.PhoneNumberUtil;
import com.pelranex.util.StringUtils;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class EditableAddressViewDataOverture extends AddressViewDataOverture implements EditableAddressViewData
{
    private final boolean isNew;
    /**
     * Holds the region as the user set it, separately from the completed code inside the address,
     * and getRegionCode returns this one.
     */
    @Nullable
    private String regionCode;

    public EditableAddressViewDataOverture()
    {
        // The no-argument constructor marks the address as new and sets the country to "CA".
        // regionCode must be assigned before setCountryCode runs, because that setter reads it to
        // build the completed region code.
        super(AddressImpl.builder().build(), false);
        isNew = true;
        this.regionCode = null;
        setCountryCode("CA");
    }

    public EditableAddressViewDataOverture(Address address)
    {
        // An existing address: the region is taken back to its short form so that later
        // setCountryCode calls can complete it again.
        super(new AddressImpl(address), false);
        isNew = false;
        this.regionCode = AddressUtil.extractRegion(address.regionCode());
    }

    @Override
    public void setName(String name)
    {
        super.address.setName(name);
    }

    @Override
    public boolean isAddressNameValid()
    {
        return isFieldNotEmpty(super.address.name());
    }

    @Override
    public void setFirstName(String firstName)
    {
        super.address.setFirstName(firstName);
    }

    @Override
    public boolean isFirstNameValid()
    {
        return isFieldNotEmpty(super.address.firstName());
    }

    @Override
    public void setLastName(String lastName)
    {
        super.address.setLastName(lastName);
    }

    @Override
    public boolean isLastNameValid()
    {
        return isFieldNotEmpty(super.address.lastName());
    }

    @Override
    public void setLine1(String line1)
    {
        super.address.setLine1(line1);
    }

    @Override
    public boolean isLine1Valid()
    {
        return isFieldNotEmpty(super.address.line1());
    }

    @Override
    public void setCity(String city)
    {
        super.address.setCity(city);
    }

    @Override
    public boolean isCityValid()
    {
        return isFieldNotEmpty(super.address.city());
    }

    @Override
    public void setPostalCode(String postalCode)
    {
        super.address.setPostalCode(postalCode);
    }

    @Override
    public boolean isPostalCodeValid()
    {
        // Uses the project's postal code rule rather than the non-empty check the other text
        // fields use.
        return StringUtils.isValidPostalCode(address.postalCode());
    }

    @Override
    public void setCountryCode(String countryCode)
    {
        super.address.setCountryCode(countryCode);
        // Rebuilds the completed region from the new country and the region already held, so the
        // stored code always matches the current country.
        super.address.setRegionCode(AddressUtil.completeRegionCode(countryCode, regionCode));
    }

    @Override
    public boolean isCountryCodeValid()
    {
        return isFieldNotEmpty(super.address.countryCode());
    }

    @Override
    public void setRegionCode(String regionCode)
    {
        this.regionCode = regionCode;
        // Reads the country already on the address, so setting the region before or after the
        // country gives the same result.
        super.address.setRegionCode(AddressUtil.completeRegionCode(address.countryCode(), regionCode));
    }

    @Override
    public boolean isRegionCodeValid()
    {
        // Checks the short region held here, not the completed code on the address.
        return isFieldNotEmpty(regionCode);
    }

    @Override
    public void setPhoneNumber(String phoneNumber)
    {
        super.address.setPhoneNumber(phoneNumber);
    }

    @Override
    public boolean isPhoneNumberValid()
    {
        // The check runs on a normalised, digits-only copy of the number, while the stored number
        // stays as the user typed it, formatting included.
        return StringUtils.isValidOrckestraPhoneNumber(PhoneNumberUtil.stripNonNumberChars(SCRATCHStringUtils.defaultString(super.address.phoneNumber())));
    }

    @Override
    public void setPhoneExtension(String phoneExtension)
    {
        super.address.setPhoneExtension(phoneExtension);
    }

    @Override
    public void setIsPreferredBilling(boolean isPreferredBilling)
    {
        super.address.setIsPreferredBilling(isPreferredBilling);
    }

    @Override
    public void setIsPreferredShipping(boolean isPreferredShipping)
    {
        super.address.setIsPreferredShipping(isPreferredShipping);
    }

    @Nullable
    @Override
    public String getRegionCode()
    {
        return this.regionCode;
    }

    @Override
    public boolean isValid()
    {
        // Short-circuits at the first failing check, and all nine must pass. The phone extension
        // and the preferred flags are never checked.
        return isAddressNameValid() &&
                isFirstNameValid() &&
                isLastNameValid() &&
                isLine1Valid() &&
                isCityValid() &&
                isPostalCodeValid() &&
                isCountryCodeValid() &&
                isRegionCodeValid() &&
                isPhoneNumberValid();
    }

    @Override
    public boolean isNew()
    {
        return isNew;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        EditableAddressViewDataOverture that = (EditableAddressViewDataOverture) o;
        // Identity is the address id alone, so two edits of the same address stay equal while
        // their fields differ.
        return super.address.id().equals(that.address.id());
    }

    @Override
    public int hashCode()
    {
        return super.address.id().hashCode();
    }

    private boolean isFieldNotEmpty(String field)
    {
        // Blank text counts as empty, e.g. "  " fails and " a " passes.
        return field != null && !field.trim().isEmpty();
    }

    @Nonnull
    @Override
    public EditableAddressViewData editableCopy()
    {
        // The object is already editable, so callers get this same instance, and edits made
        // through the result change it.
        return this;
    }
}
