/*
 * Creates and holds one process-wide dependency scope for the app core, and fills it with every
 * binding the core needs. get() builds the single CoreScope lazily under double-checked locking. A
 * static reentry flag makes a nested creation attempt throw instead of building a second scope.
 * initialize() registers, in this order, four qualifier predicates, 181 type-keyed providers, 14
 * singletons built on the spot that receive the scope and a URL template, and 41 per-class
 * injectors. Ten interfaces are registered twice, once per banner value, and four entries carry a
 * name qualifier; every other provider entry carries empty qualifier values.
 */
package com.pelranex;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchNamed;
import com.dralanor.itch.core.qualifier.ItchNamedPredicate;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.clock.SCRATCHAlarmClock;
import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.date.SCRATCHCalendar;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.annotations.BannerComponent;
import com.pelranex.annotations.BannerComponentPredicate;
import com.pelranex.annotations.UiComponentPredicate;
import com.pelranex.api.HttpHeaderProviderOverture_ItchProvider;
import com.pelranex.api.SequentialRequestPredicate;
import com.pelranex.api.coupon.CouponHttpFactory;
import com.pelranex.api.coupon.CouponHttpFactory_ItchImplementation;
import com.pelranex.api.ecom.fulfillment.FulfillmentHttpFactory;
import com.pelranex.api.ecom.fulfillment.FulfillmentHttpFactory_ItchImplementation;
import com.pelranex.api.ecom.payment.configuration.PaymentConfigurationHttpFactory;
import com.pelranex.api.ecom.payment.configuration.PaymentConfigurationHttpFactory_ItchImplementation;
import com.pelranex.api.ecom.payment.online.CheckoutOnlinePaymentHttpFactory;
import com.pelranex.api.ecom.payment.online.CheckoutOnlinePaymentHttpFactory_ItchImplementation;
import com.pelranex.api.ecom.timeslots.ReservationHttpFactory;
import com.pelranex.api.ecom.timeslots.ReservationHttpFactory_ItchImplementation;
import com.pelranex.api.ecom.weeklygift.GiftHttpFactory;
import com.pelranex.api.ecom.weeklygift.GiftHttpFactory_ItchImplementation;
import com.pelranex.api.overture.AddressBookHttpFactory;
import com.pelranex.api.overture.AddressBookHttpFactory_ItchImplementation;
import com.pelranex.api.overture.LookUpHttpOperationFactory;
import com.pelranex.api.overture.LookUpHttpOperationFactory_ItchImplementation;
import com.pelranex.api.overture.OrderHttpOperationFactory;
import com.pelranex.api.overture.OrderHttpOperationFactory_ItchImplementation;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.api.overture.ProductHttpOperationFactory_ItchImplementation;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture_ItchImplementation;
import com.pelranex.api.overture.lists.CartHttpOperationFactory;
import com.pelranex.api.overture.lists.CartHttpOperationFactory_ItchImplementation;
import com.pelranex.api.overture.lists.ShoppingCartHttpOperationFactory;
import com.pelranex.api.overture.lists.ShoppingCartHttpOperationFactory_ItchImplementation;
import com.pelranex.application.ApplicationShortcutItemsProvider;
import com.pelranex.application.overture.ApplicationShortcutItemsProviderOverture_ItchProvider;
import com.pelranex.bootstrap.ItchConfig_ItchProviders;
import com.pelranex.config.Configuration;
import com.pelranex.config.ConfigurationService;
import com.pelranex.config.ConfigurationServiceOverture_ItchProvider;
import com.pelranex.config.Configuration_ItchInjector;
import com.pelranex.context.LanguageProvider;
import com.pelranex.context.LanguageProviderImpl_ItchProvider;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.context.iga.ApplicationContextImpl_ItchProvider;
import com.pelranex.context.iga.TimezoneProviderIGA_ItchProvider;
import com.pelranex.context.thrifty.TimezoneProviderThriftyFoods_ItchProvider;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.AddressController;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.controller.FlyerController;
import com.pelranex.controller.LookUpController;
import com.pelranex.controller.OrderController;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.PromotionController;
import com.pelranex.controller.RecipeController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.StoreController;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.controller.deeplinking.DeepLinkingControllerImpl_ItchProvider;
import com.pelranex.controller.deeplinking.providers.DeepLinkHandlerProvider;
import com.pelranex.controller.deeplinking.providers.DeepLinkHandlerProviderIGA_ItchProvider;
import com.pelranex.controller.deeplinking.providers.DeepLinkHandlerProviderTFS_ItchProvider;
import com.pelranex.controller.deeplinking.trackers.DeepLinkTrackerProvider;
import com.pelranex.controller.deeplinking.trackers.DeepLinkTrackerProviderImpl_ItchProvider;
import com.pelranex.controller.impl.AnalyticsControllerImpl_ItchProvider;
import com.pelranex.controller.impl.ConnectivityControllerImpl_ItchProvider;
import com.pelranex.controller.impl.FlyerControllerImpl_ItchProvider;
import com.pelranex.controller.impl.OrderControllerImpl_ItchProvider;
import com.pelranex.controller.impl.PromotionControllerImpl_ItchProvider;
import com.pelranex.controller.impl.iga.AccountControllerIGA_ItchProvider;
import com.pelranex.controller.impl.iga.AddressControllerImpl_ItchProvider;
import com.pelranex.controller.impl.iga.LookUpControllerIGA_ItchProvider;
import com.pelranex.controller.impl.iga.ProductControllerIGA_ItchProvider;
import com.pelranex.controller.impl.iga.RecipeControllerImpl_ItchProvider;
import com.pelranex.controller.impl.iga.ShoppingListControllerOverture_ItchProvider;
import com.pelranex.controller.impl.iga.StoreControllerIGA_ItchProvider;
import com.pelranex.controller.impl.operations.LookUpOperationFactory;
import com.pelranex.controller.impl.operations.iga.LookUpOperationFactoryIGA_ItchProvider;
import com.pelranex.controller.impl.operations.thrifty.LookUpOperationFactoryThrifty_ItchProvider;
import com.pelranex.controller.notifications.PushNotificationController;
import com.pelranex.controller.notifications.impl.PushNotificationControllerImpl_ItchProvider;
import com.pelranex.controller.notifications.provider.PushNotificationHandlerProvider;
import com.pelranex.controller.notifications.provider.PushNotificationHandlerProviderIGA_ItchProvider;
import com.pelranex.controller.notifications.provider.PushNotificationHandlerProviderTFS_ItchProvider;
import com.pelranex.controller.viewdata.FlyerViewDataFactory;
import com.pelranex.controller.viewdata.impl.FeeLineViewDataImpl_ItchInjector;
import com.pelranex.controller.viewdata.impl.FlyerViewDataFactoryIGA_ItchProvider;
import com.pelranex.controller.viewdata.impl.FlyerViewDataImpl;
import com.pelranex.controller.viewdata.impl.FlyerViewDataImpl_ItchInjector;
import com.pelranex.controller.viewdata.impl.OrderDetailViewDataImpl;
import com.pelranex.controller.viewdata.impl.OrderDetailViewDataImpl_ItchInjector;
import com.pelranex.controller.viewdata.impl.OrderViewDataImpl;
import com.pelranex.controller.viewdata.impl.OrderViewDataImpl_ItchInjector;
import com.pelranex.controller.viewdata.impl.PlaceholderShoppingList;
import com.pelranex.controller.viewdata.impl.PlaceholderShoppingList_ItchInjector;
import com.pelranex.controller.viewdata.impl.PriceValidityViewDataImpl;
import com.pelranex.controller.viewdata.impl.PriceValidityViewDataImpl_ItchInjector;
import com.pelranex.controller.viewdata.impl.ProductDetailViewDataImpl;
import com.pelranex.controller.viewdata.impl.ProductDetailViewDataImpl_ItchInjector;
import com.pelranex.controller.viewdata.impl.ProductViewDataImpl;
import com.pelranex.controller.viewdata.impl.ProductViewDataImpl_ItchInjector;
import com.pelranex.controller.viewdata.impl.ProfileViewDataImpl;
import com.pelranex.controller.viewdata.impl.ProfileViewDataImpl_ItchInjector;
import com.pelranex.controller.viewdata.impl.ScanSpecialContentViewDataImpl;
import com.pelranex.controller.viewdata.impl.ScanSpecialContentViewDataImpl_ItchInjector;
import com.pelranex.controller.viewdata.impl.ShoppingListDetailSortFieldViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListDetailSortFieldViewDataImpl_ItchInjector;
import com.pelranex.controller.viewdata.impl.ShoppingListDetailViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListDetailViewDataImpl_ItchInjector;
import com.pelranex.controller.viewdata.impl.ShoppingListItemProductViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListItemProductViewDataImpl_ItchInjector;
import com.pelranex.controller.viewdata.impl.ShoppingListViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListViewDataImpl_ItchInjector;
import com.pelranex.controller.viewdata.impl.StoreOpeningHourExceptionViewDataImpl;
import com.pelranex.controller.viewdata.impl.StoreOpeningHourExceptionViewDataImpl_ItchInjector;
import com.pelranex.controller.viewdata.impl.StoreOpeningHourViewDataImpl;
import com.pelranex.controller.viewdata.impl.StoreOpeningHourViewDataImpl_ItchInjector;
import com.pelranex.controller.viewdata.impl.StoreSummaryViewDataImpl;
import com.pelranex.controller.viewdata.impl.StoreSummaryViewDataImpl_ItchInjector;
import com.pelranex.controller.viewdata.impl.overture.RecipeSummaryViewDataImplOverture;
import com.pelranex.controller.viewdata.impl.overture.RecipeSummaryViewDataImplOverture_ItchInjector;
import com.pelranex.controller.viewdata.impl.overture.StoreDetailViewDataImplOverture;
import com.pelranex.controller.viewdata.impl.overture.StoreDetailViewDataImplOverture_ItchInjector;
import com.pelranex.controller.viewdata.impl.overture.StoreOpeningHourExceptionViewDataImplOverture;
import com.pelranex.controller.viewdata.impl.overture.StoreOpeningHourExceptionViewDataImplOverture_ItchInjector;
import com.pelranex.controller.viewdata.impl.overture.StoreOpeningHourViewDataImplOverture;
import com.pelranex.controller.viewdata.impl.overture.StoreOpeningHourViewDataImplOverture_ItchInjector;
import com.pelranex.controller.viewdata.impl.overture.StoreOpeningTimeViewDataImplOverture;
import com.pelranex.controller.viewdata.impl.overture.StoreOpeningTimeViewDataImplOverture_ItchInjector;
import com.pelranex.controller.viewdata.impl.overture.StoreSummaryViewDataImplOverture;
import com.pelranex.controller.viewdata.impl.overture.StoreSummaryViewDataImplOverture_ItchInjector;
import com.pelranex.datasource.mealplanner.HttpMyMealsDataSource;
import com.pelranex.datasource.mealplanner.HttpMyMealsDataSource_ItchImplementation;
import com.pelranex.environment.EnvironmentProvider;
import com.pelranex.environment.overture.iga.EnvironmentProviderIGA_ItchProvider;
import com.pelranex.environment.overture.thriftyfoods.EnvironmentProviderTFS_ItchProvider;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.model.querybuilder.impl.QueryBuilderImpl_ItchProvider;
import com.pelranex.movetoscratch.privacy.SCRATCHMonitoringToolsManager;
import com.pelranex.movetoscratch.privacy.SCRATCHMonitoringToolsManagerImpl_ItchProvider;
import com.pelranex.movetoscratch.privacy.SCRATCHPrivacySettings;
import com.pelranex.movetoscratch.privacy.SCRATCHPrivacySettingsImpl_ItchProvider;
import com.pelranex.movetoscratch.util.SCRATCHUUIDFactory;
import com.pelranex.presenter.checkout.CheckoutCommentPresenter;
import com.pelranex.presenter.checkout.CheckoutPickupDetailPresenter;
import com.pelranex.presenter.checkout.CheckoutSummaryPresenter;
import com.pelranex.presenter.checkout.address.CheckoutAddressChildPresenter;
import com.pelranex.presenter.checkout.address.impl.CheckoutBillingAddressChildPresenterImpl_ItchProvider;
import com.pelranex.presenter.checkout.address.impl.CheckoutShippingAddressChildPresenterImpl_ItchProvider;
import com.pelranex.presenter.checkout.favouritestore.CheckoutFavouriteStoreChildPresenter;
import com.pelranex.presenter.checkout.favouritestore.impl.CheckoutFavouriteStoreChildPresenterImpl_ItchProvider;
import com.pelranex.presenter.checkout.impl.CheckoutCommentPresenterImpl_ItchProvider;
import com.pelranex.presenter.checkout.impl.CheckoutPickupDetailPresenterImpl_ItchProvider;
import com.pelranex.presenter.checkout.impl.CheckoutSummaryPresenterImpl_ItchProvider;
import com.pelranex.presenter.checkout.review.impl.CheckoutReviewPresenterImpl_ItchProvider;
import com.pelranex.presenter.fulfillment.CheckoutFulfillmentMethodsPresenter;
import com.pelranex.presenter.fulfillment.impl.CheckoutFulfillmentMethodsPresenterImpl_ItchProvider;
import com.pelranex.presenter.fulfillment.viewdata.impl.FulfillmentMethodViewDataImpl;
import com.pelranex.presenter.fulfillment.viewdata.impl.FulfillmentMethodViewDataImpl_ItchInjector;
import com.pelranex.presenter.gift.CheckoutWeeklyGiftPresenter;
import com.pelranex.presenter.gift.impl.CheckoutWeeklyGiftPresenterImpl_ItchProvider;
import com.pelranex.presenter.gift.viewData.impl.NoGiftViewDataImpl;
import com.pelranex.presenter.gift.viewData.impl.NoGiftViewDataImpl_ItchInjector;
import com.pelranex.presenter.neareststorefordeliverylist.NearestStoresForDeliveryPresenter;
import com.pelranex.presenter.neareststorefordeliverylist.impl.NearestStoresForDeliveryPresenterImpl_ItchProvider;
import com.pelranex.presenter.onlinepayment.CheckoutOnlinePaymentPresenter;
import com.pelranex.presenter.onlinepayment.impl.CheckoutOnlinePaymentPresenterImpl_ItchProvider;
import com.pelranex.presenter.payment.CheckoutPaymentPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentDisclaimerPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentMethodsPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentNewCardPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentTypesPresenter;
import com.pelranex.presenter.payment.child.CheckoutWalletPresenter;
import com.pelranex.presenter.payment.child.impl.CheckoutPaymentDisclaimerPresenterImpl_ItchProvider;
import com.pelranex.presenter.payment.child.impl.CheckoutPaymentMethodsPresenterImpl_ItchProvider;
import com.pelranex.presenter.payment.child.impl.CheckoutPaymentNewCardPresenterImpl_ItchProvider;
import com.pelranex.presenter.payment.child.impl.CheckoutPaymentTypesPresenterImpl_ItchProvider;
import com.pelranex.presenter.payment.child.impl.CheckoutWalletPresenterImpl_ItchProvider;
import com.pelranex.presenter.payment.child.viewData.impl.AddNewCardViewDataImpl;
import com.pelranex.presenter.payment.child.viewData.impl.AddNewCardViewDataImpl_ItchInjector;
import com.pelranex.presenter.payment.child.viewData.impl.CheckoutOnlinePaymentTermsConditionsViewDataImpl;
import com.pelranex.presenter.payment.child.viewData.impl.CheckoutOnlinePaymentTermsConditionsViewDataImpl_ItchInjector;
import com.pelranex.presenter.payment.child.viewData.impl.PaymentDisclaimerViewDataImpl;
import com.pelranex.presenter.payment.child.viewData.impl.PaymentDisclaimerViewDataImpl_ItchInjector;
import com.pelranex.presenter.payment.impl.CheckoutPaymentPresenterImpl_ItchProvider;
import com.pelranex.presenter.productavailability.CheckoutProductAvailabilityPresenter;
import com.pelranex.presenter.productavailability.impl.CheckoutProductAvailabilityPresenterImpl_ItchProvider;
import com.pelranex.presenter.productavailability.viewdata.impl.CheckoutProductsAvailabilityItemRemovedViewDataImpl;
import com.pelranex.presenter.productavailability.viewdata.impl.CheckoutProductsAvailabilityItemRemovedViewDataImpl_ItchInjector;
import com.pelranex.presenter.productavailability.viewdata.impl.CheckoutProductsAvailabilityPriceChangedViewDataImpl;
import com.pelranex.presenter.productavailability.viewdata.impl.CheckoutProductsAvailabilityPriceChangedViewDataImpl_ItchInjector;
import com.pelranex.presenter.productavailability.viewdata.impl.CheckoutProductsAvailabilityViewDataImpl;
import com.pelranex.presenter.productavailability.viewdata.impl.CheckoutProductsAvailabilityViewDataImpl_ItchInjector;
import com.pelranex.presenter.receipt.CheckoutReceiptPresenter;
import com.pelranex.presenter.receipt.impl.CheckoutReceiptPresenterImpl_ItchProvider;
import com.pelranex.presenter.receipt.viewData.impl.CheckoutReceiptViewDataImpl;
import com.pelranex.presenter.receipt.viewData.impl.CheckoutReceiptViewDataImpl_ItchInjector;
import com.pelranex.presenter.review.CheckoutReviewPresenter;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewLoyaltyViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewLoyaltyViewDataImpl_ItchInjector;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewOrderCommentViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewOrderCommentViewDataImpl_ItchInjector;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewPaymentDetailsViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewPaymentDetailsViewDataImpl_ItchInjector;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewProductViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewProductViewDataImpl_ItchInjector;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewProductsViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewProductsViewDataImpl_ItchInjector;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewPromoCodeViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewPromoCodeViewDataImpl_ItchInjector;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewStoreViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewStoreViewDataImpl_ItchInjector;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewTimeSlotViewDataImpl;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewTimeSlotViewDataImpl_ItchInjector;
import com.pelranex.presenter.scan.ScanPresenter;
import com.pelranex.presenter.scan.ScanRecognizerProvider;
import com.pelranex.presenter.scan.impl.ScanPresenterImpl_ItchProvider;
import com.pelranex.presenter.scan.impl.iga.ScanRecognizerProviderImpl_ItchProvider;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterTotalsReader;
import com.pelranex.presenter.shoppinglists.ShoppingListDetailPresenter;
import com.pelranex.presenter.shoppinglists.impl.ShoppingCartFooterPresenterImpl_ItchProvider;
import com.pelranex.presenter.shoppinglists.impl.ShoppingCartFooterTotalsReaderImpl_ItchProvider;
import com.pelranex.presenter.shoppinglists.impl.ShoppingListDetailPresenterOverture_ItchProvider;
import com.pelranex.presenter.storelocator.StoreLocatorPresenter;
import com.pelranex.presenter.storelocator.UpdateStoreStrategy;
import com.pelranex.presenter.storelocator.impl.StoreLocatorCheckoutPresenterIGA_ItchProvider;
import com.pelranex.presenter.storelocator.impl.UpdateStoreCheckoutStrategy_ItchProvider;
import com.pelranex.presenter.timeslots.CheckoutTimeSlotsPresenter;
import com.pelranex.presenter.timeslots.impl.CheckoutTimeSlotsPresenterImpl_ItchProvider;
import com.pelranex.repository.mealplanner.recipelist.CacheDataSource;
import com.pelranex.repository.mealplanner.recipelist.MyMealsRepository;
import com.pelranex.repository.mealplanner.recipelist.favourites.FavouriteRecipesRepository;
import com.pelranex.repository.mealplanner.recipelist.favourites.FavouriteRecipesRepositoryImpl_ItchProvider;
import com.pelranex.repository.mealplanner.recipelist.impl.CacheDataSourceImpl_ItchProvider;
import com.pelranex.repository.mealplanner.recipelist.impl.MyMealsRepositoryImpl_ItchProvider;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.AddressBookServiceImpl_ItchProvider;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.CartScopeProvider;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ErrorReportingService;
import com.pelranex.service.FeatureSetService;
import com.pelranex.service.InitializationService;
import com.pelranex.service.NumberFormatter;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.service.cart.CartScopeProviderImpl_ItchProvider;
import com.pelranex.service.cart.ShoppingListServiceBridged_ItchProvider;
import com.pelranex.service.coupon.CouponService;
import com.pelranex.service.coupon.impl.CouponServiceImpl_ItchProvider;
import com.pelranex.service.ecom.checkout.CheckoutGiftService;
import com.pelranex.service.ecom.checkout.CheckoutOnlinePaymentService;
import com.pelranex.service.ecom.checkout.CheckoutPaymentService;
import com.pelranex.service.ecom.checkout.CheckoutReservationService;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.ecom.checkout.CheckoutShipmentService;
import com.pelranex.service.ecom.checkout.FulfillmentService;
import com.pelranex.service.ecom.checkout.OrderService;
import com.pelranex.service.ecom.checkout.impl.CheckoutGiftServiceImpl_ItchProvider;
import com.pelranex.service.ecom.checkout.impl.CheckoutOnlinePaymentServiceImpl_ItchProvider;
import com.pelranex.service.ecom.checkout.impl.CheckoutPaymentServiceImpl_ItchProvider;
import com.pelranex.service.ecom.checkout.impl.CheckoutReservationServiceImpl_ItchProvider;
import com.pelranex.service.ecom.checkout.impl.CheckoutServiceImpl_ItchProvider;
import com.pelranex.service.ecom.checkout.impl.CheckoutShipmentServiceImpl_ItchProvider;
import com.pelranex.service.ecom.checkout.impl.FulfillmentServiceImpl_ItchProvider;
import com.pelranex.service.ecom.checkout.impl.OrderServiceImpl_ItchProvider;
import com.pelranex.service.ecom.checkout.session.CheckoutSessionWrapper;
import com.pelranex.service.ecom.checkout.session.impl.CheckoutSessionWrapperImpl_ItchProvider;
import com.pelranex.service.gigya.GigyaController;
import com.pelranex.service.gigya.GigyaControllerBase_ItchProvider;
import com.pelranex.service.impl.CurrencyFormatterImpl_ItchProvider;
import com.pelranex.service.impl.DateFormatterImpl_ItchProvider;
import com.pelranex.service.impl.ErrorReportingServiceImpl_ItchProvider;
import com.pelranex.service.impl.NumberFormatterImpl_ItchProvider;
import com.pelranex.service.impl.ValidityPeriodServiceImpl_ItchProvider;
import com.pelranex.service.impl.iga.AnalyticsServiceImpl_ItchProvider;
import com.pelranex.service.impl.iga.FeatureSetServiceIGA_ItchProvider;
import com.pelranex.service.impl.iga.InitializationServiceImpl_ItchProvider;
import com.pelranex.service.impl.thriftyfoods.FeatureSetServiceTFS_ItchProvider;
import com.pelranex.service.leanplum.LeanPlumService;
import com.pelranex.service.leanplum.LeanPlumServiceIGA_ItchProvider;
import com.pelranex.service.leanplum.LeanPlumServiceTFS_ItchProvider;
import com.pelranex.service.marketing.MarketingCampaignService;
import com.pelranex.service.marketing.iga.MarketingCampaignServiceImpl_ItchProvider;
import com.pelranex.service.shoppingcart.ShoppingCartOperationFactory;
import com.pelranex.service.shoppingcart.ShoppingCartReloadStrategy;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.service.shoppingcart.impl.ShoppingCartOperationFactoryImpl_ItchProvider;
import com.pelranex.service.shoppingcart.impl.ShoppingCartReloadStrategyOverture_ItchProvider;
import com.pelranex.service.shoppingcart.impl.ShoppingCartServiceImpl_ItchProvider;
import com.pelranex.service.store.StoreService;
import com.pelranex.service.store.impl.StoreServiceIGA_ItchProvider;
import com.pelranex.usecase.BasicHttpErrorHandler;
import com.pelranex.usecase.cart.BulkAddToCartUseCase;
import com.pelranex.usecase.cart.impl.BulkAddToCartUseCaseImpl_ItchProvider;
import com.pelranex.usecase.impl.BasicHttpErrorHandlerImpl_ItchProvider;
import com.pelranex.usecase.mealplanner.recipe.AddMealToWeekUseCase;
import com.pelranex.usecase.mealplanner.recipe.FavouriteRecipesUseCase;
import com.pelranex.usecase.mealplanner.recipe.RemoveMealFromWeekUseCase;
import com.pelranex.usecase.mealplanner.recipe.ToggleMealIsCookedUseCase;
import com.pelranex.usecase.mealplanner.recipe.impl.AddMealToWeekUseCaseImpl_ItchProvider;
import com.pelranex.usecase.mealplanner.recipe.impl.FavouriteRecipesUseCaseImpl_ItchProvider;
import com.pelranex.usecase.mealplanner.recipe.impl.RemoveMealFromWeekUseCaseImpl_ItchProvider;
import com.pelranex.usecase.mealplanner.recipe.impl.ToggleMealIsCookedUseCaseImpl_ItchProvider;
import com.pelranex.usecase.mealplanner.recipelist.MyMealsForPeriodUseCase;
import com.pelranex.usecase.mealplanner.recipelist.RecipeDetailsUseCase;
import com.pelranex.usecase.mealplanner.recipelist.RecipesForPeriodUseCase;
import com.pelranex.usecase.mealplanner.recipelist.impl.MyMealsForPeriodUseCaseImpl_ItchProvider;
import com.pelranex.usecase.mealplanner.recipelist.impl.RecipeDetailsUseCaseImpl_ItchProvider;
import com.pelranex.usecase.mealplanner.recipelist.impl.RecipesForPeriodUseCaseImpl_ItchProvider;
import com.pelranex.usecase.pricing.PriceValidityUseCase;
import com.pelranex.usecase.pricing.impl.PriceValidityUseCaseOverture_ItchProvider;
import com.pelranex.usecase.product.ProductDetailsUseCase;
import com.pelranex.usecase.product.ProductQueryUseCase;
import com.pelranex.usecase.product.ProductsUseCase;
import com.pelranex.usecase.product.impl.ProductDetailsUseCaseOverture_ItchProvider;
import com.pelranex.usecase.product.impl.ProductQueryUseCaseOverture_ItchProvider;
import com.pelranex.usecase.product.impl.ProductsUseCaseOverture_ItchProvider;
import com.pelranex.usecase.store.NoStoreSelectedDialogUseCase;
import com.pelranex.usecase.store.NoStoreSelectedDialogUseCaseImpl_ItchProvider;
import com.pelranex.usecase.user.UserStatusUseCaseCore;
import com.pelranex.usecase.user.UserStatusUseCaseCoreImpl_ItchProvider;
import com.pelranex.usecase.voila.TransferToVoilaUseCase;
import com.pelranex.usecase.voila.TransferToVoilaUseCaseImpl_ItchProvider;
import com.pelranex.usecase.voila.VoilaNavigationUseCase;
import com.pelranex.usecase.voila.VoilaNavigationUseCaseImpl_ItchProvider;
import com.pelranex.viewmodel.ScreenReloadStrategy;
import com.pelranex.viewmodel.ScreenReloadStrategyIGA_ItchProvider;
import com.pelranex.viewmodel.ScreenReloadStrategyThriftyFoods_ItchProvider;
import com.pelranex.viewmodel.ViewModelFactoriesConfiguration_ItchProviders;
import com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModel;
import com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModelImpl;
import com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.components.LabeledSwitchViewModel;
import com.pelranex.viewmodel.components.LabeledSwitchViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModelImpl;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.components.grid.ErrorCellViewModel;
import com.pelranex.viewmodel.components.grid.ErrorCellViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.components.pager.PagerContainerViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.components.pager.PagerViewModel;
import com.pelranex.viewmodel.lottie.LottieAnimationViewModel;
import com.pelranex.viewmodel.lottie.LottieAnimationViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.mealplanner.MealPlannerPeriodUseCase;
import com.pelranex.viewmodel.mealplanner.MealPlannerPeriodUseCaseImpl_ItchProvider;
import com.pelranex.viewmodel.mealplanner.MealPlannerRecipeAddRemoveButtonViewModel;
import com.pelranex.viewmodel.mealplanner.MealPlannerRecipeAddRemoveButtonViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.mealplanner.MealPlannerRecipeCellViewModel;
import com.pelranex.viewmodel.mealplanner.MealPlannerRecipeCellViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselPreferencesHeaderViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModel;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselRecipeViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselViewModel;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCarouselViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerHeaderPickerViewModel;
import com.pelranex.viewmodel.mealplanner.carousel.filters.MealPlannerCarouselPreferencesViewModel;
import com.pelranex.viewmodel.mealplanner.carousel.filters.MealPlannerCarouselPreferencesViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.mealplanner.carousel.provider.MealPlannerCarouselRecipeListContentProvider;
import com.pelranex.viewmodel.mealplanner.carousel.provider.MealPlannerCarouselRecipeListContentProviderImpl_ItchProvider;
import com.pelranex.viewmodel.mealplanner.carousel.provider.MealPlannerPrepTimeRepository;
import com.pelranex.viewmodel.mealplanner.carousel.provider.MealPlannerPrepTimeRepositoryImpl_ItchProvider;
import com.pelranex.viewmodel.mealplanner.onboarding.MealPlannerOnboardingContentProvider;
import com.pelranex.viewmodel.mealplanner.onboarding.MealPlannerOnboardingContentProviderImpl_ItchProvider;
import com.pelranex.viewmodel.mealplanner.onboarding.MealPlannerOnboardingSlidesViewModel;
import com.pelranex.viewmodel.mealplanner.onboarding.MealPlannerOnboardingSlidesViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.mealplanner.onboarding.TadaPresentationViewModel;
import com.pelranex.viewmodel.mealplanner.onboarding.TadaPresentationViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.mealplanner.recipelist.MealPlannerRecipeListViewModel;
import com.pelranex.viewmodel.mealplanner.recipelist.MealPlannerRecipeListViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.mealplanner.recipelist.cells.MealPlannerRecipeDisclaimerCellViewModel;
import com.pelranex.viewmodel.mealplanner.recipelist.cells.MealPlannerRecipeDisclaimerCellViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.mealplanner.recipelist.cells.MyMealsForPeriodRecipeCellViewModel;
import com.pelranex.viewmodel.mealplanner.recipelist.cells.MyMealsForPeriodRecipeCellViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.mealplanner.recipelist.picker.MealPlannerRecipeListPickerViewModel;
import com.pelranex.viewmodel.mealplanner.recipelist.picker.MealPlannerRecipeListPickerViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.mealplanner.recipelist.provider.MealPlannerRecipeListContentProvider;
import com.pelranex.viewmodel.mealplanner.recipelist.provider.MealPlannerRecipeListContentProviderImpl_ItchProvider;
import com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialPageViewModel;
import com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialPageViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialViewModel;
import com.pelranex.viewmodel.mealplanner.tutorials.MealPlannerRecipeTutorialViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.privacy.PrivacySettingsCellViewModel;
import com.pelranex.viewmodel.privacy.PrivacySettingsCellViewModelImpl;
import com.pelranex.viewmodel.privacy.PrivacySettingsCellViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.privacy.PrivacySettingsViewModel;
import com.pelranex.viewmodel.privacy.PrivacySettingsViewModelImpl;
import com.pelranex.viewmodel.privacy.PrivacySettingsViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.product.cells.DetailProductCellViewModel;
import com.pelranex.viewmodel.product.cells.DetailProductCellViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.product.cells.ProductCellViewModel;
import com.pelranex.viewmodel.product.cells.ProductCellViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.product.detail.ProductDetailViewModel;
import com.pelranex.viewmodel.product.detail.ProductDetailViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.product.detail.provider.ProductDetailContentProviderFactory;
import com.pelranex.viewmodel.product.detail.provider.ProductDetailContentProviderFactoryImpl_ItchProvider;
import com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel;
import com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel;
import com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.recipe.cells.RecipeRegularViewModel;
import com.pelranex.viewmodel.recipe.cells.RecipeRegularViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.recipe.cells.RecipeSummaryViewModelFactory;
import com.pelranex.viewmodel.recipe.cells.RecipeSummaryViewModelFactory_ItchProvider;
import com.pelranex.viewmodel.recipe.cells.RecipeViewModelFactory;
import com.pelranex.viewmodel.recipe.cells.RecipeViewModelFactoryImpl_ItchProvider;
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel;
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.recipe.details.components.RecipeDetailsMealPlannerPeriodLabelViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeDetailsMealPlannerPeriodLabelViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.recipe.list.RecipeListViewModel;
import com.pelranex.viewmodel.recipe.list.RecipeListViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.recipe.list.provider.RecipeListContentProvider;
import com.pelranex.viewmodel.recipe.list.provider.impl.RecipeListContentProviderImpl_ItchProvider;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.shoppinglist.list.recipes.ShoppingListAvailableRecipeListsUseCase;
import com.pelranex.viewmodel.shoppinglist.list.recipes.ShoppingListAvailableRecipeListsUseCaseImpl_ItchProvider;
import com.pelranex.viewmodel.shoppinglist.tab.ListTabContentProvider;
import com.pelranex.viewmodel.shoppinglist.tab.ListTabViewModel;
import com.pelranex.viewmodel.shoppinglist.tab.ListTabViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.shoppinglist.tab.impl.ListTabContentProviderImplIGA_ItchProvider;
import com.pelranex.viewmodel.shoppinglist.tab.impl.ListTabContentProviderImplTFS_ItchProvider;
import com.pelranex.viewmodel.spotlight.SpotlightViewModel;
import com.pelranex.viewmodel.spotlight.SpotlightViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.spotlight.target.SpotlightTargetViewModel;
import com.pelranex.viewmodel.spotlight.target.SpotlightTargetViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.stylesheet.Stylesheet;
import com.pelranex.viewmodel.stylesheet.StylesheetIGA_ItchProvider;
import com.pelranex.viewmodel.stylesheet.StylesheetTFS_ItchProvider;
import com.pelranex.viewmodel.textfield.TextInputViewModel;
import com.pelranex.viewmodel.textfield.TextInputViewModelImpl;
import com.pelranex.viewmodel.textfield.TextInputViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.transfer.TransferButtonsViewModel;
import com.pelranex.viewmodel.transfer.TransferButtonsViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.voila.CFC2VoilaOrderHistoryBannerViewModel;
import com.pelranex.viewmodel.voila.CFC2VoilaOrderHistoryBannerViewModelImpl_ItchProvider;
import com.pelranex.viewmodel.voila.CFC2VoilaShoppingCartBannerViewModel;
import com.pelranex.viewmodel.voila.CFC2VoilaShoppingCartBannerViewModelImpl_ItchProvider;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Final, with a private constructor, so get() is the only way to obtain an instance. The class
 * adds no instance fields, and all scope contents come from the registration calls in
 * initialize().
 */
