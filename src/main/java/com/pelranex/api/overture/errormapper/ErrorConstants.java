package com.pelranex.api.overture.errormapper;

/**
 * Shared error codes and domain names; callers compare the returned SCRATCHError code against
 * these values, so each number must stay unique and must not change once clients rely on it.
 */
public interface ErrorConstants {
    /**
     * Error codes related to <i>Shopping Cart</i>
     */
    int SHOPPING_CART_FOOTER_UNKNOWN_ADDITIONAL_FEE = 15000; // Footer; Found additional fee returned from the web service that do not match any of the known active fee

    /**
     * Error codes related to <i>Checkout</i>
     */
    int CHECKOUT_FAILED_COMPLETE_CHECKOUT_UNEXPECTED_OVERTURE_ERROR = 16023; // why: Unexpected error returned by Overture API
    /**
     * Codes in the 16xxx range belong to the checkout flow and are spread across this interface,
     * so check every checkout block for a clash before adding one.
     */
    int CHECKOUT_FAILED_GET_STORES_FOR_DELIVERY_NETWORK_ERROR = 16011; // why: Error occurred when fetching the stores for delivery
    int CHECKOUT_FAILED_IMPORTANT_INFORMATION_CHANGED_EXTERNALLY = 16034; // why: Important information changed externally (eg, coupons, cart amount, gift card expiry date, ...)

    /**
     * Error codes related to <i>Overture Authentication</i>
     */
    int EMAIL_ALREADY_EXISTS_ERROR_CODE = 12000; // why: Customer already exist in Overture with the provided email address
    int FIRST_NAME_MANDATORY_ERROR_CODE = 12001; // why: First name is mandatory
    int LAST_NAME_MANDATORY_ERROR_CODE = 12002; // why: Last name is mandatory
    int MEMBERSHIP_DOES_NOT_EXIST = 12003; // why: Membership does not exists for the provided customer ID
    int NAME_ALREADY_USED_ERROR_CODE = 12004; // why: Name already used

    /**
     * Error codes related to <i>Flyer</i>
     */
    int FLYER_INVALID_PUBLICATION_DATE = 23001; // why: An invalid publication date has been found on a flyer

    /**
     * Error codes related to <i>Meal planner</i>
     */
    int MEAL_PLANNER_ADD_MEAL_ERROR = 24001; // why: An error occurred while adding a meal

    /**
     * Error codes related to <i>Meal planner</i>
     */
    int MEAL_PLANNER_REMOVE_MEAL_ERROR = 24002; // why: An error occurred while removing a meal

    /**
     * Error codes related to <i>Meal planner</i>
     */
    int MEAL_PLANNER_TOGGLE_MEAL_ERROR = 24003; // why: An error occurred while toggling a meal

