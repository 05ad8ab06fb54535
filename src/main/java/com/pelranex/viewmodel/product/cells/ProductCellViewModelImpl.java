/*
 * Builds and drives the view model for one product cell: image, name, price labels, add-to-cart
 * and add-to-list buttons, quantity pickers and a Voila button. `initialize` copies the product
 * and context from the supplied `Context`, fills every child component in one transaction, and
 * then subscribes to the cart, the list and the validity period so that counts, labels and
 * cart-button visibility stay current. Button taps go through login, store, configuration and
 * Voila-area checks before a quantity picker opens or a dialog is shown through the weakly held
 * navigation delegate. A picker's quantity is written back to the cart or to a list, and a failed
 * cart update shows an error toast.
 */
package com.pelranex.viewmodel.product.cells;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineTriple;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.viewmodel.color.Color;
import com.dralanor.scratch.viewmodel.color.impl.ColorInt;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.action.InputActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.ButtonStyleCore;
import com.pelranex.bridge.DialogNavigationDataCoreImpl;
import com.pelranex.bridge.VoilaAvailabilityCore;
import com.pelranex.bridge.VoilaAvailabilityTypeCore;
import com.pelranex.bridge.VoilaDialogTriggerCore;
import com.pelranex.bridge.VoilaProductDetailMatchResult;
import com.pelranex.bridge.transfershoppingcarttovoila.TransferShoppingCartToVoilaSourceCore;
import com.pelranex.bridge.transfershoppingcarttovoila.VoilaProductAvailabilityCommonToCore;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.bridge.usecase.VoilaDialogCommonUseCase;
import com.pelranex.config.Configuration;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductMadeInType;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.routes.RouteBuilder;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.service.analytics.ProductContext;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.service.gigya.GigyaController;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.usecase.store.NoStoreSelectedDialogUseCase;
import com.pelranex.usecase.user.UserStatusUseCaseCore;
import com.pelranex.usecase.voila.VoilaNavigationUseCase;
import com.pelranex.util.CartUtil;
import com.pelranex.util.StringUtils;
import com.pelranex.util.cart.ListProductCountAndName;
import com.pelranex.viewmodel.ToastMessage;
import com.pelranex.viewmodel.ToastMessageImpl;
import com.pelranex.viewmodel.components.ItemActionImpl;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModelBase;
import com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModelImpl;
import com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel;
import com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModelImpl;
import com.pelranex.viewmodel.product.ProductActionButtonLabelInformation;
import com.pelranex.viewmodel.product.ProductInformation;
import com.pelranex.viewmodel.product.ProductPriceLabelViewModelBase;
import com.pelranex.viewmodel.stylesheet.Stylesheet;

import java.util.Collections;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Cell view model for one product; every public entry point besides the constructor expects
 * `initialize` to have run first, because the builders and handlers read `productInformation` and
 * `productContext`.
 */
@FieldsAndParametersAreNonnullByDefault
public class ProductCellViewModelImpl extends ProductCellViewModelBase implements InitializableViewModel<ProductCellViewModel.Context> {

    private final Stylesheet stylesheet;
    private final ShoppingListService shoppingListService;
    private final ShoppingCartService shoppingCartService;
    private final ShoppingListController shoppingListController;
    private final ApplicationContext applicationContext;
    private final LocalizedStringSource stringSource;
    private final AnalyticsService analyticsService;
    private final VoilaDialogCommonUseCase voilaDialogCommonUseCase;
    private final VoilaAreaUseCaseBridge voilaAreaUseCaseBridge;
    private final ConfigurationService configurationService;
    private final NoStoreSelectedDialogUseCase noStoreSelectedDialogUseCase;
    private final ValidityPeriodService validityPeriodService;
    private final UserStatusUseCaseCore userStatusUseCase;
    private final GigyaController gigyaController;
    /**
     * Queue that the last step of the add-to-cart flow is observed on, so its dialogs and picker
     * animations run there.
     */
    private final SCRATCHDispatchQueue mainQueue;
    VoilaNavigationUseCase voilaNavigationUseCase;

    /**
     * Child components are kept as fields because the subscriptions and tap handlers update them
     * after `initialize` has returned.
     */
    private ProductActionButtonViewModelImpl addToCartButton;
    private ProductActionButtonViewModelImpl addToListsButton;
    private QuantityPickerViewModelImpl quantityPickerCart;
    /**
     * May be the same object as `quantityPickerCart` when the product does not use separate
     * pickers; see `buildQuantityPickerList`.
     */
    private QuantityPickerViewModelImpl quantityPickerList;

    /**
     * Latest count of this product in the cart, as pushed by the cart subscription; used as the
     * picker's start value and as the base for analytics deltas.
     */
    private int cartCount;
    /**
     * Latest count of this product in the target list; it drives the SHORT and CHOOSE label choice
     * and the list picker's start value.
     */
    private int listCount;

    private ProductInformation productInformation;
    private ProductContext productContext;

    /**
     * Null when the product has no Voila match; the add-to-cart visibility, the Voila button and
     * the dialog choices all test it.
     */
    @Nullable
    private VoilaProductDetailMatchResult voilaProductDetailMatchResult = null;

