/*
 * Adds a product in a given quantity to the cart set through setCart, which must happen before the
 * run. internalRun builds an AddProductToCartRequestImpl from the product id, quantity, current
 * culture, cart name and shopping-cart scope. The HTTP operation from the cart factory is handed
 * to dispatchComposedOperationResult, so its outcome becomes this operation's outcome with no
 * mapping here.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.overture.lists.CartHttpOperationFactory;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.LanguageProvider;
import com.pelranex.model.AddProductToCartRequestImpl;
import com.pelranex.model.Cart;
import com.pelranex.service.CartScopeProvider;
import com.pelranex.service.operation.ComposableOperation;
import com.pelranex.service.shoppingcart.CartSerialOperation;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class AddProductToShoppingCartOvertureOperation extends ComposableOperation<Cart> implements CartSerialOperation {
    private static final String TAG = AddProductToShoppingCartOvertureOperation.class.getName();

    @Nullable
    private Cart cart;

    private final String productId;
    /**
     * Sent as given; this class does not check its range.
     */
    private final int quantity;
    private final LanguageProvider languageProvider;
    private final CartScopeProvider scopeProvider;
    private final CartHttpOperationFactory cartHttpOperationFactory;

    public AddProductToShoppingCartOvertureOperation(String productId,
                                                     int quantity,
                                                     LanguageProvider languageProvider,
                                                     CartScopeProvider scopeProvider,
                                                     CartHttpOperationFactory cartHttpOperationFactory) {
        this.productId = productId;
        this.quantity = quantity;
        this.languageProvider = languageProvider;
        this.scopeProvider = scopeProvider;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
    }

    @Override
    public void internalRun() {
        // Without a cart there is no cart name for the request, so the run fails fast with
        // IllegalStateException.
        if (cart == null) {
            throw new IllegalStateException(getClass().getName() + " started before setting its cart");
        }

        final AddProductToCartRequestImpl addProductToCartRequest = new AddProductToCartRequestImpl();
        // The cart name goes both into the request and as the first argument to addProductToCart,
        // so both refer to the same cart.
        final String cartName = cart.name();

        addProductToCartRequest.setProductId(productId);
        addProductToCartRequest.setQuantity(quantity);
        addProductToCartRequest.setCultureName(CultureHelper.languageToCulture(languageProvider.getLanguage()));
        addProductToCartRequest.setCartName(cartName);
        // Every request from this class sets the include-custom-product-attributes flag to true.
        addProductToCartRequest.setIncludeCustomProductAttributes(true);

        SCRATCHLogger.d(TAG, "Adding product id" + productId + " to shopping cart with a quantity of " + quantity);

        // The scope comes from CartScopeProvider, not from the cart; the same value is set on the
        // request and passed beside it.
        final String shoppingCartScope = scopeProvider.getShoppingCartScope();
        addProductToCartRequest.setScopeId(shoppingCartScope);

        dispatchComposedOperationResult(cartHttpOperationFactory.addProductToCart(cartName, shoppingCartScope, addProductToCartRequest));
    }

    @Override
    public void setCart(final Cart cart) {
        this.cart = cart;
    }
}