public final class CoreScope extends ItchScope {
    /**
     * Holds the one scope once built. volatile is what makes the unlocked read in get() valid:
     * under the Java memory model, a thread that reads a non-null reference through a volatile
     * field also sees every write the constructor made before the assignment.
     */
    private static volatile CoreScope instance = null;
    /**
     * Set to true by the first thread that reaches construction, and not reset anywhere in this
     * class. It is needed because the class lock alone cannot catch a nested get() on the same
     * thread: Java monitors are reentrant, so that thread would pass the lock and still find
     * instance null.
     */
    private static AtomicBoolean reentryBarrier = new AtomicBoolean(false);

    /**
     * Empty body, so any work done at creation comes from the ItchScope superclass constructor.
     * Private so that no code outside get() can make a second scope.
     */
    private CoreScope() {
    }

    /**
     * Use to retrieve an instance of a scope. Ensures the scope is configured only once and the same instance is
     * returned always.
     * <p>
     * Thread safe: double lock check.
     *
     * @return the instance of an {@link ItchScope}
     */
    public static CoreScope get() {
        // Unlocked fast path: after the first successful creation, every call returns from here
        // without touching the class lock, which keeps repeated get() calls cheap.
        if (instance == null) {
            // Only one thread at a time may create the scope. A second thread that also saw null
            // blocks here until the first leaves the block, and by then instance is set.
            synchronized (CoreScope.class) {
                // Re-read under the lock. Example: threads A and B both see null above; A takes
                // the lock, builds and assigns; B then takes the lock, sees the object A stored,
                // skips creation and returns it, so exactly one scope exists.
                if (instance == null) {
                    // compareAndSet switches the flag from false to true only once. Trace of a
                    // nested call: thread T sets the flag and enters the constructor; if anything
                    // run during construction calls get() on T, the outer check still sees null,
                    // the reentrant lock lets T in, the inner check sees null, and compareAndSet
                    // now returns false, so the call throws.
                    if (!reentryBarrier.compareAndSet(false, true)) {
                        // Thrown while the class lock is held; Java releases the monitor as the
                        // exception leaves the synchronized block, so other threads waiting on the
                        // lock can go on.
                        throw new IllegalStateException("Scope.get() cannot be called while initializing. For example: check for any Scope.get().inject(this) in objects provided by configurators");
                    }

                    // Assigned only after the constructor returns, so instance stays null for the
                    // whole of construction. That is why the flag, not the null check, is what
                    // detects a nested call.
                    instance = new CoreScope();
                }
            }
        }
        // Every caller after the first creation receives this same object.
        return instance;
    }