    /**
     * Weak, so the cell never keeps its screen alive; every user of it must handle a null delegate
     * and then do nothing.
     */
    private SCRATCHWeakReference<ProductCellNavigationDelegate> weakNavigationDelegate = new SCRATCHWeakReference<>(null);

    public ProductCellViewModelImpl(Stylesheet stylesheet, ShoppingListService shoppingListService, ShoppingCartService shoppingCartService, ShoppingListController shoppingListController, ApplicationContext applicationContext, LocalizedStringSource stringSource, AnalyticsService analyticsService, VoilaDialogCommonUseCase voilaDialogCommonUseCase, VoilaAreaUseCaseBridge voilaAreaUseCaseBridge, ConfigurationService configurationService, NoStoreSelectedDialogUseCase noStoreSelectedDialogUseCase, ValidityPeriodService validityPeriodService, UserStatusUseCaseCore userStatusUseCase, GigyaController gigyaController, SCRATCHDispatchQueue mainQueue, VoilaNavigationUseCase voilaNavigationUseCase) {
        this.stylesheet = stylesheet;
        this.shoppingListService = shoppingListService;
        this.shoppingCartService = shoppingCartService;
        this.shoppingListController = shoppingListController;
        this.applicationContext = applicationContext;
        this.stringSource = stringSource;
        this.analyticsService = analyticsService;
        this.voilaDialogCommonUseCase = voilaDialogCommonUseCase;
        this.voilaAreaUseCaseBridge = voilaAreaUseCaseBridge;
        this.configurationService = configurationService;
        this.noStoreSelectedDialogUseCase = noStoreSelectedDialogUseCase;
        this.validityPeriodService = validityPeriodService;
        this.userStatusUseCase = userStatusUseCase;
        this.gigyaController = gigyaController;
        this.mainQueue = mainQueue;
        this.voilaNavigationUseCase = voilaNavigationUseCase;
    }

    /**
     * The three context values must be stored first, because the component builders below read
     * them.
     */
    @Override
    public void initialize(Context ctx) {
        this.productInformation = ctx.getProductInformation();
        this.productContext = ctx.getProductContext();
        this.voilaProductDetailMatchResult = ctx.getVoilaProductDetailMatchResult();

        final ProductViewData productViewData = productInformation.getProductViewData();

        // The order of the builder calls matters: `buildQuantityPickerCart` must run before
        // `buildQuantityPickerList`, which may reuse the cart picker instance, and the add-to-cart
        // button is built from the Voila match result stored above.
        startTransaction()
                .image(buildImage(productViewData.getMediumImageUrl()))
                .largeImage(buildImage(productViewData.getLargeImageUrl()))
                .displayName(buildLabel(productViewData.getFullDisplayName()))
                .madeInImage(populateMadeInImage(productViewData.getMadeInType()))
                .brand(buildLabel(productViewData.getBrandName()))
                .format(buildLabel(productViewData.getSize()))
                .availableInStoreOnly(buildAvailableOnlyInStoreLabel(productViewData))
                .currentPrice(buildCurrentPriceLabel(productViewData))
                .regularPrice(buildRegularPriceLabel(productViewData))
                .comparisonPrice(buildLabel(productViewData.getCompleteComparisonPrice()))
                .addToCartButton(buildAddToCartButton())
                .voilaButton(buildVoilaButton())
                .addToListsButton(buildAddToListsButton())
                .quantityPickerCart(buildQuantityPickerCart())
                .quantityPickerList(buildQuantityPickerList())
                .priceValidityPeriod(buildPriceValidityPeriodLabel(productInformation.getPriceValidityViewData()))
                .promotionBannerImage(buildPromotionBannerImage(productViewData))
                .apply();

        // Subscribes only after `apply`, because the count callbacks write into `addToCartButton`
        // and `addToListsButton` and need them to exist.
        subscribeToCarts(productViewData);

        // Each validity period is switch-mapped to a hide flag for the cart button, so a newer
        // period replaces the flag stream of the older one.
        this.validityPeriodService.getValidityPeriodObservable()
                .switchMap(new SwitchMapFromValidityPeriodToShouldHideCartButtonFunction(ctx, this))
                .subscribe(subscriptionManager(), this, new ShouldHideCartButtonConsumer());
    }

    /**
     * Drops the delegate before the base cancel, so any late promise or subscription callback
     * finds no delegate and shows nothing.
     */
    @Override
    public void cancel() {
        weakNavigationDelegate = new SCRATCHWeakReference<>(null);
        super.cancel();
    }

    /**
     * The picker's quantity action holds this view model through `InputActionImpl` and sends every
     * chosen quantity to `setCartQuantity`.
     */
    private QuantityPickerViewModel buildQuantityPickerCart() {
        quantityPickerCart = new QuantityPickerViewModelImpl();
        quantityPickerCart.setQuantityAction(new InputActionImpl<ProductCellViewModelImpl, Integer>(this) {
            @Override
            protected void perform(@Nonnull ProductCellViewModelImpl object, @Nonnull Integer quantity) {
                object.setCartQuantity(quantity);
            }
        });

        return quantityPickerCart;
    }

