/*
 * Abstract view data wrapping a Store model for a store-summary display. Each getter reads the
 * store and falls back to null, false or Constants.INVALID_COORDINATE when the store is null. The
 * email and the Quebec and New Brunswick province names come from the injected
 * LocalizedStringSource. The display name delegates to the subclass's getSanitizedStoreName.
 * Equality and hashing depend only on the wrapped store.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.Constants;
import com.pelranex.config.ConfigurationService;
import com.pelranex.controller.viewdata.StoreSummaryViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Store;
import com.pelranex.util.PhoneNumberUtil;

import javax.annotation.Nullable;

public abstract class StoreSummaryViewDataImpl extends InjectableViewData implements StoreSummaryViewData {

  /**
   * Public and mutable, but equals and hashCode derive from it, so replacing it while the object
   * sits in a hash-based collection breaks lookups.
   */
  public Store store;

  private static final String NEW_BRUNSWICK_CODE = "NB";
  private static final String QUEBEC_CODE = "QC";
  private static final String CANADA_REGION_PREFIX = "CA-";

  public transient LocalizedStringSource localizedStringSource;
  public transient ConfigurationService configurationService;

  public boolean isDefaultStore = false;

  public StoreSummaryViewDataImpl(Store store) {
    this.store = store;
  }

  @Override
  public String getStoreId() {
    if (store != null) {
      return store.id();
    }
    return null;
  }

  @Override
  public String getStoreNumber() {
    if (store != null) {
      return store.number();
    }
    return null;
  }

  public Store getStore() {
    return store;
  }

  @Override
  public String getEmail() {
    // Comes from localized strings, not from the store, so every instance returns the same value.
    return localizedStringSource.get(LocalizedString.STORE_EMAIL);
  }

  public abstract String getSanitizedStoreName();

  @Override
  public @Nullable String getDisplayName() {
    if (store != null) {
      return getSanitizedStoreName();
    }
    return null;
  }

  @Override
  public @Nullable String getName() {
    return store != null ? store.name() : null;
  }

  @Override
  public @Nullable String getAddress() {
    if (store != null) {
      String address = "";
      if (store.addressLine1() != null) {
        address += store.addressLine1();
        if (store.addressLine2() != null) {
          address += " " + store.addressLine2();
        }
      }
      return address;
    }
    return null;
  }

  /**
   * Joins postal code, city and province with ", ", adding a separator only after earlier text;
   * e.g. a null city and region "CA-NB" give the postal code, then ", ", then the localized NB
   * name.
   */
  @Override
  public String getPostalCodeAndProvince() {
    if (store != null) {
      StringBuilder addressLine = new StringBuilder();
      if (store.postalCode() != null) {
        addressLine.append(store.postalCode());
      }
      if (store.city() != null) {
        if (addressLine.length() > 0) {
          addressLine.append(", ");
        }
        addressLine.append(store.city());
      }
      // Only regions with the "CA-" prefix contribute; other regions are left out entirely.
      if (store.region() != null && store.region().startsWith(CANADA_REGION_PREFIX)) {
        String provinceName = store.region().substring(CANADA_REGION_PREFIX.length(), store.region().length());

        // Only QC and NB are localized; any other code, e.g. "ON" from "CA-ON", is appended as the
        // raw code.
        if (provinceName.equals(QUEBEC_CODE)) {
          provinceName = localizedStringSource.get(LocalizedString.PROVINCE_NAME_QC);
        } else if (provinceName.equals(NEW_BRUNSWICK_CODE)) {
          provinceName = localizedStringSource.get(LocalizedString.PROVINCE_NAME_NB);
        }
        // Skips the province when the localized lookup produced null.
        if (provinceName != null) {
          if (addressLine.length() > 0) {
            addressLine.append(", ");
          }
          addressLine.append(provinceName);
        }
      }
      return addressLine.toString();
    }
    return null;
  }

  @Override
  public String getPhoneNumber() {
    if (store != null) {
      return PhoneNumberUtil.formatPhoneNumber(store.phoneNumber());
    }
    return null;
  }

  @Override
  public double getLatitude() {
    if (store != null) {
      return store.latitude();
    }
    // Sentinel coordinate when there is no store; getLongitude uses the same value.
    return Constants.INVALID_COORDINATE;
  }

  @Override
  public double getLongitude() {
    if (store != null) {
      return store.longitude();
    }
    return Constants.INVALID_COORDINATE;
  }

  @Override
  public boolean isVLocker() {
    if (store != null) {
      return store.isVLocker();
    }
    return false;
  }

  /**
   * Requires the same concrete class and equal stores; isDefaultStore and the injected services
   * are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    StoreSummaryViewDataImpl that = (StoreSummaryViewDataImpl) o;
    return store != null ? store.equals(that.store) : that.store == null;
  }


  @Override
  public int hashCode() {
    // Matches equals: two wrappers of equal stores, or of no store, hash alike.
    return store != null ? store.hashCode() : 0;
  }
}
