/*
 * Declares the contract for the checkout pickup contact fields. The view Listener supplies the
 * typed first name, last name, phone number and email, and the presenter checks each field and can
 * push a per-field FieldVerificationType warning back. It also exposes each field's maximum length
 * and the collected PersonalDetailViewData.
 */
package com.pelranex.presenter.checkout;

import com.pelranex.controller.viewdata.PersonalDetailViewData;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.service.FieldVerificationType;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public interface CheckoutPickupDetailPresenter extends ChildPresenter<CheckoutPickupDetailPresenter.Listener,
        CheckoutPickupDetailPresenter.Parent> {

    @ParametersAreNonnullByDefault
    interface Parent extends ChildPresenter.Parent {

    }

    @ParametersAreNonnullByDefault
    interface Listener {

        void setPersonalDetail(@Nonnull PersonalDetailViewData personalDetailViewData);

        @Nullable
        String getFirstName();

        @Nullable
        String getLastName();

        @Nullable
        String getPhoneNumber();

        @Nullable
        String getEmail();

        void setFirstNameFieldWarning(FieldVerificationType fieldWarning);

        void setLastNameFieldWarning(FieldVerificationType fieldWarning);

        void setPhoneNumberFieldWarning(FieldVerificationType fieldWarning);

        void setEmailFieldWarning(FieldVerificationType fieldWarning);

        void displayError(@Nonnull String errorMessage);
    }

    @Nullable
    PersonalDetailViewData getPersonalDetailViewData();

    /**
     * Combined check over the four fields, returning one boolean, while each per-field check below
     * returns its own verification result.
     */
    boolean checkFieldsValidity();

    /**
     * Returns a non-null result, and the shouldSetWarning flag tells the presenter whether the
     * matching Listener warning setter should also receive it.
     */
    @Nonnull
    FieldVerificationType checkFirstNameValidity(boolean shouldSetWarning);

    @Nonnull
    FieldVerificationType checkLastNameValidity(boolean shouldSetWarning);

    @Nonnull
    FieldVerificationType checkPhoneNumberValidity(boolean shouldSetWarning);

    @Nonnull
    FieldVerificationType checkEmailValidity(boolean shouldSetWarning);

    int getMaxFirstNameLength();

    int getMaxLastNameLength();

    int getMaxPhoneNumberLength();

    int getMaxEmailLength();

    boolean needsPersonalDetailUpdate();
}
