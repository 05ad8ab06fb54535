/*
 * Builds the SCRATCHOperation<Cart> objects for cart requests, each a new object that carries its
 * arguments and the injected collaborators it needs. Most mutating requests follow one chain: the
 * specific CartSerialOperation goes into GetLatestShoppingCartOperation with the registered
 * ShoppingCartService, that goes into RunOperationAndUpdateCartOperation with this factory, and
 * the result goes into UserLoggedInRestrictedOperation with the application context. Adding a
 * product or a payment token skips the RunOperationAndUpdateCartOperation layer, and transferring
 * a shopping list skips the latest-cart layer. Fetching, inventory validation and every method
 * that takes a Cart argument return their operation unwrapped. The only mutable state is the
 * registered service, which registerCartService must set before any operation that uses the
 * latest-cart step is built.
 */
package com.pelranex.service.shoppingcart.impl;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.api.overture.lists.CartHttpOperationFactory;
import com.pelranex.api.overture.lists.ShoppingCartHttpOperationFactory;
import com.pelranex.bridge.ProductCategoryRepositoryBackBridge;
import com.pelranex.context.LanguageProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.UPCQuantityCoreImpl;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.CartScopeProvider;
import com.pelranex.service.coupon.CouponService;
import com.pelranex.service.operation.BulkAddToCartOperation;
import com.pelranex.service.operation.GetLatestShoppingCartOperation;
import com.pelranex.service.operation.RunOperationAndUpdateCartOperation;
import com.pelranex.service.operation.UpdateCartOperationFactory;
import com.pelranex.service.operation.UpdateCartOvertureOperation;
import com.pelranex.service.operation.UpdateCartProductQuantityOperation;
import com.pelranex.service.operation.UpdateCustomerDetailsOperation;
import com.pelranex.service.operation.UserLoggedInRestrictedOperation;
import com.pelranex.service.operation.iga.CompleteCartActiveCouponOperation;
import com.pelranex.service.operation.iga.CreatePaymentOvertureOperation;
import com.pelranex.service.shoppingcart.CartSerialOperation;
import com.pelranex.service.shoppingcart.ShoppingCartOperationFactory;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.service.shoppingcart.operation.AddAllProductsCommentToShoppingCartOperation;
import com.pelranex.service.shoppingcart.operation.AddFloorPlanAndCouponInfoToShoppingCartOperation;
import com.pelranex.service.shoppingcart.operation.AddPaymentTokenOvertureOperation;
import com.pelranex.service.shoppingcart.operation.AddProductToShoppingCartOvertureOperation;
import com.pelranex.service.shoppingcart.operation.ApplyCouponToShoppingCartOperation;
import com.pelranex.service.shoppingcart.operation.CartResponseToShoppingCartOperation;
import com.pelranex.service.shoppingcart.operation.CompleteCartOperation;
import com.pelranex.service.shoppingcart.operation.InjectFloorPlansToShoppingCartOperation;
import com.pelranex.service.shoppingcart.operation.RemoveAllProductsFromCartOperation;
import com.pelranex.service.shoppingcart.operation.RemoveCouponFromShoppingCartOperation;
import com.pelranex.service.shoppingcart.operation.RemoveProductFromShoppingCartOperation;
import com.pelranex.service.shoppingcart.operation.UpdateAirMilesNumberOperation;
import com.pelranex.service.shoppingcart.operation.UpdateBillingAddressOperation;
import com.pelranex.service.shoppingcart.operation.UpdateCartCommentsOperation;
import com.pelranex.service.shoppingcart.operation.UpdateCartGiftOperation;
import com.pelranex.service.shoppingcart.operation.UpdateCartItemCommentsOperation;
import com.pelranex.service.shoppingcart.operation.UpdateCartItemSubstitutionOptionOperation;
import com.pelranex.service.shoppingcart.operation.UpdateCartPaymentOperation;
import com.pelranex.service.shoppingcart.operation.UpdateCartShipmentOvertureOperation;
import com.pelranex.service.shoppingcart.operation.UpdateCustomerDetailsAndCommentOperation;
import com.pelranex.service.shoppingcart.operation.UpdateMandatoryDataBeforeOrderCompletionOperation;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Implements both ShoppingCartOperationFactory and UpdateCartOperationFactory, so the same
 * instance is what gets passed as this to RunOperationAndUpdateCartOperation,
 * CompleteCartOperation and AddFloorPlanAndCouponInfoToShoppingCartOperation. With findbugs'
 * ReturnValuesAreNonnullByDefault, return values count as non-null unless annotated otherwise.
 */
