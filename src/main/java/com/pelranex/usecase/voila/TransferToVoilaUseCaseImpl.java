/*
 * Turns the current shopping cart into the list of product summaries used by the transfer dialog.
 * The cart observable is switched onto that cart's shopping-list detail. Each item product in the
 * detail's result is then mapped to a ProductBasicData. The first list produced is wrapped as a
 * promise, so callers get one list per call.
 */
package com.pelranex.usecase.voila;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.model.ProductBasicData;
import com.pelranex.model.ProductBasicDataImpl;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class TransferToVoilaUseCaseImpl implements TransferToVoilaUseCase {

	private final ShoppingListController shoppingListController;

	public TransferToVoilaUseCaseImpl(ShoppingListController shoppingListController) {
		this.shoppingListController = shoppingListController;
	}

	@Nonnull
	@Override
	public SCRATCHPromise<List<ProductBasicData>> buildProductsListForTransferToVoilaDialog() {
		// switchMap feeds each emitted cart into getShoppingListDetail. first() then takes only
		// the first mapped list for the promise, so cart changes after that are not reflected in
		// this result.
		return SCRATCHPromise.fromSingle(shoppingListController.getShoppingCart()
				.switchMap(shoppingListController::getShoppingListDetail)
				.map(voResult -> Stream.of(voResult.getResult().getShoppingListItemProducts())
						.map(shoppingListItemProductViewData -> createProductBasicData(
								shoppingListItemProductViewData.getProductId(),
								shoppingListItemProductViewData.getProductRawSku(),
								shoppingListItemProductViewData.getItemCount(),
								shoppingListItemProductViewData.getRawCurrentPrice(),
								shoppingListItemProductViewData.getAlternateFullDisplayName(),
								shoppingListItemProductViewData.getMediumImageUrl()
						))
						.collect(Collectors.toList()))
				.first());
	}

	/**
	 * The item's product id goes into the upc field and its item count into quantity. A null
	 * unitPrice is passed to the builder unchanged, and the other values go in as given.
	 */
	private ProductBasicData createProductBasicData(String upc, String rawSku, int quantity, @Nullable Double unitPrice, String displayName, String imageUrl) {
		return ProductBasicDataImpl.builder()
				.rawSku(rawSku)
				.upc(upc)
				.quantity(quantity)
				.displayName(displayName)
				.unitPrice(unitPrice)
				.imageUrl(imageUrl)
				.build();
	}
}