    private QuantityPickerViewModel buildQuantityPickerList() {
        // With a single picker, the list button opens the cart picker, and `setCartQuantity` then
        // sends the quantity to the list when the picker is not in shopping-cart mode.
        if (!productInformation.isMultipleQuantityPicker()) {
            quantityPickerList = quantityPickerCart;
            return quantityPickerList;
        }

        quantityPickerList = new QuantityPickerViewModelImpl();
        quantityPickerList.setQuantityAction(new InputActionImpl<ProductCellViewModelImpl, Integer>(this) {
            @Override
            protected void perform(@Nonnull ProductCellViewModelImpl object, @Nonnull Integer quantity) {
                object.setListQuantity(quantity);
            }
        });

        return quantityPickerList;
    }

    /**
     * Entry point for every quantity from the cart picker; it checks the picker's mode first so
     * that one shared picker can serve both the cart and the list.
     */
    private void setCartQuantity(Integer quantity) {
        if (!quantityPickerCart.isShoppingCart()) {
            setListQuantity(quantity);
            return;
        }

        ProductViewData productViewData = productInformation.getProductViewData();

        // Only increases are tracked as add-to-cart, using the difference: with `cartCount` 2 and
        // quantity 5 it tracks 3, while lowering to 1 tracks nothing.
        if (quantity > cartCount) {
            analyticsService.trackAddToCart(productViewData, quantity - cartCount);
        }

        // Only the first result of the update is used; both a result that reports no success and
        // an error end in the same failure toast.
        SCRATCHPromise.fromSingle(
                shoppingListController.updateCartWithProductQuantity(productViewData, quantity).first(),
                subscriptionManager())
                .onSuccess(data -> {
                    if (!data.isSuccess()) {
                        notifyAddToCartError();
                    }
                })
                .onError(e -> notifyAddToCartError());
    }

    /**
     * Shows nothing if the delegate has been released or cleared by `cancel`.
     */
    private void notifyAddToCartError() {
        ProductCellNavigationDelegate delegate = weakNavigationDelegate.get();
        if (delegate != null) {
            delegate.showToastMessage(ToastMessageImpl.builder()
                    .message(stringSource.get(LocalizedString.PRODUCT_ADDED_TO_CART_FAILURE))
                    .type(ToastMessage.Type.ERROR)
                    .build());
        }
    }

    /**
     * The button count is updated before the list id is resolved, so the cell shows the new
     * quantity at once, even if the list write later fails.
     */
    private void setListQuantity(Integer quantity) {
        addToListsButton.updateCount(quantity);
        ProductViewData productViewData = productInformation.getProductViewData();

        // Both success handlers receive the resolved list id: first the product quantity is
        // written, then the search keyword may be removed from that list.
        getListId(productContext)
                .onSuccess(listId -> shoppingListService.addOrUpdateProductQuantityInList(listId, productViewData.getProductId(), quantity, productViewData.toLineItemDetail()))
                .onSuccess(this::replaceKeyword);
    }

    /**
     * Runs only for contexts that replace a keyword, removing the search term entry from the same
     * list the product was just added to.
     */
    private void replaceKeyword(String listId) {
        if (productContext.isReplacingKeyword()) {
            shoppingListService.removeKeywordShoppingList(listId, productContext.searchTerm());
        }
    }

    /**
     * Resolves the list to write to: the context's list id when it has one, otherwise the name of
     * the favourite list; with no favourite list, or one with no name, it rejects with an "Invalid
     * shopping list" error.
     */
    private SCRATCHPromise<String> getListId(ProductContext productContext) {
        String listId = productContext.listId(); // do we edit a list or the favorite one
        if (listId == null) {
            return SCRATCHPromise.fromSingle(shoppingListService.favouriteShoppingList().first())
                    .onSuccessReturn(listDetails -> {
                        // favorite shopping list present
                        if (listDetails.isPresent()) {
                            String name = listDetails.get().name(); // its name serves as the list id
                            if (name != null) {
                                return SCRATCHPromise.resolved(name);
                            }
                        }
                        return SCRATCHPromise.rejected(new SCRATCHError(0, "Invalid shopping list"));
                    });
        } else {
            return SCRATCHPromise.resolved(listId);
        }
    }

    /**
     * Keeps both button counts live; each emission of the cart or list is mapped to this product's
     * count before it reaches the view model.
     */
    private void subscribeToCarts(ProductViewData productViewData) {
        shoppingCartService.shoppingCart()
                .map(CartUtil.mapCartProductCount(productViewData.getProductId()))
                .subscribe(subscriptionManager(), this, (count, impl) -> impl.updateCartCount(count));

        // A null or empty list id means the favourite list is the target, matching the fallback
        // used when a quantity is written.
        if (SCRATCHStringUtils.isNullOrEmpty(productContext.listId())) {
            shoppingListService.favouriteShoppingList()
                    .map(CartUtil.mapOptionalListProductCountAndName(productViewData.getProductId()))
                    .subscribe(subscriptionManager(), this, (info, impl) -> impl.updateListInfos(info));
        } else {
            shoppingListService.shoppingList(productContext.listId())
                    .map(CartUtil.mapListProductCountAndName(productViewData.getProductId()))
                    .subscribe(subscriptionManager(), this, (info, impl) -> impl.updateListInfos(info));
        }

    }

