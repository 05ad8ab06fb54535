/*
 * Builds the grid sections of a product detail screen as a reactive stream of state data: a header
 * cell for the product, a related-products title and a grid of recommended product cells.
 * showProductDetails starts the chain by fetching price validity. It may then check whether the
 * Voila button applies and, if so, match the product against Voila products. The match result
 * feeds the header cell, and each new header triggers a product query and a product fetch whose
 * results complete the section list. The private static function classes receive the provider as
 * the parent in apply and call back into its private methods, so every stage uses the same
 * injected use cases and context. The navigation proxy and the image-hidden subject are shared
 * mutable state that the cells and tap actions built here read.
 */
package com.pelranex.viewmodel.product.detail.provider;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.VoilaAvailabilityTypeCore;
import com.pelranex.bridge.VoilaDialogTriggerCore;
import com.pelranex.bridge.VoilaProductDetailMatchResult;
import com.pelranex.bridge.VoilaProductDetailMatchResultImpl;
import com.pelranex.bridge.transfershoppingcarttovoila.OriginalProductToMatchCore;
import com.pelranex.bridge.transfershoppingcarttovoila.OriginalProductToMatchCoreImpl;
import com.pelranex.bridge.transfershoppingcarttovoila.VoilaDirectNearAndNotMatchedProductsCore;
import com.pelranex.bridge.transfershoppingcarttovoila.VoilaProductAvailabilityCommonToCore;
import com.pelranex.bridge.usecase.VoilaDialogCommonUseCase;
import com.pelranex.bridge.usecase.VoilaMatchingProductsCommonToCoreUseCase;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ProductsViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.helper.PromiseHelpers;
import com.pelranex.service.analytics.ProductContext;
import com.pelranex.service.analytics.ProductContextImpl;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.usecase.pricing.PriceValidityUseCase;
import com.pelranex.usecase.product.ProductQueryUseCase;
import com.pelranex.usecase.product.ProductsUseCase;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.actions.ItemActionWithConnectivity;
import com.pelranex.viewmodel.components.ItemActionImpl;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModelBase;
import com.pelranex.viewmodel.product.ProductInformation;
import com.pelranex.viewmodel.product.cells.DetailProductCellViewModel;
import com.pelranex.viewmodel.product.cells.ProductCellNavigationDelegateProxy;
import com.pelranex.viewmodel.product.cells.ProductCellViewModel;
import com.pelranex.viewmodel.product.cells.ProductCellViewModelImpl;
import com.pelranex.viewmodel.product.detail.ProductDetailContentProvider;
import com.pelranex.viewmodel.product.detail.ProductDetailNavigationDelegate;
import com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel;
import com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModelImpl;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Concrete content comes from subclasses; showProductDetails is protected, so subclasses decide
 * when the section stream is built and for which ProductViewData.
 */
@FieldsAndParametersAreNonnullByDefault
@ReturnValuesAreNonnullByDefault
public abstract class ProductDetailBaseContentProvider implements ProductDetailContentProvider {
    /**
     * Identifier of the header section. ProductAvailabilityToProductDetailedProductMap repeats the
     * same string for its fallback header, so both must change together to keep the header
     * identity stable.
     */
    private static final String HEADER_SECTION_IDENTIFIER = "HEADER_SECTION_IDENTIFIER";
    /**
     * Cells copy the value current when they are built, while tap actions re-read this field at
     * tap time. Setting it after sections exist therefore changes what taps do, but not the
     * navigation delegate stored in existing cells.
     */
    @Nullable protected ProductCellNavigationDelegateProxy productCellNavigationDelegateProxy;
    /**
     * Holds only the subscription that mirrors the image-hidden flag onto the latest header's
     * images. It is cancelled and replaced on each header rebuild, so at most one header listens
     * at a time.
     */
    private SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();
    /**
     * Starts at false and, as a behavior subject, keeps the last value, so a header built after
     * setIsImageHidden still gets the current flag when it subscribes.
     */
    private final SCRATCHBehaviorSubject<Boolean> productDetailsImageIsHidden = SCRATCHObservables.behaviorSubject(false);

