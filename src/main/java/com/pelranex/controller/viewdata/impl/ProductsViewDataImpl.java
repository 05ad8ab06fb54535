/*
 * Turns a list of shopping-list product-count entries into the products they hold, building a
 * fresh list in the same order on each getProducts call; an empty input gives an empty list.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ProductsViewData;
import com.pelranex.controller.viewdata.ShoppingListProductCountViewData;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ProductsViewDataImpl implements ProductsViewData {
	
	private final List<ShoppingListProductCountViewData> productViewDatas;
	

	public ProductsViewDataImpl(List<ShoppingListProductCountViewData> productViewDatas) {
		super();
		this.productViewDatas = productViewDatas;
	}

	@Override
	@Nonnull
	public List<ProductViewData> getProducts() {
		List<ProductViewData> products = new ArrayList<ProductViewData>();
		
		// The stored list must not be null, since it is iterated without a check.
		for(ShoppingListProductCountViewData productViewData : productViewDatas) {
			products.add(productViewData.getProduct());
		}
		
		return products;
	}

}
