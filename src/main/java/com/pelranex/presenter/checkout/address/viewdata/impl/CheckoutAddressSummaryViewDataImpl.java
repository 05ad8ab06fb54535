/*
 * Turns an Address plus an optional resolved province and country name into display lines for the
 * checkout summary. The lines are computed once in the constructor and held in summaryLines. The
 * getters return stored values, except getPostalCode, which reads the address each time. Equality
 * and hashing use only the wrapped Address, so province, country and the in-area flag never affect
 * it.
 */
package com.pelranex.presenter.checkout.address.viewdata.impl;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.model.Address;
import com.pelranex.presenter.checkout.address.viewdata.CheckoutAddressSummaryViewData;
import com.pelranex.util.AddressUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CheckoutAddressSummaryViewDataImpl implements CheckoutAddressSummaryViewData {

  private final Address address;
  private final String name;
  private final String province;
  private final String country;
  private final List<String> summaryLines;
  private final Boolean isInsideVoilaArea;

  public CheckoutAddressSummaryViewDataImpl(@Nonnull Address address, @Nullable String province, @Nullable String country, @Nonnull Boolean isInsideVoilaArea) {
    this.address = address;
    this.name = address.name();
    this.province = province;
    this.country = country;
    // Must run after province and country are assigned, because building the lines reads both
    // fields.
    this.summaryLines = buildAddressSummaryLines();
    this.isInsideVoilaArea = isInsideVoilaArea;
  }

  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @Nonnull
  @Override
  public List<String> getSummaryLines() {
    return summaryLines;
  }

  @Nonnull
  @Override
  public Boolean getIsInsideVoilaArea() {
    return isInsideVoilaArea;
  }

  @Nonnull
  @Override
  public String getPostalCode() {
    return address.postalCode();
  }

  @SuppressWarnings("PMD.ConfusingTernary")
  private List<String> buildAddressSummaryLines() {
    List<String> addressLines = new ArrayList<>();

    String personCompleteName = AddressUtil.getPersonCompleteName(address);
    if (SCRATCHStringUtils.isNotEmpty(personCompleteName)) {
      addressLines.add(personCompleteName);
    }

    String addressLine1 = address.line1();
    if (SCRATCHStringUtils.isNotEmpty(addressLine1)) {
      addressLines.add(addressLine1);
    }

    String addressLine2 = buildLineWithCityProvincePostalCode(address);
    if (SCRATCHStringUtils.isNotEmpty(addressLine2)) {
      addressLines.add(addressLine2);
    }

    // Uses the resolved country name when given, otherwise falls back to the address's raw
    // countryCode.
    String addressLine3 = SCRATCHStringUtils.defaultString(country, address.countryCode());
    if (SCRATCHStringUtils.isNotEmpty(addressLine3)) {
      addressLines.add(addressLine3);
    }

    return addressLines;
  }

  /**
   * Joins city, province and postal code with ", ". A non-empty province takes priority over the
   * region extracted from regionCode. Example: city "Laval", no province, extractRegion giving
   * "QC", postal "H7T 1A1" produces "Laval, QC, H7T 1A1". It returns null when all three parts are
   * missing, which the caller's isNotEmpty check then drops.
   */
  private String buildLineWithCityProvincePostalCode(Address address) {
    List<String> addressLines = new ArrayList<>();

    if (!SCRATCHStringUtils.isNullOrEmpty(address.city())) {
      addressLines.add(address.city());
    }

    if (!SCRATCHStringUtils.isNullOrEmpty(province)) {
      addressLines.add(province);
    } else {
      String region = AddressUtil.extractRegion(address.regionCode());
      if (!SCRATCHStringUtils.isNullOrEmpty(region)) {
        addressLines.add(region);
      }
    }

    if (!SCRATCHStringUtils.isNullOrEmpty(address.postalCode())) {
      addressLines.add(address.postalCode());
    }

    if (!SCRATCHCollectionUtils.isNullOrEmpty(addressLines)) {
      return SCRATCHStringUtils.join(addressLines, ", ");
    } else {
      return null;
    }

  }

  @Override
  public boolean equals(Object otherObject) {
    if (this == otherObject) {
      return true;
    }

    if (otherObject == null
        || getClass() != otherObject.getClass())
      return false;

    CheckoutAddressSummaryViewDataImpl otherViewData = (CheckoutAddressSummaryViewDataImpl) otherObject;
    // Two instances with equal addresses are equal even if their province, country or
    // isInsideVoilaArea values differ. hashCode matches this by hashing only the address.
    return address.equals(otherViewData.address);

  }

  @Override
  public int hashCode() {
    return address.hashCode();
  }
}