    protected final PriceValidityUseCase priceValidityUseCase;
    private final ProductsUseCase productsUseCase;
    private final ProductQueryUseCase productQueryUseCase;
    private final VoilaDialogCommonUseCase voilaDialogCommonUseCase;
    private final VoilaMatchingProductsCommonToCoreUseCase voilaMatchingProductsCommonToCoreUseCase;
    private final ViewModelComponentFactory viewModelComponentFactory;
    private final SCRATCHConnectivityService connectivityService;
    private final LocalizedStringSource localizedStringSource;
    private final ProductContext productContext;

    /**
     * Only stores dependencies; no stream or request starts until showProductDetails is subscribed
     * through a subclass.
     */
    protected ProductDetailBaseContentProvider(final PriceValidityUseCase priceValidityUseCase,
                                               final ProductsUseCase productsUseCase,
                                               final ProductQueryUseCase productQueryUseCase,
                                               final VoilaDialogCommonUseCase voilaDialogCommonUseCase,
                                               final VoilaMatchingProductsCommonToCoreUseCase voilaMatchingProductsCommonToCoreUseCase,
                                               final ViewModelComponentFactory viewModelComponentFactory,
                                               final SCRATCHConnectivityService connectivityService,
                                               final LocalizedStringSource localizedStringSource,
                                               final ProductContext productContext) {
        this.priceValidityUseCase = priceValidityUseCase;
        this.productsUseCase = productsUseCase;
        this.productQueryUseCase = productQueryUseCase;
        this.voilaDialogCommonUseCase = voilaDialogCommonUseCase;
        this.voilaMatchingProductsCommonToCoreUseCase = voilaMatchingProductsCommonToCoreUseCase;
        this.viewModelComponentFactory = viewModelComponentFactory;
        this.connectivityService = connectivityService;
        this.localizedStringSource = localizedStringSource;
        this.productContext = productContext;
    }

    @Override
    public void setProductCellNavigationDelegateProxy(@Nullable final ProductCellNavigationDelegateProxy productCellNavigationDelegateProxy) {
        this.productCellNavigationDelegateProxy = productCellNavigationDelegateProxy;
    }

    @Override
    public void setIsImageHidden(final boolean isHidden) {
        // Reaches the image models of the newest header only, because buildProductDetailsSection
        // cancels earlier subscriptions; before any header exists the value is just kept for the
        // first one.
        productDetailsImageIsHidden.notifyEvent(isHidden);
    }

    /**
     * Price validity is fetched for the analytics context's validity period and turned into state
     * data. The switchMap then replaces the downstream with pending, an error, or the full section
     * pipeline, depending on that state. On success the emitted list is ordered header, title,
     * items.
     */
    protected SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> showProductDetails(final ProductViewData productDetails) {
        return PromiseHelpers.mapToStateData(priceValidityUseCase.fetchPriceValidity(productContext.validityPeriod()))
            .switchMap(new ShowProductDetails(this, productDetails));
    }

    /**
     * Reached only with a successful, non-null price validity. Each stage is a switchMap or a map:
     * a new Voila flag re-runs matching, a new match result rebuilds the header, and each new
     * header restarts the product query and fetch, dropping the previous inner stream.
     */
    private SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> showRecommendedProductsIfEnabled(
        final String productId, final ProductViewData productDetails, final PriceValidityViewData priceValidity) {

        final ProductInformation productInformation = new ProductInformation(productDetails, priceValidity, false, true, false);

        // This local shadows the productContext field. The field is the analytics context; this
        // value wraps the product information for cell creation and is what the later stages
        // carry.
        final ProductCellViewModel.Context productContext = ProductCellViewModel.Context.builder()
            .withProductInformation(productInformation)
            .withProductContext(this.productContext)
            .build();

        return canShowVoilaButton(productContext)
            .switchMap(new VoilaEnabledToVoilaProductAvailabilitySwitchMap(this, productContext))
            .map(new ProductAvailabilityToProductDetailedProductMap(this, productContext))
            .switchMap(new RecommendedProductsSwitchMap(this, productId, priceValidity));
    }

