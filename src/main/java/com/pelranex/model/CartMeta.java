/*
 * Declares static property descriptors for a cart model and for each object nested in it:
 * shipments, line items, taxes, discounts, fees, payments, coupons, the customer, the order
 * location, messages and several property bags. Each descriptor gives a property name twice, then
 * a setter name, then a runtime class. Each meta class gathers its descriptors into a fixed,
 * unmodifiable list. It hands that list, together with the model instance and two flags, to
 * SCRATCHBaseModelMeta. The nested meta classes follow the nesting of the CartImpl implementation
 * types, so a shipment tax is described by CartMeta.ShipmentMeta.TaxMeta over
 * CartImpl.ShipmentImpl.TaxImpl. The descriptors are static objects built once at class
 * initialization, and no class here declares instance fields of its own.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.model.carts.FulfillmentMethod;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Meta class for the top-level cart, bound to CartImpl by its type argument. Its descriptors cover
 * totals, identifiers, created and lastModified strings, and nested objects such as coupons,
 * customer, shipments, payments, order location and property bag. The descriptors for those nested
 * objects live in the nested meta classes below.
 */
public class CartMeta extends SCRATCHBaseModelMeta<CartImpl> {
	/**
	 * Every descriptor follows one pattern: the property name twice, then the setter name, then
	 * the runtime class. Here that is isShoppingCart, isShoppingCart, setIsShoppingCart and
	 * Boolean.class. When adding a property, keep the setter string in step with the setter on the
	 * model, because within this file that string is the only link to it.
	 */
	public static final SCRATCHModelProperty<Boolean> isShoppingCart = new SCRATCHModelProperty<Boolean>("isShoppingCart", "isShoppingCart", "setIsShoppingCart", Boolean.class);
	/**
	 * Java erases generic types, so a list property can only pass the raw List.class as its class
	 * token. The element type ProductPriceResponse lives only in the generic parameter, which
	 * exists at compile time alone. The same holds for coupons, shipments, payments and every
	 * other List-typed descriptor in this file.
	 */
	public static final SCRATCHModelProperty<List<ProductPriceResponse>> prices = new SCRATCHModelProperty<List<ProductPriceResponse>>("prices", "prices", "setPrices", List.class);
	public static final SCRATCHModelProperty<String> name = new SCRATCHModelProperty<String>("name", "name", "setName", String.class);
	public static final SCRATCHModelProperty<String> billingCurrency = new SCRATCHModelProperty<String>("billingCurrency", "billingCurrency", "setBillingCurrency", String.class);
	/**
	 * Money figures such as discountTotal, subTotal, taxTotal and total are typed with the boxed
	 * Double, so the value type admits null as well as any double. No rounding or currency scale
	 * is declared here, and billingCurrency is a separate String property.
	 */
	public static final SCRATCHModelProperty<Double> discountTotal = new SCRATCHModelProperty<Double>("discountTotal", "discountTotal", "setDiscountTotal", Double.class);
	public static final SCRATCHModelProperty<Double> subTotal = new SCRATCHModelProperty<Double>("subTotal", "subTotal", "setSubTotal", Double.class);
	public static final SCRATCHModelProperty<Double> taxTotal = new SCRATCHModelProperty<Double>("taxTotal", "taxTotal", "setTaxTotal", Double.class);
	/**
	 * itemCount is the only Integer property on the cart itself; line quantities have their own
	 * Integer descriptors in LineItemDetailMeta.
	 */
	public static final SCRATCHModelProperty<Integer> itemCount = new SCRATCHModelProperty<Integer>("itemCount", "itemCount", "setItemCount", Integer.class);
	public static final SCRATCHModelProperty<Double> merchandiseTotal = new SCRATCHModelProperty<Double>("merchandiseTotal", "merchandiseTotal", "setMerchandiseTotal", Double.class);
	public static final SCRATCHModelProperty<Double> total = new SCRATCHModelProperty<Double>("total", "total", "setTotal", Double.class);
	public static final SCRATCHModelProperty<Double> additionalFeeTotal = new SCRATCHModelProperty<Double>("additionalFeeTotal", "additionalFeeTotal", "setAdditionalFeeTotal", Double.class);
	public static final SCRATCHModelProperty<String> scopeId = new SCRATCHModelProperty<String>("scopeId", "scopeId", "setScopeId", String.class);
	/**
	 * Timestamps such as created and lastModified are typed String rather than a date type.
	 * Nothing at this level parses them or checks their format.
	 */
	public static final SCRATCHModelProperty<String> created = new SCRATCHModelProperty<String>("created", "created", "setCreated", String.class);
	public static final SCRATCHModelProperty<String> createdBy = new SCRATCHModelProperty<String>("createdBy", "createdBy", "setCreatedBy", String.class);
	public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<String>("id", "id", "setId", String.class);
	/**
	 * propertyBag, like customer and orderLocation, uses a Cart interface type as its class token.
	 * The matching CartPropertyBagMeta further down is parameterized on the
	 * CartImpl.CartPropertyBagImpl implementation type instead.
	 */
	public static final SCRATCHModelProperty<Cart.CartPropertyBag> propertyBag = new SCRATCHModelProperty<Cart.CartPropertyBag>("propertyBag", "propertyBag", "setPropertyBag", Cart.CartPropertyBag.class);
	public static final SCRATCHModelProperty<String> customerId = new SCRATCHModelProperty<String>("customerId", "customerId", "setCustomerId", String.class);
	public static final SCRATCHModelProperty<String> cartType = new SCRATCHModelProperty<String>("cartType", "cartType", "setCartType", String.class);
	public static final SCRATCHModelProperty<List<Cart.Coupon>> coupons = new SCRATCHModelProperty<List<Cart.Coupon>>("coupons", "coupons", "setCoupons", List.class);
	public static final SCRATCHModelProperty<Cart.Customer> customer = new SCRATCHModelProperty<Cart.Customer>("customer", "customer", "setCustomer", Cart.Customer.class);
	public static final SCRATCHModelProperty<List<Cart.Shipment>> shipments = new SCRATCHModelProperty<List<Cart.Shipment>>("shipments", "shipments", "setShipments", List.class);
	public static final SCRATCHModelProperty<Double> fulfillmentCost = new SCRATCHModelProperty<Double>("fulfillmentCost", "fulfillmentCost", "setFulfillmentCost", Double.class);
	public static final SCRATCHModelProperty<Double> adjustmentTotal = new SCRATCHModelProperty<Double>("adjustmentTotal", "adjustmentTotal", "setAdjustmentTotal", Double.class);
	/**
	 * status is a free String; the descriptor declares no set of allowed values.
	 */
	public static final SCRATCHModelProperty<String> status = new SCRATCHModelProperty<String>("status", "status", "setStatus", String.class);
	/**
	 * The line item, fulfillment, shipment and subtotal discount figures below are independent
	 * Double properties. Nothing in this class derives one from another or from total, so any
	 * relation between them is kept by whatever code sets the values.
	 */
	public static final SCRATCHModelProperty<Double> lineItemsTotalWithoutDiscount = new SCRATCHModelProperty<Double>("lineItemsTotalWithoutDiscount", "lineItemsTotalWithoutDiscount", "setLineItemsTotalWithoutDiscount", Double.class);
	public static final SCRATCHModelProperty<Double> lineItemLevelDiscount = new SCRATCHModelProperty<Double>("lineItemLevelDiscount", "lineItemLevelDiscount", "setLineItemLevelDiscount", Double.class);
	public static final SCRATCHModelProperty<Double> lineItemsTotal = new SCRATCHModelProperty<Double>("lineItemsTotal", "lineItemsTotal", "setLineItemsTotal", Double.class);
	public static final SCRATCHModelProperty<Double> fulfillmentLevelDiscountTotal = new SCRATCHModelProperty<Double>("fulfillmentLevelDiscountTotal", "fulfillmentLevelDiscountTotal", "setFulfillmentLevelDiscountTotal", Double.class);
	public static final SCRATCHModelProperty<Double> fulfillmentCostWithoutDiscount = new SCRATCHModelProperty<Double>("fulfillmentCostWithoutDiscount", "fulfillmentCostWithoutDiscount", "setFulfillmentCostWithoutDiscount", Double.class);
	public static final SCRATCHModelProperty<Double> shipmentLevelDiscountTotal = new SCRATCHModelProperty<Double>("shipmentLevelDiscountTotal", "shipmentLevelDiscountTotal", "setShipmentLevelDiscountTotal", Double.class);
	public static final SCRATCHModelProperty<Double> subTotalDiscount = new SCRATCHModelProperty<Double>("subTotalDiscount", "subTotalDiscount", "setSubTotalDiscount", Double.class);
	public static final SCRATCHModelProperty<String> cultureName = new SCRATCHModelProperty<String>("cultureName", "cultureName", "setCultureName", String.class);
	public static final SCRATCHModelProperty<String> lastModified = new SCRATCHModelProperty<String>("lastModified", "lastModified", "setLastModified", String.class);
	public static final SCRATCHModelProperty<String> lastModifiedBy = new SCRATCHModelProperty<String>("lastModifiedBy", "lastModifiedBy", "setLastModifiedBy", String.class);
	/**
	 * orderLocation is a single object rather than a list; OrderLocationMeta below describes the
	 * implementation type with three String properties.
	 */
	public static final SCRATCHModelProperty<Cart.OrderLocation> orderLocation = new SCRATCHModelProperty<Cart.OrderLocation>("orderLocation", "orderLocation", "setOrderLocation", Cart.OrderLocation.class);
	public static final SCRATCHModelProperty<List<Cart.Payment>> payments = new SCRATCHModelProperty<List<Cart.Payment>>("payments", "payments", "setPayments", List.class);
	/**
	 * The elements of shipmentSummaries are typed Cart.ShipmentSummary. ShipmentSummaryMeta below
	 * describes CartImpl.ShipmentSummaryImpl.
	 */
	public static final SCRATCHModelProperty<List<Cart.ShipmentSummary>> shipmentSummaries = new SCRATCHModelProperty<List<Cart.ShipmentSummary>>("shipmentSummaries", "shipmentSummaries", "setShipmentSummaries", List.class);