    /**
     * Error codes related to <i>Checkout</i>
     */
    int CHECKOUT_FAILED_CANT_FETCH_FULFILLMENT_METHODS = 16010; // why: The fulfillment modes are not loaded
    /**
     * This checkout block continues the 16xxx range started above, and its entries are not in
     * numeric order.
     */
    int CHECKOUT_FAILED_CANT_FETCH_STORE_ADDRESS = 16009; // why: The store address is missing
    int CHECKOUT_FAILED_CART_MISSING_FULFILLMENT_METHOD = 16006; // why: Cart has no fulfillment method
    /**
     * Codes 16024 to 16031 are the values PaysafePaymentErrorMappingStrategy returns when it
     * recognizes a bracketed Paysafe code in a message.
     */
    int CHECKOUT_FAILED_COMPLETE_CHECKOUT_CARD_ALREADY_IN_USE = 16024; //why: The selected card is already in use.
    int CHECKOUT_FAILED_COMPLETE_CHECKOUT_CARD_DECLINED = 16029; //why: Card has been declined, you may have insufficient funds.
    int CHECKOUT_FAILED_COMPLETE_CHECKOUT_CARD_EXPIRED = 16030; //why:The selected card has expired.
    int CHECKOUT_FAILED_COMPLETE_CHECKOUT_CARD_INFORMATION_INVALID = 16027; //why:The card information is invalid.
    int CHECKOUT_FAILED_COMPLETE_CHECKOUT_EXPIRED_TOKEN = 16025; //why:The card's temporary token has expired.
    int CHECKOUT_FAILED_COMPLETE_CHECKOUT_MAXIMUM_NUMBER_CARD_REACHED = 16026; //why:You have reached the maximum number of saved card.
    int CHECKOUT_FAILED_COMPLETE_CHECKOUT_UNSUPPORTED_CARD = 16028; //why:This card is not supported.
    /**
     * PaysafePaymentErrorMappingStrategy returns this when a message holds a bracketed number that
     * matches none of its known Paysafe codes.
     */
    int CHECKOUT_FAILED_COMPLETE_CHECKOUT_UNKNOWN_PAYSAFE_ERROR = 16031; //why:Unknown payment error from Paysafe service.
    int CHECKOUT_FAILED_GET_STORES_FOR_DELIVERY_INVALID_ADDRESS = 16012; // why: Invalid address for the fetching of the stores for delivery
    int CHECKOUT_FAILED_GET_STORES_FOR_DELIVERY_NO_SHIPPING_ADDRESS = 16014; // why: No shipping address has been provided for the fetching of the stores for delivery
    /**
     * Codes 16003 to 16034 are not contiguous; leave gaps unused unless every checkout block
     * confirms the number is free.
     */
    int CHECKOUT_FAILED_INITIATE_CHECKOUT_MINIMUM_AMOUNT = 16007; // why: Minimum amount to start checkout is not reached
    int CHECKOUT_FAILED_INITIATE_PAYMENT = 16015; // why: An error occurred while initiating the payment
    int CHECKOUT_FAILED_INITIATE_PAYMENT_MISSING_PAYMENT_PROVIDER = 16033; // why: A payment provider is missing to initiate the payment
    int CHECKOUT_FAILED_INITIATE_SHIPMENT = 16003; // why: An error occurred while initiating the shipment
    int CHECKOUT_FAILED_INVALID_STORE = 16032; // why: A new store was selected after cart was started
    int CHECKOUT_FAILED_LOAD_PAYMENT_METHODS = 16019; // why: An error occurred while fetching the payment methods
    int CHECKOUT_FAILED_SELECT_SHIPMENT = 16004; // why: An error occurred while selecting the shipment
    /**
     * This value has six digits, so it falls outside the five-digit 16xxx range of its neighbours;
     * range checks by prefix or digit count will not group it with them.
     */
    int CHECKOUT_FAILED_STORE_HAS_NO_ADDRESSES = 160005; // why: Store selected for fetching of stores for delivery has no valid address
    /**
     * Domain strings are compared as plain text, so changing one separates errors already reported
     * under the old name.
     */
    String CHECKOUT_REVIEW_ERROR_DOMAIN = "CheckoutReview"; // why: Errors are occurring on the checkout review step of the checkout process
    String SHOPPING_CART_ERROR_DOMAIN = "ShoppingCart"; // why: Errors are occurring on the shopping cart step of the checkout
    String NATIVE_CHECKOUT_DOMAIN = "NativeCheckout"; // why: Errors are occurring on the native checkout
    String MEAL_PLANNER_ERROR_DOMAIN = "MealPlanner"; // why: Errors are occurring on the meal planner
    /**
     * This code sits after the domain strings, but it still belongs to the checkout 16xxx range.
     */
    int CHECKOUT_REVIEW_DOWNLOAD_FAILED = 16020; //why:An error occurred while downloading the checkout review.

    /**
     * Error codes related to <i>Maketing campaign service</i>
     */
    int COUPON_SERVICE_CART_ALREADY_HAS_COUPON = 13000; // why: Cart already has a coupon
    int COUPON_SERVICE_COUPON_EXPIRED = 13001; // why: Coupon expired
    int COUPON_SERVICE_COUPON_NOT_FOUND = 13002; // why: Coupon not found
    int COUPON_SERVICE_GLOBAL_MAXIMUM_USED = 13003; // why: Marketing campaign already used its maximum
    int COUPON_SERVICE_INVALID_COUPON_STATE = 13005; // why: Invalid coupon state
    int COUPON_SERVICE_UNKNOWN_ERROR = 13999; // why: An unknown error occurred while loading coupons (fallback case)
    /**
     * 13004 is declared after 13999, so the coupon block is not in numeric order.
     */
    int COUPON_SERVICE_VALID_CANNOT_APPLY = 13004; // why: Marketing campaign cannot be applied in the cart (fallback case)

    /**
     * Error codes related to <i>Marketing campaign service</i>
     */
    int MARKETING_CAMPAIGN_SERVICE_CART_NOT_FOUND = 14000; // why: Cart not found when redeeming marketing campaign / coupon
    int MARKETING_CAMPAIGN_SERVICE_UNKNOWN_ERROR = 14999; // why: An unknown error occurred while loading marketing campaigns (fallback case)