    /**
     * Decides whether Voila matching runs. When both preconditions hold, it emits true for every
     * availability type of the ADD_TO_CART trigger except NOT_AVAILABLE, and it follows each
     * change the use case emits.
     */
    private SCRATCHObservable<Boolean> canShowVoilaButton(final ProductCellViewModel.Context productContext) {
        // The Voila button is only offered for products shown from the FenrolorFlyer section that
        // carry a main price; every other case short-circuits to false without asking the Voila
        // use case.
        if (productContext.getProductContext().sectionType() != SectionType.FenrolorFlyer ||
            productContext.getProductInformation().getProductViewData().getMainPrice() == null) {
            return SCRATCHObservables.justFalse();
        }

        return voilaDialogCommonUseCase.voilaAvailabilityForTrigger(VoilaDialogTriggerCore.ADD_TO_CART)
            .map(availability -> availability.getType() != VoilaAvailabilityTypeCore.NOT_AVAILABLE);
    }

    /**
     * Produces a match result for each emission of the matching use case. The combine-latest wraps
     * a single source so the switch map can read the list through LatestValues. The same
     * observable instance is handed to VoilaMatchedItemsSwitchMap as the lookup key, so both must
     * be the same object.
     */
    private SCRATCHObservable<SCRATCHStateData<VoilaProductDetailMatchResult>>
        getVoilaProductAvailability(final ProductCellViewModel.Context productContext) {
        final SCRATCHObservable<List<OriginalProductToMatchCore>> originalProductsObservable =
            buildOriginalProductsObservable(productContext.getProductInformation().getProductViewData());

        return SCRATCHObservableCombineLatest.<List<OriginalProductToMatchCore>>builder()
            .append(originalProductsObservable)
            .buildEx()
            .switchMap(new VoilaMatchedItemsSwitchMap(originalProductsObservable, this))
            .map(new VoilaMatchedItemsToAvailabilityMap(this));
    }

    /**
     * Only reached after canShowVoilaButton emitted true, which requires a main price, so igaPrice
     * is set from a non-null value. The list always holds exactly one entry, using the product id
     * as upc plus the raw SKU, the display name and the main price.
     */
    private SCRATCHObservable<List<OriginalProductToMatchCore>>
        buildOriginalProductsObservable(final ProductViewData productDetails)
    {
        final String productDisplayName = productDetails.getDisplayName();
        final String mainPrice = productDetails.getMainPrice();
        return SCRATCHObservables.just(Collections.singletonList(OriginalProductToMatchCoreImpl.builder()
                .upc(productDetails.getProductId())
                .rawSku(productDetails.getProductRawSku())
                .displayName(productDisplayName)
                .igaPrice(mainPrice)
                .build()));
    }