	/**
	 * Collects the 37 cart descriptors, in declaration order, into an unmodifiable view, so add or
	 * remove calls on it throw UnsupportedOperationException. The varargs array behind
	 * Arrays.asList has no other reference, so the list's membership and order cannot change after
	 * class initialization. The wildcard element type lets Boolean, String, Double and List
	 * descriptors share one list. This declaration must stay below the fields it names, because a
	 * static initializer that reads a later static field by simple name fails to compile as an
	 * illegal forward reference.
	 */
	public static final List<?extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(isShoppingCart, prices, name, billingCurrency, discountTotal, subTotal, taxTotal, itemCount, merchandiseTotal, total, additionalFeeTotal, scopeId, created, createdBy, id, propertyBag, customerId, cartType, coupons, customer, shipments, fulfillmentCost, adjustmentTotal, status, lineItemsTotalWithoutDiscount, lineItemLevelDiscount, lineItemsTotal, fulfillmentLevelDiscountTotal, fulfillmentCostWithoutDiscount, shipmentLevelDiscountTotal, subTotalDiscount, cultureName, lastModified, lastModifiedBy, orderLocation, payments, shipmentSummaries ));
	
	/**
	 * Passes the model, both flags unchanged, and this class's own propertyFields to
	 * SCRATCHBaseModelMeta. It adds no logic of its own, so the base class decides what the flags
	 * do and how the list is used. Every nested meta class below has a constructor of exactly this
	 * shape, over its own implementation type and its own list.
	 */
	public CartMeta(CartImpl model, boolean applyDefaultValues, boolean dynamicProperties) {
		super(model, applyDefaultValues, dynamicProperties, propertyFields);
	}

	/**
	 * Metadata for CartImpl.ShipmentSummaryImpl, whose only described property is lineItems.
	 */
	public static class ShipmentSummaryMeta extends SCRATCHBaseModelMeta<CartImpl.ShipmentSummaryImpl> {
		/**
		 * Same name and element type as ShipmentMeta.lineItems, but declared separately. The two
		 * classes hold distinct descriptor objects in distinct lists, and changing one does not
		 * affect the other.
		 */
		public static final SCRATCHModelProperty<List<Cart.Shipment.LineItemDetail>> lineItems = new SCRATCHModelProperty<List<Cart.Shipment.LineItemDetail>>("lineItems", "lineItems", "setLineItems", List.class);

		/**
		 * Even a one-element list goes through Arrays.asList and unmodifiableList, so this class
		 * hands its base the same kind of list as every other meta class here.
		 */
		public static final List<?extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(lineItems ));
		
		public ShipmentSummaryMeta(CartImpl.ShipmentSummaryImpl model, boolean applyDefaultValues, boolean dynamicProperties) {
			super(model, applyDefaultValues, dynamicProperties, propertyFields);
		}
	}
	/**
	 * Metadata for CartImpl.MessageImpl: a messageId, a String severity, a LocalizableString
	 * description, and a nested property bag described by the inner PropertyBagMeta.
	 */
	public static class MessageMeta extends SCRATCHBaseModelMeta<CartImpl.MessageImpl> {
		public static final SCRATCHModelProperty<String> messageId = new SCRATCHModelProperty<String>("messageId", "messageId", "setMessageId", String.class);
		public static final SCRATCHModelProperty<String> severity = new SCRATCHModelProperty<String>("severity", "severity", "setSeverity", String.class);
		public static final SCRATCHModelProperty<LocalizableString> description = new SCRATCHModelProperty<LocalizableString>("description", "description", "setDescription", LocalizableString.class);
		/**
		 * The class token is the Cart.Message.PropertyBag interface, whereas PropertyBagMeta below
		 * is parameterized on CartImpl.MessageImpl.PropertyBagImpl.
		 */
		public static final SCRATCHModelProperty<Cart.Message.PropertyBag> propertyBag = new SCRATCHModelProperty<Cart.Message.PropertyBag>("propertyBag", "propertyBag", "setPropertyBag", Cart.Message.PropertyBag.class);

		public static final List<?extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(messageId, severity, description, propertyBag ));
		
		public MessageMeta(CartImpl.MessageImpl model, boolean applyDefaultValues, boolean dynamicProperties) {
			super(model, applyDefaultValues, dynamicProperties, propertyFields);
		}
		/**
		 * Message property bag metadata with a displayText, a couponCode and a promotionId.
		 */
		public static class PropertyBagMeta extends SCRATCHBaseModelMeta<CartImpl.MessageImpl.PropertyBagImpl> {
			public static final SCRATCHModelProperty<String> displayText = new SCRATCHModelProperty<String>("displayText", "displayText", "setDisplayText", String.class);
			public static final SCRATCHModelProperty<String> couponCode = new SCRATCHModelProperty<String>("couponCode", "couponCode", "setCouponCode", String.class);
			/**
			 * promotionId here is typed GuidListAttribute, while CouponMeta and DiscountMeta
			 * declare promotionId as a String. Each declaration is a separate field, and each
			 * class's list picks up its own.
			 */
			public static final SCRATCHModelProperty<GuidListAttribute> promotionId = new SCRATCHModelProperty<GuidListAttribute>("promotionId", "promotionId", "setPromotionId", GuidListAttribute.class);

			/**
			 * None of these three names is a static field of MessageMeta or CartMeta. So removing
			 * a field while leaving its entry here fails to compile rather than resolving to some
			 * other descriptor.
			 */
			public static final List<?extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(displayText, couponCode, promotionId ));
			
			public PropertyBagMeta(CartImpl.MessageImpl.PropertyBagImpl model, boolean applyDefaultValues, boolean dynamicProperties) {
				super(model, applyDefaultValues, dynamicProperties, propertyFields);
			}

		}
	}

	/**
	 * Metadata for CartImpl.OrderLocationImpl: email, name and number, all Strings.
	 */
	public static class OrderLocationMeta extends SCRATCHBaseModelMeta<CartImpl.OrderLocationImpl> {
		public static final SCRATCHModelProperty<String> email = new SCRATCHModelProperty<String>("email", "email", "setEmail", String.class);
		/**
		 * Inside this class this name hides CartMeta.name, so the list below takes
		 * OrderLocationMeta.name. Both describe a property called name, but on different model
		 * types.
		 */
		public static final SCRATCHModelProperty<String> name = new SCRATCHModelProperty<String>("name", "name", "setName", String.class);
		public static final SCRATCHModelProperty<String> number = new SCRATCHModelProperty<String>("number", "number", "setNumber", String.class);

		public static final List<?extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(email, name, number ));
		
		public OrderLocationMeta(CartImpl.OrderLocationImpl model, boolean applyDefaultValues, boolean dynamicProperties) {
			super(model, applyDefaultValues, dynamicProperties, propertyFields);
		}
	}

	/**
	 * Metadata for CartImpl.CustomerImpl, with six String properties. Its email descriptor is a
	 * separate object from OrderLocationMeta.email even though the names match.
	 */
	public static class CustomerMeta extends SCRATCHBaseModelMeta<CartImpl.CustomerImpl> {
		public static final SCRATCHModelProperty<String> email = new SCRATCHModelProperty<String>("email", "email", "setEmail", String.class);
		public static final SCRATCHModelProperty<String> firstName = new SCRATCHModelProperty<String>("firstName", "firstName", "setFirstName", String.class);
		public static final SCRATCHModelProperty<String> lastName = new SCRATCHModelProperty<String>("lastName", "lastName", "setLastName", String.class);
		public static final SCRATCHModelProperty<String> middleName = new SCRATCHModelProperty<String>("middleName", "middleName", "setMiddleName", String.class);
		public static final SCRATCHModelProperty<String> phone = new SCRATCHModelProperty<String>("phone", "phone", "setPhone", String.class);
		/**
		 * type is a plain String with no declared set of values.
		 */
		public static final SCRATCHModelProperty<String> type = new SCRATCHModelProperty<String>("type", "type", "setType", String.class);

		public static final List<?extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(email, firstName, lastName, middleName, phone, type ));
		
		public CustomerMeta(CartImpl.CustomerImpl model, boolean applyDefaultValues, boolean dynamicProperties) {
			super(model, applyDefaultValues, dynamicProperties, propertyFields);
		}
	}

	/**
	 * Coupon metadata. The three Boolean flags isActive, hasBeenConsumed and isDeleted and the
	 * String couponState are independent properties, and no rule here ties the flags to the state
	 * string.
	 */
	public static class CouponMeta extends SCRATCHBaseModelMeta<CartImpl.CouponImpl> {
		/**
		 * CouponMeta.id hides CartMeta.id within this class, so the id entry in the list below is
		 * the coupon's own descriptor.
		 */
		public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<String>("id", "id", "setId", String.class);
		public static final SCRATCHModelProperty<String> mode = new SCRATCHModelProperty<String>("mode", "mode", "setMode", String.class);
		public static final SCRATCHModelProperty<String> promotionId = new SCRATCHModelProperty<String>("promotionId", "promotionId", "setPromotionId", String.class);
		public static final SCRATCHModelProperty<String> couponCode = new SCRATCHModelProperty<String>("couponCode", "couponCode", "setCouponCode", String.class);
		public static final SCRATCHModelProperty<String> displayText = new SCRATCHModelProperty<String>("displayText", "displayText", "setDisplayText", String.class);
		public static final SCRATCHModelProperty<Boolean> isActive = new SCRATCHModelProperty<Boolean>("isActive", "isActive", "setIsActive", Boolean.class);
		public static final SCRATCHModelProperty<Boolean> hasBeenConsumed = new SCRATCHModelProperty<Boolean>("hasBeenConsumed", "hasBeenConsumed", "setHasBeenConsumed", Boolean.class);
		public static final SCRATCHModelProperty<Boolean> isDeleted = new SCRATCHModelProperty<Boolean>("isDeleted", "isDeleted", "setIsDeleted", Boolean.class);
		public static final SCRATCHModelProperty<String> couponState = new SCRATCHModelProperty<String>("couponState", "couponState", "setCouponState", String.class);

		public static final List<?extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(id, mode, promotionId, couponCode, displayText, isActive, hasBeenConsumed, isDeleted, couponState ));
		
		public CouponMeta(CartImpl.CouponImpl model, boolean applyDefaultValues, boolean dynamicProperties) {
			super(model, applyDefaultValues, dynamicProperties, propertyFields);
		}
	}

	/**
	 * Payment metadata. amount is a Double, and address uses the Address type that
	 * ShipmentMeta.address also uses. billingAddressId and shipmentId are plain String references,
	 * and nothing here checks them against an address or shipment of the same cart.
	 */
	public static class PaymentMeta extends SCRATCHBaseModelMeta<CartImpl.PaymentImpl> {
		public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<String>("id", "id", "setId", String.class);
		public static final SCRATCHModelProperty<Double> amount = new SCRATCHModelProperty<Double>("amount", "amount", "setAmount", Double.class);
		public static final SCRATCHModelProperty<Address> address = new SCRATCHModelProperty<Address>("address", "address", "setAddress", Address.class);
		public static final SCRATCHModelProperty<String> billingAddressId = new SCRATCHModelProperty<String>("billingAddressId", "billingAddressId", "setBillingAddressId", String.class);
		public static final SCRATCHModelProperty<String> created = new SCRATCHModelProperty<String>("created", "created", "setCreated", String.class);
		public static final SCRATCHModelProperty<String> createdBy = new SCRATCHModelProperty<String>("createdBy", "createdBy", "setCreatedBy", String.class);
		public static final SCRATCHModelProperty<String> lastModified = new SCRATCHModelProperty<String>("lastModified", "lastModified", "setLastModified", String.class);
		public static final SCRATCHModelProperty<String> lastModifiedBy = new SCRATCHModelProperty<String>("lastModifiedBy", "lastModifiedBy", "setLastModifiedBy", String.class);
		/**
		 * Typed with the Cart.Payment.PaymentCaptureAction interface; the nested
		 * PaymentCaptureActionMeta describes CartImpl.PaymentImpl.PaymentCaptureActionImpl.
		 */
		public static final SCRATCHModelProperty<Cart.Payment.PaymentCaptureAction> paymentCaptureAction = new SCRATCHModelProperty<Cart.Payment.PaymentCaptureAction>("paymentCaptureAction", "paymentCaptureAction", "setPaymentCaptureAction", Cart.Payment.PaymentCaptureAction.class);
		public static final SCRATCHModelProperty<PaymentMethod> paymentMethod = new SCRATCHModelProperty<PaymentMethod>("paymentMethod", "paymentMethod", "setPaymentMethod", PaymentMethod.class);
		public static final SCRATCHModelProperty<String> paymentStatus = new SCRATCHModelProperty<String>("paymentStatus", "paymentStatus", "setPaymentStatus", String.class);
		public static final SCRATCHModelProperty<String> shipmentId = new SCRATCHModelProperty<String>("shipmentId", "shipmentId", "setShipmentId", String.class);

		/**
		 * Lists the 12 payment descriptors in declaration order. The names id, created, createdBy,
		 * lastModified and lastModifiedBy also exist in CartMeta, so each entry relies on
		 * PaymentMeta declaring its own field of that name.
		 */
		public static final List<?extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(id, amount, address, billingAddressId, created, createdBy, lastModified, lastModifiedBy, paymentCaptureAction, paymentMethod, paymentStatus, shipmentId ));
		
		public PaymentMeta(CartImpl.PaymentImpl model, boolean applyDefaultValues, boolean dynamicProperties) {
			super(model, applyDefaultValues, dynamicProperties, propertyFields);
		}
		/**
		 * Payment capture action metadata with two String properties.
		 */
		public static class PaymentCaptureActionMeta extends SCRATCHBaseModelMeta<CartImpl.PaymentImpl.PaymentCaptureActionImpl> {
			/**
			 * The capture URL is held as a String, so no URL parsing or validation happens at this
			 * level.
			 */
			public static final SCRATCHModelProperty<String> paymentCaptureUrl = new SCRATCHModelProperty<String>("paymentCaptureUrl", "paymentCaptureUrl", "setPaymentCaptureUrl", String.class);
			public static final SCRATCHModelProperty<String> windowMode = new SCRATCHModelProperty<String>("windowMode", "windowMode", "setWindowMode", String.class);

			public static final List<?extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(paymentCaptureUrl, windowMode ));
			
			public PaymentCaptureActionMeta(CartImpl.PaymentImpl.PaymentCaptureActionImpl model, boolean applyDefaultValues, boolean dynamicProperties) {
				super(model, applyDefaultValues, dynamicProperties, propertyFields);
			}
		}
	}

	/**
	 * Shipment metadata. It covers fulfillment location and scheduling, several amounts,
	 * adjustments and tracking, plus four list properties: discounts, taxes, additionalFees and
	 * lineItems. The element types of those lists have meta classes nested inside this one.
	 */
	public static class ShipmentMeta extends SCRATCHBaseModelMeta<CartImpl.ShipmentImpl> {
		public static final SCRATCHModelProperty<String> fulfillmentLocationId = new SCRATCHModelProperty<String>("fulfillmentLocationId", "fulfillmentLocationId", "setFulfillmentLocationId", String.class);
		public static final SCRATCHModelProperty<String> fulfillmentLocationType = new SCRATCHModelProperty<String>("fulfillmentLocationType", "fulfillmentLocationType", "setFulfillmentLocationType", String.class);
		public static final SCRATCHModelProperty<String> fulfillmentScheduleMode = new SCRATCHModelProperty<String>("fulfillmentScheduleMode", "fulfillmentScheduleMode", "setFulfillmentScheduleMode", String.class);
		/**
		 * The only descriptor typed with FulfillmentMethod, which is the only type this file
		 * imports from the carts subpackage.
		 */
		public static final SCRATCHModelProperty<FulfillmentMethod> fulfillmentMethod = new SCRATCHModelProperty<FulfillmentMethod>("fulfillmentMethod", "fulfillmentMethod", "setFulfillmentMethod", FulfillmentMethod.class);
		/**
		 * The scheduled begin, end and reservation dates are Strings, so nothing here checks that
		 * the begin date comes before the end date.
		 */
		public static final SCRATCHModelProperty<String> fulfillmentScheduledTimeBeginDate = new SCRATCHModelProperty<String>("fulfillmentScheduledTimeBeginDate", "fulfillmentScheduledTimeBeginDate", "setFulfillmentScheduledTimeBeginDate", String.class);
		public static final SCRATCHModelProperty<String> fulfillmentScheduledTimeEndDate = new SCRATCHModelProperty<String>("fulfillmentScheduledTimeEndDate", "fulfillmentScheduledTimeEndDate", "setFulfillmentScheduledTimeEndDate", String.class);
		public static final SCRATCHModelProperty<String> fulfillmentScheduleReservationDate = new SCRATCHModelProperty<String>("fulfillmentScheduleReservationDate", "fulfillmentScheduleReservationDate", "setFulfillmentScheduleReservationDate", String.class);
		public static final SCRATCHModelProperty<String> fulfillmentScheduleReservationNumber = new SCRATCHModelProperty<String>("fulfillmentScheduleReservationNumber", "fulfillmentScheduleReservationNumber", "setFulfillmentScheduleReservationNumber", String.class);
		public static final SCRATCHModelProperty<String> processingDate = new SCRATCHModelProperty<String>("processingDate", "processingDate", "setProcessingDate", String.class);
		public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<String>("id", "id", "setId", String.class);
		/**
		 * discountAmount, amount, adjustmentAmount and total are independent Doubles. For a
		 * shipment with amount 10.0 and discountAmount 2.0, total holds whatever was set, not an
		 * 8.0 derived in this class.
		 */
		public static final SCRATCHModelProperty<Double> discountAmount = new SCRATCHModelProperty<Double>("discountAmount", "discountAmount", "setDiscountAmount", Double.class);
		public static final SCRATCHModelProperty<Double> amount = new SCRATCHModelProperty<Double>("amount", "amount", "setAmount", Double.class);
		public static final SCRATCHModelProperty<Double> adjustmentAmount = new SCRATCHModelProperty<Double>("adjustmentAmount", "adjustmentAmount", "setAdjustmentAmount", Double.class);
		public static final SCRATCHModelProperty<String> adjustmentNote = new SCRATCHModelProperty<String>("adjustmentNote", "adjustmentNote", "setAdjustmentNote", String.class);
		public static final SCRATCHModelProperty<String> expectedDeliveryDate = new SCRATCHModelProperty<String>("expectedDeliveryDate", "expectedDeliveryDate", "setExpectedDeliveryDate", String.class);
		public static final SCRATCHModelProperty<Double> total = new SCRATCHModelProperty<Double>("total", "total", "setTotal", Double.class);
		/**
		 * This list and LineItemDetailMeta.discounts share the element type
		 * Cart.Shipment.Discount. Likewise both additionalFees lists share
		 * Cart.Shipment.AdditionalFees.
		 */
		public static final SCRATCHModelProperty<List<Cart.Shipment.Discount>> discounts = new SCRATCHModelProperty<List<Cart.Shipment.Discount>>("discounts", "discounts", "setDiscounts", List.class);
		public static final SCRATCHModelProperty<List<Cart.Shipment.Tax>> taxes = new SCRATCHModelProperty<List<Cart.Shipment.Tax>>("taxes", "taxes", "setTaxes", List.class);
		public static final SCRATCHModelProperty<List<Cart.Shipment.AdditionalFees>> additionalFees = new SCRATCHModelProperty<List<Cart.Shipment.AdditionalFees>>("additionalFees", "additionalFees", "setAdditionalFees", List.class);
		public static final SCRATCHModelProperty<Address> address = new SCRATCHModelProperty<Address>("address", "address", "setAddress", Address.class);
		public static final SCRATCHModelProperty<String> status = new SCRATCHModelProperty<String>("status", "status", "setStatus", String.class);
		/**
		 * taxTotal and additionalFeeAmount stand beside the taxes and additionalFees lists. No sum
		 * over those lists is computed here.
		 */
		public static final SCRATCHModelProperty<Double> taxTotal = new SCRATCHModelProperty<Double>("taxTotal", "taxTotal", "setTaxTotal", Double.class);
		public static final SCRATCHModelProperty<Double> additionalFeeAmount = new SCRATCHModelProperty<Double>("additionalFeeAmount", "additionalFeeAmount", "setAdditionalFeeAmount", Double.class);
		public static final SCRATCHModelProperty<String> trackingNumber = new SCRATCHModelProperty<String>("trackingNumber", "trackingNumber", "setTrackingNumber", String.class);
		public static final SCRATCHModelProperty<List<Cart.Shipment.LineItemDetail>> lineItems = new SCRATCHModelProperty<List<Cart.Shipment.LineItemDetail>>("lineItems", "lineItems", "setLineItems", List.class);

		/**
		 * Lists the 25 shipment descriptors in declaration order. The names total, id, status and
		 * taxTotal resolve to ShipmentMeta's own fields, which hide CartMeta's fields of the same
		 * names.
		 */
		public static final List<?extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(fulfillmentLocationId, fulfillmentLocationType, fulfillmentScheduleMode, fulfillmentMethod, fulfillmentScheduledTimeBeginDate, fulfillmentScheduledTimeEndDate, fulfillmentScheduleReservationDate, fulfillmentScheduleReservationNumber, processingDate, id, discountAmount, amount, adjustmentAmount, adjustmentNote, expectedDeliveryDate, total, discounts, taxes, additionalFees, address, status, taxTotal, additionalFeeAmount, trackingNumber, lineItems ));
		
		public ShipmentMeta(CartImpl.ShipmentImpl model, boolean applyDefaultValues, boolean dynamicProperties) {
			super(model, applyDefaultValues, dynamicProperties, propertyFields);
		}
		/**
		 * Tax entry metadata. percentage and taxAmount are independent Doubles, and nothing here
		 * applies one to a base to produce the other. lineItemIds is a list of String ids, and
		 * taxForShipmentId is a single String id.
		 */
		public static class TaxMeta extends SCRATCHBaseModelMeta<CartImpl.ShipmentImpl.TaxImpl> {
			public static final SCRATCHModelProperty<String> code = new SCRATCHModelProperty<String>("code", "code", "setCode", String.class);
			public static final SCRATCHModelProperty<LocalizableString> displayName = new SCRATCHModelProperty<LocalizableString>("displayName", "displayName", "setDisplayName", LocalizableString.class);
			public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<String>("id", "id", "setId", String.class);
			/**
			 * isShippingFeeTax and isShippingTax are separate Boolean properties. The descriptors
			 * impose no exclusivity, so both, either or neither may be set.
			 */
			public static final SCRATCHModelProperty<Boolean> isShippingFeeTax = new SCRATCHModelProperty<Boolean>("isShippingFeeTax", "isShippingFeeTax", "setIsShippingFeeTax", Boolean.class);
			public static final SCRATCHModelProperty<Boolean> isShippingTax = new SCRATCHModelProperty<Boolean>("isShippingTax", "isShippingTax", "setIsShippingTax", Boolean.class);
			public static final SCRATCHModelProperty<List<String>> lineItemIds = new SCRATCHModelProperty<List<String>>("lineItemIds", "lineItemIds", "setLineItemIds", List.class);
			public static final SCRATCHModelProperty<Double> percentage = new SCRATCHModelProperty<Double>("percentage", "percentage", "setPercentage", Double.class);
			public static final SCRATCHModelProperty<Double> taxAmount = new SCRATCHModelProperty<Double>("taxAmount", "taxAmount", "setTaxAmount", Double.class);
			public static final SCRATCHModelProperty<String> taxCategoryId = new SCRATCHModelProperty<String>("taxCategoryId", "taxCategoryId", "setTaxCategoryId", String.class);
			public static final SCRATCHModelProperty<String> taxForShipmentId = new SCRATCHModelProperty<String>("taxForShipmentId", "taxForShipmentId", "setTaxForShipmentId", String.class);
			public static final SCRATCHModelProperty<Double> taxTotal = new SCRATCHModelProperty<Double>("taxTotal", "taxTotal", "setTaxTotal", Double.class);

			/**
			 * id and taxTotal also exist as static fields of the enclosing ShipmentMeta. If
			 * TaxMeta.id were removed, id in this list would still compile and resolve to
			 * ShipmentMeta.id, quietly describing the shipment's property instead. A rename must
			 * therefore change the field and this list together.
			 */
			public static final List<?extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(code, displayName, id, isShippingFeeTax, isShippingTax, lineItemIds, percentage, taxAmount, taxCategoryId, taxForShipmentId, taxTotal ));
			
			public TaxMeta(CartImpl.ShipmentImpl.TaxImpl model, boolean applyDefaultValues, boolean dynamicProperties) {
				super(model, applyDefaultValues, dynamicProperties, propertyFields);
			}
		}

		/**
		 * Discount metadata. level and relatedObjectId are Strings, so the target of a discount is
		 * carried only as text. Campaign and promotion are each recorded both by id and by name.
		 */
		public static class DiscountMeta extends SCRATCHBaseModelMeta<CartImpl.ShipmentImpl.DiscountImpl> {
			public static final SCRATCHModelProperty<Double> amount = new SCRATCHModelProperty<Double>("amount", "amount", "setAmount", Double.class);
			public static final SCRATCHModelProperty<String> campaignId = new SCRATCHModelProperty<String>("campaignId", "campaignId", "setCampaignId", String.class);
			public static final SCRATCHModelProperty<String> campaignName = new SCRATCHModelProperty<String>("campaignName", "campaignName", "setCampaignName", String.class);
			public static final SCRATCHModelProperty<String> description = new SCRATCHModelProperty<String>("description", "description", "setDescription", String.class);
			public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<String>("id", "id", "setId", String.class);
			public static final SCRATCHModelProperty<String> level = new SCRATCHModelProperty<String>("level", "level", "setLevel", String.class);
			public static final SCRATCHModelProperty<String> promotionId = new SCRATCHModelProperty<String>("promotionId", "promotionId", "setPromotionId", String.class);
			public static final SCRATCHModelProperty<String> promotionName = new SCRATCHModelProperty<String>("promotionName", "promotionName", "setPromotionName", String.class);
			public static final SCRATCHModelProperty<String> relatedObjectId = new SCRATCHModelProperty<String>("relatedObjectId", "relatedObjectId", "setRelatedObjectId", String.class);

			/**
			 * The names amount, id and description occur in enclosing classes as well (amount and
			 * id in ShipmentMeta, id in CartMeta). Each entry here depends on DiscountMeta keeping
			 * its own field of that name.
			 */
			public static final List<?extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(amount, campaignId, campaignName, description, id, level, promotionId, promotionName, relatedObjectId ));
			
			public DiscountMeta(CartImpl.ShipmentImpl.DiscountImpl model, boolean applyDefaultValues, boolean dynamicProperties) {
				super(model, applyDefaultValues, dynamicProperties, propertyFields);
			}
		}

		/**
		 * Fee metadata. amount is a Double and calculationRule a String, with no rule evaluated
		 * here. displayName is a LocalizableString, while name and description are plain Strings.
		 */
		public static class AdditionalFeesMeta extends SCRATCHBaseModelMeta<CartImpl.ShipmentImpl.AdditionalFeesImpl> {
			public static final SCRATCHModelProperty<Double> amount = new SCRATCHModelProperty<Double>("amount", "amount", "setAmount", Double.class);
			public static final SCRATCHModelProperty<String> description = new SCRATCHModelProperty<String>("description", "description", "setDescription", String.class);
			public static final SCRATCHModelProperty<String> calculationRule = new SCRATCHModelProperty<String>("calculationRule", "calculationRule", "setCalculationRule", String.class);
			public static final SCRATCHModelProperty<LocalizableString> displayName = new SCRATCHModelProperty<LocalizableString>("displayName", "displayName", "setDisplayName", LocalizableString.class);
			public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<String>("id", "id", "setId", String.class);
			public static final SCRATCHModelProperty<String> name = new SCRATCHModelProperty<String>("name", "name", "setName", String.class);
			public static final SCRATCHModelProperty<Boolean> taxable = new SCRATCHModelProperty<Boolean>("taxable", "taxable", "setTaxable", Boolean.class);

			public static final List<?extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(amount, description, calculationRule, displayName, id, name, taxable ));
			
			public AdditionalFeesMeta(CartImpl.ShipmentImpl.AdditionalFeesImpl model, boolean applyDefaultValues, boolean dynamicProperties) {
				super(model, applyDefaultValues, dynamicProperties, propertyFields);
			}
		}

		/**
		 * Line item metadata with 24 descriptors. It covers four prices, two Integer quantities,
		 * totals with and without discount, gift options, and two nested objects, productSummary
		 * and propertyBag, whose meta classes are nested here.
		 */
		public static class LineItemDetailMeta extends SCRATCHBaseModelMeta<CartImpl.ShipmentImpl.LineItemDetailImpl> {
			public static final SCRATCHModelProperty<String> catalogId = new SCRATCHModelProperty<String>("catalogId", "catalogId", "setCatalogId", String.class);
			public static final SCRATCHModelProperty<Double> defaultListPrice = new SCRATCHModelProperty<Double>("defaultListPrice", "defaultListPrice", "setDefaultListPrice", Double.class);
			public static final SCRATCHModelProperty<Double> listPrice = new SCRATCHModelProperty<Double>("listPrice", "listPrice", "setListPrice", Double.class);
			public static final SCRATCHModelProperty<Double> currentPrice = new SCRATCHModelProperty<Double>("currentPrice", "currentPrice", "setCurrentPrice", Double.class);
			public static final SCRATCHModelProperty<Cart.Shipment.LineItemDetail.ProductSummary> productSummary = new SCRATCHModelProperty<Cart.Shipment.LineItemDetail.ProductSummary>("productSummary", "productSummary", "setProductSummary", Cart.Shipment.LineItemDetail.ProductSummary.class);
			/**
			 * placedQuantity and quantity are independent Integers, and nothing here compares them
			 * or multiplies either by a price.
			 */
			public static final SCRATCHModelProperty<Integer> placedQuantity = new SCRATCHModelProperty<Integer>("placedQuantity", "placedQuantity", "setPlacedQuantity", Integer.class);
			public static final SCRATCHModelProperty<String> shipmentId = new SCRATCHModelProperty<String>("shipmentId", "shipmentId", "setShipmentId", String.class);
			public static final SCRATCHModelProperty<Double> discountAmount = new SCRATCHModelProperty<Double>("discountAmount", "discountAmount", "setDiscountAmount", Double.class);
			public static final SCRATCHModelProperty<Double> total = new SCRATCHModelProperty<Double>("total", "total", "setTotal", Double.class);
			public static final SCRATCHModelProperty<String> sku = new SCRATCHModelProperty<String>("sku", "sku", "setSku", String.class);
			/**
			 * totalWithoutDiscount sits beside total and discountAmount as a separate Double. A
			 * line with totalWithoutDiscount 12.0 and discountAmount 2.0 keeps whatever total was
			 * set, since no subtraction happens in this class.
			 */
			public static final SCRATCHModelProperty<Double> totalWithoutDiscount = new SCRATCHModelProperty<Double>("totalWithoutDiscount", "totalWithoutDiscount", "setTotalWithoutDiscount", Double.class);
			public static final SCRATCHModelProperty<String> status = new SCRATCHModelProperty<String>("status", "status", "setStatus", String.class);
			public static final SCRATCHModelProperty<List<Cart.Shipment.Discount>> discounts = new SCRATCHModelProperty<List<Cart.Shipment.Discount>>("discounts", "discounts", "setDiscounts", List.class);
			public static final SCRATCHModelProperty<List<Cart.Shipment.AdditionalFees>> additionalFees = new SCRATCHModelProperty<List<Cart.Shipment.AdditionalFees>>("additionalFees", "additionalFees", "setAdditionalFees", List.class);
			public static final SCRATCHModelProperty<Double> additionalFeeAmount = new SCRATCHModelProperty<Double>("additionalFeeAmount", "additionalFeeAmount", "setAdditionalFeeAmount", Double.class);
			public static final SCRATCHModelProperty<String> productId = new SCRATCHModelProperty<String>("productId", "productId", "setProductId", String.class);
			public static final SCRATCHModelProperty<Boolean> giftWrap = new SCRATCHModelProperty<Boolean>("giftWrap", "giftWrap", "setGiftWrap", Boolean.class);
			public static final SCRATCHModelProperty<String> giftMessage = new SCRATCHModelProperty<String>("giftMessage", "giftMessage", "setGiftMessage", String.class);
			public static final SCRATCHModelProperty<Integer> quantity = new SCRATCHModelProperty<Integer>("quantity", "quantity", "setQuantity", Integer.class);
			public static final SCRATCHModelProperty<String> variantId = new SCRATCHModelProperty<String>("variantId", "variantId", "setVariantId", String.class);
			public static final SCRATCHModelProperty<Double> placedPrice = new SCRATCHModelProperty<Double>("placedPrice", "placedPrice", "setPlacedPrice", Double.class);
			public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<String>("id", "id", "setId", String.class);
			/**
			 * Typed with the Cart.Shipment.LineItemDetail.LineItemPropertyBag interface;
			 * LineItemPropertyBagMeta below describes the implementation's fields.
			 */
			public static final SCRATCHModelProperty<Cart.Shipment.LineItemDetail.LineItemPropertyBag> propertyBag = new SCRATCHModelProperty<Cart.Shipment.LineItemDetail.LineItemPropertyBag>("propertyBag", "propertyBag", "setPropertyBag", Cart.Shipment.LineItemDetail.LineItemPropertyBag.class);
			public static final SCRATCHModelProperty<String> productDisplayName = new SCRATCHModelProperty<String>("productDisplayName", "productDisplayName", "setProductDisplayName", String.class);

			/**
			 * Lists the 24 descriptors in declaration order. The names id, total, status,
			 * discountAmount, discounts, additionalFees and additionalFeeAmount also exist in
			 * ShipmentMeta. Each entry therefore relies on LineItemDetailMeta declaring its own
			 * field of that name, or the enclosing one would be picked up silently.
			 */
			public static final List<?extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(catalogId, defaultListPrice, listPrice, currentPrice, productSummary, placedQuantity, shipmentId, discountAmount, total, sku, totalWithoutDiscount, status, discounts, additionalFees, additionalFeeAmount, productId, giftWrap, giftMessage, quantity, variantId, placedPrice, id, propertyBag, productDisplayName ));
			
			public LineItemDetailMeta(CartImpl.ShipmentImpl.LineItemDetailImpl model, boolean applyDefaultValues, boolean dynamicProperties) {
				super(model, applyDefaultValues, dynamicProperties, propertyFields);
			}
			/**
			 * Line item property bag metadata. Its flags use BooleanAttribute, and floorPlanOrder
			 * uses IntegerAttribute, rather than the boxed Boolean and Integer used elsewhere in
			 * this file. Values set through these descriptors must therefore be of those attribute
			 * types.
			 */
			public static class LineItemPropertyBagMeta extends SCRATCHBaseModelMeta<CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl> {
				public static final SCRATCHModelProperty<String> customerId = new SCRATCHModelProperty<String>("customerId", "customerId", "setCustomerId", String.class);
				public static final SCRATCHModelProperty<String> scope = new SCRATCHModelProperty<String>("scope", "scope", "setScope", String.class);
				public static final SCRATCHModelProperty<String> substitution = new SCRATCHModelProperty<String>("substitution", "substitution", "setSubstitution", String.class);
				public static final SCRATCHModelProperty<String> customerNote = new SCRATCHModelProperty<String>("customerNote", "customerNote", "setCustomerNote", String.class);
				public static final SCRATCHModelProperty<String> cartName = new SCRATCHModelProperty<String>("cartName", "cartName", "setCartName", String.class);
				public static final SCRATCHModelProperty<String> primaryParentCategoryId = new SCRATCHModelProperty<String>("primaryParentCategoryId", "primaryParentCategoryId", "setPrimaryParentCategoryId", String.class);
				public static final SCRATCHModelProperty<BooleanAttribute> isAgeVerificationRequired = new SCRATCHModelProperty<BooleanAttribute>("isAgeVerificationRequired", "isAgeVerificationRequired", "setIsAgeVerificationRequired", BooleanAttribute.class);
				public static final SCRATCHModelProperty<BooleanAttribute> includeCustomProductAttributes = new SCRATCHModelProperty<BooleanAttribute>("includeCustomProductAttributes", "includeCustomProductAttributes", "setIncludeCustomProductAttributes", BooleanAttribute.class);
				/**
				 * These product fields parallel ProductSummaryPropertyBagMeta under different
				 * names, for example productBrandName here against brandName there. They are
				 * separate descriptors, and nothing here copies one set into the other.
				 */
				public static final SCRATCHModelProperty<String> fullDisplayName = new SCRATCHModelProperty<String>("fullDisplayName", "fullDisplayName", "setFullDisplayName", String.class);
				public static final SCRATCHModelProperty<String> productImageFile = new SCRATCHModelProperty<String>("productImageFile", "productImageFile", "setProductImageFile", String.class);
				public static final SCRATCHModelProperty<String> productPlanogramCategory = new SCRATCHModelProperty<String>("productPlanogramCategory", "productPlanogramCategory", "setProductPlanogramCategory", String.class);
				public static final SCRATCHModelProperty<BooleanAttribute> isWeightedProduct = new SCRATCHModelProperty<BooleanAttribute>("isWeightedProduct", "isWeightedProduct", "setIsWeightedProduct", BooleanAttribute.class);
				public static final SCRATCHModelProperty<String> productBrandName = new SCRATCHModelProperty<String>("productBrandName", "productBrandName", "setProductBrandName", String.class);
				public static final SCRATCHModelProperty<String> productAdditionalInformation = new SCRATCHModelProperty<String>("productAdditionalInformation", "productAdditionalInformation", "setProductAdditionalInformation", String.class);
				public static final SCRATCHModelProperty<String> productSize = new SCRATCHModelProperty<String>("productSize", "productSize", "setProductSize", String.class);
				public static final SCRATCHModelProperty<IntegerAttribute> floorPlanOrder = new SCRATCHModelProperty<IntegerAttribute>("floorPlanOrder", "floorPlanOrder", "setFloorPlanOrder", IntegerAttribute.class);
				public static final SCRATCHModelProperty<String> categoryId = new SCRATCHModelProperty<String>("categoryId", "categoryId", "setCategoryId", String.class);
				public static final SCRATCHModelProperty<String> categoryDisplayName = new SCRATCHModelProperty<String>("categoryDisplayName", "categoryDisplayName", "setCategoryDisplayName", String.class);

				/**
				 * Lists the 18 bag descriptors in declaration order. customerId and scope reuse
				 * names found elsewhere, but not in any enclosing class, so a missing field here
				 * fails to compile.
				 */
				public static final List<?extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(customerId, scope, substitution, customerNote, cartName, primaryParentCategoryId, isAgeVerificationRequired, includeCustomProductAttributes, fullDisplayName, productImageFile, productPlanogramCategory, isWeightedProduct, productBrandName, productAdditionalInformation, productSize, floorPlanOrder, categoryId, categoryDisplayName ));
				
				public LineItemPropertyBagMeta(CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl model, boolean applyDefaultValues, boolean dynamicProperties) {
					super(model, applyDefaultValues, dynamicProperties, propertyFields);
				}
			}
			/**
			 * Metadata for a line item's product summary: a String displayName and a nested
			 * property bag.
			 */
			public static class ProductSummaryMeta extends SCRATCHBaseModelMeta<CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl> {
				public static final SCRATCHModelProperty<String> displayName = new SCRATCHModelProperty<String>("displayName", "displayName", "setDisplayName", String.class);
				public static final SCRATCHModelProperty<Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag> propertyBag = new SCRATCHModelProperty<Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag>("propertyBag", "propertyBag", "setPropertyBag", Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag.class);

				public static final List<?extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(displayName, propertyBag ));
				
				public ProductSummaryMeta(CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl model, boolean applyDefaultValues, boolean dynamicProperties) {
					super(model, applyDefaultValues, dynamicProperties, propertyFields);
				}
				/**
				 * Product summary property bag metadata. LineItemPropertyBagMeta also declares
				 * productImageFile and isWeightedProduct, but it is a sibling rather than an
				 * enclosing class, so its fields are not in scope here by simple name.
				 */
				public static class ProductSummaryPropertyBagMeta extends SCRATCHBaseModelMeta<CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl.ProductSummaryPropertyBagImpl> {
					public static final SCRATCHModelProperty<String> productImageFile = new SCRATCHModelProperty<String>("productImageFile", "productImageFile", "setProductImageFile", String.class);
					public static final SCRATCHModelProperty<String> planogramCategory = new SCRATCHModelProperty<String>("planogramCategory", "planogramCategory", "setPlanogramCategory", String.class);
					public static final SCRATCHModelProperty<BooleanAttribute> isWeightedProduct = new SCRATCHModelProperty<BooleanAttribute>("isWeightedProduct", "isWeightedProduct", "setIsWeightedProduct", BooleanAttribute.class);
					public static final SCRATCHModelProperty<String> brandName = new SCRATCHModelProperty<String>("brandName", "brandName", "setBrandName", String.class);
					public static final SCRATCHModelProperty<String> additionalInformation = new SCRATCHModelProperty<String>("additionalInformation", "additionalInformation", "setAdditionalInformation", String.class);
					public static final SCRATCHModelProperty<String> size = new SCRATCHModelProperty<String>("size", "size", "setSize", String.class);

					/**
					 * Lists the six descriptors in declaration order. Because only enclosing
					 * classes' statics are visible by simple name, deleting one of these fields
					 * breaks compilation instead of falling back to another class's field.
					 */
					public static final List<?extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(productImageFile, planogramCategory, isWeightedProduct, brandName, additionalInformation, size ));
					
					public ProductSummaryPropertyBagMeta(CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl.ProductSummaryPropertyBagImpl model, boolean applyDefaultValues, boolean dynamicProperties) {
						super(model, applyDefaultValues, dynamicProperties, propertyFields);
					}
				}
			}
		}
	}

	/**
	 * Cart property bag metadata with 19 descriptors, most of its flags typed BooleanAttribute.
	 * giftOfTheWeekMinimalAmount is a String even though it names an amount, so no numeric type is
	 * recorded for it.
	 */
	public static class CartPropertyBagMeta extends SCRATCHBaseModelMeta<CartImpl.CartPropertyBagImpl> {
		public static final SCRATCHModelProperty<String> orderNote = new SCRATCHModelProperty<String>("orderNote", "orderNote", "setOrderNote", String.class);
		public static final SCRATCHModelProperty<String> displayName = new SCRATCHModelProperty<String>("displayName", "displayName", "setDisplayName", String.class);
		public static final SCRATCHModelProperty<String> scope = new SCRATCHModelProperty<String>("scope", "scope", "setScope", String.class);
		public static final SCRATCHModelProperty<String> fidelityCardNumber = new SCRATCHModelProperty<String>("fidelityCardNumber", "fidelityCardNumber", "setFidelityCardNumber", String.class);
		public static final SCRATCHModelProperty<BooleanAttribute> haveLineItemsBeenRemoved = new SCRATCHModelProperty<BooleanAttribute>("haveLineItemsBeenRemoved", "haveLineItemsBeenRemoved", "setHaveLineItemsBeenRemoved", BooleanAttribute.class);
		public static final SCRATCHModelProperty<String> giftOfTheWeek = new SCRATCHModelProperty<String>("giftOfTheWeek", "giftOfTheWeek", "setGiftOfTheWeek", String.class);
		public static final SCRATCHModelProperty<String> giftOfTheWeekType = new SCRATCHModelProperty<String>("giftOfTheWeekType", "giftOfTheWeekType", "setGiftOfTheWeekType", String.class);
		/**
		 * The elements of keywords are typed CartKeyword, but as with every list property the
		 * runtime class token is just List.class.
		 */
		public static final SCRATCHModelProperty<List<CartKeyword>> keywords = new SCRATCHModelProperty<List<CartKeyword>>("keywords", "keywords", "setKeywords", List.class);
		public static final SCRATCHModelProperty<BooleanAttribute> includesCustomProductAttributes = new SCRATCHModelProperty<BooleanAttribute>("includesCustomProductAttributes", "includesCustomProductAttributes", "setIncludesCustomProductAttributes", BooleanAttribute.class);
		public static final SCRATCHModelProperty<BooleanAttribute> hadMultipleShipments = new SCRATCHModelProperty<BooleanAttribute>("hadMultipleShipments", "hadMultipleShipments", "setHadMultipleShipments", BooleanAttribute.class);
		public static final SCRATCHModelProperty<BooleanAttribute> hadMultiplePayments = new SCRATCHModelProperty<BooleanAttribute>("hadMultiplePayments", "hadMultiplePayments", "setHadMultiplePayments", BooleanAttribute.class);
		/**
		 * Like the other flags in this bag, isFirstCreditCardPayment is a BooleanAttribute, not a
		 * boxed Boolean as on CouponMeta or TaxMeta.
		 */
		public static final SCRATCHModelProperty<BooleanAttribute> isFirstCreditCardPayment = new SCRATCHModelProperty<BooleanAttribute>("isFirstCreditCardPayment", "isFirstCreditCardPayment", "setIsFirstCreditCardPayment", BooleanAttribute.class);
		public static final SCRATCHModelProperty<String> giftOfTheWeekCouponNumber = new SCRATCHModelProperty<String>("giftOfTheWeekCouponNumber", "giftOfTheWeekCouponNumber", "setGiftOfTheWeekCouponNumber", String.class);
		public static final SCRATCHModelProperty<String> giftOfTheWeekMinimalAmount = new SCRATCHModelProperty<String>("giftOfTheWeekMinimalAmount", "giftOfTheWeekMinimalAmount", "setGiftOfTheWeekMinimalAmount", String.class);
		public static final SCRATCHModelProperty<String> communicationLanguage = new SCRATCHModelProperty<String>("communicationLanguage", "communicationLanguage", "setCommunicationLanguage", String.class);
		public static final SCRATCHModelProperty<String> orderType = new SCRATCHModelProperty<String>("orderType", "orderType", "setOrderType", String.class);
		public static final SCRATCHModelProperty<BooleanAttribute> isPriorityOrder = new SCRATCHModelProperty<BooleanAttribute>("isPriorityOrder", "isPriorityOrder", "setIsPriorityOrder", BooleanAttribute.class);
		public static final SCRATCHModelProperty<String> pickerId = new SCRATCHModelProperty<String>("pickerId", "pickerId", "setPickerId", String.class);
		public static final SCRATCHModelProperty<BooleanAttribute> isActiveShoppingList = new SCRATCHModelProperty<BooleanAttribute>("isActiveShoppingList", "isActiveShoppingList", "setIsActiveShoppingList", BooleanAttribute.class);

		/**
		 * Lists the 19 descriptors in declaration order. None of these names is a static field of
		 * CartMeta, so removing a field while leaving its entry here fails to compile.
		 */
		public static final List<?extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(orderNote, displayName, scope, fidelityCardNumber, haveLineItemsBeenRemoved, giftOfTheWeek, giftOfTheWeekType, keywords, includesCustomProductAttributes, hadMultipleShipments, hadMultiplePayments, isFirstCreditCardPayment, giftOfTheWeekCouponNumber, giftOfTheWeekMinimalAmount, communicationLanguage, orderType, isPriorityOrder, pickerId, isActiveShoppingList ));
		
		public CartPropertyBagMeta(CartImpl.CartPropertyBagImpl model, boolean applyDefaultValues, boolean dynamicProperties) {
			super(model, applyDefaultValues, dynamicProperties, propertyFields);
		}
	}
}
