/*
 * Converts the core cart model, read through accessor methods, into the common list and cart data
 * classes, and converts those common classes back into core builder-made Impl objects. The To
 * Common half builds each common object by calling a constructor with arguments in order, and
 * sends every nested value through its own toCommonType overload. The To Core half feeds common
 * properties into the Impl builders by name, through matching toCoreType overloads. Overloads are
 * picked by the receiver's static type, so fully qualified names tell apart core and common types
 * that share a simple name, such as Address, LocalizableString, PaymentMethod and CartKeyword.
 * Nullable nested objects go through ?. so null stays null, while lists mapped with ?.map keep
 * null apart from empty.
 */
package com.pelranex.bridge

import com.pelranex.common.lists.model.CartAdditionalFees
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.CartCoupon
import com.pelranex.common.lists.model.CartCustomer
import com.pelranex.common.lists.model.CartDiscount
import com.pelranex.common.lists.model.CartFulfillmentMethod
import com.pelranex.common.lists.model.CartLineItem
import com.pelranex.common.lists.model.CartLineItemPropertyBag
import com.pelranex.common.lists.model.CartOrderLocation
import com.pelranex.common.lists.model.CartPayment
import com.pelranex.common.lists.model.CartPaymentCaptureAction
import com.pelranex.common.lists.model.CartProductSummary
import com.pelranex.common.lists.model.CartProductSummaryPropertyBag
import com.pelranex.common.lists.model.CartPropertyBag
import com.pelranex.common.lists.model.CartShipment
import com.pelranex.common.lists.model.CartShipmentSummary
import com.pelranex.common.lists.model.CartTax
import com.pelranex.common.lists.model.ProductPriceResponse
import com.pelranex.common.lists.model.PropertyBagBooleanValue
import com.pelranex.common.lists.model.PropertyBagDoubleValue
import com.pelranex.common.lists.model.PropertyBagIntegerValue
import com.pelranex.common.lists.model.ShoppingCart
import com.pelranex.common.lists.model.ShoppingList
import com.pelranex.common.model.user.AddressPropertyBag
import com.pelranex.model.Address
import com.pelranex.model.AddressImpl
import com.pelranex.model.BooleanAttribute
import com.pelranex.model.BooleanAttributeImpl
import com.pelranex.model.Cart
import com.pelranex.model.CartImpl
import com.pelranex.model.CartKeyword
import com.pelranex.model.CartKeywordImpl
import com.pelranex.model.DecimalAttributeImpl
import com.pelranex.model.IntegerAttribute
import com.pelranex.model.IntegerAttributeImpl
import com.pelranex.model.LocalizableString
import com.pelranex.model.LocalizableStringImpl
import com.pelranex.model.PaymentMethod
import com.pelranex.model.PaymentMethodImpl
import com.pelranex.model.ProductPriceEntryImpl
import com.pelranex.model.ProductPriceResponseImpl
import com.pelranex.model.carts.FulfillmentMethod
import com.pelranex.model.carts.FulfillmentMethodImpl
import com.pelranex.service.shoppingcart.impl.PlaceholderShoppingCart

// Bridge cart extension methods.

// To Common

fun Cart.toCommonType(): CartCommon =
    CartCommon(
        id = id(),
        name = name(),
        propertyBag = propertyBag()?.toCommonType(),
        billingCurrency = billingCurrency(),
        discountTotal = discountTotal(),
        subTotal = subTotal(),
        taxTotal = taxTotal(),
        itemCount = itemCount(),
        merchandiseTotal = merchandiseTotal(),
        total = total(),
        additionalFeeTotal = additionalFeeTotal(),
        scopeId = scopeId(),
        created = created(),
        createdBy = createdBy(),
        customerId = customerId(),
        cartType = cartType(),
        coupons = coupons().map { it.toCommonType() },
        customer = customer()?.toCommonType(),
        shipments = shipments().map { it.toCommonType() },
        fulfillmentCost = fulfillmentCost(),
        adjustmentTotal = adjustmentTotal(),
        status = status(),
        lineItemsTotalWithoutDiscount = lineItemsTotalWithoutDiscount(),
        lineItemLevelDiscount = lineItemLevelDiscount(),
        lineItemsTotal = lineItemsTotal(),
        fulfillmentLevelDiscountTotal = fulfillmentLevelDiscountTotal(),
        fulfillmentCostWithoutDiscount = fulfillmentCostWithoutDiscount(),
        shipmentLevelDiscountTotal = shipmentLevelDiscountTotal(),
        subTotalDiscount = subTotalDiscount(),
        cultureName = cultureName(),
        lastModified = lastModified(),
        lastModifiedBy = lastModifiedBy(),
        orderLocation = this.orderLocation()?.toCommonType(),
        payments = this.payments().map { it.toCommonType() },
        shipmentSummaries = this.shipmentSummaries().map { it.toCommonType() },
        isShoppingCart = this.isShoppingCart()
    )