    /**
     * Builds a HEADER section with one cell. The parameter is reassigned to a rebuilt copy that
     * carries the match result when there is one.
     */
    private GridSectionViewModel buildProductDetailsSection(ProductCellViewModel.Context productContext,
                                                            final SCRATCHStateData<VoilaProductDetailMatchResult> voilaProductAvailability) {
        final ProductCellViewModel.Context.Builder contextBuilder = ProductCellViewModel.Context.builder(productContext);

        // Data is null when Voila is disabled, because that branch emits a success with null data;
        // the context then goes on without a match result.
        if (voilaProductAvailability.getData() != null) {
            contextBuilder.withVoilaProductDetailMatchResult(voilaProductAvailability.getData());
        }

        productContext = contextBuilder.build();
        // The factory result is cast to the Impl because the setters below are called on it. A
        // factory returning another ProductCellViewModel type would throw ClassCastException here,
        // as would the image casts that follow.
        final ProductCellViewModelImpl productViewModelImpl = (ProductCellViewModelImpl) viewModelComponentFactory.create(ProductCellViewModel.class, productContext);

        final ImageURIViewModelBase imageViewModel = (ImageURIViewModelBase)productViewModelImpl.getImage();
        final ImageURIViewModelBase largeImageViewModel = (ImageURIViewModelBase)productViewModelImpl.getLargeImage();
        final ImageViewModelBase madeInImageViewModel = (ImageViewModelBase)productViewModelImpl.getMadeInImage();

        // Cancelling before replacing stops the previous header's images from following the flag.
        // Without it, every header ever built would keep reacting and stay referenced by the
        // subject.
        SCRATCHCancelableUtil.safeCancel(subscriptionManager);
        subscriptionManager = new SCRATCHSubscriptionManager();
        productDetailsImageIsHidden.subscribe(subscriptionManager, isHidden -> {
            imageViewModel.setIsHidden(isHidden);
            largeImageViewModel.setIsHidden(isHidden);
            madeInImageViewModel.setIsHidden(isHidden);
        });

        // When present, the label is rebuilt as a plain LabelViewModelBase that keeps only its
        // text; when absent, the cell is left without one.
        LabelViewModel priceValidityPeriodModel = productViewModelImpl.getPriceValidityPeriod();
        if (priceValidityPeriodModel != null) {
            productViewModelImpl.setPriceValidityPeriod(LabelViewModelBase.builder().text(priceValidityPeriodModel.getText()).build());
        }

        // Stores the proxy held right now; a later setProductCellNavigationDelegateProxy does not
        // reach this cell.
        productViewModelImpl.setNavigationDelegate(this.productCellNavigationDelegateProxy);

        // Tapping the header opens the image zoom for this product, whereas recommended cells open
        // another detail screen.
        productViewModelImpl.setTapAction(this.getDetailProductCellTapAction(productContext.getProductInformation().getProductViewData()));

        final DetailProductCellViewModel.Context detailProductCellViewModelContext = DetailProductCellViewModel.Context.builder()
                .withProductCellViewModel(productViewModelImpl)
                .build();

        // The Impl is wrapped in a DetailProductCellViewModel, which is the only cell of the
        // returned section.
        final DetailProductCellViewModel detailProductCellViewModel = viewModelComponentFactory.create(DetailProductCellViewModel.class, detailProductCellViewModelContext);
        final List<ComparableViewModel> productDetailViewModels = new ArrayList<>();
        productDetailViewModels.add(detailProductCellViewModel);

        final GridSectionViewModel productDetailsSection = GridSectionViewModelBase.builder()
                .identifier(HEADER_SECTION_IDENTIFIER)
                .cells(productDetailViewModels)
                .type(GridSectionViewModel.Type.HEADER)
                .build();

        return productDetailsSection;
    }

    @Override
    public ItemActionImpl<Object, ProductDetailBaseContentProvider> getDetailProductCellTapAction(@Nonnull ProductViewData productViewData){
        return new ItemActionWithConnectivity<Object, ProductDetailBaseContentProvider>(this, connectivityService, localizedStringSource, productCellNavigationDelegateProxy) {
            @Override
            protected void performWithConnectivity(@Nonnull ProductDetailBaseContentProvider contentProvider, @Nullable Object sender) {
                // Like the recommended-product action, the proxy is read at tap time and nothing
                // happens when it is not set.
                if (contentProvider.productCellNavigationDelegateProxy != null) {
                    contentProvider.productCellNavigationDelegateProxy.navigateToImageZoomIn(productViewData, sender);
                }
            }
        };
    }

    /**
     * Second stage of the recommended products. The query promise resolves to a
     * ProductQueryViewData, which ShowProducts passes on together with the header and price
     * validity. onErrorReturn maps a failure into the same state-data type as success, so errors
     * travel downstream as state data.
     */
    private SCRATCHPromise<SCRATCHStateData<List<GridSectionViewModel>>> createProductQuery(final GridSectionViewModel productDetailsSection, final PriceValidityViewData priceValidity) {
        return productQueryUseCase.createProductQuery()
            .onSuccessReturn(new ShowProducts(this, productDetailsSection, priceValidity))
            .onErrorReturn(PromiseHelpers.bridgeErrorToResolvedStateDataErrorPromise());
    }

    /**
     * Fetches the products for the query. On success, MapToRecommendedProductsSections builds the
     * full list synchronously and wraps it in a resolved success promise; failures become state
     * data the same way as in createProductQuery.
     */
    private SCRATCHPromise<SCRATCHStateData<List<GridSectionViewModel>>> showProducts(final ProductQueryViewData productQuery, final GridSectionViewModel productDetailsSection, final PriceValidityViewData priceValidity) {
        return productsUseCase.fetchProducts(productQuery)
            .onSuccessReturn(new MapToRecommendedProductsSections(this, productDetailsSection, priceValidity))
            .onErrorReturn(PromiseHelpers.bridgeErrorToResolvedStateDataErrorPromise());
    }