    /**
     * Error codes related to the <i>Payment Service</i>
     */
    int PAYMENT_GATEWAY_GENERIC = 22000; // why: Payment gateway error (fallback case)
    int PAYMENT_GATEWAY_INVALID_CREDENTIALS = 22001; // why: Server side issue with payment information (Our credentials or the paysafe credentials)
    int PAYMENT_GATEWAY_DECLINED = 22002; // why: Credit card data was OK, but the card was declined
    int PAYMENT_GATEWAY_INVALID_CVV = 22003; // why: The CVV number is invalid
    int PAYMENT_GATEWAY_CC_EXPIRED = 22004; // why: The credit card expired
    int PAYMENT_GATEWAY_UNSUPPORTED_CC = 22005; // why: The credit card type is not supported in the payment gateway
    int PAYMENT_GATEWAY_INVALID_CC_NUMBER = 22006; // why: The credit card number is invalid
    int PAYMENT_GATEWAY_TIMEOUT = 22007; // why: The payment gateway timed out
    int PAYMENT_GATEWAY_MISSING_OR_INVALID_FIELD = 22008; // why: One or more field was not provided

    /**
     * Error codes related to the <i>Cart Service</i> and <i>Checkout Service</i>
     */
    int CART_NO_PAYMENT_TO_UPDATE = 2002; // why: There is no payment to update
    /**
     * 2001 and 16018 describe the same failure; the cart service raises the first and the checkout
     * service the second.
     */
    int CART_SERVICE_FAILED_ADD_PAYMENT_TOKEN = 2001; // why: Unable to add payment token to the cart invoice information
    int CHECKOUT_SERVICE_FAILED_ADD_PAYMENT_TOKEN = 16018; // why: Unable to add payment token to the cart invoice information
    int CHECKOUT_SERVICE_NO_ADDRESS = 16017; // why: Missing address from the cart check out address step

    /**
     * This is the only code in the 17xxx range.
     */
    int FULFILLMENT_FAILED_GET_FULFILMENT_METHODS = 17000; // why: An error occurred while fetching the fulfilment methods

    int CHECKOUT_RESERVATION_FAILED_FETCH_AVAILABLE_TIMESLOTS = 18000; // why: An error occurred while fetching available timeslots
    int CHECKOUT_RESERVATION_FAILED_RESERVE_TIMESLOT = 18001; // why: An error occurred while reserving a timeslot in the cart
    /**
     * Codes 18000 to 18002 cover timeslot reservation during checkout.
     */
    int CHECKOUT_RESERVATION_TIMESLOT_EXPIRED = 18002; // why: Reserved timeslot has expired while waiting for checkout reservation

    int CHECKOUT_WEEKLY_GIFTS_FAILED_FETCH = 19000; // why: Unabled to fetch weekly gifts for checkout
    int CHECKOUT_WEEKLY_GIFTS_FAILED_UPDATE = 19001; // why: Unabled to update weekly gifts for checkout
    int CHECKOUT_WEEKLY_GIFTS_NO_SCOPE_ID = 19002; // why: Missing scope ID to fetch weekly gifts for checkout
    int CHECKOUT_WEEKLY_GIFTS_NO_CUSTOMER_ID = 19003; // why: Missing customer ID to fetch weekly gifts for checkout
    /**
     * Codes 19000 to 19004 cover weekly gifts, from fetch and update failures to each missing
     * input.
     */
    int CHECKOUT_WEEKLY_GIFTS_NO_FULFILLMENT_DATE = 19004; // why: Missing next fulfilment date to fetch weekly gifts for checkout

    int CHECKOUT_ONLINE_PAYMENT_CANT_FETCH_SAVED_CARDS = 21000; // why: Unable to fetch the saved cards for online payment


    String FLYER_ERROR_DOMAIN = "Flyer"; // why: Errors are occurring on a flyer

    /**
     * Error codes related to <i>Geolocation</i>
     */
    int GEOLOCATION_COORDINATES_NETWORK_ERROR = 200000; // why: Network issue on geolocation API when getting user location
    int GEOLOCATION_COORDINATES_NO_RESULTS = 20001; // why: No coordinates found from reverse geolocation
    int GEOLOCATION_COORDINATES_UNKNOWN = 20002; // why: An unknown error occurred on getting user location from reverse geolocation (fallback case)

    /**
     * This domain has no error codes in this interface.
     */
    String GIGYA_SDK_ERROR_DOMAIN = "GigyaSdk";
}
