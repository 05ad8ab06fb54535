/*
 * Adapts a ProductDetail and its ProductPriceV1 into product view data, reading most attributes
 * from the detail's property bag and localizing text into the ApplicationContext language through
 * CultureHelper. The four transient services are set by ProductDetailViewDataImpl_ItchInjector,
 * not by the constructor, and the localized getters and toLineItemDetail read applicationContext,
 * so injection must come first. Most getters begin with hasPropertyBag and fall back to null,
 * false or 0 when the bag is absent. The three category-name getters return null.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.Cart;
import com.pelranex.model.LocalizedStringAttribute;
import com.pelranex.model.ProductDetail;
import com.pelranex.model.ProductPriceV1;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.util.ProductUtil;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ProductDetailViewDataImpl extends BaseProductViewData implements Serializable
{
    /**
     * Transient, so these are left out of serialization and stay null after deserialization until
     * the injector runs again.
     */
    transient ApplicationContext applicationContext;
    transient CurrencyFormatter currencyFormatter;
    transient LocalizedStringSource localizedStringSource;
    transient ConfigurationService configurationService;

    private final ProductDetail productDetail;
    private final ProductPriceV1 price;

    public ProductDetailViewDataImpl(ProductDetail productDetail, ProductPriceV1 price)
    {
        this.productDetail = productDetail;
        this.price = price;
    }

    @Override
    public ProductPriceV1 getPrice()
    {
        return price;
    }

    @Override
    public boolean hasPropertyBag()
    {
        // Checks both the detail and its bag, letting the guarded getters below return their
        // defaults even when productDetail is null.
        return productDetail != null && productDetail.propertyBag() != null;
    }

    @Override
    public boolean isWeighted()
    {
        // The attribute object may itself be absent, so it is checked before value() is read; a
        // missing attribute means false.
        if (hasPropertyBag() && productDetail.propertyBag().isWeightedProduct() != null)
        {
            return productDetail.propertyBag().isWeightedProduct().value();
        }

        return false;
    }

    @Override
    public String getComparisonMeasureValue()
    {
        if (hasPropertyBag())
        {
            // A bag without a comparison measure attribute yields null rather than a localized
            // string.
            LocalizedStringAttribute localizedString = productDetail.propertyBag().comparisonMeasure();
            if (localizedString != null)
            {
                return CultureHelper.localizedValue(localizedString.value(), applicationContext.getLanguage());
            }
        }

        return null;
    }

    @Override
    public String getSizeValue()
    {
        if (hasPropertyBag())
        {
            return CultureHelper.localizedValue(productDetail.propertyBag().size().value(), applicationContext.getLanguage());
        }
        return null;
    }

    @Override
    public String getProductImageFile()
    {
        if (hasPropertyBag())
        {
            return productDetail.propertyBag().productImageFile();
        }
        return null;
    }

    @Override
    public CurrencyFormatter getCurrencyFormatter()
    {
        return currencyFormatter;
    }

    @Override
    public LocalizedStringSource getLocalizedStringSource()
    {
        return localizedStringSource;
    }

    @Override
    public ConfigurationService getConfigurationService()
    {
        return configurationService;
    }

    @Override
    public String getMadeIn()
    {
        if (hasPropertyBag())
        {
            return productDetail.propertyBag().madeIn();
        }
        return null;
    }

    @Override
    @Nonnull
    public Cart.Shipment.LineItemDetail toLineItemDetail()
    {
        // Conversion to a cart line item is handed to ProductUtil together with the application
        // context, which must already be injected.
        return ProductUtil.productDetailToLineItemDetail(productDetail, applicationContext);
    }

    @Nullable
    @Override
    public String getParentCategoryId()
    {
        return productDetail.primaryParentCategoryId();
    }

    @Override
    public String getProductId()
    {
        if (productDetail != null)
        {
            return productDetail.id();
        }
        return null;
    }

    @Override
    public String getProductRawSku()
    {
        if(hasPropertyBag())
        {
            return productDetail.propertyBag().rawSku();
        }
        return null;
    }

    @Override
    public String getDisplayName()
    {
        if (hasPropertyBag())
        {
            return CultureHelper.localizedValue(productDetail.displayName(), applicationContext.getLanguage());
        }
        return null;
    }

    @Override
    public String getFullDisplayName()
    {
        if (hasPropertyBag())
        {
            // French puts the display name first and other languages put the additional
            // information first, joined by one space; display name "Pommes" with information
            // "Gala" gives "Pommes Gala" in French and "Gala Pommes" otherwise.
            if ("fr".equals(applicationContext.getLanguage())) {
                return CultureHelper.localizedValue(productDetail.displayName(), applicationContext.getLanguage()) + " " + CultureHelper.localizedValue(productDetail.propertyBag().additionalInformation().value(), applicationContext.getLanguage());
            } else {
                return CultureHelper.localizedValue(productDetail.propertyBag().additionalInformation().value(), applicationContext.getLanguage()) + " " + CultureHelper.localizedValue(productDetail.displayName(), applicationContext.getLanguage());
            }
        }
        return null;
    }

    @Override
    public boolean isInPromotion()
    {
        // The conditions short-circuit, so value() is read only once the bag and its promotion
        // attribute are both known to exist.
        return hasPropertyBag() && productDetail.propertyBag().isInPromotion() != null && productDetail.propertyBag().isInPromotion().value();
    }

    @Override
    public String getBrandName()
    {
        if (hasPropertyBag())
        {
            return CultureHelper.localizedValue(productDetail.propertyBag().brandName().value(), applicationContext.getLanguage());
        }
        return null;
    }

    @Override
    public boolean isNewProduct()
    {
        if (hasPropertyBag() && productDetail.propertyBag().isNewProduct() != null)
        {
            return productDetail.propertyBag().isNewProduct().value();
        }

        return false;
    }

    @Override
    public boolean isInFlyer()
    {
        if (hasPropertyBag() && productDetail.propertyBag().isInFlyerCurrentPeriod() != null)
        {
            return productDetail.propertyBag().isInFlyerCurrentPeriod().value();
        }

        return false;
    }

    @Override
    public int getFlyerImpactCode()
    {
        // Returns the attribute's numeric value as is, or 0 when the bag or the attribute is
        // missing.
        if (hasPropertyBag() && productDetail.propertyBag().flyerImpactIndCurrentPeriod() != null)
        {
            return productDetail.propertyBag().flyerImpactIndCurrentPeriod().value();
        }
        return 0;
    }

    @Override
    public boolean isActive()
    {
        return productDetail.active();
    }

    @Override
    public boolean isAvailableOnline()
    {
        // Online availability needs the bag and its attribute present, an active product, the
        // online flag set and a non-empty prices() collection; the null checks come first so
        // value() is read only after its holder is known to be non-null.
        return productDetail.propertyBag() != null && productDetail.propertyBag().availableOnline() != null && isActive() && productDetail.propertyBag().availableOnline().value() && SCRATCHCollectionUtils.isNotEmpty(productDetail.prices());
    }

    @Override
    public String getCategoryLevel2Name()
    {
        // These three category-name getters are not derived from ProductDetail here; each returns
        // null.
        return null;
    }

    @Override
    public String getCategoryLevel3Name()
    {
        return null;
    }

    @Override
    public String getRootCategoryName()
    {
        return null;
    }
}