    /**
     * Always returns exactly three sections, in this order: the given header, a SECTION_TITLE with
     * the fallback related-products header and an empty subtitle, and an ITEMS section. An empty
     * product list still yields three sections, the last with no cells.
     */
    private List<GridSectionViewModel> buildRecommendedProductsSections(final ProductsViewData productsData, final GridSectionViewModel productDetailsSection, final PriceValidityViewData priceValidity) {
        final List<GridSectionViewModel> sections = new ArrayList<>();
        sections.add(productDetailsSection);

        final GridSectionCellViewModel.Context titleCellContext = new GridSectionCellViewModel.Context()
            .withTitle(localizedStringSource.get(LocalizedString.PRODUCT_DETAIL_RELATED_PRODUCTS_HEADER_FALLBACK))
            .withSubtitle("");
        final GridSectionCellViewModelImpl titleCellViewModel = (GridSectionCellViewModelImpl) viewModelComponentFactory.create(GridSectionCellViewModel.class, titleCellContext);
        final List<ComparableViewModel> titleCells = Collections.singletonList(titleCellViewModel);
        final GridSectionViewModel titleSection = GridSectionViewModelBase.builder().cells(titleCells).type(GridSectionViewModel.Type.SECTION_TITLE).build();
        sections.add(titleSection);

        // Recommended cells get their own analytics context derived from this provider's, with
        // section type ProductDetailsRelatedProducts. The add-to-list style is CHOOSE when a
        // search term is set and SHORT otherwise: a context with searchTerm "milk" gives CHOOSE,
        // one with null gives SHORT.
        final ProductContext recommendedProductsProductContext = ProductContextImpl.builder(this.productContext)
                .sectionType(SectionType.ProductDetailsRelatedProducts)
                .addToListStyle(productContext.searchTerm() != null ? ProductContext.AddToListStyle.CHOOSE : ProductContext.AddToListStyle.SHORT)
                .build();

        final List<ProductCellViewModelImpl> productCells = Stream.of(productsData.getProducts())
            .map(productData -> {
                // The third flag is the inverse of hideAddToCart, so a context that hides
                // add-to-cart turns this flag off for every recommended cell.
                final ProductInformation productInformation = new ProductInformation(productData, priceValidity, !recommendedProductsProductContext.hideAddToCart());
                final ProductCellViewModel.Context productCellContext = ProductCellViewModel.Context.builder()
                    .withProductInformation(productInformation)
                    .withProductContext(recommendedProductsProductContext)
                    .build();
                final ProductCellViewModelImpl productCellViewModel = (ProductCellViewModelImpl) viewModelComponentFactory.create(ProductCellViewModel.class, productCellContext);
                // Each cell's tap action captures its own product data and the shared recommended
                // context.
                productCellViewModel.setTapAction(buildProductDetailsTapAction(productData, priceValidity, recommendedProductsProductContext));
                // Like the header, each cell copies the proxy value current at build time.
                productCellViewModel.setNavigationDelegate(this.productCellNavigationDelegateProxy);
                return productCellViewModel;
            })
            .toList();

        // The list is copied into a new ArrayList of ComparableViewModel to widen its element type
        // for the builder.
        final GridSectionViewModel productCellsSection = GridSectionViewModelBase.builder().cells(new ArrayList<ComparableViewModel>(productCells)).type(GridSectionViewModel.Type.ITEMS).build();
        sections.add(productCellsSection);

        return sections;
    }

    @Override
    public void attach(SCRATCHSubscriptionManager scratchSubscriptionManager) {}

    @Override
    public void setScreenNavigationDelegate(@Nullable ProductDetailNavigationDelegate screenNavigationDelegate) {}