@FieldsAndParametersAreNonnullByDefault
@ReturnValuesAreNonnullByDefault
public class ShoppingCartOperationFactoryImpl implements ShoppingCartOperationFactory, UpdateCartOperationFactory {
    /**
     * The constructor does not set this field, and it is not final. It stays null until
     * registerCartService runs. createGetLatestCartOperation reads it at the moment each operation
     * is built, so operations made before registration keep the null.
     */
    private ShoppingCartService shoppingCartService;
    /**
     * The remaining collaborators are fixed at construction and passed unchanged to the operations
     * that need them. This class itself calls methods only on shoppingCartHttpOperationFactory, in
     * the fetch, validate-inventory and transfer methods.
     */
    private final ApplicationContext applicationContext;
    private final CartScopeProvider cartScopeProvider;
    private final LanguageProvider languageProvider;
    private final ShoppingCartHttpOperationFactory shoppingCartHttpOperationFactory;
    private final CartHttpOperationFactory cartHttpOperationFactory;
    private final CouponService couponService;
    private final ItchPropertyResolver itchPropertyResolver;
    private final ProductHttpOperationFactory productHttpOperationFactory;
    private final ProductCategoryRepositoryBackBridge productCategoryRepositoryBackBridge;

    /**
     * Package-private. ShoppingCartOperationFactoryImpl_ItchProvider in the same package is the
     * shown caller, and it supplies the arguments in exactly this parameter order.
     */
    @SuppressWarnings("unused")
    ShoppingCartOperationFactoryImpl(
        final ApplicationContext applicationContext,
        final CartScopeProvider cartScopeProvider,
        final LanguageProvider languageProvider,
        final CartHttpOperationFactory cartHttpOperationFactory,
        final ShoppingCartHttpOperationFactory shoppingCartHttpOperationFactory,
        final CouponService couponService,
        final ItchPropertyResolver itchPropertyResolver,
        final ProductHttpOperationFactory productHttpOperationFactory,
        final ProductCategoryRepositoryBackBridge productCategoryRepositoryBackBridge) {
        this.applicationContext = applicationContext;
        this.cartScopeProvider = cartScopeProvider;
        this.languageProvider = languageProvider;
        this.shoppingCartHttpOperationFactory = shoppingCartHttpOperationFactory;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
        this.couponService = couponService;
        this.itchPropertyResolver = itchPropertyResolver;
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.productCategoryRepositoryBackBridge = productCategoryRepositoryBackBridge;
    }