/**
 * Arguments are passed by position, so their order must match CartPayment's constructor. Where
 * neighbouring parameters share a type, a reordering still compiles and silently swaps values. A
 * null capture action or payment method stays null.
 */
fun Cart.Payment.toCommonType(): CartPayment =
    CartPayment(
        id(),
        amount(),
        billingAddressId(),
        created(),
        createdBy(),
        lastModified(),
        lastModifiedBy(),
        paymentCaptureAction()?.toCommonType(),
        paymentMethod()?.toCommonType(),
        paymentStatus(),
        shipmentId()
    )

/**
 * Carries only the capture URL and window mode, the same two fields that
 * CartPaymentCaptureAction.toCoreType rebuilds.
 */
fun Cart.Payment.PaymentCaptureAction.toCommonType(): CartPaymentCaptureAction =
    CartPaymentCaptureAction(
        paymentCaptureUrl(),
        windowMode()
    )

/**
 * Maps the core PaymentMethod to the common user-model PaymentMethod of the same simple name,
 * which is why the return type is qualified. A null display name stays null and does not become an
 * empty string object.
 */
fun PaymentMethod.toCommonType(): com.pelranex.common.model.user.PaymentMethod =
    com.pelranex.common.model.user.PaymentMethod(
        isDefault(),
        displayName()?.toCommonType(),
        isEnabled(),
        id(),
        paymentProviderName(),
        type()
    )

/**
 * Plain three-field copy reached from Cart.toCommonType only when the order location is non-null.
 * The positional order email, name, number must match CartOrderLocation.
 */
fun Cart.OrderLocation.toCommonType(): CartOrderLocation =
    CartOrderLocation(
        email(),
        name(),
        number()
    )

/**
 * Reached only through the ?. call in Cart.toCommonType, so a cart without a customer never gets
 * here and keeps a null customer.
 */
fun Cart.Customer.toCommonType(): CartCustomer =
    CartCustomer(
        email(),
        firstName(),
        lastName(),
        middleName(),
        phone(),
        type()
    )

/**
 * Copies the coupon state flags unchanged. Nothing is filtered, so inactive, consumed and deleted
 * coupons are all carried into the common cart's coupon list.
 */
fun Cart.Coupon.toCommonType(): CartCoupon =
    CartCoupon(
        id(),
        mode(),
        promotionId(),
        couponCode(),
        displayText(),
        isActive(),
        hasBeenConsumed(),
        isDeleted(),
        couponState()
    )


/**
 * Nested lists are handled two ways. Discounts, taxes and additional fees use ?.map, so a null
 * list stays null and an empty list stays empty. Line items use plain map, so that list is
 * expected to be non-null. Each element goes through its own toCommonType overload.
 */
fun Cart.Shipment.toCommonType(): CartShipment =
    CartShipment(
        fulfillmentLocationId(),
        fulfillmentLocationType(),
        fulfillmentScheduleMode(),
        fulfillmentMethod()?.toCommonType(),
        fulfillmentScheduledTimeBeginDate(),
        fulfillmentScheduledTimeEndDate(),
        fulfillmentScheduleReservationDate(),
        fulfillmentScheduleReservationNumber(),
        processingDate(),
        id(),
        discountAmount(),
        amount(),
        adjustmentAmount(),
        adjustmentNote(),
        expectedDeliveryDate(),
        total(),
        discounts()?.map { it.toCommonType() },
        taxes()?.map { it.toCommonType() },
        additionalFees()?.map { it.toCommonType() },
        address()?.toCommonType(),
        status(),
        taxTotal(),
        additionalFeeAmount(),
        trackingNumber(),
        lineItems().map { it.toCommonType() }
    )

