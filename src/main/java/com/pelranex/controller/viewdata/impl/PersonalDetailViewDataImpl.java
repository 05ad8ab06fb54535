/*
 * Holds a person's first name, last name, email and phone number as mutable strings and grades
 * each one as FieldVerificationType VALID, UNDEFINED or ERROR. Each per-field check takes an
 * allowUndefined flag that decides whether a missing or rejected value becomes UNDEFINED instead
 * of ERROR. isValid runs all four checks with the flag off and requires VALID from each. equals
 * and hashCode compare all four strings and treat two nulls as a match, so instances built from
 * the same inputs are equal.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.PersonalDetailViewData;
import com.pelranex.service.FieldVerificationType;
import com.pelranex.util.PhoneNumberUtil;
import com.pelranex.util.StringUtils;

public class PersonalDetailViewDataImpl implements PersonalDetailViewData
{
    private String _firstName;
    private String _lastName;
    private String _email;
    private String _phoneNumber;

    /**
     * Every field starts as an empty string rather than null, so a fresh instance fails each check
     * with ERROR, or UNDEFINED when allowed.
     */
    public PersonalDetailViewDataImpl()
    {
        _firstName = "";
        _lastName = "";
        _email = "";
        _phoneNumber = "";
    }

    /**
     * Stores the arguments exactly as given, without trimming or checking; validity is judged only
     * when the is...Valid methods run.
     */
    public PersonalDetailViewDataImpl(String firstName, String lastName, String email, String phoneNumber)
    {
        _firstName = firstName;
        _lastName = lastName;
        _email = email;
        _phoneNumber = phoneNumber;
    }

    @Override
    public String getFirstName()
    {
        return _firstName;
    }

    @Override
    public String getLastName()
    {
        return _lastName;
    }

    @Override
    public String getEmail()
    {
        return _email;
    }

    @Override
    public String getPhoneNumber()
    {
        return _phoneNumber;
    }

    @Override
    public FieldVerificationType isFirstNameValid(boolean allowUndefined)
    {
        // Only emptiness decides the name checks: an empty name gives ERROR with allowUndefined
        // false and UNDEFINED with it true, while any non-empty name is VALID whatever the flag.
        if (SCRATCHStringUtils.isNullOrEmpty(_firstName) && !allowUndefined)
        {
            return FieldVerificationType.ERROR;
        }
        else if (SCRATCHStringUtils.isNullOrEmpty(_firstName) && allowUndefined)
        {
            return FieldVerificationType.UNDEFINED;
        }

        return FieldVerificationType.VALID;
    }

    @Override
    public FieldVerificationType isLastNameValid(boolean allowUndefined)
    {
        // Same rule as the first-name check, applied to _lastName.
        if (SCRATCHStringUtils.isNullOrEmpty(_lastName) && !allowUndefined)
        {
            return FieldVerificationType.ERROR;
        }
        else if (SCRATCHStringUtils.isNullOrEmpty(_lastName) && allowUndefined)
        {
            return FieldVerificationType.UNDEFINED;
        }

        return FieldVerificationType.VALID;
    }

    @Override
    public FieldVerificationType isEmailValid(boolean allowUndefined)
    {
        // Unlike the name checks, the flag is consulted for every email StringUtils.isEmailValid
        // rejects, so a malformed address also becomes UNDEFINED when allowUndefined is true, not
        // just an empty one.
        if (StringUtils.isEmailValid(_email))
        {
            return FieldVerificationType.VALID;
        }
        else if (allowUndefined)
        {
            return FieldVerificationType.UNDEFINED;
        }

        return FieldVerificationType.ERROR;
    }

    @Override
    public FieldVerificationType isPhoneNumberValid(boolean allowUndefined)
    {
        // The number passes through PhoneNumberUtil.stripNonNumberChars into a local copy before
        // the check, so the stored _phoneNumber is left unchanged by validation.
        String phone = PhoneNumberUtil.stripNonNumberChars(_phoneNumber);

        if (StringUtils.isValidOrckestraPhoneNumber(phone))
        {
            return FieldVerificationType.VALID;
        }
        else if (allowUndefined)
        {
            return FieldVerificationType.UNDEFINED;
        }

        return FieldVerificationType.ERROR;
    }

    public void setFirstName(String firstName)
    {
        _firstName = firstName;
    }

    public void setLastName(String lastName)
    {
        _lastName = lastName;
    }

    public void setEmail(String email)
    {
        _email = email;
    }

    public void setPhoneNumber(String phoneNumber)
    {
        _phoneNumber = phoneNumber;
    }

    /**
     * Passing false means an empty or rejected field cannot slip through as UNDEFINED; the &&
     * chain stops at the first field that is not VALID.
     */
    public boolean isValid()
    {
        return isFirstNameValid(false) == FieldVerificationType.VALID &&
                isLastNameValid(false) == FieldVerificationType.VALID &&
                isEmailValid(false) == FieldVerificationType.VALID &&
                isPhoneNumberValid(false) == FieldVerificationType.VALID;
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

        PersonalDetailViewDataImpl that = (PersonalDetailViewDataImpl) o;

        // Each field comparison treats two nulls as equal and a null against a non-null as
        // different.
        if (_firstName != null ? !_firstName.equals(that._firstName) : that._firstName != null)
        {
            return false;
        }

        if (_lastName != null ? !_lastName.equals(that._lastName) : that._lastName != null)
        {
            return false;
        }

        if (_email != null ? !_email.equals(that._email) : that._email != null)
        {
            return false;
        }

        return _phoneNumber != null ? _phoneNumber.equals(that._phoneNumber) : that._phoneNumber == null;

    }

    @Override
    public int hashCode()
    {
        // Combines the same four fields that equals compares, using the 31 multiplier and 0 for a
        // null, so equal instances give equal hashes.
        int result = _firstName != null ? _firstName.hashCode() : 0;
        result = 31 * result + (_lastName != null ? _lastName.hashCode() : 0);
        result = 31 * result + (_email != null ? _email.hashCode() : 0);
        result = 31 * result + (_phoneNumber != null ? _phoneNumber.hashCode() : 0);
        return result;
    }
}