    /**
     * After the predicates, registers 181 provider entries, 14 singletons and 41 injectors.
     * Provider entries only hand over provider objects at this point. The singletons and
     * injectors, by contrast, are instantiated inside this method and each is given this scope, so
     * their constructors see only what was registered before them.
     */
    @Override
    public void initialize() {
        // Predicate registration comes before every provider entry. ItchNamedPredicate and
        // BannerComponentPredicate match the only two qualifier annotations used by the entries
        // below. No entry in this method carries a UI-component or sequential-request qualifier.
        registerProviderPredicate(new UiComponentPredicate());
        registerProviderPredicate(new SequentialRequestPredicate());
        // Goes with the ItchNamed qualifiers, which appear on four entries: two named Checkout,
        // plus the Shipping and Billing address presenters.
        registerProviderPredicate(new ItchNamedPredicate());
        // Goes with the BannerComponent qualifiers, which appear on 20 entries: ten interfaces,
        // each registered exactly once for each of two banner values.
        registerProviderPredicate(new BannerComponentPredicate());
        // Every provider entry has the same shape: a list of type keys, a provider object created
        // here, a boolean flag, and qualifier values. Arrays.asList would allow several keys for
        // one provider, but each list in this method holds exactly one. The explicit ItchType.<T>
        // witness ties the key's generic type to the class literal. QueryBuilder is flagged false,
        // the value used for every presenter and view model in this method.
        registerProviderForTypes(Arrays.asList(
                ItchType.<QueryBuilder>of(QueryBuilder.class)
        ), new QueryBuilderImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // Flagged true, the value used for every service, controller and repository type
        // registered in this method. When adding a type, use the same flag as the other types in
        // its group.
        registerProviderForTypes(Arrays.asList(
                ItchType.<CartScopeProvider>of(CartScopeProvider.class)
        ), new CartScopeProviderImpl_ItchProvider(), true, ItchQualifierValues.empty());
        // ItchQualifierValues.empty() is used only for types that have a single entry. Every type
        // registered twice in this method instead has qualifier values that differ between its two
        // entries.
        registerProviderForTypes(Arrays.asList(
                ItchType.<ShoppingListService>of(ShoppingListService.class)
        ), new ShoppingListServiceBridged_ItchProvider(), true, ItchQualifierValues.empty());
        // The only StoreService entry, and it carries empty qualifier values even though the
        // provider's class name has a banner suffix. The same kind of suffix appears on the
        // product, lookup, account and store controllers and on the flyer view-data factory, which
        // also have single entries with empty values.
        registerProviderForTypes(Arrays.asList(
                ItchType.<StoreService>of(StoreService.class)
        ), new StoreServiceIGA_ItchProvider(), true, ItchQualifierValues.empty());
        // First entry of a banner pair. The BannerComponent value is a one-element String array,
        // matching an annotation whose value element is an array. The two entries for this
        // interface share the key, the provider shape and the flag, and differ only in that
        // string.
        registerProviderForTypes(Arrays.asList(
                ItchType.<LeanPlumService>of(LeanPlumService.class)
        ), new LeanPlumServiceIGA_ItchProvider(), true, ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{"IGA"}).build());
        // Second entry of the same pair. Its string is the only thing that tells it apart from the
        // entry above, so it must be spelled exactly as in the other nine pairs that use this
        // banner value.
        registerProviderForTypes(Arrays.asList(
                ItchType.<LeanPlumService>of(LeanPlumService.class)
        ), new LeanPlumServiceTFS_ItchProvider(), true, ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{"THRIFTY_FOODS"}).build());
        // The coupon service and the checkout services that follow are single, unqualified entries
        // flagged true. None of them has a banner variant registered here.
        registerProviderForTypes(Arrays.asList(
                ItchType.<CouponService>of(CouponService.class)
        ), new CouponServiceImpl_ItchProvider(), true, ItchQualifierValues.empty());
        // Heads the checkout group: session wrapper, reservation, fulfillment, checkout, payment,
        // shipment, order, online-payment and gift services. All of them use the same flag and
        // empty qualifiers.
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutSessionWrapper>of(CheckoutSessionWrapper.class)
        ), new CheckoutSessionWrapperImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutReservationService>of(CheckoutReservationService.class)
        ), new CheckoutReservationServiceImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<FulfillmentService>of(FulfillmentService.class)
        ), new FulfillmentServiceImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutService>of(CheckoutService.class)
        ), new CheckoutServiceImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutPaymentService>of(CheckoutPaymentService.class)
        ), new CheckoutPaymentServiceImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutShipmentService>of(CheckoutShipmentService.class)
        ), new CheckoutShipmentServiceImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<OrderService>of(OrderService.class)
        ), new OrderServiceImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutOnlinePaymentService>of(CheckoutOnlinePaymentService.class)
        ), new CheckoutOnlinePaymentServiceImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutGiftService>of(CheckoutGiftService.class)
        ), new CheckoutGiftServiceImpl_ItchProvider(), true, ItchQualifierValues.empty());
        // A controller key placed among the services. It uses the true flag, like every other
        // controller in this method.
        registerProviderForTypes(Arrays.asList(
                ItchType.<GigyaController>of(GigyaController.class)
        ), new GigyaControllerBase_ItchProvider(), true, ItchQualifierValues.empty());
        // The shopping-cart service, reload strategy and operation factory are registered
        // together. Of the three, only the reload strategy is flagged false.
        registerProviderForTypes(Arrays.asList(
                ItchType.<ShoppingCartService>of(ShoppingCartService.class)
        ), new ShoppingCartServiceImpl_ItchProvider(), true, ItchQualifierValues.empty());
        // Flagged false, like the update-store and screen-reload strategies below, and unlike the
        // HTTP error-mapping strategy near the end, which is true.
        registerProviderForTypes(Arrays.asList(
                ItchType.<ShoppingCartReloadStrategy>of(ShoppingCartReloadStrategy.class)
        ), new ShoppingCartReloadStrategyOverture_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<ShoppingCartOperationFactory>of(ShoppingCartOperationFactory.class)
        ), new ShoppingCartOperationFactoryImpl_ItchProvider(), true, ItchQualifierValues.empty());
        // The number, currency and date formatters are each registered once, with empty qualifiers
        // and flagged true, so no banner variant of formatting is registered in this scope.
        registerProviderForTypes(Arrays.asList(
                ItchType.<NumberFormatter>of(NumberFormatter.class)
        ), new NumberFormatterImpl_ItchProvider(), true, ItchQualifierValues.empty());
        // One half of the feature-set pair. Its counterpart for the other banner value is
        // registered a few entries later, after the error-reporting service. The two halves are
        // not adjacent, and each keeps its own distinct value.
        registerProviderForTypes(Arrays.asList(
                ItchType.<FeatureSetService>of(FeatureSetService.class)
        ), new FeatureSetServiceTFS_ItchProvider(), true, ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{"THRIFTY_FOODS"}).build());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CurrencyFormatter>of(CurrencyFormatter.class)
        ), new CurrencyFormatterImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<DateFormatter>of(DateFormatter.class)
        ), new DateFormatterImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<ValidityPeriodService>of(ValidityPeriodService.class)
        ), new ValidityPeriodServiceImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<ErrorReportingService>of(ErrorReportingService.class)
        ), new ErrorReportingServiceImpl_ItchProvider(), true, ItchQualifierValues.empty());
        // Completes the feature-set pair started above. Both halves are flagged true and differ
        // only in the banner string.
        registerProviderForTypes(Arrays.asList(
                ItchType.<FeatureSetService>of(FeatureSetService.class)
        ), new FeatureSetServiceIGA_ItchProvider(), true, ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{"IGA"}).build());
        // The initialization, analytics, address-book and marketing-campaign services come from
        // banner-named packages, yet each is registered once, without a qualifier, and with no
        // banner variant.
        registerProviderForTypes(Arrays.asList(
                ItchType.<InitializationService>of(InitializationService.class)
        ), new InitializationServiceImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<AnalyticsService>of(AnalyticsService.class)
        ), new AnalyticsServiceImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<AddressBookService>of(AddressBookService.class)
        ), new AddressBookServiceImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<MarketingCampaignService>of(MarketingCampaignService.class)
        ), new MarketingCampaignServiceImpl_ItchProvider(), true, ItchQualifierValues.empty());
        // First presenter entry. Every presenter registered in this method, from here through the
        // time-slot presenter, is flagged false. Apart from the two named address children and the
        // named store locator, every presenter has empty qualifiers.
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutWeeklyGiftPresenter>of(CheckoutWeeklyGiftPresenter.class)
        ), new CheckoutWeeklyGiftPresenterImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // A named qualifier. Its value is a plain String, unlike the String array of the banner
        // qualifier. The name Checkout is reused by the store-locator entry that follows, but the
        // two keys are different types.
        registerProviderForTypes(Arrays.asList(
                ItchType.<UpdateStoreStrategy>of(UpdateStoreStrategy.class)
        ), new UpdateStoreCheckoutStrategy_ItchProvider(), false, ItchQualifierValues.qualifier(ItchNamed.class).value("value", "Checkout").build());
        // The only StoreLocatorPresenter entry, and it is named. No unnamed entry for this type is
        // registered in this method.
        registerProviderForTypes(Arrays.asList(
                ItchType.<StoreLocatorPresenter>of(StoreLocatorPresenter.class)
        ), new StoreLocatorCheckoutPresenterIGA_ItchProvider(), false, ItchQualifierValues.qualifier(ItchNamed.class).value("value", "Checkout").build());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutReceiptPresenter>of(CheckoutReceiptPresenter.class)
        ), new CheckoutReceiptPresenterImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutFulfillmentMethodsPresenter>of(CheckoutFulfillmentMethodsPresenter.class)
        ), new CheckoutFulfillmentMethodsPresenterImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<NearestStoresForDeliveryPresenter>of(NearestStoresForDeliveryPresenter.class)
        ), new NearestStoresForDeliveryPresenterImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // CheckoutAddressChildPresenter has two implementations, shipping here and billing next,
        // told apart only by their ItchNamed strings. Both are flagged false, and no unnamed entry
        // for this type is registered.
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutAddressChildPresenter>of(CheckoutAddressChildPresenter.class)
        ), new CheckoutShippingAddressChildPresenterImpl_ItchProvider(), false, ItchQualifierValues.qualifier(ItchNamed.class).value("value", "Shipping").build());
        // Same key, provider shape and flag as the shipping entry; the Billing string is the only
        // difference between them.
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutAddressChildPresenter>of(CheckoutAddressChildPresenter.class)
        ), new CheckoutBillingAddressChildPresenterImpl_ItchProvider(), false, ItchQualifierValues.qualifier(ItchNamed.class).value("value", "Billing").build());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutFavouriteStoreChildPresenter>of(CheckoutFavouriteStoreChildPresenter.class)
        ), new CheckoutFavouriteStoreChildPresenterImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutReviewPresenter>of(CheckoutReviewPresenter.class)
        ), new CheckoutReviewPresenterImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutPickupDetailPresenter>of(CheckoutPickupDetailPresenter.class)
        ), new CheckoutPickupDetailPresenterImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutSummaryPresenter>of(CheckoutSummaryPresenter.class)
        ), new CheckoutSummaryPresenterImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutCommentPresenter>of(CheckoutCommentPresenter.class)
        ), new CheckoutCommentPresenterImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<ScanPresenter>of(ScanPresenter.class)
        ), new ScanPresenterImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // Flagged false. Provider-named keys in this method are split: the recipe and meal-planner
        // content providers and the application-shortcut provider are false, while the timezone,
        // language, environment, list-tab content and handler providers are true. The key's name
        // therefore does not predict its flag.
        registerProviderForTypes(Arrays.asList(
                ItchType.<ScanRecognizerProvider>of(ScanRecognizerProvider.class)
        ), new ScanRecognizerProviderImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // The payment child presenters (types, disclaimer, methods, new card and wallet) are
        // registered before their parent payment presenter, all flagged false.
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutPaymentTypesPresenter>of(CheckoutPaymentTypesPresenter.class)
        ), new CheckoutPaymentTypesPresenterImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutPaymentDisclaimerPresenter>of(CheckoutPaymentDisclaimerPresenter.class)
        ), new CheckoutPaymentDisclaimerPresenterImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutPaymentMethodsPresenter>of(CheckoutPaymentMethodsPresenter.class)
        ), new CheckoutPaymentMethodsPresenterImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutPaymentNewCardPresenter>of(CheckoutPaymentNewCardPresenter.class)
        ), new CheckoutPaymentNewCardPresenterImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutWalletPresenter>of(CheckoutWalletPresenter.class)
        ), new CheckoutWalletPresenterImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // The parent payment presenter follows its five children and, like them, has a single
        // unqualified entry.
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutPaymentPresenter>of(CheckoutPaymentPresenter.class)
        ), new CheckoutPaymentPresenterImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutOnlinePaymentPresenter>of(CheckoutOnlinePaymentPresenter.class)
        ), new CheckoutOnlinePaymentPresenterImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // The footer presenter is false, while the totals reader registered right after it is
        // true. These two cart-footer types differ in flag even though they sit together.
        registerProviderForTypes(Arrays.asList(
                ItchType.<ShoppingCartFooterPresenter>of(ShoppingCartFooterPresenter.class)
        ), new ShoppingCartFooterPresenterImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<ShoppingCartFooterTotalsReader>of(ShoppingCartFooterTotalsReader.class)
        ), new ShoppingCartFooterTotalsReaderImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<ShoppingListDetailPresenter>of(ShoppingListDetailPresenter.class)
        ), new ShoppingListDetailPresenterOverture_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutProductAvailabilityPresenter>of(CheckoutProductAvailabilityPresenter.class)
        ), new CheckoutProductAvailabilityPresenterImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CheckoutTimeSlotsPresenter>of(CheckoutTimeSlotsPresenter.class)
        ), new CheckoutTimeSlotsPresenterImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // The configuration service is flagged true and has a single entry. The Configuration
        // class itself is not a provider key here; it gets an injector in the last block instead.
        registerProviderForTypes(Arrays.asList(
                ItchType.<ConfigurationService>of(ConfigurationService.class)
        ), new ConfigurationServiceOverture_ItchProvider(), true, ItchQualifierValues.empty());
        // The deep-linking controller and the tracker provider have one entry each. Among the
        // deep-linking types, only the handler provider has a banner pair.
        registerProviderForTypes(Arrays.asList(
                ItchType.<DeepLinkingController>of(DeepLinkingController.class)
        ), new DeepLinkingControllerImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<DeepLinkTrackerProvider>of(DeepLinkTrackerProvider.class)
        ), new DeepLinkTrackerProviderImpl_ItchProvider(), true, ItchQualifierValues.empty());
        // Deep-link handler pair: both halves are flagged true, share the key and differ only in
        // the banner string. The push-notification handler pair right after follows the same
        // pattern.
        registerProviderForTypes(Arrays.asList(
                ItchType.<DeepLinkHandlerProvider>of(DeepLinkHandlerProvider.class)
        ), new DeepLinkHandlerProviderIGA_ItchProvider(), true, ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{"IGA"}).build());
        registerProviderForTypes(Arrays.asList(
                ItchType.<DeepLinkHandlerProvider>of(DeepLinkHandlerProvider.class)
        ), new DeepLinkHandlerProviderTFS_ItchProvider(), true, ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{"THRIFTY_FOODS"}).build());
        registerProviderForTypes(Arrays.asList(
                ItchType.<PushNotificationHandlerProvider>of(PushNotificationHandlerProvider.class)
        ), new PushNotificationHandlerProviderIGA_ItchProvider(), true, ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{"IGA"}).build());
        registerProviderForTypes(Arrays.asList(
                ItchType.<PushNotificationHandlerProvider>of(PushNotificationHandlerProvider.class)
        ), new PushNotificationHandlerProviderTFS_ItchProvider(), true, ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{"THRIFTY_FOODS"}).build());
        registerProviderForTypes(Arrays.asList(
                ItchType.<PushNotificationController>of(PushNotificationController.class)
        ), new PushNotificationControllerImpl_ItchProvider(), true, ItchQualifierValues.empty());
        // Single unqualified entry, although its provider class carries a banner suffix. Compare
        // the lookup-operation factory that follows, which is split by banner.
        registerProviderForTypes(Arrays.asList(
                ItchType.<FlyerViewDataFactory>of(FlyerViewDataFactory.class)
        ), new FlyerViewDataFactoryIGA_ItchProvider(), true, ItchQualifierValues.empty());
        // Lookup-operation factory pair, listed with the second banner value first. The order of
        // the two values varies between the pairs in this method.
        registerProviderForTypes(Arrays.asList(
                ItchType.<LookUpOperationFactory>of(LookUpOperationFactory.class)
        ), new LookUpOperationFactoryThrifty_ItchProvider(), true, ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{"THRIFTY_FOODS"}).build());
        registerProviderForTypes(Arrays.asList(
                ItchType.<LookUpOperationFactory>of(LookUpOperationFactory.class)
        ), new LookUpOperationFactoryIGA_ItchProvider(), true, ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{"IGA"}).build());
        // The controller block, from promotion through store, is flagged true throughout with
        // empty qualifiers. The product, lookup, account and store controllers use banner-suffixed
        // providers without a banner qualifier.
        registerProviderForTypes(Arrays.asList(
                ItchType.<PromotionController>of(PromotionController.class)
        ), new PromotionControllerImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<AnalyticsController>of(AnalyticsController.class)
        ), new AnalyticsControllerImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<OrderController>of(OrderController.class)
        ), new OrderControllerImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<ConnectivityController>of(ConnectivityController.class)
        ), new ConnectivityControllerImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<FlyerController>of(FlyerController.class)
        ), new FlyerControllerImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<RecipeController>of(RecipeController.class)
        ), new RecipeControllerImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<ProductController>of(ProductController.class)
        ), new ProductControllerIGA_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<AddressController>of(AddressController.class)
        ), new AddressControllerImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<LookUpController>of(LookUpController.class)
        ), new LookUpControllerIGA_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<ShoppingListController>of(ShoppingListController.class)
        ), new ShoppingListControllerOverture_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<AccountController>of(AccountController.class)
        ), new AccountControllerIGA_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<StoreController>of(StoreController.class)
        ), new StoreControllerIGA_ItchProvider(), true, ItchQualifierValues.empty());
        // One of the four use-case keys flagged true. The others are the no-store-selected dialog,
        // meal-planner period and available-recipe-lists use cases; every remaining use case in
        // this method is false.
        registerProviderForTypes(Arrays.asList(
                ItchType.<BulkAddToCartUseCase>of(BulkAddToCartUseCase.class)
        ), new BulkAddToCartUseCaseImpl_ItchProvider(), true, ItchQualifierValues.empty());
        // The pricing, transfer, navigation and product use cases that follow are all false, with
        // empty qualifiers.
        registerProviderForTypes(Arrays.asList(
                ItchType.<PriceValidityUseCase>of(PriceValidityUseCase.class)
        ), new PriceValidityUseCaseOverture_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<TransferToVoilaUseCase>of(TransferToVoilaUseCase.class)
        ), new TransferToVoilaUseCaseImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<VoilaNavigationUseCase>of(VoilaNavigationUseCase.class)
        ), new VoilaNavigationUseCaseImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<ProductDetailsUseCase>of(ProductDetailsUseCase.class)
        ), new ProductDetailsUseCaseOverture_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<ProductQueryUseCase>of(ProductQueryUseCase.class)
        ), new ProductQueryUseCaseOverture_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<ProductsUseCase>of(ProductsUseCase.class)
        ), new ProductsUseCaseOverture_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<UserStatusUseCaseCore>of(UserStatusUseCaseCore.class)
        ), new UserStatusUseCaseCoreImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // Four recipe use cases (favourite, toggle cooked, add to week, remove from week) are
        // followed by three recipe-list use cases, all flagged false.
        registerProviderForTypes(Arrays.asList(
                ItchType.<FavouriteRecipesUseCase>of(FavouriteRecipesUseCase.class)
        ), new FavouriteRecipesUseCaseImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<ToggleMealIsCookedUseCase>of(ToggleMealIsCookedUseCase.class)
        ), new ToggleMealIsCookedUseCaseImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<AddMealToWeekUseCase>of(AddMealToWeekUseCase.class)
        ), new AddMealToWeekUseCaseImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<RemoveMealFromWeekUseCase>of(RemoveMealFromWeekUseCase.class)
        ), new RemoveMealFromWeekUseCaseImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<RecipesForPeriodUseCase>of(RecipesForPeriodUseCase.class)
        ), new RecipesForPeriodUseCaseImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<RecipeDetailsUseCase>of(RecipeDetailsUseCase.class)
        ), new RecipeDetailsUseCaseImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<MyMealsForPeriodUseCase>of(MyMealsForPeriodUseCase.class)
        ), new MyMealsForPeriodUseCaseImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // True, unlike the use cases just above it; the second of the four true use-case keys.
        registerProviderForTypes(Arrays.asList(
                ItchType.<NoStoreSelectedDialogUseCase>of(NoStoreSelectedDialogUseCase.class)
        ), new NoStoreSelectedDialogUseCaseImpl_ItchProvider(), true, ItchQualifierValues.empty());
        // The basic HTTP error handler has a single true entry. The library's error-mapping
        // strategy is bound separately near the end, through a nested configuration provider.
        registerProviderForTypes(Arrays.asList(
                ItchType.<BasicHttpErrorHandler>of(BasicHttpErrorHandler.class)
        ), new BasicHttpErrorHandlerImpl_ItchProvider(), true, ItchQualifierValues.empty());
        // Application-shortcut provider, flagged false with one entry; the only key from the
        // application package.
        registerProviderForTypes(Arrays.asList(
                ItchType.<ApplicationShortcutItemsProvider>of(ApplicationShortcutItemsProvider.class)
        ), new ApplicationShortcutItemsProviderOverture_ItchProvider(), false, ItchQualifierValues.empty());
        // The timezone pair is split around the language provider and the application context.
        // This half uses one banner value, and the other half comes two entries later; both are
        // flagged true.
        registerProviderForTypes(Arrays.asList(
                ItchType.<TimezoneProvider>of(TimezoneProvider.class)
        ), new TimezoneProviderThriftyFoods_ItchProvider(), true, ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{"THRIFTY_FOODS"}).build());
        registerProviderForTypes(Arrays.asList(
                ItchType.<LanguageProvider>of(LanguageProvider.class)
        ), new LanguageProviderImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<ApplicationContext>of(ApplicationContext.class)
        ), new ApplicationContextImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<TimezoneProvider>of(TimezoneProvider.class)
        ), new TimezoneProviderIGA_ItchProvider(), true, ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{"IGA"}).build());
        // Environment pair: adjacent halves, flagged true, with the second banner value first, as
        // in the timezone pair.
        registerProviderForTypes(Arrays.asList(
                ItchType.<EnvironmentProvider>of(EnvironmentProvider.class)
        ), new EnvironmentProviderTFS_ItchProvider(), true, ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{"THRIFTY_FOODS"}).build());
        registerProviderForTypes(Arrays.asList(
                ItchType.<EnvironmentProvider>of(EnvironmentProvider.class)
        ), new EnvironmentProviderIGA_ItchProvider(), true, ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{"IGA"}).build());
        // The privacy-settings and monitoring-tools manager keys are library-prefixed interfaces
        // that live in this app's package. They are bound to this app's implementations with true
        // flags.
        registerProviderForTypes(Arrays.asList(
                ItchType.<SCRATCHPrivacySettings>of(SCRATCHPrivacySettings.class)
        ), new SCRATCHPrivacySettingsImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<SCRATCHMonitoringToolsManager>of(SCRATCHMonitoringToolsManager.class)
        ), new SCRATCHMonitoringToolsManagerImpl_ItchProvider(), true, ItchQualifierValues.empty());
        // SCRATCHHttpHeaderProvider is the only library interface in this method bound to a
        // top-level app provider; the other library types get nested configuration providers at
        // the end.
        registerProviderForTypes(Arrays.asList(
                ItchType.<SCRATCHHttpHeaderProvider>of(SCRATCHHttpHeaderProvider.class)
        ), new HttpHeaderProviderOverture_ItchProvider(), true, ItchQualifierValues.empty());
        // List-tab content provider pair, both halves flagged true. It is immediately followed by
        // the single list-tab view model, which is flagged false.
        registerProviderForTypes(Arrays.asList(
                ItchType.<ListTabContentProvider>of(ListTabContentProvider.class)
        ), new ListTabContentProviderImplTFS_ItchProvider(), true, ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{"THRIFTY_FOODS"}).build());
        registerProviderForTypes(Arrays.asList(
                ItchType.<ListTabContentProvider>of(ListTabContentProvider.class)
        ), new ListTabContentProviderImplIGA_ItchProvider(), true, ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{"IGA"}).build());
        // View-model keys from here on are flagged false. Factory keys among them, such as the
        // recipe view-model factory, the recipe-summary factory and the product-detail
        // content-provider factory, are true.
        registerProviderForTypes(Arrays.asList(
                ItchType.<ListTabViewModel>of(ListTabViewModel.class)
        ), new ListTabViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // The available-recipe-lists use case sits among the view models but is flagged true; one
        // of the four true use-case keys.
        registerProviderForTypes(Arrays.asList(
                ItchType.<ShoppingListAvailableRecipeListsUseCase>of(ShoppingListAvailableRecipeListsUseCase.class)
        ), new ShoppingListAvailableRecipeListsUseCaseImpl_ItchProvider(), true, ItchQualifierValues.empty());
        // Screen-reload strategy pair. It is the only banner pair flagged false, and its halves
        // are far apart: this one comes before the spotlight view models, and the other comes just
        // before the stylesheet pair.
        registerProviderForTypes(Arrays.asList(
                ItchType.<ScreenReloadStrategy>of(ScreenReloadStrategy.class)
        ), new ScreenReloadStrategyThriftyFoods_ItchProvider(), false, ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{"THRIFTY_FOODS"}).build());
        registerProviderForTypes(Arrays.asList(
                ItchType.<SpotlightTargetViewModel>of(SpotlightTargetViewModel.class)
        ), new SpotlightTargetViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<SpotlightViewModel>of(SpotlightViewModel.class)
        ), new SpotlightViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CFC2VoilaShoppingCartBannerViewModel>of(CFC2VoilaShoppingCartBannerViewModel.class)
        ), new CFC2VoilaShoppingCartBannerViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CFC2VoilaOrderHistoryBannerViewModel>of(CFC2VoilaOrderHistoryBannerViewModel.class)
        ), new CFC2VoilaOrderHistoryBannerViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<RecipeNutritionalFactsViewModel>of(RecipeNutritionalFactsViewModel.class)
        ), new RecipeNutritionalFactsViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<RecipeNutritionalFactsSummaryViewModel>of(RecipeNutritionalFactsSummaryViewModel.class)
        ), new RecipeNutritionalFactsSummaryViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<RecipeNutritionalFactsItemViewModel>of(RecipeNutritionalFactsItemViewModel.class)
        ), new RecipeNutritionalFactsItemViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<RecipeDetailsMealPlannerPeriodLabelViewModel>of(RecipeDetailsMealPlannerPeriodLabelViewModel.class)
        ), new RecipeDetailsMealPlannerPeriodLabelViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<RecipeDetailsViewModel>of(RecipeDetailsViewModel.class)
        ), new RecipeDetailsViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<RecipeOfTheWeekViewModel>of(RecipeOfTheWeekViewModel.class)
        ), new RecipeOfTheWeekViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // The recipe view-model factory and the recipe-summary factory are flagged true, while the
        // recipe cell view models around them are false.
        registerProviderForTypes(Arrays.asList(
                ItchType.<RecipeViewModelFactory>of(RecipeViewModelFactory.class)
        ), new RecipeViewModelFactoryImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<RecipeSummaryViewModelFactory>of(RecipeSummaryViewModelFactory.class)
        ), new RecipeSummaryViewModelFactory_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<GridSectionCellViewModel>of(GridSectionCellViewModel.class)
        ), new GridSectionCellViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<RecipeRegularViewModel>of(RecipeRegularViewModel.class)
        ), new RecipeRegularViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<RecipeListContentProvider>of(RecipeListContentProvider.class)
        ), new RecipeListContentProviderImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<RecipeListViewModel>of(RecipeListViewModel.class)
        ), new RecipeListViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<TransferButtonsViewModel>of(TransferButtonsViewModel.class)
        ), new TransferButtonsViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<LottieAnimationViewModel>of(LottieAnimationViewModel.class)
        ), new LottieAnimationViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // The product-detail content-provider factory is true; the product-detail view model and
        // the product cell view models after it are false.
        registerProviderForTypes(Arrays.asList(
                ItchType.<ProductDetailContentProviderFactory>of(ProductDetailContentProviderFactory.class)
        ), new ProductDetailContentProviderFactoryImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<ProductDetailViewModel>of(ProductDetailViewModel.class)
        ), new ProductDetailViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<DetailProductCellViewModel>of(DetailProductCellViewModel.class)
        ), new DetailProductCellViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<ProductCellViewModel>of(ProductCellViewModel.class)
        ), new ProductCellViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<MealPlannerOnboardingContentProvider>of(MealPlannerOnboardingContentProvider.class)
        ), new MealPlannerOnboardingContentProviderImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<TadaPresentationViewModel>of(TadaPresentationViewModel.class)
        ), new TadaPresentationViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<MealPlannerOnboardingSlidesViewModel>of(MealPlannerOnboardingSlidesViewModel.class)
        ), new MealPlannerOnboardingSlidesViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // The meal-planner period use case is keyed from a view-model package and registered among
        // view models, yet flagged true; the third true use-case key.
        registerProviderForTypes(Arrays.asList(
                ItchType.<MealPlannerPeriodUseCase>of(MealPlannerPeriodUseCase.class)
        ), new MealPlannerPeriodUseCaseImpl_ItchProvider(), true, ItchQualifierValues.empty());
        // The prep-time repository is true, like the two other repositories in this method.
        registerProviderForTypes(Arrays.asList(
                ItchType.<MealPlannerPrepTimeRepository>of(MealPlannerPrepTimeRepository.class)
        ), new MealPlannerPrepTimeRepositoryImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<MealPlannerCarouselRecipeListContentProvider>of(MealPlannerCarouselRecipeListContentProvider.class)
        ), new MealPlannerCarouselRecipeListContentProviderImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // The key and provider names differ: the MealPlannerHeaderPickerViewModel key is bound to
        // the carousel preferences header provider.
        registerProviderForTypes(Arrays.asList(
                ItchType.<MealPlannerHeaderPickerViewModel>of(MealPlannerHeaderPickerViewModel.class)
        ), new MealPlannerCarouselPreferencesHeaderViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<MealPlannerCarouselViewModel>of(MealPlannerCarouselViewModel.class)
        ), new MealPlannerCarouselViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<MealPlannerCarouselPreferencesViewModel>of(MealPlannerCarouselPreferencesViewModel.class)
        ), new MealPlannerCarouselPreferencesViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<MealPlannerCarouselRecipeViewModel>of(MealPlannerCarouselRecipeViewModel.class)
        ), new MealPlannerCarouselRecipeViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<MealPlannerCounterViewModel>of(MealPlannerCounterViewModel.class)
        ), new MealPlannerCounterViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<MealPlannerRecipeListViewModel>of(MealPlannerRecipeListViewModel.class)
        ), new MealPlannerRecipeListViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<MealPlannerRecipeListContentProvider>of(MealPlannerRecipeListContentProvider.class)
        ), new MealPlannerRecipeListContentProviderImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<MealPlannerRecipeListPickerViewModel>of(MealPlannerRecipeListPickerViewModel.class)
        ), new MealPlannerRecipeListPickerViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<MealPlannerRecipeDisclaimerCellViewModel>of(MealPlannerRecipeDisclaimerCellViewModel.class)
        ), new MealPlannerRecipeDisclaimerCellViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<MyMealsForPeriodRecipeCellViewModel>of(MyMealsForPeriodRecipeCellViewModel.class)
        ), new MyMealsForPeriodRecipeCellViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<MealPlannerRecipeTutorialPageViewModel>of(MealPlannerRecipeTutorialPageViewModel.class)
        ), new MealPlannerRecipeTutorialPageViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<MealPlannerRecipeTutorialViewModel>of(MealPlannerRecipeTutorialViewModel.class)
        ), new MealPlannerRecipeTutorialViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<MealPlannerRecipeAddRemoveButtonViewModel>of(MealPlannerRecipeAddRemoveButtonViewModel.class)
        ), new MealPlannerRecipeAddRemoveButtonViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<MealPlannerRecipeCellViewModel>of(MealPlannerRecipeCellViewModel.class)
        ), new MealPlannerRecipeCellViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // Keyed by the implementation class, not by the AddressPhoneNumberEntryDialogViewModel
        // interface. The parameterized factory near the end names that interface as its first type
        // argument, so the two are distinct keys.
        registerProviderForTypes(Arrays.asList(
                ItchType.<AddressPhoneNumberEntryDialogViewModelImpl>of(AddressPhoneNumberEntryDialogViewModelImpl.class)
        ), new AddressPhoneNumberEntryDialogViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // The PagerViewModel key is bound to the pager container provider. The key is the
        // interface; the word container appears only in the provider's name.
        registerProviderForTypes(Arrays.asList(
                ItchType.<PagerViewModel>of(PagerViewModel.class)
        ), new PagerContainerViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<LabeledSwitchViewModel>of(LabeledSwitchViewModel.class)
        ), new LabeledSwitchViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<ErrorCellViewModel>of(ErrorCellViewModel.class)
        ), new ErrorCellViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // Keyed by RadioButtonGroupViewModelImpl. The interface RadioButtonGroupViewModel appears
        // only as a type argument of the radio-button factory key further down.
        registerProviderForTypes(Arrays.asList(
                ItchType.<RadioButtonGroupViewModelImpl>of(RadioButtonGroupViewModelImpl.class)
        ), new RadioButtonGroupViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // Second half of the screen-reload pair: false like the first, but with the other banner
        // value.
        registerProviderForTypes(Arrays.asList(
                ItchType.<ScreenReloadStrategy>of(ScreenReloadStrategy.class)
        ), new ScreenReloadStrategyIGA_ItchProvider(), false, ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{"IGA"}).build());
        // Stylesheet pair, adjacent and flagged true, unlike the screen-reload pair just before
        // it.
        registerProviderForTypes(Arrays.asList(
                ItchType.<Stylesheet>of(Stylesheet.class)
        ), new StylesheetIGA_ItchProvider(), true, ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{"IGA"}).build());
        registerProviderForTypes(Arrays.asList(
                ItchType.<Stylesheet>of(Stylesheet.class)
        ), new StylesheetTFS_ItchProvider(), true, ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{"THRIFTY_FOODS"}).build());
        // The text-input, privacy-settings cell and privacy-settings view models are also keyed by
        // implementation classes. Their interfaces appear in the parameterized factory keys at the
        // end.
        registerProviderForTypes(Arrays.asList(
                ItchType.<TextInputViewModelImpl>of(TextInputViewModelImpl.class)
        ), new TextInputViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<PrivacySettingsCellViewModelImpl>of(PrivacySettingsCellViewModelImpl.class)
        ), new PrivacySettingsCellViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<PrivacySettingsViewModelImpl>of(PrivacySettingsViewModelImpl.class)
        ), new PrivacySettingsViewModelImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // The favourite-recipes and my-meals repositories are true, while the cache data source
        // after them is false.
        registerProviderForTypes(Arrays.asList(
                ItchType.<FavouriteRecipesRepository>of(FavouriteRecipesRepository.class)
        ), new FavouriteRecipesRepositoryImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<MyMealsRepository>of(MyMealsRepository.class)
        ), new MyMealsRepositoryImpl_ItchProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<CacheDataSource>of(CacheDataSource.class)
        ), new CacheDataSourceImpl_ItchProvider(), false, ItchQualifierValues.empty());
        // From here through the calendar, core types (the error-mapping strategy, the two
        // view-model factories, the date provider, the UUID factory, the alarm clock and the
        // calendar) are bound to nested classes of ItchConfig_ItchProviders. All of them are
        // flagged true with empty qualifiers.
        registerProviderForTypes(Arrays.asList(
                ItchType.<SCRATCHHttpErrorMappingStrategy>of(SCRATCHHttpErrorMappingStrategy.class)
        ), new ItchConfig_ItchProviders.HttpErrorMappingStrategy(), true, ItchQualifierValues.empty());
        // The ViewModelsFactory and ViewModelComponentFactory keys use the raw class with no type
        // arguments, unlike the ViewModelFactory entries below.
        registerProviderForTypes(Arrays.asList(
                ItchType.<ViewModelsFactory>of(ViewModelsFactory.class)
        ), new ItchConfig_ItchProviders.ViewModelsFactory(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<ViewModelComponentFactory>of(ViewModelComponentFactory.class)
        ), new ItchConfig_ItchProviders.ViewModelComponentFactory(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<SCRATCHDateProvider>of(SCRATCHDateProvider.class)
        ), new ItchConfig_ItchProviders.DateProvider(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<SCRATCHUUIDFactory>of(SCRATCHUUIDFactory.class)
        ), new ItchConfig_ItchProviders.UuidFactory(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<SCRATCHAlarmClock>of(SCRATCHAlarmClock.class)
        ), new ItchConfig_ItchProviders.AlarmClock(), true, ItchQualifierValues.empty());
        registerProviderForTypes(Arrays.asList(
                ItchType.<SCRATCHCalendar>of(SCRATCHCalendar.class)
        ), new ItchConfig_ItchProviders.Calendar(), true, ItchQualifierValues.empty());
        // ItchType.of with two extra ItchType arguments builds a parameterized key, here
        // ViewModelFactory of RadioButtonGroupViewModel and its Context. All five ViewModelFactory
        // entries share the raw class and have empty qualifiers, so their type arguments are the
        // only thing keeping them apart. Each is flagged false.
        registerProviderForTypes(Arrays.asList(
                ItchType.<ViewModelFactory>of(ViewModelFactory.class, ItchType.<RadioButtonGroupViewModel>of(RadioButtonGroupViewModel.class), ItchType.<RadioButtonGroupViewModel.Context>of(RadioButtonGroupViewModel.Context.class))
        ), new ViewModelFactoriesConfiguration_ItchProviders.RadioButtonGroupViewModel(), false, ItchQualifierValues.empty());
        // The second type argument is SCRATCHRoute rather than a nested Context. The
        // privacy-settings factory uses the same SCRATCHRoute argument, but its first argument
        // differs, so the keys stay distinct.
        registerProviderForTypes(Arrays.asList(
                ItchType.<ViewModelFactory>of(ViewModelFactory.class, ItchType.<AddressPhoneNumberEntryDialogViewModel>of(AddressPhoneNumberEntryDialogViewModel.class), ItchType.<SCRATCHRoute>of(SCRATCHRoute.class))
        ), new ViewModelFactoriesConfiguration_ItchProviders.AddressPhoneNumberEntryDialogViewModel(), false, ItchQualifierValues.empty());
        // Text-input factory, keyed by TextInputViewModel and its Context; its implementation
        // class has its own key above.
        registerProviderForTypes(Arrays.asList(
                ItchType.<ViewModelFactory>of(ViewModelFactory.class, ItchType.<TextInputViewModel>of(TextInputViewModel.class), ItchType.<TextInputViewModel.Context>of(TextInputViewModel.Context.class))
        ), new ViewModelFactoriesConfiguration_ItchProviders.TextInputViewModel(), false, ItchQualifierValues.empty());
        // Goes with the PrivacySettingsViewModelImpl key above: this entry is keyed by the
        // interface inside a factory type, while that one is keyed by the implementation class
        // directly.
        registerProviderForTypes(Arrays.asList(
                ItchType.<ViewModelFactory>of(ViewModelFactory.class, ItchType.<PrivacySettingsViewModel>of(PrivacySettingsViewModel.class), ItchType.<SCRATCHRoute>of(SCRATCHRoute.class))
        ), new ViewModelFactoriesConfiguration_ItchProviders.CreatePrivacySettingsViewModel(), false, ItchQualifierValues.empty());
        // Last provider entry, so each singleton created below receives a scope that already holds
        // all 181 provider entries.
        registerProviderForTypes(Arrays.asList(
                ItchType.<ViewModelFactory>of(ViewModelFactory.class, ItchType.<PrivacySettingsCellViewModel>of(PrivacySettingsCellViewModel.class), ItchType.<PrivacySettingsCellViewModel.Context>of(PrivacySettingsCellViewModel.Context.class))
        ), new ViewModelFactoriesConfiguration_ItchProviders.CreatePrivacySettingsCellViewModel(), false, ItchQualifierValues.empty());
        // Singletons are constructed now, unlike provider entries, and each receives this scope
        // and a URL template whose brace placeholder is passed unexpanded. This meal-planner data
        // source is the only one using the mealPlannerUrl placeholder; the other 13 use baseUrl.
        // Injectors come after this block, so none of the 41 injectors is registered yet when
        // these constructors run.
        addSingleton(HttpMyMealsDataSource.class, new HttpMyMealsDataSource_ItchImplementation(this, "{mealPlannerUrl}"));
        // The class literal is the key and the object beside it is the stored instance. Because
        // the instance is created here, an exception thrown by one of these constructors
        // propagates out of initialize().
        addSingleton(CouponHttpFactory.class, new CouponHttpFactory_ItchImplementation(this, "{baseUrl}"));
        addSingleton(AddressBookHttpFactory.class, new AddressBookHttpFactory_ItchImplementation(this, "{baseUrl}"));
        // The only template with a fixed path after the placeholder, /metadata/lookups; every
        // other template is the placeholder alone.
        addSingleton(LookUpHttpOperationFactory.class, new LookUpHttpOperationFactory_ItchImplementation(this, "{baseUrl}/metadata/lookups"));
        addSingleton(OrderHttpOperationFactory.class, new OrderHttpOperationFactory_ItchImplementation(this, "{baseUrl}"));
        addSingleton(StoreHttpOperationFactoryOverture.class, new StoreHttpOperationFactoryOverture_ItchImplementation(this, "{baseUrl}"));
        addSingleton(ProductHttpOperationFactory.class, new ProductHttpOperationFactory_ItchImplementation(this, "{baseUrl}"));
        addSingleton(ShoppingCartHttpOperationFactory.class, new ShoppingCartHttpOperationFactory_ItchImplementation(this, "{baseUrl}"));
        addSingleton(CartHttpOperationFactory.class, new CartHttpOperationFactory_ItchImplementation(this, "{baseUrl}"));
        // The fulfillment, gift, payment-configuration, online-payment and reservation factories
        // close the block with the same baseUrl template.
        addSingleton(FulfillmentHttpFactory.class, new FulfillmentHttpFactory_ItchImplementation(this, "{baseUrl}"));
        addSingleton(GiftHttpFactory.class, new GiftHttpFactory_ItchImplementation(this, "{baseUrl}"));
        addSingleton(PaymentConfigurationHttpFactory.class, new PaymentConfigurationHttpFactory_ItchImplementation(this, "{baseUrl}"));
        addSingleton(CheckoutOnlinePaymentHttpFactory.class, new CheckoutOnlinePaymentHttpFactory_ItchImplementation(this, "{baseUrl}"));
        addSingleton(ReservationHttpFactory.class, new ReservationHttpFactory_ItchImplementation(this, "{baseUrl}"));
        // Injectors are registered last, after providers and singletons; each is constructed with
        // this scope and keyed by a class. Configuration gets an injector here, even though only
        // ConfigurationService has a provider entry.
        registerInjector(Configuration.class, new Configuration_ItchInjector(this));
        // The view-data injectors follow in no grouped order: store, checkout, order,
        // shopping-list and product view data are interleaved.
        registerInjector(StoreOpeningTimeViewDataImplOverture.class, new StoreOpeningTimeViewDataImplOverture_ItchInjector(this));
        registerInjector(FlyerViewDataImpl.class, new FlyerViewDataImpl_ItchInjector(this));
        registerInjector(FulfillmentMethodViewDataImpl.class, new FulfillmentMethodViewDataImpl_ItchInjector(this));
        registerInjector(RecipeSummaryViewDataImplOverture.class, new RecipeSummaryViewDataImplOverture_ItchInjector(this));
        registerInjector(ScanSpecialContentViewDataImpl.class, new ScanSpecialContentViewDataImpl_ItchInjector(this));
        registerInjector(CheckoutReviewTimeSlotViewDataImpl.class, new CheckoutReviewTimeSlotViewDataImpl_ItchInjector(this));
        registerInjector(StoreSummaryViewDataImpl.class, new StoreSummaryViewDataImpl_ItchInjector(this));
        registerInjector(CheckoutProductsAvailabilityViewDataImpl.class, new CheckoutProductsAvailabilityViewDataImpl_ItchInjector(this));
        registerInjector(StoreOpeningHourViewDataImpl.class, new StoreOpeningHourViewDataImpl_ItchInjector(this));
        registerInjector(CheckoutReviewLoyaltyViewDataImpl.class, new CheckoutReviewLoyaltyViewDataImpl_ItchInjector(this));
        registerInjector(OrderViewDataImpl.class, new OrderViewDataImpl_ItchInjector(this));
        registerInjector(NoGiftViewDataImpl.class, new NoGiftViewDataImpl_ItchInjector(this));
        registerInjector(CheckoutProductsAvailabilityPriceChangedViewDataImpl.class, new CheckoutProductsAvailabilityPriceChangedViewDataImpl_ItchInjector(this));
        // The suffixed opening-hour-exception class has its own injector, separate from the plain
        // StoreOpeningHourExceptionViewDataImpl registered later; each class literal is its own
        // key.
        registerInjector(StoreOpeningHourExceptionViewDataImplOverture.class, new StoreOpeningHourExceptionViewDataImplOverture_ItchInjector(this));
        registerInjector(AddNewCardViewDataImpl.class, new AddNewCardViewDataImpl_ItchInjector(this));
        registerInjector(CheckoutProductsAvailabilityItemRemovedViewDataImpl.class, new CheckoutProductsAvailabilityItemRemovedViewDataImpl_ItchInjector(this));
        registerInjector(OrderDetailViewDataImpl.class, new OrderDetailViewDataImpl_ItchInjector(this));
        registerInjector(ProfileViewDataImpl.class, new ProfileViewDataImpl_ItchInjector(this));
        registerInjector(CheckoutReviewOrderCommentViewDataImpl.class, new CheckoutReviewOrderCommentViewDataImpl_ItchInjector(this));
        registerInjector(CheckoutReviewPromoCodeViewDataImpl.class, new CheckoutReviewPromoCodeViewDataImpl_ItchInjector(this));
        registerInjector(ShoppingListItemProductViewDataImpl.class, new ShoppingListItemProductViewDataImpl_ItchInjector(this));
        registerInjector(CheckoutReviewPaymentDetailsViewDataImpl.class, new CheckoutReviewPaymentDetailsViewDataImpl_ItchInjector(this));
        registerInjector(PaymentDisclaimerViewDataImpl.class, new PaymentDisclaimerViewDataImpl_ItchInjector(this));
        // Keyed by the nested class OrderDetailViewDataImpl.FeeLineViewDataImpl, while its
        // injector is imported as a top-level FeeLineViewDataImpl_ItchInjector. The key must keep
        // the outer-class qualification even though the injector's name drops it.
        registerInjector(OrderDetailViewDataImpl.FeeLineViewDataImpl.class, new FeeLineViewDataImpl_ItchInjector(this));
        registerInjector(ShoppingListViewDataImpl.class, new ShoppingListViewDataImpl_ItchInjector(this));
        registerInjector(CheckoutReviewStoreViewDataImpl.class, new CheckoutReviewStoreViewDataImpl_ItchInjector(this));
        registerInjector(StoreOpeningHourExceptionViewDataImpl.class, new StoreOpeningHourExceptionViewDataImpl_ItchInjector(this));
        registerInjector(CheckoutReviewProductsViewDataImpl.class, new CheckoutReviewProductsViewDataImpl_ItchInjector(this));
        // Suffixed opening-hour view data. The plain StoreOpeningHourViewDataImpl has its own
        // injector earlier, so the two classes never share one.
        registerInjector(StoreOpeningHourViewDataImplOverture.class, new StoreOpeningHourViewDataImplOverture_ItchInjector(this));
        registerInjector(StoreDetailViewDataImplOverture.class, new StoreDetailViewDataImplOverture_ItchInjector(this));
        registerInjector(ShoppingListDetailSortFieldViewDataImpl.class, new ShoppingListDetailSortFieldViewDataImpl_ItchInjector(this));
        registerInjector(ProductDetailViewDataImpl.class, new ProductDetailViewDataImpl_ItchInjector(this));
        registerInjector(CheckoutReviewProductViewDataImpl.class, new CheckoutReviewProductViewDataImpl_ItchInjector(this));
        registerInjector(PlaceholderShoppingList.class, new PlaceholderShoppingList_ItchInjector(this));
        registerInjector(ProductViewDataImpl.class, new ProductViewDataImpl_ItchInjector(this));
        // Suffixed store summary, the counterpart of the plain StoreSummaryViewDataImpl registered
        // near the start of this block.
        registerInjector(StoreSummaryViewDataImplOverture.class, new StoreSummaryViewDataImplOverture_ItchInjector(this));
        registerInjector(CheckoutOnlinePaymentTermsConditionsViewDataImpl.class, new CheckoutOnlinePaymentTermsConditionsViewDataImpl_ItchInjector(this));
        registerInjector(PriceValidityViewDataImpl.class, new PriceValidityViewDataImpl_ItchInjector(this));
        registerInjector(ShoppingListDetailViewDataImpl.class, new ShoppingListDetailViewDataImpl_ItchInjector(this));
        // Final registration. An injector added after it keeps the order in which injectors follow
        // all providers and singletons.
        registerInjector(CheckoutReceiptViewDataImpl.class, new CheckoutReceiptViewDataImpl_ItchInjector(this));
    }
}