    /**
     * Stores the count for later taps and analytics, and shows it on the cart button.
     */
    private void updateCartCount(Integer count) {
        this.cartCount = count;
        this.addToCartButton.updateCount(count);
    }

    /**
     * Besides the count, rebuilds the list button label according to the context's add-to-list
     * style.
     */
    private void updateListInfos(ListProductCountAndName info) {
        this.listCount = info.count;
        this.addToListsButton.updateCount(info.count);
        final String label;
        // Example: SHORT style with a count of 2 gives `ADDED_TO_LIST_SHORT`, and with 0 gives
        // `ADD_TO_LIST_SHORT`; DEFAULT uses the list name when one is known.
        switch (productContext.addToListStyle()) {
            case DEFAULT:
                label = info.name != null ? stringSource.get(LocalizedString.ADD_TO_LIST_NAME, info.name) : stringSource.get(LocalizedString.ADD_TO_LIST);
                break;
            case SHORT:
                label = stringSource.get(listCount > 0 ? LocalizedString.ADDED_TO_LIST_SHORT : LocalizedString.ADD_TO_LIST_SHORT);
                break;
            case CHOOSE:
                label = stringSource.get(listCount > 0 ? LocalizedString.ACTION_CHOSEN : LocalizedString.ACTION_CHOOSE);
                break;
            default:
                // Any other style leaves the button with an empty label.
                label = "";
        }
        this.addToListsButton.updateLabel(label);
    }

    /**
     * The placeholder covers a missing or loading URI; the image is hidden whenever the product
     * information hides images.
     */
    private ImageURIViewModelBase buildImage(String imageURI) {
        return ImageURIViewModelBase.builder()
                .imageURI(imageURI)
                .placeholderImage(PelranexImageResource.PLACEHOLDER_PRODUCT)
                .isHidden(productInformation.isImageHidden())
                .build();
    }

    /**
     * Starts hidden and is shown only when a made-in type exists and product images are not
     * hidden.
     */
    private ImageViewModelBase populateMadeInImage(@Nullable ProductMadeInType madeInType) {
        ImageViewModelBase imageViewModel = ImageViewModelBase.builder()
                .isHidden(true)
                .build();

        if (madeInType != null && !productInformation.isImageHidden()) {
            imageViewModel.setImageResource(madeInType.getImageResource());
            imageViewModel.setIsHidden(false);
        }
        return imageViewModel;
    }

    /**
     * The sales price wins when present and is drawn in the rebate colour; otherwise the regular
     * price is shown in the normal colour; with neither, the label is hidden.
     */
    private ProductPriceLabelViewModelBase buildCurrentPriceLabel(ProductViewData productViewData) {
        ProductPriceLabelViewModelBase.Builder currentPriceLabelBuilder = ProductPriceLabelViewModelBase.builder();
        if (productViewData.getSalesPrice() != null) {
            currentPriceLabelBuilder
                    .text(productViewData.getCompleteSalesPrice())
                    .price(productViewData.getSalesPrice())
                    .textColor(stylesheet.getProductPriceRebateColor());
        } else if (productViewData.getRegularPrice() != null) {
            currentPriceLabelBuilder
                    .text(productViewData.getCompleteRegularPrice())
                    .price(productViewData.getRegularPrice())
                    .textColor(stylesheet.getProductPriceNoRebateColor());
        } else {
            currentPriceLabelBuilder.isHidden(true);
        }
        return currentPriceLabelBuilder.isWeighted(productViewData.isWeighted()).build();
    }

    /**
     * Acts as the struck-out partner of the current price: with no sales price, the current label
     * already shows the regular price, so this one is hidden.
     */
    private static ProductPriceLabelViewModelBase buildRegularPriceLabel(ProductViewData productViewData) {
        return ProductPriceLabelViewModelBase.builder()
                .text(productViewData.getSalesPrice() != null ? productViewData.getRegularPrice() : null) // Only display the regular price when sales price is available
                .isHidden(productViewData.getSalesPrice() == null)
                .build();
    }

    /**
     * Visible only for products that cannot be bought online.
     */
    private LabelViewModelBase buildAvailableOnlyInStoreLabel(@Nonnull ProductViewData productViewData) {
        return LabelViewModelBase.builder()
                .text(stringSource.get(LocalizedString.PRODUCT_DETAIL_AVAILABLE_IN_STORE))
                .isHidden(productViewData.isAvailableOnline())
                .build();
    }

