/*
 * Builds and sends a shipment update for a cart that must be supplied through setCart before the
 * operation runs. internalRun checks that the cart is set. When the cart has no shipments, it
 * returns the cart unchanged. Otherwise it copies the schedule data of the first shipment into a
 * request and adds the location, culture, shipping provider, method name and address. The
 * factory's HTTP operation is then passed to dispatchComposedOperationResult to produce the
 * outcome.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.overture.lists.ShoppingCartHttpOperationFactory;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.carts.UpdateCartShipmentRequestImpl;
import com.pelranex.service.CartScopeProvider;
import com.pelranex.service.operation.ComposableOperation;
import com.pelranex.service.shoppingcart.CartSerialOperation;
import com.pelranex.util.AddressUtil;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class UpdateCartShipmentOvertureOperation extends ComposableOperation<Cart> implements CartSerialOperation {

    /**
     * Set through setCart after construction and null until then; internalRun fails fast if it is
     * still null.
     */
    @Nullable
    private Cart cart;

    private final String locationId;

    private final ItchPropertyResolver propertyResolver;
    private final CartScopeProvider scopeProvider;
    private final ShoppingCartHttpOperationFactory shoppingCartHttpOperationFactory;

    @Nullable
    private final Address destinationAddress;
    @Nullable
    private final FulfillmentMethod fulfillmentMethod;

    /**
     * The storeId argument becomes the request's fulfillment location id. A null fulfillmentMethod
     * or destinationAddress is accepted and handled in internalRun.
     */
    public UpdateCartShipmentOvertureOperation(String storeId,
                                               ItchPropertyResolver propertyResolver,
                                               @Nullable FulfillmentMethod fulfillmentMethod,
                                               @Nullable Address destinationAddress,
                                               CartScopeProvider scopeProvider,
                                               ShoppingCartHttpOperationFactory shoppingCartHttpOperationFactory) {
        this.locationId = storeId;
        this.propertyResolver = propertyResolver;
        this.fulfillmentMethod = fulfillmentMethod;
        this.destinationAddress = destinationAddress;
        this.scopeProvider = scopeProvider;
        this.shoppingCartHttpOperationFactory = shoppingCartHttpOperationFactory;
    }

    @Override
    public void setCart(Cart cart) {
        this.cart = cart;
    }

    @Override
    public void internalRun() {
        // Enforces the required call order: setCart must be called before the operation starts.
        if (cart == null) {
            throw new IllegalStateException(getClass().getName() + " started before setting its cart");
        }

        // With no shipments there is nothing to update, so the cart passes through as the success
        // result and no HTTP call is made.
        if (SCRATCHCollectionUtils.isNullOrEmpty(cart.shipments())) {
            dispatchSuccess(cart);
            return;
        }

        String customerId = cart.customerId();
        String cartName = cart.name();

        UpdateCartShipmentRequestImpl updateCartShipmentRequest = new UpdateCartShipmentRequestImpl();
        updateCartShipmentRequest.setFulfillmentLocationId(locationId);
        updateCartShipmentRequest.setCultureName(propertyResolver.resolve("{cultureName}"));

        // Only the first shipment is updated. Its id selects the target, and its location type and
        // schedule window are repeated in the request as they are.
        Cart.Shipment shipment = cart.shipments().get(0);
        String shipmentId = shipment.id();
        updateCartShipmentRequest.setFulfillmentLocationType(shipment.fulfillmentLocationType());
        updateCartShipmentRequest.setFulfillmentScheduleMode(shipment.fulfillmentScheduleMode());
        updateCartShipmentRequest.setFulfillmentScheduledTimeBeginDate(shipment.fulfillmentScheduledTimeBeginDate());
        updateCartShipmentRequest.setFulfillmentScheduledTimeEndDate(shipment.fulfillmentScheduledTimeEndDate());

        // Without a method, no shipping provider id is set and the name is "Delivery". A method
        // whose name is absent also falls back to "Delivery" through defaultString.
        if (fulfillmentMethod != null) {
            updateCartShipmentRequest.setShippingProviderId(fulfillmentMethod.shippingProviderId());
            updateCartShipmentRequest.setFulfillmentMethodName(SCRATCHStringUtils.defaultString(fulfillmentMethod.name(), "Delivery"));
        } else {
            updateCartShipmentRequest.setFulfillmentMethodName("Delivery");
        }

        // destinationAddress may still be null here; the request receives whatever AddressUtil
        // returns for it.
        updateCartShipmentRequest.setShippingAddress(AddressUtil.getNullSafeAddressCopyWithoutId(destinationAddress));

        // The scope, customer id, cart name and shipment id together address the cart on the
        // server.
        String shoppingCartScope = scopeProvider.getShoppingCartScope();
        dispatchComposedOperationResult(shoppingCartHttpOperationFactory.updateShipment(shoppingCartScope, customerId,
                cartName,
                shipmentId,
                updateCartShipmentRequest));
    }

}