/**
 * lineItemIds is passed through as it is, not converted element by element. The display name goes
 * through LocalizableString.toCommonType, which keeps only en and fr.
 */
fun Cart.Shipment.Tax.toCommonType(): CartTax =
    CartTax(
        code(),
        displayName()?.toCommonType(),
        id(),
        isShippingFeeTax(),
        isShippingTax(),
        lineItemIds(),
        percentage(),
        taxAmount(),
        taxCategoryId(),
        taxForShipmentId(),
        taxTotal()
    )

/**
 * Qualified names separate the core Address from the common user Address. Address.toCoreType reads
 * the name back from the common addressName property.
 */
fun com.pelranex.model.Address.toCommonType(): com.pelranex.common.model.user.Address =
    com.pelranex.common.model.user.Address(
        id(),
        name(),
        city(),
        countryCode(),
        firstName(),
        lastName(),
        email(),
        postalCode(),
        phoneNumber(),
        phoneExtension(),
        regionCode(),
        isPreferredBilling(),
        isPreferredShipping(),
        line1(),
        line2(),
        notes(),
        latitude(),
        longitude(),
        propertyBag()?.toCommonType()
    )

/**
 * addressId is the only property carried. It goes through the toCommonType overload that matches
 * its attribute type, and a null stays null.
 */
fun com.pelranex.model.Address.PropertyBag.toCommonType() = AddressPropertyBag(
    addressId()?.toCommonType()
)

/**
 * Unlike the other display names in this file, a null one is replaced by a default-constructed
 * common LocalizableString. CartAdditionalFees.toCoreType then converts displayName without a null
 * check, so after a round trip the core fee always has a display name object.
 */
fun Cart.Shipment.AdditionalFees.toCommonType(): CartAdditionalFees =
    CartAdditionalFees(
        amount(),
        description(),
        calculationRule(),
        displayName()?.toCommonType() ?: com.pelranex.common.lists.model.LocalizableString(),
        id(),
        name(),
        taxable()
    )

/**
 * displayName() is converted without a safe call, unlike the other display names here. The core
 * type() value ends up in the common property that CartFulfillmentMethod.toCoreType reads as
 * fulfillmentMethodType.
 */
fun FulfillmentMethod.toCommonType(): CartFulfillmentMethod =
    CartFulfillmentMethod(
        id(),
        name(),
        displayName().toCommonType(),
        shippingProviderId(),
        cost(),
        shipmentId(),
        isAvailable(),
        type()
    )

/**
 * Only the en and fr values are copied, both here and in the reverse builder further down.
 */
fun LocalizableString.toCommonType(): com.pelranex.common.lists.model.LocalizableString =
    com.pelranex.common.lists.model.LocalizableString(
        en(),
        fr()
    )

/**
 * All nine discount fields are copied unchanged. level and relatedObjectId are passed along
 * without being read or checked.
 */
fun Cart.Shipment.Discount.toCommonType(): CartDiscount =
    CartDiscount(amount(),
        campaignId(),
        campaignName(),
        description(),
        id(),
        level(),
        promotionId(),
        promotionName(),
        relatedObjectId()
    )

/**
 * A summary holds only line items. Plain map means the source list is expected to be non-null, and
 * an empty list gives an empty summary.
 */
fun Cart.ShipmentSummary.toCommonType() =
    CartShipmentSummary(
        lineItems().map { it.toCommonType() }
    )

/**
 * Positional order must match CartLineItem's constructor. Product summary and property bag stay
 * null when absent. The discount and fee lists keep null apart from empty, as in
 * Shipment.toCommonType.
 */
fun Cart.Shipment.LineItemDetail.toCommonType() =
    CartLineItem(
        catalogId(),
        defaultListPrice(),
        listPrice(),
        currentPrice(),
        productSummary()?.toCommonType(),
        placedQuantity(),
        shipmentId(),
        discountAmount(),
        total(),
        sku(),
        totalWithoutDiscount(),
        status(),
        discounts()?.map { it.toCommonType() },
        additionalFees()?.map { it.toCommonType() },
        additionalFeeAmount(),
        productId(),
        giftWrap(),
        giftMessage(),
        quantity(),
        variantId(),
        placedPrice(),
        id(),
        propertyBag()?.toCommonType(),
        this.productDisplayName()
    )

