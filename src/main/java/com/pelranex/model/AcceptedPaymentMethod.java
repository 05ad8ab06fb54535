package com.pelranex.model;

import java.io.Serializable;

/**
 * Serializable so a payment method can be passed between components; every nested value, including
 * PropertyBag, must also be Serializable.
 */
public interface AcceptedPaymentMethod extends Serializable {
  /**
   * @return The name of the payment type.
   */
  String name();

  /**
   * @return The sequence number of the payment type.
   */
  int sequenceNumber();

  /**
   * @return If this payment type is enabled.
   */
  boolean isActive();

  String entityTypeName();

  String created();

  String createdBy();

  String lastModified();

  String lastModifiedBy();

  String id();

  PropertyBag propertyBag();

  /**
   * Extra attributes of a payment method; its JSON keys are capitalized, unlike those of the outer
   * object.
   */
  interface PropertyBag extends Serializable {
    /**
     * @return The fulfillment type.
     */
    String fulfillmentType();

    /**
     * @return The payment type.
     */
    String paymentType();
  }
}