    /**
     * The starting label is replaced by `updateListInfos` once the list subscription emits.
     */
    private ProductActionButtonViewModelImpl buildAddToListsButton() {
        LocalizedString labelKey = productContext.addToListStyle() == ProductContext.AddToListStyle.CHOOSE
                ? LocalizedString.ACTION_CHOOSE : LocalizedString.ADD_TO_LIST_SHORT;
        ProductActionButtonLabelInformation labelInformation = new ProductActionButtonLabelInformation(
                stringSource.get(labelKey),
                stylesheet.getAddToListColor(),
                productInformation.isLabelHidden());
        addToListsButton = new ProductActionButtonViewModelImpl(
                PelranexImageResource.ICON_ADD_TO_LISTS_EMPTY,
                PelranexImageResource.ICON_ADD_TO_LISTS_NOT_EMPTY,
                false,
                labelInformation,
                false);

        // Reads `listCount` at tap time, so the picker opens at the latest known list quantity.
        addToListsButton.setTapAction(new ItemActionImpl<Object, ProductCellViewModelImpl>(this) {
            @Override
            protected void perform(@Nonnull ProductCellViewModelImpl object, Object sender) {
                object.addToListTapped(object.listCount, sender);
            }
        });
        return addToListsButton;
    }

    /**
     * Products not available online get a fixed label colour instead of the stylesheet's, and a
     * disabled button.
     */
    private ProductActionButtonViewModelImpl buildAddToCartButton() {
        ProductViewData productViewData = productInformation.getProductViewData();
        boolean isOnline = productViewData.isAvailableOnline();

        Color labelColor = isOnline ? stylesheet.getAddToCartColor() : new ColorInt(0xFFCECECE);

        ProductActionButtonLabelInformation labelInformation = new ProductActionButtonLabelInformation(
                stringSource.get(LocalizedString.ADD_TO_CART), labelColor,
                productInformation.isLabelHidden());
        // Starts hidden when the Voila match is not AVAILABLE or the context asks to hide it; the
        // validity-period subscription can later update this.
        addToCartButton = new ProductActionButtonViewModelImpl(
                PelranexImageResource.ICON_ADD_TO_CART_EMPTY,
                PelranexImageResource.ICON_ADD_TO_CART_NOT_EMPTY,
                true,
                labelInformation,
                isAddToCartHiddenBecauseOfVoilaAvailability() || productContext.hideAddToCart());

        addToCartButton.setTapAction(new ItemActionImpl<Object, ProductCellViewModelImpl>(this) {
            @Override
            protected void perform(@Nonnull ProductCellViewModelImpl object, Object sender) {
                object.addToCartTapped(object.cartCount, sender);
            }
        });

        addToCartButton.setIsEnabled(isOnline);
        return addToCartButton;
    }

    /**
     * True only when a Voila match exists and its availability is anything other than AVAILABLE;
     * no match at all does not hide the button.
     */
    private boolean isAddToCartHiddenBecauseOfVoilaAvailability() {
        return voilaProductDetailMatchResult != null && voilaProductDetailMatchResult.getVoilaProductAvailability() != VoilaProductAvailabilityCommonToCore.AVAILABLE;
    }

    /**
     * A visible Voila button appears only for a NEAR_MATCH product outside the shopping-list
     * section; every other case returns a hidden button.
     */
    private ButtonViewModel buildVoilaButton() {
        if (voilaProductDetailMatchResult == null) {
            return buildHiddenVoilaButton();
        }

        // Example: NEAR_MATCH in any section other than ShoppingList gives the "find online"
        // button, while AVAILABLE or NOT_AVAILABLE give the hidden one.
        if (voilaProductDetailMatchResult.getVoilaProductAvailability() == VoilaProductAvailabilityCommonToCore.NEAR_MATCH && productContext.sectionType() != SectionType.ShoppingList) {
            return buildVoilaNearMatchButton();
        }

        return buildHiddenVoilaButton();
    }

    /**
     * Passes the mapped near-match product id to the delegate; does nothing without a delegate or
     * a match result.
     */
    private void showVoilaNearMatchDialog() {
        ProductCellNavigationDelegate productCellNavigationDelegate = weakNavigationDelegate.get();
        if (productCellNavigationDelegate != null) {
            if (voilaProductDetailMatchResult != null) {
                String productId = voilaProductDetailMatchResult.getVoilaProductDetailNearMatchMappedId();
                productCellNavigationDelegate.showVoilaNearMatchDialog(VoilaAvailabilityTypeCore.NEAR_MATCH_AVAILABLE, productId);
            }
        }
    }

    /**
     * Tracks the Voila navigation under the product-detail screen name, then lets the navigation
     * use case open Voila for the mapped near-match id.
     */
    private void navigateToVoilaNearMatch() {
        ProductCellNavigationDelegate navigationDelegate = weakNavigationDelegate.get();
        if (navigationDelegate != null && voilaProductDetailMatchResult != null) {
            analyticsService.trackGoToVoila(Screen.ProductDetail.name());
            String productId = voilaProductDetailMatchResult.getVoilaProductDetailNearMatchMappedId();
            voilaNavigationUseCase.navigateToVoila(navigationDelegate, productId);
        }
    }