/**
 * Age verification, custom product attributes, weighted product and floorPlanOrder are wrapped
 * attributes converted through their own overloads with ?.. All other fields are copied as they
 * are.
 */
fun Cart.Shipment.LineItemDetail.LineItemPropertyBag.toCommonType(): CartLineItemPropertyBag =
    CartLineItemPropertyBag(
        customerId(),
        scope(),
        substitution(),
        customerNote(),
        cartName(),
        primaryParentCategoryId(),
        isAgeVerificationRequired()?.toCommonType(),
        includeCustomProductAttributes()?.toCommonType(),
        fullDisplayName(),
        productImageFile(),
        productPlanogramCategory(),
        isWeightedProduct()?.toCommonType(),
        productBrandName(),
        productAdditionalInformation(),
        productSize(),
        floorPlanOrder()?.toCommonType(),
        categoryId(),
        categoryDisplayName()
    )

/**
 * Unwraps the core attribute's value into the common wrapper. PropertyBagIntegerValue.toCoreType
 * does the reverse.
 */
fun IntegerAttribute.toCommonType() =
    PropertyBagIntegerValue(value())

/**
 * Carries only the display name and the optional property bag.
 */
fun Cart.Shipment.LineItemDetail.ProductSummary.toCommonType() =
    CartProductSummary(
        displayName(),
        propertyBag()?.toCommonType()
    )

/**
 * The property names are shorter than in the line item bag (brandName against productBrandName),
 * but the mapping is still one to one by position.
 */
fun Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag.toCommonType() =
    CartProductSummaryPropertyBag(
        productImageFile(),
        planogramCategory(),
        isWeightedProduct()?.toCommonType(),
        brandName(),
        additionalInformation(),
        size()
    )

/**
 * productPriceEntries keeps null apart from empty. Each entry converts through the
 * ProductPriceEntry overload below, and map keeps the source order.
 */
fun com.pelranex.model.ProductPriceResponse.toCommonType() =
    ProductPriceResponse(
        productId(),
        productPriceEntries()?.map { it.toCommonType() }
    )

/**
 * Copies price list id, price, sequence number and start date. Nothing here sorts or filters
 * entries by sequence number or start date.
 */
fun com.pelranex.model.ProductPriceEntry.toCommonType() =
    com.pelranex.common.lists.model.ProductPriceEntry(
        priceListId(),
        price(),
        sequenceNumber(),
        startDate()
    )

/**
 * Wrapped attribute fields go through their own overloads with ?.. Keywords keep null apart from
 * empty, and each keyword maps through CartKeyword.toCommonType. Plain values are copied.
 */
fun Cart.CartPropertyBag.toCommonType() =
    CartPropertyBag(
        isActiveShoppingList()?.toCommonType(),
        keywords()?.map { keyword -> keyword.toCommonType() },
        orderNote(),
        displayName(),
        scope(),
        fidelityCardNumber(),
        haveLineItemsBeenRemoved()?.toCommonType(),
        giftOfTheWeek(),
        giftOfTheWeekType(),
        includesCustomProductAttributes()?.toCommonType(),
        hadMultipleShipments()?.toCommonType(),
        hadMultiplePayments()?.toCommonType(),
        isFirstCreditCardPayment()?.toCommonType(),
        giftOfTheWeekCouponNumber(),
        giftOfTheWeekMinimalAmount(),
        communicationLanguage(),
        orderType(),
        isPriorityOrder()?.toCommonType(),
        pickerId()
    )

/**
 * Keeps only the keyword's display name and category.
 */
fun CartKeyword.toCommonType() =
    com.pelranex.common.lists.model.CartKeyword(
        displayName(),
        category()
    )

/**
 * Passes value() unchanged into the common wrapper. This is the counterpart of
 * PropertyBagBooleanValue.toCoreType.
 */
fun BooleanAttribute.toCommonType() =
    PropertyBagBooleanValue(value())

// To Core

fun ShoppingList.toCoreCart(): Cart =
    cartCommon
        .toCoreBuilder()
        .prices(prices?.map { it.toCoreType() })
        .build()

