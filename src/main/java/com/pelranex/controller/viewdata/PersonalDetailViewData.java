/*
 * Exposes a user's name, email and phone number, with one check per field that returns a
 * FieldVerificationType.
 */
package com.pelranex.controller.viewdata;

import com.pelranex.service.FieldVerificationType;

import java.io.Serializable;

public interface PersonalDetailViewData extends Serializable {
    String getFirstName();

    String getLastName();

    String getEmail();

    String getPhoneNumber();

    /**
     * The flag tells the check whether the value has already been trimmed.
     */
    FieldVerificationType isFirstNameValid(boolean trimPerformed);

    FieldVerificationType isLastNameValid(boolean trimPerformed);

    FieldVerificationType isEmailValid(boolean trimPerformed);

    FieldVerificationType isPhoneNumberValid(boolean trimPerformed);
}
