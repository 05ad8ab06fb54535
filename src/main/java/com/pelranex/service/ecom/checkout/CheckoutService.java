package com.pelranex.service.ecom.checkout;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.api.ecom.payment.configuration.PaymentConfiguration;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.NearestStoreForDelivery;
import com.pelranex.model.Order;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.gift.Gift;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.model.payment.SavedCard;
import com.pelranex.model.productavailability.CartProductsAvailabilityChanges;
import com.pelranex.model.timeslots.TimeSlot;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Single entry point for the checkout screens, covering store, fulfillment, addresses, payment,
 * time slots and gifts.
 */
public interface CheckoutService {

    /**
     * Emits whether the store of the checkout can be changed.
     */
    @Nonnull
    SCRATCHObservable<Boolean> canUpdateStore();

    /**
     * Initiate the checkout process.
     */
    @Nonnull
    SCRATCHObservable<SCRATCHOperationResult<Void>> initiateCheckout();

    /**
     * Stores that can deliver to the customer, for choosing the checkout store.
     */
    @Nonnull
    SCRATCHPromise<List<NearestStoreForDelivery>> getStoresForDelivery();

    @Nonnull
    SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> getStore();

    /**
     * Update the store on which the customer will proceed to the checkout.
     */
    @Nonnull
    SCRATCHObservable<SCRATCHOperationResult<Void>> updateStore(@Nonnull String storeId);

    /**
     * Update the fulfillment method that cart will use for the checkout process.
     */
    @Nonnull
    SCRATCHObservable<SCRATCHOperationResult<Void>> updateFulfillmentMethod(@Nonnull FulfillmentMethod fulfillmentMethod);

    /**
     * Validate if the CustomerDetails section should be displayed based on the fulfillmentMethod
     * @param fulfillmentMethod the FulfillmentMethod of the current cart
     */
    boolean areCustomerDetailsRequired(@Nullable FulfillmentMethod fulfillmentMethod);

    /**
     * Validate if the shippingAddress section should be displayed based on the fulfillmentMethod
     */
    boolean isShippingAddressRequired(@Nullable FulfillmentMethod fulfillmentMethod);

    /**
     * Update the shipping address.
     */
    @Nonnull
    SCRATCHObservable<SCRATCHOperationResult<Void>> updateShippingAddress(@Nonnull Address address);

    /**
     * Update the billing address.
     */
    @Nonnull
    SCRATCHObservable<SCRATCHOperationResult<Void>> updateBillingAddress(@Nonnull Address address);

    /**
     * Initiate the payment.
     */
    @Nonnull
    SCRATCHPromise<SCRATCHOperationResult<Void>> initiatePayment();

    /**
     * Complete checkout for online payments
     * @param paymentToken  Unique code to identify the payment details
     * @param saveCreditCard    Whether the user wants the credit card information to be saved
     */
    @Nonnull
    SCRATCHPromise<SCRATCHOperationResult<Order>> completeOnlinePaymentCheckout(String paymentToken, boolean saveCreditCard);

    /**
     * Complete checkout for select upon reception payments.
     */
    @Nonnull
    SCRATCHPromise<SCRATCHOperationResult<Order>> completeUponReceptionPaymentCheckout();

    /**
     * @return all applicable full type payment method.
     */
    @Nonnull
    SCRATCHObservable<List<PaymentMethod>> getPaymentTypes();

    /**
     * @return all applicable payment set. Can depend on a selected payment type.
     */
    @Nonnull
    SCRATCHObservable<List<PaymentMethod>> getPaymentMethods();

    /**
     * Emits the payment method that is currently selected, wrapped as state data.
     */
    @Nonnull
    SCRATCHObservable<SCRATCHStateData<PaymentMethod>> getPaymentMethod();

    @Nonnull
    SCRATCHObservable<Boolean> getPaymentMethodVisibility();

    @Nonnull
    SCRATCHObservable<SCRATCHStateData<Address>> getBillingAddress();

    @Nonnull
    SCRATCHObservable<SCRATCHStateData<Address>> getShippingAddress();

    /**
     * Releases what the checkout holds; the service should not be used after this call.
     */
    void dispose();

    @Nonnull
    SCRATCHObservable<SCRATCHOperationResult<List<TimeSlot>>> getAvailableTimeSlots();

    /**
     * Reserves the given hour at the given store for the current checkout cart.
     */
    @Nonnull
    SCRATCHObservable<SCRATCHOperationResult<Void>> reserveTimeSlot(@Nonnull String storeId, @Nonnull TimeSlot.Hour timeSlot);

    @Nonnull
    SCRATCHObservable<SCRATCHOperationResult<List<Gift>>> getWeeklyGifts();

    @Nonnull
    SCRATCHObservable<SCRATCHOperationResult<Void>> redeemWeeklyGift(Gift gift);

    @Nonnull
    SCRATCHObservable<SCRATCHOperationResult<Void>> declineWeeklyGift();

    /**
     * Works out, synchronously, which products in the given cart changed availability.
     */
    @Nonnull
    CartProductsAvailabilityChanges getProductsAvailabilityChanges(@Nonnull Cart cart);

    /**
     * Updates the customer details on the cart and emits the updated cart.
     */
    SCRATCHObservable<SCRATCHOperationResult<Cart>> updateCartPersonalDetails(Cart.Customer customerDetails);

    SCRATCHObservable<SCRATCHOperationResult<Void>> selectPaymentMethod(PaymentMethod paymentMethod);
    SCRATCHObservable<SCRATCHOperationResult<Void>> selectPaymentType(PaymentMethod paymentMethod);

    /**
     * The loading flags emit true while the matching operation is running, so screens can show
     * progress.
     */
    SCRATCHObservable<Boolean> isPaymentLoading();

    SCRATCHObservable<Boolean> isShipmentLoading();

    SCRATCHObservable<SCRATCHOperationResult<PaymentConfiguration>> getPaymentGatewayConfiguration();

    SCRATCHObservable<SCRATCHOperationResult<List<SavedCard>>> getSavedCards();

    SCRATCHObservable<Boolean> isUpdatingPickupInfo();

    SCRATCHObservable<Boolean> isFirstCreditCardPayment();

    /**
     * Emits whether the cart total has reached the minimum needed to check out.
     */
    SCRATCHObservable<Boolean> getMinimumAmountReachedObservable();
}
