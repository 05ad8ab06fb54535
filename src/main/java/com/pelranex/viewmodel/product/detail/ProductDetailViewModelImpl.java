/*
 * Builds the product detail screen's state from a route. initialize parses the route parameters
 * into a ProductContext, gets a content provider from the factory, wraps the provider in a grid
 * adapter, and fills in a placeholder title, image and offer controls. When the provider's product
 * stream delivers a successful, non-null product, the view model sets the title and images,
 * requests promotions and sends an analytics event with the resolved category. A promotion result
 * shows the banner. A stored boolean then keeps the incentive animation on until the user first
 * opens the offer. initialize must run before setNavigationDelegate, onAttach or setIsImageHidden,
 * because those use the provider and adapter it creates.
 */
package com.pelranex.viewmodel.product.detail;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.ProductCategoryRepositoryBackBridge;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.PromotionController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ProductMadeInType;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.PromotionViewData;
import com.pelranex.factory.ComponentFactory;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.routes.Routes;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.service.analytics.ProductContext;
import com.pelranex.service.analytics.ProductContextImpl;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.util.CartUtil;
import com.pelranex.viewmodel.adapter.GridScreenAdapter;
import com.pelranex.viewmodel.adapter.GridScreenAdapterImpl;
import com.pelranex.viewmodel.attach.AttachDetachHelper;
import com.pelranex.viewmodel.product.cells.ProductCellNavigationDelegateProxy;
import com.pelranex.viewmodel.product.detail.provider.ProductDetailContentProviderFactory;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class ProductDetailViewModelImpl extends ProductDetailViewModelBase implements InitializableViewModel<SCRATCHRoute> {
    /**
     * Storage key whose stored true value records that the user has opened the offer. Once it is
     * true, later promotion results leave the incentive animation off.
     */
    private static final String SHOW_PROMOTIONAL_BANNER_INCENTIVE_KEY = "ShakePromoBannerPreferenceKey";

    private final AnalyticsController analyticsController;
    private final PromotionController promotionController;
    private final SCRATCHKeyValueStorage keyValueStorage;
    private final PromotionalBannerViewModelBase promotionalBanner;
    private final ProductDetailContentProviderFactory productDetailContentProviderFactory;
    private final ProductCategoryRepositoryBackBridge productCategoryRepository;

    /**
     * These three fields are assigned only in initialize and stay null until it runs.
     */
    private ProductDetailContentProvider productDetailContentProvider;
    private ProductContext productContext;
    private GridScreenAdapter gridScreenAdapter;


    public ProductDetailViewModelImpl(AnalyticsController analyticsController,
                                      PromotionController promotionController,
                                      SCRATCHKeyValueStorage keyValueStorage,
                                      ProductDetailContentProviderFactory productDetailContentProviderFactory,
                                      ProductCategoryRepositoryBackBridge productCategoryRepository) {
        // The banner is built once per view model. initialize hides it, and only a promotion
        // result marked as in promotion shows it again.
        this.promotionalBanner = ComponentFactory.buildPromotionalBanner();
        this.analyticsController = analyticsController;
        this.promotionController = promotionController;
        this.keyValueStorage = keyValueStorage;
        this.productDetailContentProviderFactory = productDetailContentProviderFactory;
        this.productCategoryRepository = productCategoryRepository;
        applyDefaults();
    }

    @Override
    public void setNavigationDelegate(@Nullable ProductDetailNavigationDelegate productDetailNavigationDelegate) {
        super.setNavigationDelegate(productDetailNavigationDelegate);
        // Forwards the same delegate to the content provider, so the grid content navigates
        // through it too. This throws if initialize has not yet created the provider.
        productDetailContentProvider.setScreenNavigationDelegate(productDetailNavigationDelegate);
    }

    @Override
    public void initialize(SCRATCHRoute route) {
        // Rejects any route whose root is not product_details before any parameter is read.
        Validate.isTrue(Routes.rootMatches("product_details", route));
        // The product id is the path segment at index 1. A route with fewer segments throws here.
        String productId = route.getPathSegments().get(1);
        String searchTerm = route.getParam("searchTerm");
        // parseBoolean gives false for a missing parameter or any text other than true, ignoring
        // case, so both flags default to false.
        boolean showReplaceItem = Boolean.parseBoolean(route.getParam("is_replacing_keyword"));
        boolean hideAddToCartButton = Boolean.parseBoolean(route.getParam("hide_add_to_cart"));
        String shoppingListId = route.getParam("shopping_list_id");
        boolean showAddToList = shoppingListId != null;
        String productDetailsIdTypeParam = route.getParam("product_detail_param_fetch_by_id_type");
        String validityPeriodParam = route.getParam("product_detail_validity_period");
        // A missing period gives null. A name that is not a ValidityPeriod constant makes valueOf
        // throw IllegalArgumentException.
        ValidityPeriod validityPeriod = (validityPeriodParam == null) ? null : ValidityPeriod.valueOf(validityPeriodParam);
        // Unknown or missing id types fall back to PRODUCT_ID. For example, "upc_code" gives
        // UPC_CODE, while null or "sku" gives PRODUCT_ID.
        ProductDetailsIdType productDetailsIdType = ProductDetailsIdType.from(productDetailsIdTypeParam);
        if (productDetailsIdType == null) {
            productDetailsIdType = ProductDetailsIdType.PRODUCT_ID;
        }
        // The screen source is required: valueOf throws on null or on a name that is not a
        // SectionType constant.
        SectionType sectionType = SectionType.valueOf(route.getParam("product_detail_param_screen_source"));

        // A search term takes priority over a list id. With both present the style is CHOOSE, with
        // only shopping_list_id it is SHORT, and with neither it stays DEFAULT.
        ProductContext.AddToListStyle addToListStyle = ProductContext.AddToListStyle.DEFAULT;
        if(searchTerm != null) {
            addToListStyle = ProductContext.AddToListStyle.CHOOSE;
        } else if(showAddToList) {
            addToListStyle = ProductContext.AddToListStyle.SHORT;
        }
        productContext = ProductContextImpl.builder()
                .sectionType(sectionType)
                .listId(shoppingListId)
                .isReplacingKeyword(showReplaceItem)
                .hideAddToCart(hideAddToCartButton)
                .addToListStyle(addToListStyle)
                .searchTerm(searchTerm)
                .validityPeriod(validityPeriod)
                .build();

        // The provider gets the same ProductContext that is later sent with the analytics event,
        // and a proxy around this view model for cell navigation.
        productDetailContentProvider = productDetailContentProviderFactory.providerFor(productDetailsIdType, productId, new ProductCellNavigationDelegateProxy<>(this), productContext);
        gridScreenAdapter = new GridScreenAdapterImpl<>(this, productDetailContentProvider);
        promotionalBanner.setIsHidden(true);

        // Placeholder values until the product arrives: the title comes from the product_name
        // parameter, with a placeholder product image and an empty made-in image. The offer
        // buttons are made visible later by handlePromotionCallback.
        startTransaction()
                .title(route.getParam("product_name"))
                .image(ViewModelHelper.ImageURI.create(PelranexImageResource.PLACEHOLDER_PRODUCT))
                .madeInImage(ViewModelHelper.Image.createEmpty())
                .promotionalBanner(promotionalBanner)
                .viewOfferButton(ViewModelHelper.Button.create(PelranexImageResource.VIEW_PROMOTIONAL_BANNER, true, new ViewOfferTapAction(this)))
                .closeOfferButton(ViewModelHelper.Button.create(PelranexImageResource.CLOSE_PROMOTIONAL_BANNER, true, new CloseOfferTapAction(this)))
                .apply();

        // Subscribes only after the transaction has created the image components, because the
        // success handler updates getImage() and getMadeInImage() in place.
        setupTabletImageView();
        AttachDetachHelper.setup().with(this);
    }

    @Override
    public void onAttach(@Nonnull SCRATCHSubscriptionManager scratchSubscriptionManager) {
        // Ties the grid adapter's subscriptions to the manager supplied on attach.
        gridScreenAdapter.attach(scratchSubscriptionManager);
    }

    private void setupTabletImageView() {
        productDetailContentProvider.productDetail().subscribe(subscriptionManager(), this, (dataResponse, productDetailViewModelImpl) -> {
            // Failed responses and successful ones without data are ignored here, leaving the
            // placeholders in place.
            if (dataResponse.isSuccess() && dataResponse.getData() != null) {
                productDetailViewModelImpl.handleMainProductCallbackSuccess(dataResponse.getData());
            }
        });
    }

    /**
     * Runs once per successful product event, so a repeated event fetches promotions and sends the
     * analytics event again.
     */
    private void handleMainProductCallbackSuccess(ProductViewData data) {
        setTitle(data.getDisplayName());
        populateImage(data);
        populateMadeInImage(data);
        fetchPromotions(data);
        trackProductDetailView(data);
    }

    private void populateImage(ProductViewData data) {
        ViewModelHelper.ImageURI.update(getImage())
                .imageURI(data.getLargeImageUrl())
                .apply();
        // The image tap action comes from the provider and is built for this specific product.
        setDidTapImage(productDetailContentProvider.getDetailProductCellTapAction(data));
    }

    private void populateMadeInImage(ProductViewData data) {
        ProductMadeInType madeInType = data.getMadeInType();
        // With no made-in type, the empty image set in initialize stays as it is.
        if (madeInType != null) {
            ViewModelHelper.Image.update(getMadeInImage())
                    .imageResource(madeInType.getImageResource())
                    .apply();
        }
    }

    private void fetchPromotions(@Nonnull ProductViewData data) {
        // The callback is bound to subscriptionManager() and receives this view model as a
        // parameter. Only non-null results reach handlePromotionCallback.
        promotionController.fetchPromotions(data).subscribe(
                new SCRATCHObservableNullSafeCallbackWithWeakParent<CallbackResultViewData<PromotionViewData>, ProductDetailViewModelImpl>(subscriptionManager(), this) {

                    @Override
                    protected void onNonNullEvent(@Nonnull CallbackResultViewData<PromotionViewData> data, @Nonnull ProductDetailViewModelImpl productDetailViewModelImpl) {
                        productDetailViewModelImpl.handlePromotionCallback(data);
                    }
                }
        );
    }

    private void handlePromotionCallback(@Nonnull CallbackResultViewData<PromotionViewData> data) {
        // A successful result for a product not in promotion changes nothing, so the banner and
        // buttons keep their current state. Failures show the error's localized message instead.
        if (data.isSuccess()) {
            PromotionViewData result = data.getResult();
            if (result.isInPromotion()) {
                ViewModelHelper.Button.update(getViewOfferButton())
                        .isHidden(false)
                        .apply();
                promotionalBanner.setIsHidden(false);
                ViewModelHelper.Button.update(getCloseOfferButton())
                        .isHidden(false)
                        .apply();
                ((LabelViewModelBase) promotionalBanner.getPromotionalTextLabel()).setText(result.getPromotionSummary());
                // getBoolean defaults to false. So before the user first taps view offer the
                // animation is enabled, and after that tap it stays disabled.
                setIsIncentiveAnimationEnabled(!keyValueStorage.getBoolean(SHOW_PROMOTIONAL_BANNER_INCENTIVE_KEY, false));
            }
        } else {
            showErrorMessage(data.getError().getLocalizedMessage());
        }
    }

    @Override
    public void trackScreenView() {
        analyticsController.trackScreenView(Screen.ProductDetail);
    }

    private void trackProductDetailView(ProductViewData productViewData) {
        // Resolves the category display name before tracking. The category stays null when the
        // repository returned no data or the product has no parent category id, and the event is
        // still sent.
        productCategoryRepository.completeCategories().subscribe(subscriptionManager(), this, (response, productDetailViewModelImpl) -> {
            String category = null;
            if (response.getData() != null && productViewData.getParentCategoryId() != null) {
                category = CartUtil.findCompleteCategory(response.getData(), productViewData.getParentCategoryId()).displayName().en();
            }
            analyticsController.trackProductDetailView(productViewData, productContext, category);
        });
    }

    @Override
    public void setIsImageHidden(boolean isImageHidden) {
        ViewModelHelper.ImageURI.update(getImage())
                .isHidden(!isImageHidden)
                .apply();
        productDetailContentProvider.setIsImageHidden(isImageHidden);
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class ViewOfferTapAction extends ActionImpl<ProductDetailViewModelImpl> {
        ViewOfferTapAction(ProductDetailViewModelImpl productDetailViewModel) {
            super(productDetailViewModel);
        }

        @Override
        protected void perform(ProductDetailViewModelImpl productDetailViewModel) {
            ProductDetailNavigationDelegate navigationDelegate = productDetailViewModel.getNavigationDelegate();
            if (navigationDelegate != null) {
                navigationDelegate.openPromotionalBanner();
            }
            // The animation is turned off and the flag stored even when no delegate is set, so
            // later promotion results keep the animation off.
            productDetailViewModel.setIsIncentiveAnimationEnabled(false);
            productDetailViewModel.keyValueStorage.putBoolean(SHOW_PROMOTIONAL_BANNER_INCENTIVE_KEY, true);
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class CloseOfferTapAction extends ActionImpl<ProductDetailViewModelImpl> {
        CloseOfferTapAction(ProductDetailViewModelImpl productDetailViewModel) {
            super(productDetailViewModel);
        }

        @Override
        protected void perform(ProductDetailViewModelImpl productDetailViewModel) {
            ProductDetailNavigationDelegate navigationDelegate = productDetailViewModel.getNavigationDelegate();
            if (navigationDelegate != null) {
                navigationDelegate.closePromotionalBanner();
            }
        }
    }
}