    /**
     * The tap action holds this view model through `ActionImpl` and calls
     * `navigateToVoilaNearMatch`.
     */
    private ButtonViewModel buildVoilaNearMatchButton() {
        return ButtonViewModelBase.builder()
                .title(stringSource.get(LocalizedString.VOILA_ADD_TO_CART_FIND_ONLINE))
                .isHidden(false)
                .tap(new ActionImpl<ProductCellViewModelImpl>(this) {
                    @Override
                    protected void perform(ProductCellViewModelImpl object) {
                        object.navigateToVoilaNearMatch();
                    }
                })
                .build();
    }

    /**
     * Gives the cell a non-null Voila button even when none should show, so callers and
     * `hasEqualContent` always see a component.
     */
    private ButtonViewModel buildHiddenVoilaButton() {
        return ButtonViewModelBase.builder()
                .title("")
                .isHidden(true)
                .build();
    }

    /**
     * Checks login once: logged-out users are sent to login, logged-in users continue to the store
     * and Voila checks; nothing happens without a delegate.
     */
    private void addToCartTapped(int count, Object source) {
        userStatusUseCase.isLoggedIn().first()
                .subscribe(subscriptionManager(), this, (isLoggedIn, impl) -> {
                    ProductCellNavigationDelegate navigationDelegate = impl.weakNavigationDelegate.get();
                    if (navigationDelegate == null) {
                        return;
                    }
                    if (!isLoggedIn) {
                        navigationDelegate.navigateToLogin(RouteBuilder.empty(), Screen.ProductDetail);
                    } else {
                        impl.onAddToCartLoggedIn(count, source);
                    }
                });
    }

    /**
     * Reads the favourite store, the configuration and the user's Voila-area status once together,
     * then picks one outcome: the Voila store-selection dialog, the no-store dialog, or the nested
     * Voila availability flow that ends in the picker or a Voila dialog.
     */
    private void onAddToCartLoggedIn(int count, Object source) {
        SCRATCHPromise.fromSingle(
                new SCRATCHObservableCombineTriple<>(applicationContext.getFavouriteStore(),
                        configurationService.getConfigurationReadyObservable(),
                        voilaAreaUseCaseBridge.isUserPostalCodeInsideVoilaArea())
                        .first())
                .onSuccess(data -> {
                    ProductCellNavigationDelegate navigationDelegate = weakNavigationDelegate.get();
                    if (navigationDelegate == null) {
                        return;
                    }

                    StoreDetailOverture store = data.first();
                    Configuration configuration = data.second();
                    // Any availability type other than NOT_AVAILABLE counts as inside the Voila
                    // area.
                    boolean isUserInVoilaArea = data.third().getType() != VoilaAvailabilityTypeCore.NOT_AVAILABLE;

                    // A favourite store equal to the configured featured store is the case the two
                    // dialog branches below handle.
                    boolean isFeaturedStore = store.number().equals(configuration.getFeaturedStore());
                    // Example: featured store, user inside the Voila area and a section other than
                    // the flyer gives the Voila store-selection dialog, with an empty display
                    // string and this product's line item.
                    if (isFeaturedStore && isUserInVoilaArea && productContext.sectionType() != SectionType.FenrolorFlyer) {
                        navigationDelegate.showVoilaDialogWithProduct(VoilaAvailabilityTypeCore.SELECT_STORE, "", productInformation.getProductViewData().toLineItemDetail());
                    } else if (isFeaturedStore && noStoreSelectedDialogUseCase.mustShowNoStoreSelectedDialog() && productContext.sectionType() != SectionType.FenrolorFlyer) {
                        showStoreSelectionDialog();

                    } else {
                        // Resolves the Voila availability for the add-to-cart trigger, then the
                        // user's profile, then whether that user's postal code is in the Voila
                        // area, each taking only its first value.
                        SCRATCHPromise.fromSingle(voilaDialogCommonUseCase
                                .voilaAvailabilityForTrigger(VoilaDialogTriggerCore.ADD_TO_CART)
                                .first())
                                .onSuccess(voilaAvailabilityResult ->
                                        SCRATCHPromise.fromSingle(gigyaController
                                                .getUser()
                                                .first())

                                                .onSuccess(user ->
                                                        SCRATCHPromise.fromSingle(voilaAreaUseCaseBridge.
                                                                isPostalCodeInsideVoilaArea(user.postalCode()).
                                                                first())
                                                                .observeOn(mainQueue)
                                                                .onSuccess(isUserInVoila -> {
                                                                    // With no Voila availability for this trigger, the
                                                                    // cart picker opens at the current cart count.
                                                                    if (voilaAvailabilityResult.getType() == VoilaAvailabilityTypeCore.NOT_AVAILABLE) {
                                                                        quantityPickerCart.animateOpen(count, true, source);
                                                                    } else {
                                                                        // The delegate is read again, since it may have been
                                                                        // released while the nested promises were pending.
                                                                        final ProductCellNavigationDelegate navDelegate = weakNavigationDelegate.get();
                                                                        // Stops for a flyer product whose cart button is
                                                                        // hidden by Voila availability, or when no delegate
                                                                        // is left.
                                                                        if (productContext.sectionType() == SectionType.FenrolorFlyer && isAddToCartHiddenBecauseOfVoilaAvailability() || navDelegate == null) {
                                                                            return;
                                                                        }

                                                                        // For an AVAILABLE Voila match, a user whose postal
                                                                        // code is outside the area gets the near-match
                                                                        // dialog and a user inside it gets the transfer
                                                                        // dialog; without an AVAILABLE match, the generic
                                                                        // Voila dialog is shown for the resolved
                                                                        // availability.
                                                                        if (!isUserInVoila && voilaProductDetailMatchResult != null && voilaProductDetailMatchResult.getVoilaProductAvailability() == VoilaProductAvailabilityCommonToCore.AVAILABLE) {
                                                                            showVoilaNearMatchDialog();
                                                                        } else if (voilaProductDetailMatchResult != null && voilaProductDetailMatchResult.getVoilaProductAvailability() == VoilaProductAvailabilityCommonToCore.AVAILABLE) {
                                                                            showVoilaTransferDialog(voilaAvailabilityResult);
                                                                        } else {
                                                                            navDelegate.showVoilaDialogWithProduct(
                                                                                    voilaAvailabilityResult.getType(),
                                                                                    voilaAvailabilityResult.getDisplayInfo(),
                                                                                    productInformation.getProductViewData().toLineItemDetail());
                                                                        }
                                                                    }
                                                                })));
                    }
                });
    }

