/*
 * Turns app interactions into named analytics events and hands each to AnalyticsServiceBackBridge
 * as a basic event, a content event or a custom event with a parameter map. Public methods either
 * build maps directly with SCRATCHMapBuilder or build a SCRATCHFirebaseEvent and route it through
 * the private trackEvent overloads. Product, cart and checkout events share bundling helpers that
 * turn a ProductViewData, or each cart line item, into an item map with id, name, category, brand,
 * price and quantity. The bridge and the UUID factory are set once in the constructor, and no
 * other state is kept between calls.
 */
package com.pelranex.service.impl.iga;

import com.annimon.stream.Stream;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.AnalyticsServiceBackBridge;
import com.pelranex.bridge.RecipeListTypeCore;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.impl.ShoppingListDetailViewDataImpl;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.model.Cart;
import com.pelranex.model.UPCQuantityCoreImpl;
import com.pelranex.model.mealplanner.recipe.Diet;
import com.pelranex.model.payment.CreditCardType;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseEvent;
import com.pelranex.movetoscratch.util.SCRATCHUUIDFactory;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.service.ValidityPeriodSource;
import com.pelranex.service.analytics.ProductContext;
import com.pelranex.service.analytics.ScanContentType;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.analytics.ShareContentType;
import com.pelranex.common.model.share.ShareDestinationCommon;
import com.pelranex.service.analytics.util.AnalyticsCheckoutUtil;
import com.pelranex.util.coupon.CouponUtils;
import com.pelranex.util.fulfillmentMethods.FulfillmentMethodUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class AnalyticsServiceImpl implements AnalyticsService {

	/**
	 * Currency for product, cart and most checkout events; trackMealPlannerAddToCart and
	 * trackPurchase send the cart's billingCurrency instead.
	 */
	private final static String CAD = "CAD";
	/**
	 * Fallback written into line-item maps when the id, name or brand is missing, so those three
	 * keys are present in every cart item map.
	 */
	private final static String UNDEFINED = "Undefined";

	private final AnalyticsServiceBackBridge analyticsServiceBackBridge;

	/**
	 * Read only by trackPurchase, which draws a new transaction_id from it on each call.
	 */
	private final SCRATCHUUIDFactory UUIDFactory;

	public AnalyticsServiceImpl(AnalyticsServiceBackBridge analyticsServiceBackBridge, SCRATCHUUIDFactory UUIDFactory) {
		this.analyticsServiceBackBridge = analyticsServiceBackBridge;
		this.UUIDFactory = UUIDFactory;
	}

	@Override
	public void trackScreenView(Screen screen) {
		analyticsServiceBackBridge.trackScreen(screen);
	}

	@Override
	public void trackShareContent(String title, ShareContentType contentType, ShareDestinationCommon shareDestination) {
		analyticsServiceBackBridge.trackCustom("share", SCRATCHMapBuilder.of("content_type", contentType.getValue())
																		 .and("method", shareDestination.getRawValue())
																		 .and("item_name", title)
																		 .build());
	}

	@Override
	public void trackStoreSelectionBeforeCheckout() {
		analyticsServiceBackBridge.trackBasic("store_selection_before_checkout");
	}

	@Override
	public void trackPhoneCallToStore(String method) {
		analyticsServiceBackBridge.trackCustom("call_store", SCRATCHMapBuilder.of("item_name", method).build());
	}

	@Override
	public void trackTapOnGeolocationButton() {
		analyticsServiceBackBridge.trackBasic("geolocation_click");
	}

	@Override
	public void trackDietChanged(Diet diet) {
		// The diet enum constant name is lower-cased and sent as the content value.
		analyticsServiceBackBridge.trackContent("tada_diet_updated", diet.name().toLowerCase());
	}

	@Override
	public void trackFlyerOpen(String name, String productId) {
		analyticsServiceBackBridge.trackCustom("view_flyer", SCRATCHMapBuilder.of("item_name", name)
																			  .and("item_id", productId)
																			  .build());
	}

	@Override
	public void trackScanContent(Boolean success, ScanContentType type) {
		// The success flag is sent as 1 or 0 through firebaseBoolean.
		analyticsServiceBackBridge.trackCustom("use_barcode_scanner",
				SCRATCHMapBuilder.of("content_type", type.getValue())
								 .and("success", firebaseBoolean(success))
								 .build());
	}

	@Override
	public void trackAddCouponCode(String couponCode) {
		// A null coupon code falls back to "no_coupon", so the coupon parameter is never null.
		trackEvent("add_coupon", "coupon", SCRATCHStringUtils.defaultString(couponCode, "no_coupon"));
	}

	@Override
	public void trackValidityPeriodSelected(ValidityPeriod validityPeriod, ValidityPeriodSource source) {
		// Both enum constant names are lower-cased; the source becomes screen_name.
		analyticsServiceBackBridge.trackCustom("shopping_period_choice",
				SCRATCHMapBuilder.of("content_type", validityPeriod.name().toLowerCase())
								 .and("screen_name", source.name().toLowerCase())
								 .build());
	}

	@Override
	public void trackMealCooked(MealPlannerPeriodCore mealPlannerPeriod, @Nullable String itemName) {
		// A null item name is replaced by defaultString's default, so the bridge gets a non-null
		// string.
		analyticsServiceBackBridge.trackContentWithItem("tada_recipe_cooked",
				mealPlannerPeriod.name().toLowerCase(),
				SCRATCHStringUtils.defaultString(itemName));
	}

	@Override
	public void trackViewTadaCarouselRecipe(MealPlannerPeriodCore mealPlannerPeriod, @Nullable String itemName) {
		analyticsServiceBackBridge.trackContentWithItem("display_tada_carousel",
				mealPlannerPeriod.name().toLowerCase(),
				SCRATCHStringUtils.defaultString(itemName));
	}

	@Override
	public void trackChangeTadaSection(RecipeListTypeCore recipeTabTypeCore) {
		analyticsServiceBackBridge.trackContent("change_recipe_list", recipeTabTypeCore.name().toLowerCase());
	}

	@Override
	public void trackViewRecipe(@Nullable MealPlannerPeriodCore mealPlannerPeriod, @Nullable String name, @Nonnull String contentType) {
		// screen_name carries the caller's contentType, and content_type is added only when a
		// period is known, so events without a period lack that key.
		SCRATCHMapBuilder params = SCRATCHMapBuilder.of("screen_name", contentType)
													.and("item_name", SCRATCHStringUtils.defaultString(name));
		if (mealPlannerPeriod != null) {
			params.and("content_type", mealPlannerPeriod.name().toLowerCase());
		}

		analyticsServiceBackBridge.trackCustom("view_recipe", params.build());
	}

	@Override
	public void trackAddRemoveRecipe(@Nullable String itemName, Boolean added) {
		// The flag picks the event name: true sends "add_recipe" and false sends "remove_recipe";
		// method is always "Weekly menus".
		analyticsServiceBackBridge.trackCustom(added ? "add_recipe" : "remove_recipe",
				SCRATCHMapBuilder.of("item_name", SCRATCHStringUtils.defaultString(itemName))
								 .and("method", "Weekly menus")
								 .build());
	}

	@Override
	public void trackOpenMealPlanner(MealPlannerPeriodCore mealPlannerPeriod) {
		analyticsServiceBackBridge.trackContent("tada_period_opened", mealPlannerPeriod.name().toLowerCase());
	}

	@Override
	public void trackMealPlannerOnboardingSkip() {
		analyticsServiceBackBridge.trackBasic("tada_tutorial_skip");
	}

	@Override
	public void trackMealPlannerOnboardingBegin() {
		analyticsServiceBackBridge.trackBasic("tada_tutorial_begin");
	}

	@Override
	public void trackMealPlannerOnboardingCompleted() {
		analyticsServiceBackBridge.trackBasic("tada_tutorial_complete");
	}

	@Override
	public void trackMealPlannerAddToCart(List<UPCQuantityCoreImpl> upcQuantities, Cart cart) {
		// Only cart line items whose SKU matches one of the given UPCs become items, and the event
		// is skipped when none match.
		List<Map<String, Object>> items = bundleMealPlannerEcommerceProducts(upcQuantities, cart);

		if (!items.isEmpty()) {
			// value is the total of the whole cart, not only of the matched items.
			trackEvent(new SCRATCHFirebaseEvent.Builder("add_to_cart")
					.addParameter("items", items)
					.addParameter("value", cart.total())
					.addParameter("currency", cart.billingCurrency())
					.build());
		}
	}

	/**
	 * Walks every shipment's line items (a null list counts as empty) and keeps those whose sku
	 * equals some UPC ignoring case. Each kept item is bundled with the first matching UPC's
	 * quantity. Example: UPCs [("abc", 2)] against skus "ABC" and "xyz" keeps only "ABC" and
	 * passes 2. The orElse(0) cannot be reached for kept items, because the filter already found a
	 * match.
	 */
	private static List<Map<String, Object>> bundleMealPlannerEcommerceProducts(final List<UPCQuantityCoreImpl> upcQuantities, Cart cart) {
		return Stream.of(SCRATCHCollectionUtils.nullSafe(cart.shipments()))
				.flatMap(shipment -> Stream.of(SCRATCHCollectionUtils.nullSafe(shipment.lineItems())))
				.filter(lineItemDetail -> Stream.of(upcQuantities).anyMatch(upcQuantityCoreImpl -> upcQuantityCoreImpl.upc().equalsIgnoreCase(lineItemDetail.sku())))
				.map(lineItemDetail -> bundleEcommerceMealPlannerProduct(lineItemDetail,
						upcQuantities.stream().filter(upc -> upc.upc().equalsIgnoreCase(lineItemDetail.sku()))
								.findFirst().map(UPCQuantityCoreImpl::quantity).orElse(0))
				).toList();
	}

	/**
	 * The quantity only decides inclusion: zero or less gives an empty map that still counts as a
	 * list entry. Otherwise the reported quantity is the line item's own cart quantity, not this
	 * value.
	 */
	private static Map<String, Object> bundleEcommerceMealPlannerProduct(Cart.Shipment.LineItemDetail lineItem, int quantity) {
		if (quantity <= 0) {
			return new HashMap<>();
		}

		return bundleEcommerceItemFromLineItem(lineItem);
	}


	@Override
	public void trackFavouriteRecipe(@Nonnull String recipeName, boolean value) {
		analyticsServiceBackBridge.trackCustom("favorite_recipe", SCRATCHMapBuilder.of("item_name", recipeName).and("method", value ? "favorited" : "unfavorited").build());
	}

	// Product

	@Override
	public void trackViewItemProduct(ProductViewData productViewData, ProductContext productContext, @Nullable String previousScreen) {
		// value is one unit's price, matching the item map, which defaults its quantity to 1 when
		// none is passed.
		analyticsServiceBackBridge.trackCustom("view_item", SCRATCHMapBuilder.of("previous_screen", productContext.sectionType().toString())
																			 .and("items", Collections.singletonList(bundleEcommerceItemFromProduct(productViewData, null, null)))
																			 .and("currency", CAD)
																			 .and("value", getProductTotalValue(productViewData, 1))
																			 .build());
	}

	@Override
	public void trackAddToCart(ProductViewData productViewData, int quantity) {
		// value is the unit price times quantity; for example, a price of 2.5 with quantity 3
		// gives 7.5.
		trackEvent(new SCRATCHFirebaseEvent.Builder("add_to_cart")
				.addParameter("screen_name", Screen.ProductDetail.name())
				.addParameter("items", Collections.singletonList(bundleEcommerceItemFromProduct(productViewData, null, quantity)))
				.addParameter("value", getProductTotalValue(productViewData, quantity))
				.addParameter("currency", CAD)
				.build());
	}

	@Override
	public void trackRemoveFromCart(ProductViewData productViewData, int quantity) {
		trackEvent(new SCRATCHFirebaseEvent.Builder("remove_from_cart")
				.addParameter("items", Collections.singletonList(bundleEcommerceItemFromProduct(productViewData, null, quantity)))
				.addParameter("value", getProductTotalValue(productViewData, quantity))
				.addParameter("currency", CAD)
				.build());
	}

	// Cart

	@Override
	public void trackViewCart(@Nonnull ShoppingListDetailViewData shoppingListDetailViewData) {
		// The cast requires ShoppingListDetailViewDataImpl; any other implementation throws
		// ClassCastException. The event is sent only when the cart exists and is a shopping cart.
		Cart cart = ((ShoppingListDetailViewDataImpl) shoppingListDetailViewData).getCart();
		if (cart != null && cart.isShoppingCart()) {
			trackEvent(new SCRATCHFirebaseEvent.Builder("view_cart")
					.addParameter("items", bundleEcommerceItemsFromCart(cart))
					.addParameter("value", cart.total())
					.addParameter("currency", CAD)
					.build());
		}
	}
	// Checkout

	@Override
	public void trackBeginCheckout(Cart cart) {
		trackEvent(new SCRATCHFirebaseEvent.Builder("begin_checkout")
				.addParameter("items", bundleEcommerceItemsFromCart(cart))
				.addParameter("value", cart.total())
				.addParameter("currency", CAD)
				.addParameter("coupon", CouponUtils.getCouponCodeFrom(cart))
				.build());
	}

	@Override
	public void trackAddShippingInfo(Cart cart) {
		// Only the first shipment's fulfilment method is checked, and only delivery sends the
		// event; the && means get(0) runs only after hasShipment returns true.
		if (cart.hasShipment() && FulfillmentMethodUtils.isDelivery(cart.shipments().get(0).fulfillmentMethod())) {
			trackEvent(new SCRATCHFirebaseEvent.Builder("add_shipping_info")
					.addParameter("items", bundleEcommerceItemsFromCart(cart))
					.addParameter("value", cart.total())
					.addParameter("currency", CAD)
					.build());
		}
	}

	@Override
	public void trackAddPaymentInfo(Cart cart) {
		trackEvent(new SCRATCHFirebaseEvent.Builder("add_payment_info")
				.addParameter("items", bundleEcommerceItemsFromCart(cart))
				.addParameter("value", cart.total())
				.addParameter("currency", CAD)
				.addParameter("payment_type", AnalyticsCheckoutUtil.getPaymentStringType(cart).toLowerCase())
				.build());
	}

	@Override
	public void trackPurchase(Cart cart) {
		trackEvent(new SCRATCHFirebaseEvent.Builder("purchase")
				.addParameter("items", bundleEcommerceItemsFromCart(cart))
				.addParameter("transaction_id", UUIDFactory.generateUUID().toString())
				.addParameter("affiliation", "Mobile")
				.addParameter("currency", cart.billingCurrency())
				.addParameter("value", cart.total())
				.addParameter("tax", cart.taxTotal())
				.addParameter("shipping", getShippingCostFrom(cart))
				.addParameter("coupon", CouponUtils.getCouponCodeFrom(cart))
				.build());
	}

	@Override
	public void trackCheckoutProgress(int step, Cart cart) {
		// Unlike the other checkout events, this one carries only the items and the step number,
		// with no value or currency.
		trackEvent(new SCRATCHFirebaseEvent.Builder("checkout_progress")
				.addParameter("items", bundleEcommerceItemsFromCart(cart))
				.addParameter("checkout_step", step)
				.build());
	}

	@Override
	public void trackAbandonCheckout() {
		trackEvent("abandon_checkout");
	}

	@Override
	public void trackCheckoutPersonalPhoneAdded() {
		trackEvent("personal_phone_added");
	}

	@Override
	public void trackCheckoutChangeStore() {
		trackEvent("change_store_during_checkout");
	}

	@Override
	public void trackCheckoutEighteenDialogResponse(boolean eighteenOrOlder) {
		// The answer is sent as "Agreed" or "Disagreed".
		trackEvent("eighteen_dialog", "answer", eighteenOrOlder ? "Agreed" : "Disagreed");
	}

	@Override
	public void trackCheckoutGoToPayment() {
		trackEvent("go_to_payment");
	}

	@Override
	public void trackCheckoutGoToReview() {
		trackEvent("go_to_review");
	}

	@Override
	public void trackCheckoutGoToOnlinePayment() {
		trackEvent("go_to_online_payment");
	}

	@Override
	public void trackCheckoutConfirmationDone() {
		trackEvent("order_confirmation_done");
	}

	@Override
	public void trackCheckoutGoBack() {
		trackEvent("go_back");
	}

	@Override
	public void trackCheckoutChangeBillingAddress() {
		trackEvent("change_billing_address");
	}

	@Override
	public void trackCheckoutPlaceOrder() {
		trackEvent("place_order");
	}

	@Override
	public void trackCreditCardAddedToPaysafe(CreditCardType creditCardType) {
		trackEvent("use_new_credit_card", "content_type", creditCardType.getKey());
	}

	@Override
	public void trackCheckoutUseExistingCreditCard() {
		trackEvent("use_existing_credit_card");
	}

	@Override
	public void trackGoToVoila(String contentType) {
		trackEvent("go_to_voila", "screen_name", contentType);
	}

	@Override
	public void trackTransferItems(String scenario, String source, @Nullable String targetAddress) {
		// recipe_name carries the target address when one is given and is left out otherwise.
		SCRATCHMapBuilder builder = SCRATCHMapBuilder.of("content_type", scenario)
																		   .and("method", source);
		if (targetAddress != null) {
			builder.and("recipe_name", targetAddress);
		}

		analyticsServiceBackBridge.trackCustom("transfer_items", builder.build());
	}

	/**
	 * Only the first shipment's amount counts; a null or empty shipment list gives 0.0.
	 */
	private static Double getShippingCostFrom(Cart cart) {
		return Stream.of(SCRATCHCollectionUtils.nullSafe(cart.shipments()))
				.findFirst()
				.map(Cart.Shipment::amount)
				.orElse(0.0);
	}

	//Utils

	private static Map<String, Object> bundleEcommerceItemFromProduct(ProductViewData productViewData, @Nullable Integer index, @Nullable Integer quantity) {
		// The id and name are always put; the categories and brand only when non-empty; the price
		// only when known.
		Map<String, Object> productItem = new HashMap<>();

		productItem.put("item_id", productViewData.getProductId());
		productItem.put("item_name", productViewData.getFullDisplayName());
		putIfNotEmpty(productItem, "item_category", productViewData.getRootCategoryName()); // Root category name is at level 1
		putIfNotEmpty(productItem, "item_category2", productViewData.getCategoryLevel2Name());
		putIfNotEmpty(productItem, "item_category3", productViewData.getCategoryLevel3Name());
		putIfNotEmpty(productItem, "item_brand", productViewData.getBrandName());
		// The sale price is used when the product is on sale, otherwise the regular price, which
		// is the same rule getProductTotalValue uses, so the item price and the event value agree.
		Double price = productViewData.isOnSale() ? productViewData.getRawSalesPrice() : productViewData.getRawRegularPrice();
		if (price != null) {
			productItem.put("price", price);
		}
		// index is left out when null.
		safePut(productItem, "index", index);
		// A missing quantity is reported as 1, stored as a long like the line-item quantities.
		safePut(productItem, "quantity", quantity != null ? (long) quantity : 1L);
		productItem.put("content_type", "product");
		return productItem;
	}

	/**
	 * Multiplies the unit price by the quantity, where a null quantity counts as 1 and an unknown
	 * price gives 0.0. Example: price 4.0 with quantity null gives 4.0.
	 */
	private static double getProductTotalValue(ProductViewData productViewData, @Nullable Integer quantity) {
		Double price = productViewData.isOnSale() ? productViewData.getRawSalesPrice() : productViewData.getRawRegularPrice();
		if (price != null) {
			return price * (quantity != null ? quantity : 1);
		}
		return 0.0;
	}

	/**
	 * Flattens the line items of all shipments into item maps in shipment order; null shipment or
	 * line-item lists count as empty, so an empty cart gives an empty list.
	 */
	private static List<Map<String, Object>> bundleEcommerceItemsFromCart(Cart cart) {
		return Stream.of(SCRATCHCollectionUtils.nullSafe(cart.shipments()))
				.flatMap(shipment -> Stream.of(SCRATCHCollectionUtils.nullSafe(shipment.lineItems())))
				.map(AnalyticsServiceImpl::bundleEcommerceItemFromLineItem)
				.toList();
	}

	/**
	 * The name and category come from the line item's property bag and the brand from the product
	 * summary's nested property bag; any missing level leaves that value null.
	 */
	private static Map<String, Object> bundleEcommerceItemFromLineItem(Cart.Shipment.LineItemDetail lineItem) {
		final Map<String, Object> productItem = new HashMap<>();

		String itemName = null;
		String itemCategoryName = null;
		String itemBrandName = null;

		final Cart.Shipment.LineItemDetail.LineItemPropertyBag propertyBag = lineItem.propertyBag();
		if (propertyBag != null) {
			itemName = propertyBag.fullDisplayName();
			itemCategoryName = propertyBag.categoryDisplayName();
		}

		final Cart.Shipment.LineItemDetail.ProductSummary productSummary = lineItem.productSummary();
		if (productSummary != null) {
			final Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag productSummaryPropertyBag = productSummary.propertyBag();
			if (productSummaryPropertyBag != null) {
				itemBrandName = productSummaryPropertyBag.brandName();
			}
		}

		// The id, name and brand fall back to UNDEFINED so they are always present, while the
		// category is left out when null.
		productItem.put("item_id", SCRATCHStringUtils.defaultString(lineItem.productId(), UNDEFINED));
		productItem.put("item_name", SCRATCHStringUtils.defaultString(itemName, UNDEFINED));
		productItem.put("item_brand", SCRATCHStringUtils.defaultString(itemBrandName, UNDEFINED));
		safePut(productItem, "item_category", itemCategoryName);
		productItem.put("price", lineItem.currentPrice());
		// The quantity is widened to long to match the product item maps.
		productItem.put("quantity", (long) lineItem.quantity());
		return productItem;
	}

	/**
	 * Skips null values, so a missing key means the value is unknown, and the map never holds a
	 * null entry.
	 */
	private static void safePut(Map<String, Object> map, String key, @Nullable Object object) {
		if (object != null) {
			map.put(key, object);
		}
	}

	/**
	 * Unlike safePut, this also skips empty strings.
	 */
	private static void putIfNotEmpty(Map<String, Object> map, String key, @Nullable String string) {
		if (SCRATCHStringUtils.isNotEmpty(string)) {
			map.put(key, string);
		}
	}

	/**
	 * Events without parameters go through trackBasic.
	 */
	private void trackEvent(String eventName) {
		analyticsServiceBackBridge.trackBasic(eventName);
	}

	/**
	 * Single-parameter events use an immutable one-entry map.
	 */
	private void trackEvent(String eventName, String key, Object value) {
		analyticsServiceBackBridge.trackCustom(eventName, Collections.singletonMap(key, value));
	}

	/**
	 * Unpacks a built event into its name and parameter map for trackCustom.
	 */
	private void trackEvent(SCRATCHFirebaseEvent scratchFirebaseEvent) {
		analyticsServiceBackBridge.trackCustom(scratchFirebaseEvent.getName(), scratchFirebaseEvent.getParameters());
	}

	/**
	 * Encodes a boolean as 1 or 0 for event parameters, as trackScanContent does for its success
	 * flag.
	 */
	public static int firebaseBoolean(boolean value) {
		return value ? 1 : 0;
	}
}