/**
 * This when has no else branch. As an expression it compiles only while NotSet and Value cover
 * every ShoppingCart case, so adding a case means adding a branch here. Unlike
 * ShoppingList.toCoreCart, no prices are set.
 */
fun ShoppingCart.toCoreCart(): Cart =
    when (this) {
        // NotSet gives a new PlaceholderShoppingCart on every call instead of null, so callers
        // always get a Cart.
        ShoppingCart.NotSet -> PlaceholderShoppingCart()
        is ShoppingCart.Value -> this.cart.toCoreBuilder().build()
    }

/**
 * Returns the unbuilt builder so each caller can finish it. ShoppingList.toCoreCart adds prices
 * taken from the ShoppingList before build(), and ShoppingCart.toCoreCart builds at once. The
 * setters mirror Cart.toCommonType field for field.
 */
private fun CartCommon.toCoreBuilder() =
    CartImpl.builder()
        .id(id)
        .name(name)
        .propertyBag(propertyBag?.let {
            // Delegates to CartPropertyBag.toCoreType. A null property bag passes null to the
            // builder.
            it.toCoreType()
        })
        .billingCurrency(billingCurrency)
        .discountTotal(discountTotal)
        .subTotal(subTotal)
        .taxTotal(taxTotal)
        .itemCount(itemCount)
        .merchandiseTotal(merchandiseTotal)
        .total(total)
        .additionalFeeTotal(additionalFeeTotal)
        .scopeId(scopeId)
        .created(created)
        .createdBy(createdBy)
        .customerId(customerId)
        .cartType(cartType)
        .coupons(coupons.map { it.toCoreType() })
        .customer(customer?.let { it.toCoreType() })
        .shipments(shipments.map { it.toCoreType() })
        .fulfillmentCost(fulfillmentCost)
        .adjustmentTotal(adjustmentTotal)
        .status(status)
        .lineItemsTotalWithoutDiscount(lineItemsTotalWithoutDiscount)
        .lineItemLevelDiscount(lineItemLevelDiscount)
        .lineItemsTotal(lineItemsTotal)
        .fulfillmentLevelDiscountTotal(fulfillmentLevelDiscountTotal)
        .fulfillmentCostWithoutDiscount(fulfillmentCostWithoutDiscount)
        .shipmentLevelDiscountTotal(shipmentLevelDiscountTotal)
        .subTotalDiscount(subTotalDiscount)
        .cultureName(cultureName)
        .lastModified(lastModified)
        .lastModifiedBy(lastModifiedBy)
        .orderLocation(orderLocation?.let { it.toCoreType() })
        .payments(payments.map { it.toCoreType() })
        .shipmentSummaries(shipmentSummaries.map { it.toCoreType() })
        .isShoppingCart(isShoppingCart)

/**
 * The builder's named setters fix the field mapping here, unlike the positional constructor calls
 * in the To Common half. Any setter left out keeps whatever the builder's default is.
 */
fun CartPayment.toCoreType(): CartImpl.PaymentImpl =
    CartImpl.PaymentImpl.builder()
        .id(id)
        .amount(amount)
        .billingAddressId(billingAddressId)
        .created(created)
        .createdBy(createdBy)
        .lastModified(lastModified)
        .lastModifiedBy(lastModifiedBy)
        .paymentCaptureAction(paymentCaptureAction?.toCoreType())
        .paymentMethod(paymentMethod?.toCoreType())
        .paymentStatus(paymentStatus)
        .shipmentId(shipmentId)
        .build()

/**
 * Two-field rebuild that matches Cart.Payment.PaymentCaptureAction.toCommonType.
 */
fun CartPaymentCaptureAction.toCoreType() =
    CartImpl.PaymentImpl.PaymentCaptureActionImpl.builder()
        .paymentCaptureUrl(paymentCaptureUrl)
        .windowMode(windowMode)
        .build()

/**
 * A null display name passes null to the builder. The other fields are copied directly.
 */
fun com.pelranex.common.model.user.PaymentMethod.toCoreType() =
    PaymentMethodImpl.builder()
        .isDefault(isDefault)
        .displayName(displayName?.toCoreType())
        .isEnabled(isEnabled)
        .id(id)
        .paymentProviderName(paymentProviderName)
        .type(type)
        .build()

/**
 * Reverse of Cart.OrderLocation.toCommonType, reached from toCoreBuilder only when a location is
 * present.
 */