    /**
     * Offers to transfer this one product to Voila, tagged with the flyer source.
     */
    private void showVoilaTransferDialog(VoilaAvailabilityCore voilaAvailabilityResult) {
        ProductCellNavigationDelegate navigationDelegate = weakNavigationDelegate.get();
        if (navigationDelegate == null) {
            return;
        }
        navigationDelegate.showVoilaTransferDialog(voilaAvailabilityResult.getType(),
                voilaAvailabilityResult.getDisplayInfo(),
                Collections.singletonList(productInformation.getProductBasicData()),
                TransferShoppingCartToVoilaSourceCore.FLYER,
                null);
    }

    /**
     * Marks the dialog as shown before displaying it, so the use case can stop it from showing
     * again; the action ids tell the screen which button was chosen.
     */
    private void showStoreSelectionDialog() {
        ProductCellNavigationDelegate navigationDelegate = weakNavigationDelegate.get();
        if (navigationDelegate == null) {
            return;
        }

        noStoreSelectedDialogUseCase.markNoStoreSelectedDialogAsShown();

        navigationDelegate.showDialog(DialogNavigationDataCoreImpl
                .builder()
                .dialogId("noStoreDialog")
                .title(stringSource
                        .get(LocalizedString.NO_STORE_SELECTED_DIALOG_TITLE)
                        .toUpperCase())
                .message(stringSource.get(LocalizedString.NO_STORE_SELECTED_DIALOG_MESSAGE))
                .imageResourceName("DIALOG_STORE_LOCATOR")
                .addButtonsElement(DialogNavigationDataCoreImpl.DialogButtonNavigationDataCoreImpl
                        .builder()
                        .title(stringSource
                                .get(LocalizedString.NO_STORE_SELECTED_DIALOG_BUTTON_POSITIVE)
                                .toUpperCase())
                        .actionId("resultNavigateToStoreSelection")
                        .buttonStyle(ButtonStyleCore.ACCENT)
                        .build())
                .addButtonsElement(DialogNavigationDataCoreImpl.DialogButtonNavigationDataCoreImpl
                        .builder()
                        .title(stringSource
                                .get(LocalizedString.NO_STORE_SELECTED_DIALOG_BUTTON_NEGATIVE)
                                .toUpperCase())
                        .actionId("resultVoid")
                        .buttonStyle(ButtonStyleCore.NEGATIVE)
                        .build())
                .build());
    }

    /**
     * If the user has any list content, the list picker opens at once; otherwise a default-named
     * list is created first and the picker opens only after a successful creation with a result.
     */
    private void addToListTapped(int listCount, Object source) {
        shoppingListService.hasAnyContent().first().subscribe(subscriptionManager(), this, (hasContent, impl) -> {
            if (hasContent) {
                quantityPickerList.animateOpen(listCount, false, source);
            } else {
                SCRATCHPromise.fromSingle(
                        shoppingListController.createShoppingList(stringSource.get(LocalizedString.SHOPPING_LIST_DEFAULT_NAME)).first())
                        .onSuccess(value -> {
                            if (value.isSuccess() && value.getResult() != null) {
                                impl.quantityPickerList.animateOpen(listCount, false, source);
                            }
                        });
            }
        });
    }

    /**
     * The label still carries the validity text, so `hasEqualContent` can compare it.
     */
    private static LabelViewModelBase buildPriceValidityPeriodLabel(PriceValidityViewData viewData) {
        LabelViewModelBase priceValidityPeriod = buildLabel(viewData.getCompleteValidity());
        priceValidityPeriod.setIsHidden(true); // always hidden
        return priceValidityPeriod;
    }

    /**
     * Shows the small promotion banner only for products in promotion.
     */
    private static ImageViewModel buildPromotionBannerImage(@Nonnull ProductViewData productViewData) {
        return ImageViewModelBase.builder()
                .isHidden(!productViewData.isInPromotion())
                .imageResource(PelranexImageResource.PRODUCT_IN_PROMOTION_BANNER_SMALL)
                .build();
    }

