package com.pelranex.util;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.controller.viewdata.impl.ShoppingListDetailViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.CartKeyword;
import com.pelranex.model.Category;
import com.pelranex.model.CompleteCategory;
import com.pelranex.model.IntegerAttribute;
import com.pelranex.model.IntegerAttributeImpl;
import com.pelranex.model.ProductComment;
import com.pelranex.util.cart.CartProductCountMap;
import com.pelranex.util.cart.ListProductCountAndName;
import com.pelranex.util.cart.ListProductCountAndNameMap;
import com.pelranex.util.cart.OptionalListProductCountAndNameMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CartUtil {
    public static final String TAG = CartUtil.class.getName();

    /**
     * Extract the <code>Cart</code> from the given summary. The method requires a <code>ShoppingListViewDataImpl</code>
     * implementation.
     *
     * @param shoppingList the shopping list that contains a cart.
     * @return the cart from the shopping list.
     */
    public static Cart extractCartFromShoppingList(ShoppingListViewData shoppingList) {
        // Throws ClassCastException for any other ShoppingListViewData implementation; a null
        // argument returns null through the cast and then fails on getCart().
        return ((ShoppingListViewDataImpl) shoppingList).getCart();
    }

    /**
     * Extract the <code>Cart</code> from the given shopping list detail. The method requires a <code>
     * ShoppingListDetailViewDataImpl</code> implementation.
     *
     * @param shoppingListDetailViewData the cart details.
     * @return the cart from the shopping list detail.
     */
    public static Cart extractCartFromShoppingListDetail(@Nonnull ShoppingListDetailViewData shoppingListDetailViewData) {
        // Same cast rule as above: only ShoppingListDetailViewDataImpl is accepted, anything else
        // throws ClassCastException.
        return ((ShoppingListDetailViewDataImpl) shoppingListDetailViewData).getCart();
    }

    /**
     * Returns the number of item in the given Cart object based on the shipment. Keywords in the property bag are
     * counted as well.
     *
     * @param cart the cart object to parse.
     * @return the number of items within the cart or 0 if empty.
     */
    public static int getCartItemCount(Cart cart) {
        // Each keyword adds one to the total whatever its meaning, so a cart with line quantities
        // 2 and 3 and two keywords counts 7.
        int count = 0;

        // Only the first shipment is read; line items in later shipments are never counted.
        if (cart != null && cart.shipments() != null && !cart.shipments().isEmpty() && cart.shipments().get(0) != null && cart.shipments().get(0).lineItems() != null) {
            for (Cart.Shipment.LineItemDetail lineItem : cart.shipments().get(0).lineItems()) {
                count += lineItem.quantity();
            }
        }

        // A null cart, null property bag or null keyword list adds nothing, so a null cart returns
        // 0.
        return isCartPropertyBagValid(cart) && cart.propertyBag().keywords() != null ? count + cart.propertyBag().keywords().size() : count;
    }

    /**
     * Returns the number of item in the given shopping list based on the shipmentSummary. If no shipmentSummary
     * with the given cart object the method will return the default {@link CartUtil#getCartItemCount(Cart)}.
     *
     * @param cart the cart object to parse.
     * @return the number of items within the cart or 0 if empty.
     */
    public static int getShoppingListItemCount(Cart cart) {
        // Falls back to shipments when there is no summary; shipmentSummaries() itself must not be
        // null here, because it is dereferenced without a check.
        if ((cart == null || cart.shipmentSummaries().isEmpty() || cart.shipmentSummaries().get(0) == null)) {
            return getCartItemCount(cart);
        }
        // The summary's lineItems() is passed to Stream.of without a null check, unlike the
        // shipment path.
        int count = Stream.of(cart.shipmentSummaries().get(0).lineItems()).mapToInt(Cart.Shipment.LineItemDetail::quantity).sum();

        return count + (isCartPropertyBagValid(cart) && cart.propertyBag().keywords() != null ? cart.propertyBag().keywords().size() : 0);
    }

    /**
     * Get the number of products with a specific product id.
     *
     * @param cart the cart.
     * @param productId the product id.
     * @return the number of products with the same product id of the given cart.
     */
    public static int getCartProductCount(Cart cart, String productId) {
        int count = 0;
        // Summaries take precedence over shipments; only the first entry of whichever list is
        // non-empty is consulted. A null cart throws.
        if (SCRATCHCollectionUtils.isNotEmpty(cart.shipmentSummaries())) {
            count = getLineItemsProductCount(productId, cart.shipmentSummaries().get(0).lineItems());
        } else if (SCRATCHCollectionUtils.isNotEmpty(cart.shipments())) {
            count = getLineItemsProductCount(productId, cart.shipments().get(0).lineItems());
        }
        return count;
    }

    /**
     * Sums quantities of every line with the product id, so duplicate lines for one product add
     * up, for example 1 + 2 gives 3. A line with a null productId throws.
     */
    private static int getLineItemsProductCount(String productId, List<Cart.Shipment.LineItemDetail> lineItems) {
        return Stream.of(lineItems).filter(lineItemDetail -> lineItemDetail.productId().equals(productId)).reduce(0, (integer, lineItemDetail) -> integer + lineItemDetail.quantity());
    }

    /**
     * Determine if a specific line item exists in the given cart.
     *
     * @param productViewData the product in the line item.
     * @param cart the cart that may contain the line item.
     * @return true if the product is in the given cart, otherwise false.
     */
    public static boolean cartContainsLineItem(ProductViewData productViewData, Cart cart) {
        return cartContainsLineItem(productViewData.getProductId(), cart);
    }

    /**
     * Determine if a specific line item exists in the given cart.
     *
     * @param productId the product id in the line item.
     * @param cart the cart that may contain the line item.
     * @return true if the product id is in the given cart, otherwise false.
     */
    public static boolean cartContainsLineItem(String productId, Cart cart) {
        // Checks only the first shipment and ignores shipment summaries, unlike
        // getCartProductCount.
        if (cart != null && cart.shipments() != null && !cart.shipments().isEmpty() && cart.shipments().get(0) != null && cart.shipments().get(0).lineItems() != null) {
            for (Cart.Shipment.LineItemDetail lineItem : cart.shipments().get(0).lineItems()) {
                if (lineItem.productId().equals(productId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Determine if a specific keyword exists in the given cart.
     *
     * @param keywordDisplayName the keyword display name.
     * @param cart the cart that may contain the keyword.
     * @return true if the keyword is in the given cart, otherwise false.
     */
    public static boolean cartContainsKeyword(String keywordDisplayName, Cart cart) {
        // Matching is exact and case-sensitive on the display name.
        if (isCartPropertyBagValid(cart) && cart.propertyBag().keywords() != null && SCRATCHCollectionUtils.isNotEmpty(cart.propertyBag().keywords())) {
            for (CartKeyword keyword : cart.propertyBag().keywords()) {
                if (keyword.displayName().equals(keywordDisplayName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Gets the name of the provided Cart.
     * The returned name depends on the cart's type.
     *
     * @param cart The cart for which to obtain the name.
     * @param localizedStringSource The localized string source used to localize the cart name, if necessary.
     * @return The name of the provided Cart.
     */
    @Nullable
    public static String getCartName(Cart cart, LocalizedStringSource localizedStringSource) {
        if (cart == null) {
            return null;
        }

        // Shopping carts always use the localized label; other carts use the name stored in their
        // property bag.
        if (cart.isShoppingCart()) {
            return localizedStringSource.get(LocalizedString.SHOPPING_CART);

        } else {
            return getListName(cart);
        }
    }

    /**
     * Gets the name of the provided Cart.
     * The returned name depends on the cart's type.
     *
     * @param cart The cart for which to obtain the name.
     * @return The name of the provided Cart.
     */
    @Nullable
    public static String getListName(Cart cart) {
        if (cart == null) {
            return null;
        }

        if (cart.propertyBag() != null) {
            return cart.propertyBag().displayName();
        } else {
            return null;
        }
    }

    /**
     * For the given cart we will inject the floor plan order from the category as well as the category id and label.
     *
     * @param carts the provided carts
     * @param completeCategories the given complete categories that contain the results
     * @param rootCategories the root categories for the user
     */
    @SuppressWarnings("unused")
    public static void injectFloorPlanOrders(List<Cart> carts, List<CompleteCategory> completeCategories, List<Category> rootCategories) {
        // Mutates the line item property bags in place; each line needs a non-null property bag,
        // which must be a LineItemPropertyBagImpl.
        for (Cart cart : carts) {
            if (cart != null && cart.shipments() != null && !cart.shipments().isEmpty() && cart.shipments().get(0) != null && cart.shipments().get(0).lineItems() != null) {
                for (Cart.Shipment.LineItemDetail item : cart.shipments().get(0).lineItems()) {
                    // The level 1 category above the line's parent category, not the direct parent.
                    final CompleteCategory levelOneCategory = findLevelOneCategoryAbove(completeCategories, item.propertyBag().primaryParentCategoryId());

                    if (levelOneCategory == null) {
                        SCRATCHLogger.w(TAG, "Unable to find a suitable for line item with category = " + item.propertyBag().primaryParentCategoryId());
                        continue;
                    }

                    final Category rootCategory = findRootCategory(rootCategories, levelOneCategory);

                    if (rootCategory != null) {
                        // The cast fails for any other property bag implementation.
                        CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl propertyBag = (CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl) item.propertyBag();

                        // Values already set are kept; only missing fields are filled from the
                        // root category.
                        if (propertyBag.floorPlanOrder() == null) {
                            IntegerAttributeImpl floorPlanOrder = new IntegerAttributeImpl();
                            floorPlanOrder.setValue(rootCategory.floorPlanOrder());
                            propertyBag.setFloorPlanOrder(floorPlanOrder);
                        }

                        if (propertyBag.categoryId() == null) {
                            propertyBag.setCategoryId(rootCategory.id());
                        }

                        if (propertyBag.categoryDisplayName() == null) {
                            propertyBag.setCategoryDisplayName(rootCategory.displayName());
                        }

                    } else {
                        SCRATCHLogger.w(TAG, "Unable to find corresponding root category for category = " + levelOneCategory);
                    }
                }
            }
        }
    }

    /**
     * For the given collection of <code>CompleteCategory</code> find the root category from the given item parent.
     *
     * @param completeCategories the complete categories to search
     * @param startPrimaryParentCategoryId the id of the category to start from
     * @return the root complete category.
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    private static CompleteCategory findLevelOneCategoryAbove(List<CompleteCategory> completeCategories, String startPrimaryParentCategoryId) {
        // Validate
        if (completeCategories != null) {
            for (CompleteCategory category : completeCategories) {
                if (category.id().equals(startPrimaryParentCategoryId)) {
                    // Only the first matching id with a non-null parentItemId returns; a match
                    // without one keeps the search going.
                    IntegerAttribute startPrimaryParentItemId = category.propertyBag().parentItemId();

                    if (startPrimaryParentItemId != null) {
                        CompleteCategory rootCategory = findCompleteCategoryByItemId(completeCategories, startPrimaryParentItemId.value());
                        return rootCategory;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Using the provided id find the matching complete category.
     *
     * @param completeCategories the categories in which to search
     * @param itemId the category id to search for
     * @return the complete category that matches the given id
     */
    public static CompleteCategory findCompleteCategory(List<CompleteCategory> completeCategories, String itemId) {
        // Validate
        if (completeCategories != null) {
            for (CompleteCategory category : completeCategories) {
                if (category.id().equals(itemId)) {
                    return category;
                }
            }
        }
        return null;
    }

    /**
     * Using the provided item id find the matching level 1 complete category.
     *
     * @param completeCategories the categories in which to search
     * @param itemId the item id to search for
     * @return the level 1 complete category above the given item id
     */
    private static CompleteCategory findCompleteCategoryByItemId(List<CompleteCategory> completeCategories, int itemId) {
        // Validate
        if (completeCategories != null && itemId != -1) {
            // An itemId of -1 stops the climb and yields null.
            for (CompleteCategory category : completeCategories) {
                // Every category must carry itemId and level attributes, or this throws.
                if (category.propertyBag().itemId().value() == itemId) {
                    // Check if level != 1 and keep climbing up
                    if (category.propertyBag().level().value() == 1) {
                        return category;
                    } else {
                        // Recurses up through parentItemId until a level 1 category is found; a
                        // cycle in the parent chain would recurse without end.
                        CompleteCategory rootCategory = findCompleteCategoryByItemId(completeCategories, category.propertyBag().parentItemId().value());
                        return rootCategory;
                    }

                }
            }
        }
        return null;
    }

    /**
     * Find the root category with the given the category.
     *
     * @param rootCategories the root categories to search with the category
     * @param category the category
     * @return the root category for the the category.
     */
    private static Category findRootCategory(List<Category> rootCategories, CompleteCategory category) {
        if (category != null && rootCategories != null) {
            for (Category rootCategory : rootCategories) {
                // The level 1 complete category and the root Category are linked only by equal
                // ids.
                if (rootCategory.id().equals(category.id())) {
                    return rootCategory;
                }
            }
        }

        return null;
    }

    /**
     * Determines whether the provided cart is considered a favourite (marked as an active shopping list).
     *
     * @param cart The cart to verify.
     * @return true if the provided cart is a favourite, false otherwise.
     */
    public static boolean isCartFavourite(Cart cart) {
        if (isCartPropertyBagValid(cart) && cart.propertyBag().isActiveShoppingList() != null) {
            // A null attribute value would throw when unboxed.
            return cart.propertyBag().isActiveShoppingList().value();
        }

        return false;
    }

    private static boolean isCartPropertyBagValid(Cart cart) {
        return cart != null && cart.propertyBag() != null;
    }

    /**
     * Find the first active coupon from a cart.
     *
     * @param cart the cart to search
     * @return the active coupon
     */
    @Nullable
    public static Cart.Coupon getActiveCoupon(Cart cart) {
        if (cart != null && cart.coupons() != null) {
            for (Cart.Coupon couponEntity : cart.coupons()) {
                // Returns the first coupon that is active and not deleted, in list order.
                if (couponEntity.isActive() && !couponEntity.isDeleted()) {
                    return couponEntity;
                }
            }
        }
        return null;
    }

    /**
     * Generate a new cart/list id for the app.
     *
     * @return a new unique identifier.
     */
    public static String generateNewCartId() {
        // The 32-character hex form of a random UUID, with its four hyphens removed.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * From the given cart remove the product with the specified id.
     *
     * @param productId the product to remove.
     * @param cart the cart to remove the product
     * @return the modified cart
     */
    public static CartImpl getCartByRemovingProductItem(String productId, CartImpl cart) {

        // Let's remove the item from the cart
        if (hasProducts(cart)) {
            // The cart is modified in place and also returned; later shipments are dropped by the
            // singleton list below.
            Cart.Shipment shipment = cart.shipments().get(0);

            CartImpl.ShipmentImpl shipmentImpl = new CartImpl.ShipmentImpl(shipment);

            List<Cart.Shipment.LineItemDetail> lineItems = new ArrayList<>(shipmentImpl.lineItems());

            for (Iterator<Cart.Shipment.LineItemDetail> iterator = lineItems.iterator(); iterator.hasNext(); ) {
                Cart.Shipment.LineItemDetail lineItemDetail = iterator.next();
                if (lineItemDetail.productId().equals(productId)) {
                    // Only the first matching line is removed; duplicate lines for the same
                    // product stay.
                    iterator.remove();
                    break;
                }
            }

            shipmentImpl.setLineItems(lineItems);
            // Replaces the whole shipment list with just the rebuilt first shipment.
            cart.setShipments(Collections.singletonList((Cart.Shipment) shipmentImpl));
        } else {
            return cart;
        }

        return cart;
    }

    /**
     * Remove all the products from the <code>Cart</code>.
     *
     * @param cart the cart to change.
     * @return the cart with all the products removed.
     */
    public static CartImpl removeAllProductsFromCart(CartImpl cart) {
        // Let's remove all items from the cart
        if (hasProducts(cart)) {
            Cart.Shipment shipment = cart.shipments().get(0);
            CartImpl.ShipmentImpl shipmentImpl = new CartImpl.ShipmentImpl(shipment);
            shipmentImpl.setLineItems(Collections.<Cart.Shipment.LineItemDetail>emptyList());
            cart.setShipments(Collections.singletonList((Cart.Shipment) shipmentImpl));
        }
        return cart;
    }

    private static boolean hasProducts(CartImpl cart) {
        // A null cart or null shipment list must be handled by SCRATCHCollectionUtils; a null
        // first shipment would throw.
        return SCRATCHCollectionUtils.isNotEmpty(cart.shipments()) && SCRATCHCollectionUtils.isNotEmpty(cart.shipments().get(0).lineItems());
    }

    /**
     * Generate a new cart with the given line item.
     *
     * @param cart the cart to modify.
     * @param lineItems the new line items.
     * @return a new cart object.
     */
    public static Cart getCartByReplacingLineItems(Cart cart, List<Cart.Shipment.LineItemDetail> lineItems) {
        // Works on a copy built from the given cart, and the copy keeps only a single shipment.
        CartImpl newCart = new CartImpl(cart);
        CartImpl.ShipmentImpl shipment;

        if (SCRATCHCollectionUtils.isNotEmpty(newCart.shipments())) {
            shipment = new CartImpl.ShipmentImpl(newCart.shipments().get(0));
        } else {
            // An empty cart gets a newly built shipment so the given line items still have a
            // place.
            shipment = CartImpl.ShipmentImpl.builder().build();
        }

        // Replace line items and update the cart
        shipment.setLineItems(lineItems);
        newCart.setShipments(Collections.singletonList((Cart.Shipment) shipment));

        return newCart;
    }

    /**
     * For the given product id create a function to identify the product id quantity count.
     *
     * @param productId the product id to find the quantity matching.
     * @return the function to find the product id quantity.
     */
    public static SCRATCHFunction<Cart, Integer> mapCartProductCount(String productId) {
        return new CartProductCountMap(productId);
    }

    /**
     * For the given product id create a function to identify the quantity and map to a <code>
     * ListProductCountAndName</code> object.
     *
     * @param productId the product id to find the quantity matching.
     * @return the function to find the product id quantity.
     */
    public static SCRATCHFunction<Cart, ListProductCountAndName> mapListProductCountAndName(String productId) {
        return new ListProductCountAndNameMap(productId);
    }

    /**
     * For the given product id create a function to identify the quantity and map to a <code>
     * ListProductCountAndName</code> object.
     *
     * @param productId the product id to find the quantity matching.
     * @return the function to find the product id quantity.
     */
    public static SCRATCHFunction<SCRATCHOptional<Cart>, ListProductCountAndName> mapOptionalListProductCountAndName(String productId) {
        return new OptionalListProductCountAndNameMap(productId);
    }

    /**
     * Returns a copy with the card number set and every other property bag field carried over; an
     * absent bag starts empty.
     */
    public static Cart getCartByAddingFidelityCardNumber(Cart cart, String cardNumber) {
        CartImpl newShoppingCart = new CartImpl(cart);
        CartImpl.CartPropertyBagImpl propertyBag;

        if (newShoppingCart.propertyBag() != null) {
            propertyBag = new CartImpl.CartPropertyBagImpl(newShoppingCart.propertyBag());
        } else {
            propertyBag = new CartImpl.CartPropertyBagImpl();
        }
        propertyBag.setFidelityCardNumber(cardNumber);
        newShoppingCart.setPropertyBag(propertyBag);

        return newShoppingCart;
    }

    /**
     * Given a list comments and a <code>Cart</code> this method will return a modified cart containing the comments.
     * Each line item receives the first comment whose product id matches its own.
     *
     * @param comments a collection of product comments.
     * @param cart the cart to add the new comment.
     * @return the modified cart containing comment on line item.
     */
    @Nonnull
    public static Cart injectProductsComment(final List<ProductComment> comments, Cart cart) {
        CartImpl newCart = new CartImpl(cart);

        if (hasProducts(newCart)) {
            Cart.Shipment shipment = newCart.shipments().get(0);
            CartImpl.ShipmentImpl newShipment = new CartImpl.ShipmentImpl(shipment);

            List<Cart.Shipment.LineItemDetail> newLineItemDetailList = new ArrayList<>();

            for (Cart.Shipment.LineItemDetail lineItemDetail : newShipment.lineItems()) {
                // Find the related comment
                Optional<ProductComment> optionalProductComment = Stream.of(comments).filter(productComment -> productComment.productId().equals(lineItemDetail.productId())).findFirst();

                if (optionalProductComment.isPresent()) {
                    // Inject the comment in the line item detail
                    newLineItemDetailList.add(injectComment(optionalProductComment.get(), lineItemDetail));
                } else {
                    newLineItemDetailList.add(lineItemDetail);
                }
            }

            newShipment.setLineItems(newLineItemDetailList);
            newCart.setShipments(Collections.singletonList((Cart.Shipment) newShipment));
        }

        return newCart;
    }

    @Nonnull
    private static Cart.Shipment.LineItemDetail injectComment(ProductComment productComment, Cart.Shipment.LineItemDetail lineItemDetail) {
        CartImpl.ShipmentImpl.LineItemDetailImpl lineItemDetailImpl = new CartImpl.ShipmentImpl.LineItemDetailImpl(lineItemDetail);

        // Let's build the property bag once again
        CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl lineItemPropertyBagImpl;

        if (lineItemDetailImpl.propertyBag() != null) {
            // The bag is copied before the note is set, so the original line item is never
            // changed.
            lineItemPropertyBagImpl = new CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl(lineItemDetailImpl.propertyBag());
        } else {
            lineItemPropertyBagImpl = new CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl();
        }

        lineItemPropertyBagImpl.setCustomerNote(productComment.comment());
        lineItemDetailImpl.setPropertyBag(lineItemPropertyBagImpl);

        return lineItemDetailImpl;
    }
}