fun CartOrderLocation.toCoreType(): CartImpl.OrderLocationImpl =
    CartImpl.OrderLocationImpl.builder()
        .email(email)
        .name(name)
        .number(number)
        .build()

/**
 * Reverse of Cart.Customer.toCommonType, reached from toCoreBuilder only for a non-null customer.
 */
fun CartCustomer.toCoreType(): CartImpl.CustomerImpl =
    CartImpl.CustomerImpl.builder()
        .email(email)
        .firstName(firstName)
        .lastName(lastName)
        .middleName(middleName)
        .phone(phone)
        .type(type)
        .build()

/**
 * Coupon state flags are copied unchanged, as in the forward mapping.
 */
fun CartCoupon.toCoreType(): CartImpl.CouponImpl =
    CartImpl.CouponImpl.builder()
        .id(id)
        .mode(mode)
        .promotionId(promotionId)
        .couponCode(couponCode)
        .displayText(displayText)
        .isActive(isActive)
        .hasBeenConsumed(hasBeenConsumed)
        .isDeleted(isDeleted)
        .couponState(couponState)
        .build()

/**
 * Uses the same null handling as Cart.Shipment.toCommonType. Discounts, taxes and fees may be
 * null, while lineItems is mapped without a safe call.
 */
fun CartShipment.toCoreType(): CartImpl.ShipmentImpl =
    CartImpl.ShipmentImpl.builder()
        .fulfillmentLocationId(fulfillmentLocationId)
        .fulfillmentLocationType(fulfillmentLocationType)
        .fulfillmentScheduleMode(fulfillmentScheduleMode)
        .fulfillmentMethod(fulfillmentMethod?.toCoreType())
        .fulfillmentScheduledTimeBeginDate(fulfillmentScheduledTimeBeginDate)
        .fulfillmentScheduledTimeEndDate(fulfillmentScheduledTimeEndDate)
        .fulfillmentScheduleReservationDate(fulfillmentScheduleReservationDate)
        .fulfillmentScheduleReservationNumber(fulfillmentScheduleReservationNumber)
        .processingDate(processingDate)
        .id(id)
        .discountAmount(discountAmount)
        .amount(amount)
        .adjustmentAmount(adjustmentAmount)
        .adjustmentNote(adjustmentNote)
        .expectedDeliveryDate(expectedDeliveryDate)
        .total(total)
        .discounts(discounts?.map { it.toCoreType() })
        .taxes(taxes?.map { it.toCoreType() })
        .additionalFees(additionalFees?.map { it.toCoreType() })
        .address(address?.toCoreType())
        .status(status)
        .taxTotal(taxTotal)
        .additionalFeeAmount(additionalFeeAmount)
        .trackingNumber(trackingNumber)
        .lineItems(lineItems.map { it.toCoreType() })
        .build()

/**
 * lineItemIds is handed to the builder as it is. A null display name passes null.
 */
fun CartTax.toCoreType(): CartImpl.ShipmentImpl.TaxImpl =
    CartImpl.ShipmentImpl.TaxImpl.builder()
        .code(code)
        .displayName(displayName?.toCoreType())
        .id(id)
        .isShippingFeeTax(isShippingFeeTax)
        .isShippingTax(isShippingTax)
        .lineItemIds(lineItemIds)
        .percentage(percentage)
        .taxAmount(taxAmount)
        .taxCategoryId(taxCategoryId)
        .taxForShipmentId(taxForShipmentId)
        .taxTotal(taxTotal)
        .build()

/**
 * The common addressName feeds the core name. The property bag is converted only when present.
 */
fun com.pelranex.common.model.user.Address.toCoreType(): AddressImpl =
    AddressImpl.builder()
        .id(id)
        .name(addressName)
        .city(city)
        .countryCode(countryCode)
        .firstName(firstName)
        .lastName(lastName)
        .email(email)
        .postalCode(postalCode)
        .phoneNumber(phoneNumber)
        .phoneExtension(phoneExtension)
        .regionCode(regionCode)
        .isPreferredBilling(isPreferredBilling)
        .isPreferredShipping(isPreferredShipping)
        .line1(line1)
        .line2(line2)
        .notes(notes)
        .latitude(latitude)
        .longitude(longitude)
        .propertyBag(propertyBag?.let { it.toCoreType() })
        .build()