    /**
     * Hidden when the raw text is null or blank, so whitespace-only input like "  " gives a hidden
     * label, while visible text is shown trimmed.
     */
    private static LabelViewModelBase buildLabel(String text) {
        return LabelViewModelBase.builder()
                .text(StringUtils.safeTrim(text))
                .isHidden(SCRATCHStringUtils.isBlank(text))
                .build();
    }

    /**
     * The product id identifies the cell, so two cells for the same product count as the same
     * item.
     */
    @Nonnull
    @Override
    public Object getIdentifier() {
        return productInformation.getProductViewData().getProductId();
    }

    /**
     * Compares only the price, validity and promotion components and whether the cart and Voila
     * buttons are hidden; name, brand, images and counts are not part of the comparison.
     */
    @Override
    public boolean hasEqualContent(@Nonnull Object object) {
        if (!(object instanceof ProductCellViewModelImpl)) {
            return false;
        }
        ProductCellViewModelImpl viewModel = (ProductCellViewModelImpl) object;

        return Objects.equals(getCurrentPrice(), viewModel.getCurrentPrice()) &&
                Objects.equals(getRegularPrice(), viewModel.getRegularPrice()) &&
                Objects.equals(getComparisonPrice(), viewModel.getComparisonPrice()) &&
                Objects.equals(getPriceValidityPeriod(), viewModel.getPriceValidityPeriod()) &&
                Objects.equals(getPromotionBannerImage(), viewModel.getPromotionBannerImage()) &&
                Objects.equals(isComponentHidden(getAddToCartButton()), isComponentHidden(viewModel.getAddToCartButton())) &&
                Objects.equals(isComponentHidden(getVoilaButton()), isComponentHidden(viewModel.getVoilaButton()));
    }

    /**
     * Returns null for a missing component, so two missing components compare as equal through
     * `Objects.equals`.
     */
    private Boolean isComponentHidden(@Nullable ComponentViewModel componentViewModel) {
        return componentViewModel == null ? null : componentViewModel.isHidden();
    }

    /**
     * Null once the delegate has been collected, cleared or never set.
     */
    @Nullable
    @Override
    public ProductCellNavigationDelegate getNavigationDelegate() {
        return this.weakNavigationDelegate.get();
    }

    /**
     * Wraps the new delegate weakly; passing null clears it, as `cancel` does.
     */
    @Override
    public void setNavigationDelegate(@Nullable ProductCellNavigationDelegate productCellNavigationDelegate) {
        this.weakNavigationDelegate = new SCRATCHWeakReference<>(productCellNavigationDelegate);
    }

    /**
     * Maps each validity period to a stream saying whether the cart button should be hidden,
     * reaching the view model through a weak parent.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class SwitchMapFromValidityPeriodToShouldHideCartButtonFunction extends SCRATCHFunctionWithWeakParent<ValidityPeriod, SCRATCHObservable<Boolean>, ProductCellViewModelImpl> {

        private final Context context;

        public SwitchMapFromValidityPeriodToShouldHideCartButtonFunction(Context context, ProductCellViewModelImpl productCellViewModelImpl) {
            super(productCellViewModelImpl);
            this.context = context;
        }

        @Override
        protected SCRATCHObservable<Boolean> apply(ValidityPeriod validityPeriod,
                                                   @Nonnull ProductCellViewModelImpl viewModel) {

            // For an upcoming flyer period, the cart button is hidden whenever the favourite store
            // is in the Voila area (any type but NOT_AVAILABLE), and this check takes priority
            // over the context's hide flag.
            if (context.getProductContext().sectionType() == SectionType.FenrolorFlyer && validityPeriod == ValidityPeriod.UPCOMING) {
                return viewModel
                        .voilaAreaUseCaseBridge
                        .isUserFavouriteStoreInsideVoilaArea()
                        .map(voilaAvailabilityResult ->
                                voilaAvailabilityResult.getType() != VoilaAvailabilityTypeCore.NOT_AVAILABLE);
            }
            // In all other cases the context's own hide flag decides, as a single fixed value.
            if (context.getProductContext().hideAddToCart()) {
                return SCRATCHObservables.just(true);
            }
            return SCRATCHObservables.just(false);
        }

        @Override
        protected SCRATCHObservable<Boolean> defaultValue() {
            // Without a result from `apply`, the function falls back to a stream of false, which
            // keeps the button visible.
            return SCRATCHObservables.just(false);
        }
    }

    /**
     * The Voila-availability check is ORed in, so a false from the validity stream never shows a
     * button that Voila availability hides.
     */
    @ParametersAreNonnullByDefault
    private static class ShouldHideCartButtonConsumer implements SCRATCHConsumer2<Boolean, ProductCellViewModelImpl> {
        @Override
        public void accept(Boolean shouldHideCartButton, ProductCellViewModelImpl viewModel) {
            viewModel.addToCartButton.setIsHidden(viewModel.isAddToCartHiddenBecauseOfVoilaAvailability() || shouldHideCartButton);
        }
    }

}
