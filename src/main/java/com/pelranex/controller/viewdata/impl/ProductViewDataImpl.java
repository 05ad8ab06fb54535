/*
 * Wraps a Product and its ProductPrice as read-only view data, answering each display query from
 * the product's propertyBag. Most getters check the bag for null and fall back to null, false or
 * 0, while getProductRawSku, getComparisonMeasureValue, getSizeValue and getProductImageFile read
 * the bag directly. isInPromotion uses dateFormatter and validityPeriodService, which
 * ProductViewDataImpl_ItchInjector assigns after construction, so injection must come before that
 * call. Equality and hashing depend only on the product id.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.config.ConfigurationService;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.model.Cart;
import com.pelranex.model.Product;
import com.pelranex.model.ProductPrice;
import com.pelranex.model.PromotionDescription;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.util.ProductUtil;

import java.util.Date;

import javax.annotation.Nonnull;

public class ProductViewDataImpl extends BaseProductViewData implements ProductViewData {

	/**
	 * Package-private transient services filled by ProductViewDataImpl_ItchInjector; they are null
	 * until inject runs, and three of them are handed out through the service getters below.
	 */
	transient ConfigurationService configurationService;
	transient CurrencyFormatter currencyFormatter;
	transient DateFormatter dateFormatter;
	transient LocalizedStringSource localizedStringSource;
	transient ValidityPeriodService validityPeriodService;

	private final Product product;
	private final ProductPrice price;

	/**
	 * The price is kept only so getPrice can return it; no getter here derives anything from it.
	 */
	public ProductViewDataImpl(Product product, ProductPrice price) {
		super();
		this.product = product;
		this.price = price;
	}

	@Override
	public String getProductId() {
		return product.productId();
	}

	@Override
	public String getProductRawSku() {
		return product.propertyBag().rawSku();
	}

	@Override
	public String getDisplayName() {
		if (product.propertyBag() != null) {
			return product.propertyBag().displayName();
		}
		return null;
	}

	@Override
	public String getFullDisplayName() {
		if (product.propertyBag() != null) {
			return product.propertyBag().fullDisplayName();
		}
		return null;
	}

	@Override
	public String getRootCategoryName() {

		// Every link is checked so a product without level-one category data yields null instead
		// of throwing; when the value list holds two names, only the one at index 0 is returned.
		if (this.product != null
				&& this.product.propertyBag() != null
				&& this.product.propertyBag().categoryLevel1DisplayName() != null
				&& this.product.propertyBag().categoryLevel1DisplayName().value() != null
				&& this.product.propertyBag().categoryLevel1DisplayName().value().size() > 0) {

			return this.product.propertyBag().categoryLevel1DisplayName().value().get(0);
		}
		return null;
	}

	@Override
	public String getCategoryLevel2Name() {

		if (this.product != null
				&& this.product.propertyBag() != null
				&& this.product.propertyBag().categoryLevel2DisplayName() != null
				&& this.product.propertyBag().categoryLevel2DisplayName().value() != null
				&& this.product.propertyBag().categoryLevel2DisplayName().value().size() > 0) {

			return this.product.propertyBag().categoryLevel2DisplayName().value().get(0);
		}
		return null;
	}

	@Override
	public String getCategoryLevel3Name() {

		if (this.product != null
				&& this.product.propertyBag() != null
				&& this.product.propertyBag().categoryLevel3DisplayName() != null
				&& this.product.propertyBag().categoryLevel3DisplayName().value() != null
				&& this.product.propertyBag().categoryLevel3DisplayName().value().size() > 0) {

			return this.product.propertyBag().categoryLevel3DisplayName().value().get(0);
		}
		return null;
	}

	@Override
	public boolean isInPromotion() {
		// Returns true as soon as one promotion's start and end dates are judged in range by
		// validityPeriodService, without examining later promotions; a missing or empty list gives
		// false.
		if (hasPropertyBag() && product.propertyBag().promotionDescriptions() != null
				&& !product.propertyBag().promotionDescriptions().isEmpty()) {

			for (PromotionDescription promo : product.propertyBag().promotionDescriptions()) {
				// If neither layout in parseRandomlyFormattedDate matches, null is what gets
				// passed on to the validity check.
				Date startDate = parseRandomlyFormattedDate(promo.startDate());
				Date endDate = parseRandomlyFormattedDate(promo.endDate());

				if (validityPeriodService.isValidityPeriodInRange(startDate, endDate))
					return true;
			}
		}

		return false;
	}

	/**
	 * Tries the pattern with a trailing zone offset first; only when that parse gives null is the
	 * string read without an offset as GMT, so an offset in the text wins and its absence means
	 * GMT rather than local time.
	 */
	private Date parseRandomlyFormattedDate(String dateString) {
		Date date = dateFormatter.parseDate(dateString, "yyyy-MM-dd'T'HH:mm:ssZ");
		if (date == null) {
			date = dateFormatter.parseGMTDate(dateString, "yyyy-MM-dd'T'HH:mm:ss");
		}
		return date;
	}

	@Override
	public String getBrandName() {
		if (hasPropertyBag()) {
			return product.propertyBag().brandName();
		}
		return null;
	}

	@Override
	public boolean isNewProduct() {
		// The null check keeps value() from being called on a missing flag, which then counts as
		// not new.
		return hasPropertyBag() && product.propertyBag().isNewProduct() != null
				&& product.propertyBag().isNewProduct().value();
	}

	@Override
	public boolean isInFlyer() {
		return hasPropertyBag() && product.propertyBag().isInFlyerCurrentPeriod() != null
				&& product.propertyBag().isInFlyerCurrentPeriod().value();
	}

	@Override
	public boolean hasPropertyBag() {
		return product != null && product.propertyBag() != null;
	}

	@Override
	public boolean isWeighted() {
		if (hasPropertyBag() && product.propertyBag().isWeighted() != null) {
			return product.propertyBag().isWeighted().value();
		}

		return false;
	}

	@Override
	public String getComparisonMeasureValue() {
		return product.propertyBag().comparisonMeasure();
	}

	@Override
	public String getSizeValue() {
		return product.propertyBag().size();
	}

	@Override
	public String getProductImageFile() {
		return product.propertyBag().productImageFile();
	}

	@Override
	public CurrencyFormatter getCurrencyFormatter() {
		return currencyFormatter;
	}

	@Override
	public LocalizedStringSource getLocalizedStringSource() {
		return localizedStringSource;
	}

	@Override
	public ConfigurationService getConfigurationService() {
		return configurationService;
	}

	@Override
	public String getMadeIn() {
		if (hasPropertyBag()) {
			return product.propertyBag().madeIn();
		}
		return null;
	}

	@Override
	@Nonnull
	public Cart.Shipment.LineItemDetail toLineItemDetail() {
		return ProductUtil.productToLineItemDetail(product);
	}

	@Override
	public ProductPrice getPrice() {
		return price;
	}

	@Override
	public int getFlyerImpactCode() {
		// A missing flyer impact indicator is reported as code 0.
		if (hasPropertyBag() && product.propertyBag().flyerImpactIndCurrentPeriod() != null) {
			return product.propertyBag().flyerImpactIndCurrentPeriod().value();
		}
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		ProductViewDataImpl that = (ProductViewDataImpl) o;

		// Two wrappers with the same product id are equal whatever their prices; this side's id
		// must be non-null.
		return getProductId().equals(that.getProductId());

	}

	@Override
	public int hashCode() {
		// A null id hashes to 0, consistent with equals comparing ids only.
		return getProductId() != null ? getProductId().hashCode() : 0;
	}
}