    @Override
    public void registerCartService(@Nonnull final ShoppingCartService shoppingCartService) {
        this.shoppingCartService = shoppingCartService;
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeFetchShoppingCartOperation(final String cartId) {
        // Returned straight from the HTTP factory, with no login wrapper and no latest-cart step,
        // so it does not depend on registerCartService.
        return shoppingCartHttpOperationFactory.getDefaultCart(cartId);
    }

    @Override
    public SCRATCHOperation<Cart> makeAddProductOperation(final String productId, final int quantity) {
        // Besides product id and quantity, this operation receives the language provider, the cart
        // scope provider and the cart HTTP factory. The quantity is passed through here without
        // any check.
        final AddProductToShoppingCartOvertureOperation addProductToShoppingCartOperation = new AddProductToShoppingCartOvertureOperation(
            productId,
            quantity,
            languageProvider,
            cartScopeProvider,
            cartHttpOperationFactory
        );

        // Only the latest-cart step and the login wrapper surround it. The run-and-update layer
        // used by the remove and update methods below is not applied.
        return new UserLoggedInRestrictedOperation<>(
            createGetLatestCartOperation(addProductToShoppingCartOperation),
            applicationContext
        );
    }

    @Override
    public SCRATCHOperation<Cart> makeRemoveProductOperation(final String productId) {
        // Only the product id is passed in, and no collaborator goes to this operation directly;
        // the wrappers built around it carry the service and context.
        final RemoveProductFromShoppingCartOperation removeProductFromShoppingCartOperation = new RemoveProductFromShoppingCartOperation(productId);

        // Standard chain: the latest-cart step, then run-and-update with this factory, then the
        // login wrapper with applicationContext.
        return new UserLoggedInRestrictedOperation<>(
            createRunAndUpdateCartFromLatestOperation(removeProductFromShoppingCartOperation),
            applicationContext
        );
    }

    @Override
    public SCRATCHOperation<Cart> makeRemoveAllProductsFromCartOperation() {
        final RemoveAllProductsFromCartOperation removeProductFromShoppingCartOperation = new RemoveAllProductsFromCartOperation();

        return new UserLoggedInRestrictedOperation<>(
                createRunAndUpdateCartFromLatestOperation(removeProductFromShoppingCartOperation),
                applicationContext
        );
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateProductQuantityOperation(final String productId, final int quantity) {
        // productId and quantity go straight into the operation; this class applies no range check
        // to quantity, such as for zero or negative values.
        final UpdateCartProductQuantityOperation removeProductFromShoppingCartOperation = new UpdateCartProductQuantityOperation(productId, quantity);

        return new UserLoggedInRestrictedOperation<>(
            createRunAndUpdateCartFromLatestOperation(removeProductFromShoppingCartOperation),
            applicationContext
        );
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateProductSubstitutionOptionOperation(final String productId, final String substitutionOption) {
        final UpdateCartItemSubstitutionOptionOperation updateCartItemSubstitutionOptionOperation = new UpdateCartItemSubstitutionOptionOperation(
            productId,
            substitutionOption
        );

        return new UserLoggedInRestrictedOperation<>(
            createRunAndUpdateCartFromLatestOperation(updateCartItemSubstitutionOptionOperation),
            applicationContext
        );
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateLineItemCommentsOperation(final String lineItemId, @Nonnull final String comments) {
        // Unlike the other comment and detail updates, which get only their values, this one also
        // receives the product and shopping-cart HTTP factories.
        final UpdateCartItemCommentsOperation updateCartItemCommentOperation = new UpdateCartItemCommentsOperation(lineItemId,
            comments, productHttpOperationFactory, shoppingCartHttpOperationFactory);

        return new UserLoggedInRestrictedOperation<>(
            createRunAndUpdateCartFromLatestOperation(updateCartItemCommentOperation),
            applicationContext
        );
    }

    @Override
    public SCRATCHOperation<Cart> makeValidateInventoryOperation(final String cartId) {
        // Like the plain fetch, this is returned unwrapped, with neither the login check nor the
        // latest-cart step.
        return shoppingCartHttpOperationFactory.getDefaultCartWithInventoryValidationWorkflow(cartId);
    }

    @Override
    public SCRATCHOperation<Cart> makeTransferShoppingListToShoppingCartOperation(final String shoppingListId) {
        // The transfer HTTP operation is created here, when the factory method runs, and then
        // handed to CartResponseToShoppingCartOperation.
        final CartResponseToShoppingCartOperation cartResponseToShoppingCartOperation = new CartResponseToShoppingCartOperation(
            shoppingCartHttpOperationFactory.transferShoppingListToShoppingCart(shoppingListId)
        );

        // There is no GetLatestShoppingCartOperation layer: RunOperationAndUpdateCartOperation
        // takes the converted operation directly, so this path does not use the registered
        // service.
        return new UserLoggedInRestrictedOperation<>(
            new RunOperationAndUpdateCartOperation(
                cartResponseToShoppingCartOperation,
                this
            ),
            applicationContext
        );
    }

    @Override
    public SCRATCHOperation<Cart> makeApplyCouponToShoppingCartOperation(final String couponCode) {
        // The coupon code and couponService go into the operation; removing a coupon below passes
        // the same pair to its own operation.
        final ApplyCouponToShoppingCartOperation applyCouponToCartOperation = new ApplyCouponToShoppingCartOperation(
            couponCode,
			couponService
        );

        return new UserLoggedInRestrictedOperation<>(
            createRunAndUpdateCartFromLatestOperation(applyCouponToCartOperation),
            applicationContext
        );
    }

    @Override
    public SCRATCHOperation<Cart> makeRemoveCouponFromShoppingCartOperation(final String couponCode) {
        return new UserLoggedInRestrictedOperation<>(
            createRunAndUpdateCartFromLatestOperation(
                new RemoveCouponFromShoppingCartOperation(couponCode,couponService)),
            applicationContext
        );
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateShoppingCartShipmentOperation(final String storeNumber, @Nullable final FulfillmentMethod fulfillmentMethod, final Address address) {
        // fulfillmentMethod may be null according to its annotation and is passed on as is,
        // together with the store number, address, property resolver, cart scope provider and
        // shopping-cart HTTP factory.
        return new UserLoggedInRestrictedOperation<>(
            createRunAndUpdateCartFromLatestOperation(
                new UpdateCartShipmentOvertureOperation(storeNumber, itchPropertyResolver, fulfillmentMethod, address, cartScopeProvider, shoppingCartHttpOperationFactory)
            ),
            applicationContext
        );
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateGiftOperation(final String lineItemId, final int quantity, final double amount, final String comment) {
        return new UserLoggedInRestrictedOperation<>(
            createRunAndUpdateCartFromLatestOperation(
                new UpdateCartGiftOperation(lineItemId, quantity, amount, comment)
            ),
            applicationContext
        );
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateBillingAddressOperation(final Address address) {
        // The address is passed with the property resolver, the shopping-cart HTTP factory and the
        // cart scope provider, the same collaborators as the payment update below.
        return new UserLoggedInRestrictedOperation<>(
            createRunAndUpdateCartFromLatestOperation(
                new UpdateBillingAddressOperation(
                    address,
                    itchPropertyResolver,
                    shoppingCartHttpOperationFactory,
                    cartScopeProvider
                )
            ),
            applicationContext
        );
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateCartPaymentOperation(final @Nullable Address address, final PaymentMethod paymentMethod) {
        // address may be null; it and paymentMethod go straight to UpdateCartPaymentOperation.
        return new UserLoggedInRestrictedOperation<>(
            createRunAndUpdateCartFromLatestOperation(
                new UpdateCartPaymentOperation(
                    address,
                    paymentMethod,
                    itchPropertyResolver,
                    shoppingCartHttpOperationFactory,
                    cartScopeProvider
                )
            ),
            applicationContext
        );
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateCustomerDetailsOperation(final Cart.Customer customer) {
        return new UserLoggedInRestrictedOperation<>(
            createRunAndUpdateCartFromLatestOperation(
                new UpdateCustomerDetailsOperation(customer)
            ),
            applicationContext
        );
    }

    @Override
    public SCRATCHOperation<Cart> makeCreatePaymentOperation(final @Nullable Address address, final PaymentMethod paymentMethod) {
        // applicationContext reaches both this payment operation and the login wrapper around it.
        return new UserLoggedInRestrictedOperation<>(
            createRunAndUpdateCartFromLatestOperation(
                new CreatePaymentOvertureOperation(
                    address,
                    paymentMethod,
                    applicationContext,
                    shoppingCartHttpOperationFactory
                )
            ),
            applicationContext
        );
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateCartCommentsOperation(final @Nullable String comment) {
        // A null comment is accepted and passed through unchanged.
        return new UserLoggedInRestrictedOperation<>(
            createRunAndUpdateCartFromLatestOperation(
                new UpdateCartCommentsOperation(comment)
            ),
            applicationContext
        );
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateCustomerDetailAndCommentsOperation(final @Nullable Cart.Customer customer, final @Nullable String comment) {
        // Either argument may be null; both are passed into one operation rather than chaining the
        // separate customer and comment updates.
        return new UserLoggedInRestrictedOperation<>(
            createRunAndUpdateCartFromLatestOperation(
                new UpdateCustomerDetailsAndCommentOperation(customer, comment)
            ),
            applicationContext
        );
    }

    @Override
    public SCRATCHOperation<Cart> makeAddPaymentTokenOperation(final String paymentToken, final boolean saveCard) {
        // As with adding a product, only the latest-cart step and the login wrapper surround this
        // operation.
        final AddPaymentTokenOvertureOperation addPaymentTokenOvertureOperation = new AddPaymentTokenOvertureOperation(
            paymentToken,
            saveCard,
            languageProvider,
            shoppingCartHttpOperationFactory
        );

        return new UserLoggedInRestrictedOperation<>(
            createGetLatestCartOperation(addPaymentTokenOvertureOperation),
            applicationContext
        );
    }

    @Override
    public SCRATCHOperation<Cart> makeCompleteCartWithActiveCoupon(Cart cart) {
        // Returned unwrapped: it is built from the Cart passed in together with couponService, and
        // no latest cart is fetched here.
        return new CompleteCartActiveCouponOperation(cart, couponService);
    }

    @Override
    public SCRATCHOperation<Cart> makeInjectFloorPlanOperation(Cart cart) {
        // Returned unwrapped, built from the given cart and the product category bridge.
        return new InjectFloorPlansToShoppingCartOperation(cart, productCategoryRepositoryBackBridge);
    }

    @Override
    public SCRATCHOperation<Cart> makeCompleteCartOperation(Cart cart) {
        // Returned unwrapped. Besides the cart, it receives this factory as a collaborator.
        return new CompleteCartOperation(cart, this);
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateMandatoryDataBeforeOrderCompletionOperation(StoreDetailOverture store, String cartId) {
        // The store details and cartId are the only inputs given to this operation; it then goes
        // through the standard chain.
        final UpdateMandatoryDataBeforeOrderCompletionOperation updateMandatoryDataBeforeOrderCompletionOperation =
            new UpdateMandatoryDataBeforeOrderCompletionOperation(store, cartId);

        return new UserLoggedInRestrictedOperation<>(
            createRunAndUpdateCartFromLatestOperation(updateMandatoryDataBeforeOrderCompletionOperation),
            applicationContext
        );
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateAirMilesCardNumberOperation(final @Nullable String airMilesNumber) {
        final UpdateAirMilesNumberOperation updateAirMilesNumberOperation =
                new UpdateAirMilesNumberOperation(airMilesNumber);
        // airMilesNumber may be null and is passed through without a check.
        return new UserLoggedInRestrictedOperation<>(createRunAndUpdateCartFromLatestOperation(
                updateAirMilesNumberOperation),
                applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> bulkAddToCart(List<UPCQuantityCoreImpl> products) {
        // This class passes the products list through as is, without copying it and without
        // checking whether it is empty.
        final BulkAddToCartOperation addBulkToCartOperation = new BulkAddToCartOperation(products,
        		cartHttpOperationFactory);

        return new UserLoggedInRestrictedOperation<>(
            createRunAndUpdateCartFromLatestOperation(addBulkToCartOperation),
            applicationContext
        );
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateCartOperation(Cart cart) {
        // Returned unwrapped. The boolean argument is the constant true for every cart, and it is
        // passed along with the cart scope provider, the application context and the cart HTTP
        // factory.
        return new UpdateCartOvertureOperation(cart, true, cartScopeProvider, applicationContext, cartHttpOperationFactory);
    }

    /**
     * Builds the common chain used by most make methods: the given operation first goes through
     * createGetLatestCartOperation, and RunOperationAndUpdateCartOperation then receives that
     * together with this factory.
     */
    private RunOperationAndUpdateCartOperation createRunAndUpdateCartFromLatestOperation(final CartSerialOperation operation) {
        return new RunOperationAndUpdateCartOperation(
            createGetLatestCartOperation(operation),
            this
        );
    }

    /**
     * Reads shoppingCartService when called, so registerCartService must already have run for the
     * operation to get a service.
     */
    private GetLatestShoppingCartOperation createGetLatestCartOperation(final CartSerialOperation operation) {
        return new GetLatestShoppingCartOperation(operation, shoppingCartService);
    }

    @Override
    public SCRATCHOperation<Cart> addFloorPlanAndCouponInfoToShoppingCartOperation(Cart cart) {
    	// The cart is supplied through setCart after construction rather than through the
    	// constructor. The operation is returned only once the cart is set.
    	AddFloorPlanAndCouponInfoToShoppingCartOperation operation = new AddFloorPlanAndCouponInfoToShoppingCartOperation(this);
    	operation.setCart(cart);
    	return operation;
    }

    @Override
    public SCRATCHOperation<Cart> addAllProductsCommentToShoppingCartOperation(Cart cart) {
        // Returned unwrapped, built from the given cart and the product HTTP factory.
        return new AddAllProductsCommentToShoppingCartOperation(cart, productHttpOperationFactory);

    }
}
