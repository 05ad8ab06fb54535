/*
 * Callback contract with one method per banner button, each receiving the postal code.
 */
package com.pelranex.settings;

/**
 * Taps on the Voila banner shown under an address outside the store's delivery area; each gets
 * the postal code of that address.
 */
public interface AddressCFC2BannerClickListener {
    void shopOnlineVoilaButtonClicked(String postalCode);

    void transferToVoilaButtonClicked(String postalCode);
}