    /**
     * The productContext parameter shadows the field. The section type sent on comes from the
     * recommended context, while listId, isReplacingKeyword, hideAddToCart and searchTerm come
     * from the provider's own context through contentProvider.productContext. For example, a
     * provider opened from FenrolorFlyer passes ProductDetailsRelatedProducts as the section but
     * keeps its own listId.
     */
    private ItemActionImpl<Object, ProductDetailBaseContentProvider> buildProductDetailsTapAction(final @Nonnull ProductViewData productViewData, final @Nonnull PriceValidityViewData priceValidityViewData, final @Nonnull ProductContext productContext){
        return new ItemActionWithConnectivity<Object, ProductDetailBaseContentProvider>(this, connectivityService, localizedStringSource, productCellNavigationDelegateProxy) {
            @Override
            protected void performWithConnectivity(@Nonnull ProductDetailBaseContentProvider contentProvider, @Nullable Object sender) {
                if (contentProvider.productCellNavigationDelegateProxy != null) {
                    contentProvider.productCellNavigationDelegateProxy.navigateToProductDetails(productViewData, priceValidityViewData, productContext.sectionType(), sender, contentProvider.productContext.listId(), contentProvider.productContext.isReplacingKeyword(), contentProvider.productContext.hideAddToCart(), contentProvider.productContext.searchTerm());
                }
            }
        };
    }