/**
 * Reverse of Address.PropertyBag.toCommonType, and only addressId is set.
 */
fun AddressPropertyBag.toCoreType() =
    AddressImpl.PropertyBagImpl.builder()
        .addressId(addressId?.toCoreType())
        .build()

/**
 * displayName is converted without a null check. The forward mapping swaps a null for a default
 * LocalizableString, so fees converted there always have one.
 */
fun CartAdditionalFees.toCoreType(): CartImpl.ShipmentImpl.AdditionalFeesImpl =
    CartImpl.ShipmentImpl.AdditionalFeesImpl.builder()
        .amount(amount)
        .description(description)
        .calculationRule(calculationRule)
        .displayName(displayName.toCoreType())
        .id(id)
        .name(name)
        .taxable(taxable)
        .build()

/**
 * The common fulfillmentMethodType feeds the core type setter. A null display name passes null to
 * the builder.
 */
fun CartFulfillmentMethod.toCoreType() =
    FulfillmentMethodImpl.builder()
        .id(id)
        .name(name)
        .displayName(displayName?.toCoreType())
        .shippingProviderId(shippingProviderId)
        .cost(cost)
        .shipmentId(shipmentId)
        .isAvailable(isAvailable)
        .type(fulfillmentMethodType)
        .build()

/**
 * Copies only en and fr into the core LocalizableStringImpl.
 */
fun com.pelranex.common.lists.model.LocalizableString.toCoreType() =
    LocalizableStringImpl.builder()
        .en(en)
        .fr(fr)
        .build()

/**
 * Reverse of Cart.Shipment.Discount.toCommonType, with all nine fields copied unchanged.
 */
fun CartDiscount.toCoreType(): CartImpl.ShipmentImpl.DiscountImpl =
    CartImpl.ShipmentImpl.DiscountImpl.builder()
        .amount(amount)
        .campaignId(campaignId)
        .campaignName(campaignName)
        .description(description)
        .id(id)
        .level(level)
        .promotionId(promotionId)
        .promotionName(promotionName)
        .relatedObjectId(relatedObjectId)
        .build()

/**
 * Summary line items use plain map, so lineItems is expected to be non-null. An empty list builds
 * an empty summary.
 */
fun CartShipmentSummary.toCoreType() =
    CartImpl.ShipmentSummaryImpl.builder()
        .lineItems(lineItems.map { it.toCoreType() })
        .build()

/**
 * Product summary and property bag are built only when present. The discount and fee lists keep
 * null apart from empty, as in the forward mapping.
 */
fun CartLineItem.toCoreType() =
    CartImpl.ShipmentImpl.LineItemDetailImpl.builder()
        .catalogId(catalogId)
        .defaultListPrice(defaultListPrice)
        .listPrice(listPrice)
        .currentPrice(currentPrice)
        .productSummary(productSummary?.toCoreType())
        .placedQuantity(placedQuantity)
        .shipmentId(shipmentId)
        .discountAmount(discountAmount)
        .total(total)
        .sku(sku)
        .totalWithoutDiscount(totalWithoutDiscount)
        .status(status)
        .discounts(discounts?.map { it.toCoreType() })
        .additionalFees(additionalFees?.map { it.toCoreType() })
        .additionalFeeAmount(additionalFeeAmount)
        .productId(productId)
        .giftWrap(giftWrap)
        .giftMessage(giftMessage)
        .quantity(quantity)
        .variantId(variantId)
        .placedPrice(placedPrice)
        .id(id)
        .propertyBag(propertyBag?.toCoreType())
        .build()

/**
 * Wrapped attribute fields convert through their own overloads with ?.. Plain fields are copied.
 */
fun CartLineItemPropertyBag.toCoreType() =
    CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl.builder()
        .customerId(customerId)
        .scope(scope)
        .substitution(substitution)
        .customerNote(customerNote)
        .cartName(cartName)
        .primaryParentCategoryId(primaryParentCategoryId)
        .isAgeVerificationRequired(isAgeVerificationRequired?.toCoreType())
        .includeCustomProductAttributes(includeCustomProductAttributes?.toCoreType())
        .fullDisplayName(fullDisplayName)
        .productImageFile(productImageFile)
        .productPlanogramCategory(productPlanogramCategory)
        .isWeightedProduct(isWeightedProduct?.toCoreType())
        .productBrandName(productBrandName)
        .productAdditionalInformation(productAdditionalInformation)
        .productSize(productSize)
        .floorPlanOrder(floorPlanOrder?.toCoreType())
        .categoryId(categoryId)
        .categoryDisplayName(categoryDisplayName)
        .build()

