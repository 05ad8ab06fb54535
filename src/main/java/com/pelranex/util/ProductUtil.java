/*
 * Turns catalog product data into cart line-item details and reads price amounts for them. The two
 * converters build the same nested shape: a line item holding a product summary with its own
 * property bag, plus a line-item property bag, with quantity set to 1. One fills it from a
 * ProductDetail, localizing text to the context language; the other copies a Product's values as
 * they are. The price helpers find a cart's price entry by product id and read sale and regular
 * amounts, treating anything missing as null.
 */
package com.pelranex.util;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.BooleanAttributeImpl;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.Product;
import com.pelranex.model.ProductDetail;
import com.pelranex.model.ProductPrice;
import com.pelranex.model.ProductPriceResponse;
import com.pelranex.model.ProductPriceV1;

import javax.annotation.Nullable;

public class ProductUtil {
    /**
     * Brand name, size and display name are localized with the context's language, while image
     * file, weighted flag and product id are copied directly. The line-item bag gets only the
     * primary parent category id, unlike productToLineItemDetail, which fills it fully.
     */
    public static Cart.Shipment.LineItemDetail productDetailToLineItemDetail(ProductDetail productDetail, ApplicationContext applicationContext) {
        CartImpl.ShipmentImpl.LineItemDetailImpl detail = new CartImpl.ShipmentImpl.LineItemDetailImpl();
        CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl summary = new CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl();
        CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl.ProductSummaryPropertyBagImpl summaryBag = new CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl.ProductSummaryPropertyBagImpl();
        CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl detailBag = new CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl();

        summaryBag.setProductImageFile(productDetail.propertyBag().productImageFile());
        // The summary bag takes the weighted flag wrapped in a BooleanAttributeImpl, whereas the
        // line-item bag in productToLineItemDetail takes the raw value.
        summaryBag.setIsWeightedProduct(new BooleanAttributeImpl(productDetail.propertyBag().isWeightedProduct()));
        summaryBag.setBrandName(CultureHelper.localizedValue(productDetail.propertyBag().brandName().value(), applicationContext.getLanguage()));
        summaryBag.setSize(CultureHelper.localizedValue(productDetail.propertyBag().size().value(), applicationContext.getLanguage()));

        summary.setPropertyBag(summaryBag);
        summary.setDisplayName(CultureHelper.localizedValue(productDetail.displayName(), applicationContext.getLanguage()));

        detail.setProductSummary(summary);
        detail.setProductId(productDetail.id());
        detail.setQuantity(1);
        detailBag.setPrimaryParentCategoryId(productDetail.primaryParentCategoryId());
        detail.setPropertyBag(detailBag);

        return detail;
    }

    /**
     * Nothing is localized here. Image, weighted flag, brand and size are written to both the
     * summary bag and the line-item bag, so readers of either bag see the same values.
     */
    public static Cart.Shipment.LineItemDetail productToLineItemDetail(Product product) {
        CartImpl.ShipmentImpl.LineItemDetailImpl detail = new CartImpl.ShipmentImpl.LineItemDetailImpl();
        CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl summary = new CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl();
        CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl.ProductSummaryPropertyBagImpl summaryBag = new CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl.ProductSummaryPropertyBagImpl();
        CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl detailBag = new CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl();

        summaryBag.setProductImageFile(product.propertyBag().productImageFile());
        summaryBag.setIsWeightedProduct(new BooleanAttributeImpl(product.propertyBag().isWeighted()));
        summaryBag.setBrandName(product.propertyBag().brandName());
        summaryBag.setSize(product.propertyBag().size());

        summary.setPropertyBag(summaryBag);
        summary.setDisplayName(product.propertyBag().displayName());

        detail.setProductSummary(summary);
        detail.setProductId(product.productId());
        detail.setQuantity(1);

        detailBag.setFullDisplayName(product.propertyBag().fullDisplayName());
        detailBag.setProductImageFile(product.propertyBag().productImageFile());
        detailBag.setIsWeightedProduct(product.propertyBag().isWeighted());
        detailBag.setProductBrandName(product.propertyBag().brandName());
        detailBag.setProductSize(product.propertyBag().size());

        // Only the first level-3 category becomes the primary parent, so for a list [A, B] the id
        // is A. A null attribute or an empty list leaves the category id unset.
        if (product.propertyBag().categoryLevel3() != null && SCRATCHCollectionUtils.isNotEmpty(product.propertyBag().categoryLevel3().value())) {
            detailBag.setPrimaryParentCategoryId(product.propertyBag().categoryLevel3().value().get(0));
        }

        detail.setPropertyBag(detailBag);

        return detail;
    }



    /**
     * Scans the cart's price responses in order and wraps the first one whose product id equals
     * the line item's. Returns null when the cart has no price list or no entry matches.
     */
    public static ProductPriceV1 createProductPriceFromLineItemDetail(Cart cart, Cart.Shipment.LineItemDetail detail) {
        if (cart.prices() != null) {
            for (ProductPriceResponse pp : cart.prices()) {
                if (detail.productId().equals(pp.productId())) {
                    return new ProductPriceV1(pp);
                }
            }
        }
        return null;
    }

    /**
     * A price counts as on sale only when it has a sales amount. A null price is never on sale.
     */
    static public boolean isOnSale(@Nullable ProductPrice price) {
        return price != null && price.getSales() != null;
    }

    /**
     * Both raw getters return null rather than zero when the price object or the amount is absent,
     * so callers must check for null before unboxing.
     */
    @Nullable
    static public Double getRawSalesPrice(@Nullable ProductPrice price) {
        return price != null && price.getSales() != null ? price.getSales() : null;
    }

    @Nullable
    static public Double getRawRegularPrice(@Nullable ProductPrice price) {
        return price != null && price.getRegular() != null ? price.getRegular() : null;
    }
}