    /**
     * Switches on the price validity state. A success with non-null data starts the Voila and
     * recommended pipeline. An error state is forwarded with its errors and null data. Anything
     * else, including a success with null data, becomes pending.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class ShowProductDetails extends SCRATCHFunctionWithWeakParent<SCRATCHStateData<PriceValidityViewData>, SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>>, ProductDetailBaseContentProvider> {
        private final ProductViewData productDetails;

        public ShowProductDetails(final ProductDetailBaseContentProvider owner, final ProductViewData productDetails) {
            super(owner);
            this.productDetails = productDetails;
        }

        @Override
        protected SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> apply(final SCRATCHStateData<PriceValidityViewData> fetchPriceValidityStateData, @Nonnull final ProductDetailBaseContentProvider parent) {
            final PriceValidityViewData validity = fetchPriceValidityStateData.getData();
            if (fetchPriceValidityStateData.isSuccess() && validity != null) {

                return parent.showRecommendedProductsIfEnabled(productDetails.getProductId(), productDetails, validity);
            } else if (fetchPriceValidityStateData.hasErrors()) {
                return SCRATCHObservables.just(SCRATCHStateData.<List<GridSectionViewModel>>createWithErrors(fetchPriceValidityStateData.getErrors(), null));
            } else {
                return SCRATCHObservables.just(SCRATCHStateData.<List<GridSectionViewModel>>createPending());
            }
        }

        /**
         * The fallback result is pending, the same as the not-yet-loaded branch of apply.
         */
        @Override
        protected SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> defaultValue() {
            return SCRATCHObservables.just(SCRATCHStateData.<List<GridSectionViewModel>>createPending());
        }
    }

    /**
     * Turns each match state into the header section. Nothing here distinguishes pending or error
     * states; buildProductDetailsSection only adds the result when the data is non-null.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class ProductAvailabilityToProductDetailedProductMap extends SCRATCHFunctionWithWeakParent<SCRATCHStateData<VoilaProductDetailMatchResult>, GridSectionViewModel, ProductDetailBaseContentProvider> {
        private static final String HEADER_SECTION_IDENTIFIER = "HEADER_SECTION_IDENTIFIER";
        private final ProductCellViewModel.Context context;

        public ProductAvailabilityToProductDetailedProductMap(final ProductDetailBaseContentProvider owner, final ProductCellViewModel.Context context) {
            super(owner);
            this.context = context;
        }

        @Override
        protected GridSectionViewModel apply(final SCRATCHStateData<VoilaProductDetailMatchResult> voilaProductAvailability, @Nonnull final ProductDetailBaseContentProvider parent) {
            return parent.buildProductDetailsSection(context, voilaProductAvailability);
        }

        /**
         * The fallback is an empty HEADER section with the same identifier as the real header.
         */
        @Override
        protected GridSectionViewModel defaultValue() {
            return GridSectionViewModelBase.builder().identifier(HEADER_SECTION_IDENTIFIER).cells(Collections.emptyList()).type(GridSectionViewModel.Type.HEADER).build();
        }
    }

    /**
     * Each header emission starts a fresh product query. Because this is used in a switchMap, a
     * newer header drops the stream of the previous query.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class RecommendedProductsSwitchMap extends SCRATCHFunctionWithWeakParent<GridSectionViewModel, SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>>, ProductDetailBaseContentProvider> {
        private final PriceValidityViewData priceValidity;

        public RecommendedProductsSwitchMap(final @Nonnull ProductDetailBaseContentProvider owner, String productId, PriceValidityViewData priceValidity) {
            super(owner);
            this.priceValidity = priceValidity;
        }

        @Override
        protected SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> apply(final GridSectionViewModel productDetailsSection, @Nonnull final ProductDetailBaseContentProvider owner) {
            // createProductQuery returns a SCRATCHPromise, which is used directly as the
            // observable result of this switch map.
            return owner.createProductQuery(productDetailsSection, priceValidity);
        }

        @Override
        protected SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> defaultValue() {
            return SCRATCHObservables.just(SCRATCHStateData.<List<GridSectionViewModel>>createPending());
        }
    }

    /**
     * Carries the header and price validity across the query step, so the final list can include
     * the header.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class ShowProducts extends SCRATCHFunctionWithWeakParent<ProductQueryViewData, SCRATCHPromise<SCRATCHStateData<List<GridSectionViewModel>>>, ProductDetailBaseContentProvider> {
        private final GridSectionViewModel productDetailsSection;
        private final PriceValidityViewData priceValidity;

        public ShowProducts(final ProductDetailBaseContentProvider owner, final GridSectionViewModel productDetailsSection, final PriceValidityViewData priceValidity) {
            super(owner);
            this.productDetailsSection = productDetailsSection;
            this.priceValidity = priceValidity;
        }

        @Override
        protected SCRATCHPromise<SCRATCHStateData<List<GridSectionViewModel>>> apply(final ProductQueryViewData productQuery, @Nonnull final ProductDetailBaseContentProvider owner) {
            return owner.showProducts(productQuery, productDetailsSection, priceValidity);
        }

        @Override
        protected SCRATCHPromise<SCRATCHStateData<List<GridSectionViewModel>>> defaultValue() {
            return SCRATCHPromise.resolved(SCRATCHStateData.<List<GridSectionViewModel>>createPending());
        }
    }

    /**
     * Final step of the pipeline: it always resolves, with a success state holding the three
     * sections built by buildRecommendedProductsSections.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class MapToRecommendedProductsSections extends SCRATCHFunctionWithWeakParent<ProductsViewData, SCRATCHPromise<SCRATCHStateData<List<GridSectionViewModel>>>, ProductDetailBaseContentProvider> {
        private final GridSectionViewModel productDetailsSection;
        private final PriceValidityViewData priceValidity;

        public MapToRecommendedProductsSections(final ProductDetailBaseContentProvider owner,
                                                final GridSectionViewModel productDetailsSection, final PriceValidityViewData priceValidity) {
            super(owner);
            this.productDetailsSection = productDetailsSection;
            this.priceValidity = priceValidity;
        }

        @Override
        protected SCRATCHPromise<SCRATCHStateData<List<GridSectionViewModel>>> apply(final ProductsViewData productsData, @Nonnull final ProductDetailBaseContentProvider owner) {
            return SCRATCHPromise.resolved(SCRATCHStateData.createSuccess(owner.buildRecommendedProductsSections(productsData, productDetailsSection, priceValidity)));
        }

        @Override
        protected SCRATCHPromise<SCRATCHStateData<List<GridSectionViewModel>>> defaultValue() {
            return SCRATCHPromise.resolved(SCRATCHStateData.createPending());
        }
    }

    /**
     * Reduces the match lists to one result in priority order. Any direct match gives AVAILABLE;
     * otherwise any near match gives NEAR_MATCH with the mapped id of the first near match;
     * otherwise the result is UNAVAILABLE. For example, direct empty and near [a, b] give
     * NEAR_MATCH with a's mapped id. Every branch returns a success state.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class VoilaMatchedItemsToAvailabilityMap
        extends SCRATCHFunctionWithWeakParent<VoilaDirectNearAndNotMatchedProductsCore, SCRATCHStateData<VoilaProductDetailMatchResult>, ProductDetailBaseContentProvider> {

        public VoilaMatchedItemsToAvailabilityMap(@Nonnull final ProductDetailBaseContentProvider owner) {
            super(owner);
        }

        @Override
        protected SCRATCHStateData<VoilaProductDetailMatchResult> apply(final VoilaDirectNearAndNotMatchedProductsCore matchedProductsResult, @Nonnull final ProductDetailBaseContentProvider owner) {
            if (!matchedProductsResult.getDirectMatchProducts().isEmpty()) {
                return SCRATCHStateData.createSuccess(new VoilaProductDetailMatchResultImpl.Builder()
                    .voilaProductAvailability(VoilaProductAvailabilityCommonToCore.AVAILABLE)
                    .build());
            } else if (!matchedProductsResult.getNearMatchProducts().isEmpty()) {
                return SCRATCHStateData.createSuccess(new VoilaProductDetailMatchResultImpl.Builder()
                    .voilaProductAvailability(VoilaProductAvailabilityCommonToCore.NEAR_MATCH)
                    .voilaProductDetailNearMatchMappedId(matchedProductsResult.getNearMatchProducts().get(0).getMappedId())
                    .build());
            } else {
                return SCRATCHStateData.createSuccess(new VoilaProductDetailMatchResultImpl.Builder()
                    .voilaProductAvailability(VoilaProductAvailabilityCommonToCore.UNAVAILABLE)
                    .build());
            }
        }

        @Override
        protected SCRATCHStateData<VoilaProductDetailMatchResult> defaultValue() {
            return SCRATCHStateData.createPending();
        }
    }

    /**
     * When the flag is false, it emits a success with null data, which buildProductDetailsSection
     * treats as no match result, so the header and recommended products are still built.
     */
    private static class VoilaEnabledToVoilaProductAvailabilitySwitchMap
        extends SCRATCHFunctionWithWeakParent<Boolean, SCRATCHObservable<SCRATCHStateData<VoilaProductDetailMatchResult>>, ProductDetailBaseContentProvider>
    {
        final ProductCellViewModel.Context productContext;

        public VoilaEnabledToVoilaProductAvailabilitySwitchMap(final @Nonnull ProductDetailBaseContentProvider owner,
                                                               final ProductCellViewModel.Context productContext) {
            super(owner);
            this.productContext = productContext;
        }

        @Override
        protected SCRATCHObservable<SCRATCHStateData<VoilaProductDetailMatchResult>> apply(final Boolean voilaEnabled, @Nonnull final ProductDetailBaseContentProvider owner) {
            if (voilaEnabled) {
                return owner.getVoilaProductAvailability(productContext);
            }
            return SCRATCHObservables.just(SCRATCHStateData.createSuccess(null));
        }

        @Override
        protected SCRATCHObservable<SCRATCHStateData<VoilaProductDetailMatchResult>> defaultValue() {
            return SCRATCHObservables.just(SCRATCHStateData.createPending());
        }
    }

    /**
     * Reads the original products from the combined latest values and asks the matching use case
     * for the direct, near and unmatched products.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class VoilaMatchedItemsSwitchMap extends SCRATCHFunctionWithWeakParent<SCRATCHObservableCombineLatest.LatestValues,
        SCRATCHObservable<VoilaDirectNearAndNotMatchedProductsCore>, ProductDetailBaseContentProvider> {

        private final SCRATCHObservable<List<OriginalProductToMatchCore>> originalProductsObservable;

        public VoilaMatchedItemsSwitchMap(final SCRATCHObservable<List<OriginalProductToMatchCore>> originalProductsObservable,
                                          final ProductDetailBaseContentProvider owner) {
            super(owner);
            this.originalProductsObservable = originalProductsObservable;
        }

        @Override
        protected SCRATCHObservable<VoilaDirectNearAndNotMatchedProductsCore> apply(final SCRATCHObservableCombineLatest.LatestValues latestValues,
                                                                                    @Nonnull final ProductDetailBaseContentProvider owner) {
            // from() looks up the value by observable instance, which must be the one appended in
            // getVoilaProductAvailability.
            final List<OriginalProductToMatchCore> originalProducts = latestValues.from(originalProductsObservable);
            return owner.voilaMatchingProductsCommonToCoreUseCase.matchToVoilaProducts(originalProducts);
        }

        @Override
        protected SCRATCHObservable<VoilaDirectNearAndNotMatchedProductsCore> defaultValue() {
            return SCRATCHObservables.empty();
        }
    }
}