/**
 * Rewraps the common value into a core IntegerAttributeImpl.
 */
fun PropertyBagIntegerValue.toCoreType() =
    IntegerAttributeImpl.builder()
        .value(value)
        .build()

/**
 * Rebuilds the display name plus the optional property bag.
 */
fun CartProductSummary.toCoreType() =
    CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl.builder()
        .displayName(displayName)
        .propertyBag(propertyBag?.toCoreType())
        .build()

/**
 * isWeightedProduct is the only wrapped attribute here. The other fields are plain copies.
 */
fun CartProductSummaryPropertyBag.toCoreType() =
    CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl.ProductSummaryPropertyBagImpl.builder()
        .productImageFile(productImageFile)
        .planogramCategory(planogramCategory)
        .isWeightedProduct(isWeightedProduct?.toCoreType())
        .brandName(brandName)
        .additionalInformation(additionalInformation)
        .size(size)
        .build()

/**
 * The receiver is the imported common ProductPriceResponse, and the qualified return type is the
 * core interface. Entries keep null apart from empty.
 */
fun ProductPriceResponse.toCoreType(): com.pelranex.model.ProductPriceResponse =
    ProductPriceResponseImpl.builder()
        .productId(productId)
        .productPriceEntries(productPriceEntries?.map { it.toCoreType() })
        .build()

/**
 * Reverse of ProductPriceEntry.toCommonType. The four fields are copied unchanged.
 */
fun com.pelranex.common.lists.model.ProductPriceEntry.toCoreType() =
    ProductPriceEntryImpl.builder()
        .priceListId(priceListId)
        .price(price)
        .sequenceNumber(sequenceNumber)
        .startDate(startDate)
        .build()

/**
 * Mirrors Cart.CartPropertyBag.toCommonType. Wrapped attributes and keywords are converted only
 * when non-null.
 */
fun CartPropertyBag.toCoreType() =
    CartImpl.CartPropertyBagImpl.builder()
        .isActiveShoppingList(isActiveShoppingList?.toCoreType())
        .keywords(keywords?.map { it.toCoreType() })
        .orderNote(orderNote)
        .displayName(displayName)
        .scope(scope)
        .fidelityCardNumber(fidelityCardNumber)
        .haveLineItemsBeenRemoved(haveLineItemsBeenRemoved?.toCoreType())
        .giftOfTheWeek(giftOfTheWeek)
        .giftOfTheWeekType(giftOfTheWeekType)
        .includesCustomProductAttributes(includesCustomProductAttributes?.toCoreType())
        .hadMultipleShipments(hadMultipleShipments?.toCoreType())
        .hadMultiplePayments(hadMultiplePayments?.toCoreType())
        .isFirstCreditCardPayment(isFirstCreditCardPayment?.toCoreType())
        .giftOfTheWeekCouponNumber(giftOfTheWeekCouponNumber)
        .giftOfTheWeekMinimalAmount(giftOfTheWeekMinimalAmount)
        .communicationLanguage(communicationLanguage)
        .orderType(orderType)
        .isPriorityOrder(isPriorityOrder?.toCoreType())
        .pickerId(pickerId)
        .build()

/**
 * Rebuilds the keyword from its display name and category.
 */
fun com.pelranex.common.lists.model.CartKeyword.toCoreType() =
    CartKeywordImpl.builder()
        .displayName(displayName)
        .category(category)
        .build()

/**
 * Rewraps the common value into a core BooleanAttributeImpl.
 */
fun PropertyBagBooleanValue.toCoreType() =
    BooleanAttributeImpl.builder()
        .value(value)
        .build()

/**
 * Wraps a common double value into a core DecimalAttributeImpl. The To Common half has no decimal
 * attribute overload.
 */
fun PropertyBagDoubleValue.toCoreType() =
    DecimalAttributeImpl.builder()
        .value(value)
        .build()
