/*
 * Decides whether two cart snapshots differ in the details checkout cares about, by comparing
 * shipment, payment, scope id and customer data. Only the first shipment and the first payment of
 * each cart are inspected. Each private check reduces its objects to a few fields before
 * comparing, so differences in other fields are ignored. Fulfillment types, payment types and
 * provider names are compared case-insensitively.
 */
package com.pelranex.service.ecom.checkout.util;

import com.annimon.stream.Stream;
import com.pelranex.model.Address;
import com.pelranex.model.AddressImpl;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.movetoscratch.tuples.SCRATCHPair;
import com.pelranex.util.PhoneNumberUtil;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class CheckoutUtil {

  /**
   * Returns true when the shipment side (which also covers scope id and customer) or the payment
   * side reports a change; the payment side is not evaluated once the shipment side has returned
   * true.
   */
  public static boolean hasCheckoutImportantInformationChanged(Cart originalCart, Cart newCart) {
    return hasShipmentChanged(originalCart, newCart) ||
           hasPaymentChanged(originalCart, newCart);
  }

  private static boolean hasShipmentChanged(Cart originalCart, Cart newCart) {
    Cart.Shipment originalShipment = Stream.of(originalCart.shipments()).findFirst().orElse(null);
    Cart.Shipment newShipment = Stream.of(newCart.shipments()).findFirst().orElse(null);

    // When both carts have a first shipment, the first differing check returns true; if none
    // differs, control falls through to the scope id and customer checks below.
    if (originalShipment != null && newShipment != null) {
      if (hasFulfillmentMethodChanged(originalShipment.fulfillmentMethod(),
                                      newShipment.fulfillmentMethod())) {
        return true;
      } else if (hasShippingAddressChanged(originalShipment, newShipment)) {
        return true;
      } else if (hasTimeSlotsChanged(originalShipment.fulfillmentScheduledTimeBeginDate(),
                                     newShipment.fulfillmentScheduledTimeBeginDate())) {
        return true;
      } else if (hasTimeSlotsChanged(originalShipment.fulfillmentScheduledTimeEndDate(),
                                     newShipment.fulfillmentScheduledTimeEndDate())) {
        return true;
      } else if (hasLineItemsChanged(originalShipment.lineItems(), newShipment.lineItems())) {
        return true;
      }
    } else if (originalShipment != null || newShipment != null) {
      return true;
    }

    // Reached when both first shipments match or neither cart has a shipment.
    if (hasScopeIdChanged(originalCart, newCart)) {
      return true;
    } else return hasCustomerChanged(originalCart, newCart);
  }

  private static boolean hasPaymentChanged(Cart originalCart, Cart newCart) {
    Cart.Payment originalPayment = Stream.of(originalCart.payments()).findFirst().orElse(null);
    Cart.Payment newPayment = Stream.of(newCart.payments()).findFirst().orElse(null);
    // When both payments are present, only their payment methods are compared; exactly one present
    // counts as a change, and neither present means no change.
    if (originalPayment != null && newPayment != null) {
      return hasPaymentMethodChanged(originalPayment.paymentMethod(), newPayment.paymentMethod());
    } else {
      return originalPayment != null || newPayment != null;
    }
  }

  private static boolean hasFulfillmentMethodChanged(@Nullable FulfillmentMethod originalFulfillmentMethod, @Nullable FulfillmentMethod newFulfillmentMethod) {
    if (originalFulfillmentMethod != null && newFulfillmentMethod != null) {
      // The type strings are compared ignoring case, so "Delivery" and "delivery" count as the
      // same method.
      return !originalFulfillmentMethod.type().equalsIgnoreCase(newFulfillmentMethod.type());
    } else {
      return originalFulfillmentMethod != null || newFulfillmentMethod != null;
    }
  }

  private static boolean hasCustomerChanged(Cart originalCart, Cart newCart) {
      Cart.Customer originalcustomer = onlyRequiredInfoCustomer(originalCart.customer());
      Cart.Customer newCustomer = onlyRequiredInfoCustomer(newCart.customer());
      // Both customers are first reduced to first name, last name, email and a phone passed
      // through PhoneNumberUtil.stripNonNumberChars, so only these fields feed the comparison.
      if (originalcustomer != null && newCustomer != null) {
          return !originalcustomer.equals(newCustomer);
      } else {
          return originalcustomer != null || newCustomer != null;
      }
  }

  /**
   * The original value is dereferenced, so it must be non-null, as the class-wide nonnull default
   * also requires.
   */
  private static boolean hasTimeSlotsChanged(String value, String newValue) {
    return !value.equals(newValue);
  }

  private static boolean hasScopeIdChanged(Cart originalCart, Cart newCart) {
    return !originalCart.scopeId().equals(newCart.scopeId());
  }

  private static boolean hasPaymentMethodChanged(@Nullable PaymentMethod originalPaymentMethod, @Nullable PaymentMethod newPaymentMethod) {
    // A change is reported only when both methods are present and their provider name or type
    // differs ignoring case; if either method is null, the result is false.
    boolean hasChanged = false;
    if (originalPaymentMethod != null && newPaymentMethod != null) {
      final boolean hasProviderNameChanged = !originalPaymentMethod.paymentProviderName().equalsIgnoreCase(newPaymentMethod.paymentProviderName());
      final boolean hasTypeChanged = !originalPaymentMethod.type().equalsIgnoreCase(newPaymentMethod.type());
      hasChanged = hasProviderNameChanged || hasTypeChanged;
    }
    return hasChanged;
  }

  /**
   * Each list is mapped to (productId, quantity) pairs and compared with List.equals, which is
   * order-sensitive: [(A,1),(B,2)] against [(B,2),(A,1)] counts as changed. Differences in any
   * other line item field do not count.
   */
  private static boolean hasLineItemsChanged(List<Cart.Shipment.LineItemDetail> originalCartLineItems, List<Cart.Shipment.LineItemDetail> newCartLineItems) {
    return !toProductIdAndQuantityPairList(originalCartLineItems).equals(toProductIdAndQuantityPairList(newCartLineItems));
  }

  private static List<SCRATCHPair<String, Integer>> toProductIdAndQuantityPairList(List<Cart.Shipment.LineItemDetail> lineItemDetails) {
    return Stream.of(lineItemDetails)
        .map(lineItemDetail -> new SCRATCHPair<String, Integer>(lineItemDetail.productId(), lineItemDetail.quantity()))
        .toList();
  }

  private static boolean hasShippingAddressChanged(Cart.Shipment originalShipment, Cart.Shipment newShipment) {
    boolean hasChanged = false;
    Address originalShipmentAddress = originalShipment.address();
    Address newShipmentAddress = newShipment.address();
    // Follows the same rules as shipments: when both addresses are present, their reduced copies
    // are compared; exactly one present is a change, and neither present is no change.
    if (originalShipmentAddress != null && newShipmentAddress != null) {
      hasChanged = hasAddressChanged(originalShipmentAddress, newShipmentAddress);
    } else if (originalShipmentAddress != null || newShipmentAddress != null) {
      hasChanged = true;
    }
    return hasChanged;
  }

  private static boolean hasAddressChanged(Address originalAddress, Address newAddress) {
    return !onlyRequiredInfoAddress(originalAddress).equals(onlyRequiredInfoAddress(newAddress));
  }

  /**
   * Returns null for a null customer, so the caller can apply its rule for one side missing.
   */
  @Nullable
  private static Cart.Customer onlyRequiredInfoCustomer(@Nullable Cart.Customer customer) {
    if (customer != null) {
      return CartImpl.CustomerImpl.builder()
          .firstName(customer.firstName())
          .lastName(customer.lastName())
          .email(customer.email())
          .phone(PhoneNumberUtil.stripNonNumberChars(customer.phone()))
          .build();
    }
    return null;
  }

  /**
   * Copies only the compared fields (names, both address lines, city, region, country, postal
   * code, phone and extension) into a new AddressImpl.
   */
  private static Address onlyRequiredInfoAddress(Address address) {
    return AddressImpl.builder()
        .name(address.name())
        .firstName(address.firstName())
        .lastName(address.lastName())
        .line1(address.line1())
        .line2(address.line2())
        .city(address.city())
        .regionCode(address.regionCode())
        .countryCode(address.countryCode())
        .postalCode(address.postalCode())
        .phoneNumber(address.phoneNumber())
        .phoneExtension(address.phoneExtension())
        .build();
  }
}
