/*
 * Maps inflated views to the data-binding classes for this package's layouts and answers the
 * reverse lookups declared by the androidx DataBinderMapper base class. A static SparseIntArray
 * turns each R.layout id into a dense internal id from 1 to 154. getDataBinder splits that range
 * into blocks of fifty and passes the view to one of four switch helpers, which compare the view's
 * tag string to choose the default or a width-qualified binding class. A second overload serves
 * the ten layouts whose bindings take an array of root views. getLayoutId and convertBrIdToString
 * read two nested lookup tables, and collectDependencies lists four further mappers.
 */
package com.pelranex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelranex.databinding.ActivityCheckoutBindingImpl;
import com.pelranex.databinding.ActivityCheckoutBindingW800dpImpl;
import com.pelranex.databinding.ActivityConfirmationBindingImpl;
import com.pelranex.databinding.ActivityConfirmationBindingW800dpImpl;
import com.pelranex.databinding.ActivityConfirmationContentBindingImpl;
import com.pelranex.databinding.ActivityFenrolorFlyerBindingImpl;
import com.pelranex.databinding.ActivityMealPlannerCarouselBindingImpl;
import com.pelranex.databinding.ActivityNearestStoreListBindingImpl;
import com.pelranex.databinding.ActivityOnlinePaymentBindingImpl;
import com.pelranex.databinding.ActivityOnlinePaymentBindingW800dpImpl;
import com.pelranex.databinding.ActivityOrderHistoryBindingImpl;
import com.pelranex.databinding.ActivityPaymentBindingImpl;
import com.pelranex.databinding.ActivityPaymentBindingW800dpImpl;
import com.pelranex.databinding.ActivityPaymentContentBindingImpl;
import com.pelranex.databinding.ActivityPickAddressBindingImpl;
import com.pelranex.databinding.ActivityProductImageBindingImpl;
import com.pelranex.databinding.ActivityReviewBindingImpl;
import com.pelranex.databinding.ActivityReviewBindingW800dpImpl;
import com.pelranex.databinding.ActivityScanBindingImpl;
import com.pelranex.databinding.ActivityShoppingListDetailsBindingImpl;
import com.pelranex.databinding.ActivityShoppingListDetailsBindingW700dpImpl;
import com.pelranex.databinding.ActivitySimpleToolbarFrameBindingImpl;
import com.pelranex.databinding.ActivityStoreBindingImpl;
import com.pelranex.databinding.ActivityStoreLocatorBindingImpl;
import com.pelranex.databinding.ActivityStoreLocatorBindingSw600dpImpl;
import com.pelranex.databinding.ActivityStoreSelectorBindingImpl;
import com.pelranex.databinding.ActivityStoreSelectorBindingW800dpImpl;
import com.pelranex.databinding.ActivityTutorialBindingImpl;
import com.pelranex.databinding.ActivityTutorialBindingSw600dpImpl;
import com.pelranex.databinding.ActivityWebBrowserBindingImpl;
import com.pelranex.databinding.AddRemoveMealButtonBindingImpl;
import com.pelranex.databinding.AppBootFailedActivityBindingImpl;
import com.pelranex.databinding.BrandedLoadingBindingImpl;
import com.pelranex.databinding.ClearableEditTextBindingImpl;
import com.pelranex.databinding.DialogAddPhoneNumberBindingImpl;
import com.pelranex.databinding.DialogCustomBindingImpl;
import com.pelranex.databinding.EmptyCartBindingImpl;
import com.pelranex.databinding.EmptyGridCellBindingImpl;
import com.pelranex.databinding.FragmentAddressBookBindingImpl;
import com.pelranex.databinding.FragmentAllFlyersBindingImpl;
import com.pelranex.databinding.FragmentListTadaBindingImpl;
import com.pelranex.databinding.FragmentMealPlannerCarouselPreferencesDialogBindingImpl;
import com.pelranex.databinding.FragmentMealPlannerOnboardingSlidesBindingImpl;
import com.pelranex.databinding.FragmentMealPlannerRecipeListBindingImpl;
import com.pelranex.databinding.FragmentMealPlannerRecipeTutorialContainerBindingImpl;
import com.pelranex.databinding.FragmentMealPlannerRecipeTutorialContainerBindingSw600dpImpl;
import com.pelranex.databinding.FragmentMealPlannerSectionPickerDialogBindingImpl;
import com.pelranex.databinding.FragmentProductDetailsBindingImpl;
import com.pelranex.databinding.FragmentProfileAddressBindingImpl;
import com.pelranex.databinding.FragmentProfileAddressBindingW800dpImpl;
import com.pelranex.databinding.FragmentRecipeDetailBindingImpl;
import com.pelranex.databinding.FragmentRecipeDetailBindingSw600dpImpl;
import com.pelranex.databinding.FragmentRecipeListBindingImpl;
import com.pelranex.databinding.FragmentTadaPresentationBindingImpl;
import com.pelranex.databinding.IncludeShoppingListDetailContentBindingImpl;
import com.pelranex.databinding.IncludeShoppingListDetailContentBindingW700dpImpl;
import com.pelranex.databinding.ItemAddAddressBindingImpl;
import com.pelranex.databinding.ItemAddressCfc2VoilaBannerBindingImpl;
import com.pelranex.databinding.ItemBlankBindingImpl;
import com.pelranex.databinding.ItemCartClearAllButtonContentBindingImpl;
import com.pelranex.databinding.ItemCartSummaryHeaderBindingImpl;
import com.pelranex.databinding.ItemCartSummaryItemBindingImpl;
import com.pelranex.databinding.ItemCheckoutReviewProductBindingImpl;
import com.pelranex.databinding.ItemChooseAddressBindingImpl;
import com.pelranex.databinding.ItemConfirmationOrderInformationBindingImpl;
import com.pelranex.databinding.ItemEmptyBindingImpl;
import com.pelranex.databinding.ItemErrorCellBindingImpl;
import com.pelranex.databinding.ItemFooterLineBindingImpl;
import com.pelranex.databinding.ItemGridSectionBindingImpl;
import com.pelranex.databinding.ItemIngredientCategoryBindingImpl;
import com.pelranex.databinding.ItemIngredientRowBindingImpl;
import com.pelranex.databinding.ItemMealPlannerOnboardingSlideBindingImpl;
import com.pelranex.databinding.ItemMealPlannerRecipeCellBindingImpl;
import com.pelranex.databinding.ItemMealPlannerRecipeDisclaimerCellBindingImpl;
import com.pelranex.databinding.ItemMealPlannerRecipeTutorialPageBindingImpl;
import com.pelranex.databinding.ItemMealPlannerRecipeTutorialPageBindingSw600dpImpl;
import com.pelranex.databinding.ItemMealRecipeImageBindingImpl;
import com.pelranex.databinding.ItemNoHourSelectedBindingImpl;
import com.pelranex.databinding.ItemNutritionDetailBindingImpl;
import com.pelranex.databinding.ItemNutritionDetailGroupedBindingImpl;
import com.pelranex.databinding.ItemNutritionDetailGroupedTitleValueBindingImpl;
import com.pelranex.databinding.ItemNutritionFactsSummaryBindingImpl;
import com.pelranex.databinding.ItemProductCellBindingImpl;
import com.pelranex.databinding.ItemProductDetailCellBindingImpl;
import com.pelranex.databinding.ItemRadioButtonBindingImpl;
import com.pelranex.databinding.ItemRecipeCarouselBindingImpl;
import com.pelranex.databinding.ItemRecipeCarouselBindingSw600dpImpl;
import com.pelranex.databinding.ItemRecipeDetailIngredientHtmlRowBindingImpl;
import com.pelranex.databinding.ItemRecipeOfTheWeekBindingImpl;
import com.pelranex.databinding.ItemRecipeOfTheWeekBindingSw600dpImpl;
import com.pelranex.databinding.ItemRecipeOfTheWeekContentTabletBindingImpl;
import com.pelranex.databinding.ItemRecipeRegularBindingImpl;
import com.pelranex.databinding.ItemShoppingCartDetailProductCardBindingImpl;
import com.pelranex.databinding.ItemShoppingCartDetailProductContentBindingImpl;
import com.pelranex.databinding.ItemShoppingListDetailFooterBindingImpl;
import com.pelranex.databinding.ItemShoppingListDetailProductCardBindingImpl;
import com.pelranex.databinding.ItemShoppingListDetailProductCardlessBindingImpl;
import com.pelranex.databinding.ItemShoppingListDetailProductCategoryHeaderBindingImpl;
import com.pelranex.databinding.ItemShoppingListDetailProductContentBindingImpl;
import com.pelranex.databinding.ItemShoppingListDetailPromoContentBindingImpl;
import com.pelranex.databinding.ItemStoreConstraintBindingImpl;
import com.pelranex.databinding.ItemTitleBindingImpl;
import com.pelranex.databinding.ItemWeeklyGiftBindingImpl;
import com.pelranex.databinding.LayoutSubtleLoadingIndicatorBindingImpl;
import com.pelranex.databinding.MainActivityBindingImpl;
import com.pelranex.databinding.MealPlannerPickerHeaderBindingImpl;
import com.pelranex.databinding.ModalActivityBindingImpl;
import com.pelranex.databinding.ModalProgressBarBindingImpl;
import com.pelranex.databinding.NutritionArrayBindingImpl;
import com.pelranex.databinding.OrderDetailsFooterBindingImpl;
import com.pelranex.databinding.OrderHistoryCfc2VoilaBannerBindingImpl;
import com.pelranex.databinding.OrderHistoryRowBindingImpl;
import com.pelranex.databinding.ProductActionButtonBindingImpl;
import com.pelranex.databinding.RecipeDetailMainIngredientBindingImpl;
import com.pelranex.databinding.RecipeDetailMainIngredientsBindingImpl;
import com.pelranex.databinding.RecipeIngredientDetailBindingImpl;
import com.pelranex.databinding.RecipePreparationDetailBindingImpl;
import com.pelranex.databinding.ShoppingCartCfc2VoilaBannerBindingImpl;
import com.pelranex.databinding.SortOptionRowBindingImpl;
import com.pelranex.databinding.SpotlightOverlayBindingImpl;
import com.pelranex.databinding.SpotlightOverlayViewmodelBindingImpl;
import com.pelranex.databinding.StoreLocatorDetailsHeaderViewBindingImpl;
import com.pelranex.databinding.StoreLocatorDetailsHeaderViewBindingSw600dpImpl;
import com.pelranex.databinding.TutorialPage1BindingImpl;
import com.pelranex.databinding.TutorialPage2BindingImpl;
import com.pelranex.databinding.TutorialPage3BindingImpl;
import com.pelranex.databinding.TutorialPage4BindingImpl;
import com.pelranex.databinding.TutorialPageSceneBindingImpl;
import com.pelranex.databinding.TwoStateSegmentedControlBindingImpl;
import com.pelranex.databinding.ViewCarouselCounterBindingImpl;
import com.pelranex.databinding.ViewCarouselCounterBindingSw600dpImpl;
import com.pelranex.databinding.ViewCartCommentBindingImpl;
import com.pelranex.databinding.ViewCartPromoBindingImpl;
import com.pelranex.databinding.ViewCartSummaryBindingImpl;
import com.pelranex.databinding.ViewCheckoutAddressBindingImpl;
import com.pelranex.databinding.ViewCheckoutAddressBindingW800dpImpl;
import com.pelranex.databinding.ViewChooseStoreBindingImpl;
import com.pelranex.databinding.ViewCommonShoppingCartShoppingListDetailBindingImpl;
import com.pelranex.databinding.ViewConfirmationOrderInformationBindingImpl;
import com.pelranex.databinding.ViewFulfillmentOptionsBindingImpl;
import com.pelranex.databinding.ViewGridErrorBindingImpl;
import com.pelranex.databinding.ViewListDetailHeaderBindingImpl;
import com.pelranex.databinding.ViewLoadingBindingImpl;
import com.pelranex.databinding.ViewMainProteinInFlyerBindingImpl;
import com.pelranex.databinding.ViewMissingPhoneNumberBindingImpl;
import com.pelranex.databinding.ViewOrderDetailsBindingImpl;
import com.pelranex.databinding.ViewOrderHistoryBindingImpl;
import com.pelranex.databinding.ViewPaymentConditionsBindingImpl;
import com.pelranex.databinding.ViewPaymentDisclaimerBindingImpl;
import com.pelranex.databinding.ViewPaymentNewCardBindingImpl;
import com.pelranex.databinding.ViewPaymentOptionBindingImpl;
import com.pelranex.databinding.ViewPaymentTypeCardBindingImpl;
import com.pelranex.databinding.ViewPaymentWalletBindingImpl;
import com.pelranex.databinding.ViewPickupDetailBindingImpl;
import com.pelranex.databinding.ViewProductCellPriceWithSubtotalBindingImpl;
import com.pelranex.databinding.ViewRecipeDetailHeaderBindingImpl;
import com.pelranex.databinding.ViewRecipeDetailHeaderTitleBindingImpl;
import com.pelranex.databinding.ViewRecipeDetailMainImageBindingImpl;
import com.pelranex.databinding.ViewRecipeDetailMainIngredientsWithTitleSectionBindingImpl;
import com.pelranex.databinding.ViewRecipeIngredientDetailBindingImpl;
import com.pelranex.databinding.ViewRecipeIngredientDetailBindingSw600dpImpl;
import com.pelranex.databinding.ViewRecipeNutitionalFactsBindingImpl;
import com.pelranex.databinding.ViewRecipeNutitionalFactsBindingSw600dpImpl;
import com.pelranex.databinding.ViewRecipeQuickInfoBindingImpl;
import com.pelranex.databinding.ViewScanSuccessBindingImpl;
import com.pelranex.databinding.ViewShoppingListDetailBindingImpl;
import com.pelranex.databinding.ViewShoppingListDetailBindingW700dpImpl;
import com.pelranex.databinding.ViewShoppingListDetailCheckoutButtonBindingImpl;
import com.pelranex.databinding.ViewShoppingListDetailCheckoutButtonBindingW800dpImpl;
import com.pelranex.databinding.ViewStoreDetailsBindingImpl;
import com.pelranex.databinding.ViewStoreDetailsBindingSw600dpImpl;
import com.pelranex.databinding.ViewTimeslotBindingImpl;
import com.pelranex.databinding.ViewTransferButtonsBindingImpl;
import com.pelranex.databinding.ViewValidityPeriodBindingImpl;
import com.pelranex.databinding.ViewWeeklyGiftBindingImpl;
import com.pelranex.databinding.VoilaShopInstoreButtonBindingImpl;
import com.pelranex.databinding.VoilaShopOnlineButtonBindingImpl;
import com.pelranex.databinding.WhiteViewLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no per-instance state: every table is static and filled once during class initialisation,
 * so any number of instances give identical answers. Three places must stay in step for each
 * layout: the static block pairs its R.layout id with an internal id, a helper switch case tests
 * that internal id against the layout's tag strings, and InnerLayoutIdLookup maps those same tag
 * strings back to the R.layout id. Adding a layout or a configuration variant therefore means
 * editing all three together, plus the array overload if the binding takes several root views.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids begin at 1 because SparseIntArray.get returns 0 for a key it does not hold;
   * getDataBinder reads 0 as a layout this mapper does not know and returns null, so a real layout
   * given id 0 could never be bound.
   */
  private static final int LAYOUT_ACTIVITYCHECKOUT = 1;

  /**
   * activity_confirmation has both a default tag and a w800dp tag; the two share this single
   * internal id, and its helper case tells them apart by comparing the tag string alone.
   */
  private static final int LAYOUT_ACTIVITYCONFIRMATION = 2;

  /**
   * Only a default tag exists for this layout, so its helper case has one branch, and any other
   * tag, including a w800dp form, goes straight to the IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYCONFIRMATIONCONTENT = 3;

  /**
   * Stored against R.layout.activity_fenrolor_flyer in the static block; dispatch only ever sees
   * the value 4, and (4 - 1) / 50 = 0 sends it to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYFLIPPFLYER = 4;

  private static final int LAYOUT_ACTIVITYMEALPLANNERCAROUSEL = 5;

  private static final int LAYOUT_ACTIVITYNEARESTSTORELIST = 6;

  /**
   * With value 7 this lands in block 0; its case tests the w800dp tag before the default one,
   * though the order has no effect because the two literals can never both equal one tag.
   */
  private static final int LAYOUT_ACTIVITYONLINEPAYMENT = 7;

  private static final int LAYOUT_ACTIVITYORDERHISTORY = 8;

  /**
   * Value 9; activity_payment and activity_payment_content (10) are separate layouts with separate
   * ids, and only activity_payment has a w800dp variant.
   */
  private static final int LAYOUT_ACTIVITYPAYMENT = 9;

  private static final int LAYOUT_ACTIVITYPAYMENTCONTENT = 10;

  private static final int LAYOUT_ACTIVITYPICKADDRESS = 11;

  private static final int LAYOUT_ACTIVITYPRODUCTIMAGE = 12;

  private static final int LAYOUT_ACTIVITYREVIEW = 13;

  private static final int LAYOUT_ACTIVITYSCAN = 14;

  /**
   * Value 15; activity_shopping_list_details is the only activity layout here whose wider variant
   * is keyed on w700dp rather than w800dp, and its case accepts exactly those two tags.
   */
  private static final int LAYOUT_ACTIVITYSHOPPINGLISTDETAILS = 15;

  private static final int LAYOUT_ACTIVITYSIMPLETOOLBARFRAME = 16;

  private static final int LAYOUT_ACTIVITYSTORE = 17;

  /**
   * Value 18; this and activity_tutorial (20) are the activity layouts with sw600dp variants,
   * matched by the layout-sw600dp tag prefix in their cases.
   */
  private static final int LAYOUT_ACTIVITYSTORELOCATOR = 18;

  private static final int LAYOUT_ACTIVITYSTORESELECTOR = 19;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 20;

  private static final int LAYOUT_ACTIVITYWEBBROWSER = 21;

  private static final int LAYOUT_ADDREMOVEMEALBUTTON = 22;

  private static final int LAYOUT_APPBOOTFAILEDACTIVITY = 23;

  private static final int LAYOUT_BRANDEDLOADING = 24;

  private static final int LAYOUT_CLEARABLEEDITTEXT = 25;

  /**
   * Value 26; like most ids, its binding is built from the single root view, and a tag naming any
   * other layout makes the helper throw instead of returning null.
   */
  private static final int LAYOUT_DIALOGADDPHONENUMBER = 26;

  private static final int LAYOUT_DIALOGCUSTOM = 27;

  private static final int LAYOUT_EMPTYCART = 28;

  private static final int LAYOUT_EMPTYGRIDCELL = 29;

  /**
   * Value 30 begins the run of fragment layouts, which runs up to fragment_tada_presentation at
   * 42, all inside block 0.
   */
  private static final int LAYOUT_FRAGMENTADDRESSBOOK = 30;

  private static final int LAYOUT_FRAGMENTALLFLYERS = 31;

  private static final int LAYOUT_FRAGMENTLISTTADA = 32;

  private static final int LAYOUT_FRAGMENTMEALPLANNERCAROUSELPREFERENCESDIALOG = 33;

  private static final int LAYOUT_FRAGMENTMEALPLANNERONBOARDINGSLIDES = 34;

  private static final int LAYOUT_FRAGMENTMEALPLANNERRECIPELIST = 35;

  /**
   * Value 36; the fragment layouts with an sw600dp variant are this one and fragment_recipe_detail
   * (40), while fragment_profile_address (39) has a w800dp variant instead.
   */
  private static final int LAYOUT_FRAGMENTMEALPLANNERRECIPETUTORIALCONTAINER = 36;

  private static final int LAYOUT_FRAGMENTMEALPLANNERSECTIONPICKERDIALOG = 37;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILS = 38;

  private static final int LAYOUT_FRAGMENTPROFILEADDRESS = 39;

  private static final int LAYOUT_FRAGMENTRECIPEDETAIL = 40;

  private static final int LAYOUT_FRAGMENTRECIPELIST = 41;

  private static final int LAYOUT_FRAGMENTTADAPRESENTATION = 42;

  /**
   * Value 43; include_shopping_list_detail_content has a default and a w700dp tag, both resolved
   * under this one id.
   */
  private static final int LAYOUT_INCLUDESHOPPINGLISTDETAILCONTENT = 43;

  private static final int LAYOUT_ITEMADDADDRESS = 44;

  private static final int LAYOUT_ITEMADDRESSCFC2VOILABANNER = 45;

  private static final int LAYOUT_ITEMBLANK = 46;

  private static final int LAYOUT_ITEMCARTCLEARALLBUTTONCONTENT = 47;

  private static final int LAYOUT_ITEMCARTSUMMARYHEADER = 48;

  private static final int LAYOUT_ITEMCARTSUMMARYITEM = 49;

  /**
   * Value 50 is the last id handled by internalGetViewDataBinding0: (50 - 1) / 50 = 0, whereas 51
   * gives 1.
   */
  private static final int LAYOUT_ITEMCHECKOUTREVIEWPRODUCT = 50;

  /**
   * Value 51 opens the second block; (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1,
   * which has this as its first case.
   */
  private static final int LAYOUT_ITEMCHOOSEADDRESS = 51;

  private static final int LAYOUT_ITEMCONFIRMATIONORDERINFORMATION = 52;

  private static final int LAYOUT_ITEMEMPTY = 53;

  private static final int LAYOUT_ITEMERRORCELL = 54;

  private static final int LAYOUT_ITEMFOOTERLINE = 55;

  private static final int LAYOUT_ITEMGRIDSECTION = 56;

  private static final int LAYOUT_ITEMINGREDIENTCATEGORY = 57;

  private static final int LAYOUT_ITEMINGREDIENTROW = 58;

  private static final int LAYOUT_ITEMMEALPLANNERONBOARDINGSLIDE = 59;

  private static final int LAYOUT_ITEMMEALPLANNERRECIPECELL = 60;

  private static final int LAYOUT_ITEMMEALPLANNERRECIPEDISCLAIMERCELL = 61;

  /**
   * Value 62; in block 1 only this layout, item_recipe_carousel (72) and item_recipe_of_the_week
   * (74) have a second, sw600dp tag.
   */
  private static final int LAYOUT_ITEMMEALPLANNERRECIPETUTORIALPAGE = 62;

  private static final int LAYOUT_ITEMMEALRECIPEIMAGE = 63;

  private static final int LAYOUT_ITEMNOHOURSELECTED = 64;

  private static final int LAYOUT_ITEMNUTRITIONDETAIL = 65;

  private static final int LAYOUT_ITEMNUTRITIONDETAILGROUPED = 66;

  private static final int LAYOUT_ITEMNUTRITIONDETAILGROUPEDTITLEVALUE = 67;

  private static final int LAYOUT_ITEMNUTRITIONFACTSSUMMARY = 68;

  private static final int LAYOUT_ITEMPRODUCTCELL = 69;

  private static final int LAYOUT_ITEMPRODUCTDETAILCELL = 70;

  private static final int LAYOUT_ITEMRADIOBUTTON = 71;

  private static final int LAYOUT_ITEMRECIPECAROUSEL = 72;

  private static final int LAYOUT_ITEMRECIPEDETAILINGREDIENTHTMLROW = 73;

  private static final int LAYOUT_ITEMRECIPEOFTHEWEEK = 74;

  /**
   * Value 75 is a layout of its own with only a default tag, not a variant of
   * item_recipe_of_the_week at 74; the two never share an internal id.
   */
  private static final int LAYOUT_ITEMRECIPEOFTHEWEEKCONTENTTABLET = 75;

  private static final int LAYOUT_ITEMRECIPEREGULAR = 76;

  private static final int LAYOUT_ITEMSHOPPINGCARTDETAILPRODUCTCARD = 77;

  private static final int LAYOUT_ITEMSHOPPINGCARTDETAILPRODUCTCONTENT = 78;

  private static final int LAYOUT_ITEMSHOPPINGLISTDETAILFOOTER = 79;

  private static final int LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCARD = 80;

  private static final int LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCARDLESS = 81;

  private static final int LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCATEGORYHEADER = 82;

  private static final int LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCONTENT = 83;

  /**
   * Value 84; its binding class takes an array of root views, so this id also has a case in the
   * array overload of getDataBinder, and it is the only such id in block 1.
   */
  private static final int LAYOUT_ITEMSHOPPINGLISTDETAILPROMOCONTENT = 84;

  private static final int LAYOUT_ITEMSTORECONSTRAINT = 85;

  private static final int LAYOUT_ITEMTITLE = 86;

  private static final int LAYOUT_ITEMWEEKLYGIFT = 87;

  private static final int LAYOUT_LAYOUTSUBTLELOADINGINDICATOR = 88;

  private static final int LAYOUT_MAINACTIVITY = 89;

  private static final int LAYOUT_MEALPLANNERPICKERHEADER = 90;

  private static final int LAYOUT_MODALACTIVITY = 91;

  private static final int LAYOUT_MODALPROGRESSBAR = 92;

  private static final int LAYOUT_NUTRITIONARRAY = 93;

  private static final int LAYOUT_ORDERDETAILSFOOTER = 94;

  private static final int LAYOUT_ORDERHISTORYCFC2VOILABANNER = 95;

  private static final int LAYOUT_ORDERHISTORYROW = 96;

  private static final int LAYOUT_PRODUCTACTIONBUTTON = 97;

  private static final int LAYOUT_RECIPEDETAILMAININGREDIENT = 98;

  private static final int LAYOUT_RECIPEDETAILMAININGREDIENTS = 99;

  /**
   * Value 100 is the top of block 1: (100 - 1) / 50 = 1 still routes here.
   */
  private static final int LAYOUT_RECIPEINGREDIENTDETAIL = 100;

  /**
   * Value 101 starts block 2, since (101 - 1) / 50 = 2, and is the first case of
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_RECIPEPREPARATIONDETAIL = 101;

  private static final int LAYOUT_SHOPPINGCARTCFC2VOILABANNER = 102;

  private static final int LAYOUT_SORTOPTIONROW = 103;

  private static final int LAYOUT_SPOTLIGHTOVERLAY = 104;

  private static final int LAYOUT_SPOTLIGHTOVERLAYVIEWMODEL = 105;

  /**
   * Value 106; store_locator_details_header_view has an sw600dp and a default tag, and its case
   * tests the sw600dp one first.
   */
  private static final int LAYOUT_STORELOCATORDETAILSHEADERVIEW = 106;

  private static final int LAYOUT_TUTORIALPAGE1 = 107;

  private static final int LAYOUT_TUTORIALPAGE2 = 108;

  private static final int LAYOUT_TUTORIALPAGE3 = 109;

  private static final int LAYOUT_TUTORIALPAGE4 = 110;

  private static final int LAYOUT_TUTORIALPAGESCENE = 111;

  private static final int LAYOUT_TWOSTATESEGMENTEDCONTROL = 112;

  private static final int LAYOUT_VIEWCAROUSELCOUNTER = 113;

  private static final int LAYOUT_VIEWCARTCOMMENT = 114;

  private static final int LAYOUT_VIEWCARTPROMO = 115;

  private static final int LAYOUT_VIEWCARTSUMMARY = 116;

  private static final int LAYOUT_VIEWCHECKOUTADDRESS = 117;

  private static final int LAYOUT_VIEWCHOOSESTORE = 118;

  private static final int LAYOUT_VIEWCOMMONSHOPPINGCARTSHOPPINGLISTDETAIL = 119;

  /**
   * Value 120; another array-form binding, handled both by the wrapping branch in
   * internalGetViewDataBinding2 and by the array overload.
   */
  private static final int LAYOUT_VIEWCONFIRMATIONORDERINFORMATION = 120;

  private static final int LAYOUT_VIEWFULFILLMENTOPTIONS = 121;

  private static final int LAYOUT_VIEWGRIDERROR = 122;

  private static final int LAYOUT_VIEWLISTDETAILHEADER = 123;

  private static final int LAYOUT_VIEWLOADING = 124;

  private static final int LAYOUT_VIEWMAINPROTEININFLYER = 125;

  private static final int LAYOUT_VIEWMISSINGPHONENUMBER = 126;

  private static final int LAYOUT_VIEWORDERDETAILS = 127;

  private static final int LAYOUT_VIEWORDERHISTORY = 128;

  private static final int LAYOUT_VIEWPAYMENTCONDITIONS = 129;

  /**
   * Value 130; of the payment views numbered 129 to 134, only view_payment_conditions (129) binds
   * a single view, while 130 to 134 all use the array-form constructor in both overloads.
   */
  private static final int LAYOUT_VIEWPAYMENTDISCLAIMER = 130;

  private static final int LAYOUT_VIEWPAYMENTNEWCARD = 131;

  private static final int LAYOUT_VIEWPAYMENTOPTION = 132;

  private static final int LAYOUT_VIEWPAYMENTTYPECARD = 133;

  private static final int LAYOUT_VIEWPAYMENTWALLET = 134;

  private static final int LAYOUT_VIEWPICKUPDETAIL = 135;

  private static final int LAYOUT_VIEWPRODUCTCELLPRICEWITHSUBTOTAL = 136;

  private static final int LAYOUT_VIEWRECIPEDETAILHEADER = 137;

  private static final int LAYOUT_VIEWRECIPEDETAILHEADERTITLE = 138;

  private static final int LAYOUT_VIEWRECIPEDETAILMAINIMAGE = 139;

  private static final int LAYOUT_VIEWRECIPEDETAILMAININGREDIENTSWITHTITLESECTION = 140;

  private static final int LAYOUT_VIEWRECIPEINGREDIENTDETAIL = 141;

  private static final int LAYOUT_VIEWRECIPENUTITIONALFACTS = 142;

  private static final int LAYOUT_VIEWRECIPEQUICKINFO = 143;

  private static final int LAYOUT_VIEWSCANSUCCESS = 144;

  /**
   * Value 145; view_shopping_list_detail is the only layout with both a width-qualified variant
   * and an array-of-views binding, so its array-overload case also keeps two tag branches.
   */
  private static final int LAYOUT_VIEWSHOPPINGLISTDETAIL = 145;

  private static final int LAYOUT_VIEWSHOPPINGLISTDETAILCHECKOUTBUTTON = 146;

  private static final int LAYOUT_VIEWSTOREDETAILS = 147;

  private static final int LAYOUT_VIEWTIMESLOT = 148;

  private static final int LAYOUT_VIEWTRANSFERBUTTONS = 149;

  /**
   * Value 150 is the last id in block 2: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_VIEWVALIDITYPERIOD = 150;

  /**
   * Value 151 is the first id that reaches internalGetViewDataBinding3: (151 - 1) / 50 = 3.
   */
  private static final int LAYOUT_VIEWWEEKLYGIFT = 151;

  private static final int LAYOUT_VOILASHOPINSTOREBUTTON = 152;

  private static final int LAYOUT_VOILASHOPONLINEBUTTON = 153;

  /**
   * Value 154 is both the highest internal id and the number of base layouts; (154 - 1) / 50 = 3,
   * so four helpers cover every id, and any id above 200 would match no dispatch case and return
   * null.
   */
  private static final int LAYOUT_WHITEVIEWLOADING = 154;

  /**
   * Sized for the 154 base layouts put below. Keys are R.layout resource ids, which are large and
   * scattered, and values are the dense internal ids; SparseIntArray keeps its keys sorted and
   * finds them by binary search without boxing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(154);

  static {
    // Each base layout is put once, however many variants it has, because every variant of a
    // layout shares one R.layout id; which variant was inflated is decided later from the view's
    // tag. Putting the same key twice would let the later value replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirmation, LAYOUT_ACTIVITYCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirmation_content, LAYOUT_ACTIVITYCONFIRMATIONCONTENT);
    // activity_fenrolor_flyer is stored under LAYOUT_ACTIVITYFLIPPFLYER, and the helper case for
    // that constant checks the activity_fenrolor_flyer tag, so the pair agrees end to end.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fenrolor_flyer, LAYOUT_ACTIVITYFLIPPFLYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meal_planner_carousel, LAYOUT_ACTIVITYMEALPLANNERCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nearest_store_list, LAYOUT_ACTIVITYNEARESTSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_payment, LAYOUT_ACTIVITYONLINEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_history, LAYOUT_ACTIVITYORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_content, LAYOUT_ACTIVITYPAYMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pick_address, LAYOUT_ACTIVITYPICKADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_image, LAYOUT_ACTIVITYPRODUCTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review, LAYOUT_ACTIVITYREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_list_details, LAYOUT_ACTIVITYSHOPPINGLISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_toolbar_frame, LAYOUT_ACTIVITYSIMPLETOOLBARFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store, LAYOUT_ACTIVITYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_locator, LAYOUT_ACTIVITYSTORELOCATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_selector, LAYOUT_ACTIVITYSTORESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_browser, LAYOUT_ACTIVITYWEBBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_remove_meal_button, LAYOUT_ADDREMOVEMEALBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_boot_failed_activity, LAYOUT_APPBOOTFAILEDACTIVITY);
    // branded_loading maps to 24, one of the ten ids whose binding class is built from a View
    // array in both getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.branded_loading, LAYOUT_BRANDEDLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clearable_edit_text, LAYOUT_CLEARABLEEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_phone_number, LAYOUT_DIALOGADDPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom, LAYOUT_DIALOGCUSTOM);
    // empty_cart maps to 28, the other array-form id in block 0 besides branded_loading.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_cart, LAYOUT_EMPTYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_grid_cell, LAYOUT_EMPTYGRIDCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_book, LAYOUT_FRAGMENTADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_flyers, LAYOUT_FRAGMENTALLFLYERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_tada, LAYOUT_FRAGMENTLISTTADA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meal_planner_carousel_preferences_dialog, LAYOUT_FRAGMENTMEALPLANNERCAROUSELPREFERENCESDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meal_planner_onboarding_slides, LAYOUT_FRAGMENTMEALPLANNERONBOARDINGSLIDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meal_planner_recipe_list, LAYOUT_FRAGMENTMEALPLANNERRECIPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meal_planner_recipe_tutorial_container, LAYOUT_FRAGMENTMEALPLANNERRECIPETUTORIALCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meal_planner_section_picker_dialog, LAYOUT_FRAGMENTMEALPLANNERSECTIONPICKERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_details, LAYOUT_FRAGMENTPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_address, LAYOUT_FRAGMENTPROFILEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_detail, LAYOUT_FRAGMENTRECIPEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_list, LAYOUT_FRAGMENTRECIPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tada_presentation, LAYOUT_FRAGMENTTADAPRESENTATION);
    // include_shopping_list_detail_content maps to 43; its default and w700dp tags both resolve to
    // this value, and the helper then picks the class by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_shopping_list_detail_content, LAYOUT_INCLUDESHOPPINGLISTDETAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_address, LAYOUT_ITEMADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_cfc2_voila_banner, LAYOUT_ITEMADDRESSCFC2VOILABANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blank, LAYOUT_ITEMBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_clear_all_button_content, LAYOUT_ITEMCARTCLEARALLBUTTONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_summary_header, LAYOUT_ITEMCARTSUMMARYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_summary_item, LAYOUT_ITEMCARTSUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_review_product, LAYOUT_ITEMCHECKOUTREVIEWPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_address, LAYOUT_ITEMCHOOSEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirmation_order_information, LAYOUT_ITEMCONFIRMATIONORDERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_error_cell, LAYOUT_ITEMERRORCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footer_line, LAYOUT_ITEMFOOTERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_section, LAYOUT_ITEMGRIDSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ingredient_category, LAYOUT_ITEMINGREDIENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ingredient_row, LAYOUT_ITEMINGREDIENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meal_planner_onboarding_slide, LAYOUT_ITEMMEALPLANNERONBOARDINGSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meal_planner_recipe_cell, LAYOUT_ITEMMEALPLANNERRECIPECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meal_planner_recipe_disclaimer_cell, LAYOUT_ITEMMEALPLANNERRECIPEDISCLAIMERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meal_planner_recipe_tutorial_page, LAYOUT_ITEMMEALPLANNERRECIPETUTORIALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meal_recipe_image, LAYOUT_ITEMMEALRECIPEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_hour_selected, LAYOUT_ITEMNOHOURSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nutrition_detail, LAYOUT_ITEMNUTRITIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nutrition_detail_grouped, LAYOUT_ITEMNUTRITIONDETAILGROUPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nutrition_detail_grouped_title_value, LAYOUT_ITEMNUTRITIONDETAILGROUPEDTITLEVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nutrition_facts_summary, LAYOUT_ITEMNUTRITIONFACTSSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_cell, LAYOUT_ITEMPRODUCTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_cell, LAYOUT_ITEMPRODUCTDETAILCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio_button, LAYOUT_ITEMRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipe_carousel, LAYOUT_ITEMRECIPECAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipe_detail_ingredient_html_row, LAYOUT_ITEMRECIPEDETAILINGREDIENTHTMLROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipe_of_the_week, LAYOUT_ITEMRECIPEOFTHEWEEK);
    // item_recipe_of_the_week_content_tablet has its own R.layout id and its own internal id 75,
    // separate from item_recipe_of_the_week at 74.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipe_of_the_week_content_tablet, LAYOUT_ITEMRECIPEOFTHEWEEKCONTENTTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipe_regular, LAYOUT_ITEMRECIPEREGULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_cart_detail_product_card, LAYOUT_ITEMSHOPPINGCARTDETAILPRODUCTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_cart_detail_product_content, LAYOUT_ITEMSHOPPINGCARTDETAILPRODUCTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_list_detail_footer, LAYOUT_ITEMSHOPPINGLISTDETAILFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_list_detail_product_card, LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_list_detail_product_cardless, LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCARDLESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_list_detail_product_category_header, LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCATEGORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_list_detail_product_content, LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCONTENT);
    // item_shopping_list_detail_promo_content maps to 84, the only array-form id that falls in
    // block 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_list_detail_promo_content, LAYOUT_ITEMSHOPPINGLISTDETAILPROMOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_constraint, LAYOUT_ITEMSTORECONSTRAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title, LAYOUT_ITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weekly_gift, LAYOUT_ITEMWEEKLYGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subtle_loading_indicator, LAYOUT_LAYOUTSUBTLELOADINGINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meal_planner_picker_header, LAYOUT_MEALPLANNERPICKERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modal_activity, LAYOUT_MODALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modal_progress_bar, LAYOUT_MODALPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nutrition_array, LAYOUT_NUTRITIONARRAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_details_footer, LAYOUT_ORDERDETAILSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_history_cfc2_voila_banner, LAYOUT_ORDERHISTORYCFC2VOILABANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_history_row, LAYOUT_ORDERHISTORYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_action_button, LAYOUT_PRODUCTACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recipe_detail_main_ingredient, LAYOUT_RECIPEDETAILMAININGREDIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recipe_detail_main_ingredients, LAYOUT_RECIPEDETAILMAININGREDIENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recipe_ingredient_detail, LAYOUT_RECIPEINGREDIENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recipe_preparation_detail, LAYOUT_RECIPEPREPARATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_cart_cfc2_voila_banner, LAYOUT_SHOPPINGCARTCFC2VOILABANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_option_row, LAYOUT_SORTOPTIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spotlight_overlay, LAYOUT_SPOTLIGHTOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spotlight_overlay_viewmodel, LAYOUT_SPOTLIGHTOVERLAYVIEWMODEL);
    // store_locator_details_header_view maps to 106 and carries both an sw600dp and a default tag
    // under that value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_locator_details_header_view, LAYOUT_STORELOCATORDETAILSHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_page_1, LAYOUT_TUTORIALPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_page_2, LAYOUT_TUTORIALPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_page_3, LAYOUT_TUTORIALPAGE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_page_4, LAYOUT_TUTORIALPAGE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_page_scene, LAYOUT_TUTORIALPAGESCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.two_state_segmented_control, LAYOUT_TWOSTATESEGMENTEDCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_carousel_counter, LAYOUT_VIEWCAROUSELCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_comment, LAYOUT_VIEWCARTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_promo, LAYOUT_VIEWCARTPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_summary, LAYOUT_VIEWCARTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkout_address, LAYOUT_VIEWCHECKOUTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_choose_store, LAYOUT_VIEWCHOOSESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_common_shopping_cart_shopping_list_detail, LAYOUT_VIEWCOMMONSHOPPINGCARTSHOPPINGLISTDETAIL);
    // view_confirmation_order_information maps to 120; its binding takes a View array, so both
    // getDataBinder overloads have a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_confirmation_order_information, LAYOUT_VIEWCONFIRMATIONORDERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fulfillment_options, LAYOUT_VIEWFULFILLMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_grid_error, LAYOUT_VIEWGRIDERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_detail_header, LAYOUT_VIEWLISTDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading, LAYOUT_VIEWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_protein_in_flyer, LAYOUT_VIEWMAINPROTEININFLYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_missing_phone_number, LAYOUT_VIEWMISSINGPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_details, LAYOUT_VIEWORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_history, LAYOUT_VIEWORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_conditions, LAYOUT_VIEWPAYMENTCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_disclaimer, LAYOUT_VIEWPAYMENTDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_new_card, LAYOUT_VIEWPAYMENTNEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_option, LAYOUT_VIEWPAYMENTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_type_card, LAYOUT_VIEWPAYMENTTYPECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_wallet, LAYOUT_VIEWPAYMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pickup_detail, LAYOUT_VIEWPICKUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_cell_price_with_subtotal, LAYOUT_VIEWPRODUCTCELLPRICEWITHSUBTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_detail_header, LAYOUT_VIEWRECIPEDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_detail_header_title, LAYOUT_VIEWRECIPEDETAILHEADERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_detail_main_image, LAYOUT_VIEWRECIPEDETAILMAINIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_detail_main_ingredients_with_title_section, LAYOUT_VIEWRECIPEDETAILMAININGREDIENTSWITHTITLESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_ingredient_detail, LAYOUT_VIEWRECIPEINGREDIENTDETAIL);
    // Resource names are matched character for character: this R.layout identifier, the tag
    // literals in the helper case and the keys in InnerLayoutIdLookup all read
    // view_recipe_nutitional_facts, so renaming the layout means editing all three.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_nutitional_facts, LAYOUT_VIEWRECIPENUTITIONALFACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_quick_info, LAYOUT_VIEWRECIPEQUICKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_scan_success, LAYOUT_VIEWSCANSUCCESS);
    // view_shopping_list_detail maps to 145, the one id with both a w700dp variant and an
    // array-form binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shopping_list_detail, LAYOUT_VIEWSHOPPINGLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shopping_list_detail_checkout_button, LAYOUT_VIEWSHOPPINGLISTDETAILCHECKOUTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_details, LAYOUT_VIEWSTOREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_timeslot, LAYOUT_VIEWTIMESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_transfer_buttons, LAYOUT_VIEWTRANSFERBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_validity_period, LAYOUT_VIEWVALIDITYPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_weekly_gift, LAYOUT_VIEWWEEKLYGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voila_shop_instore_button, LAYOUT_VOILASHOPINSTOREBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voila_shop_online_button, LAYOUT_VOILASHOPONLINEBUTTON);
    // white_view_loading maps to 154, the last internal id, closing block 3 with its four entries
    // 151 to 154.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.white_view_loading, LAYOUT_WHITEVIEWLOADING);
  }

  /**
   * Handles internal ids 1 to 50. For a matched id the tag must equal one of that layout's tag
   * strings, each a resource-folder prefix such as layout/ or layout-w800dp/ followed by the
   * layout name and a _0 suffix; a match constructs the binding class for that variant, and a
   * mismatch throws IllegalArgumentException naming the layout and the received tag. An id with no
   * case returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case block either returns or throws, so control never falls from one case into the
    // next.
    switch(internalId) {
      case  LAYOUT_ACTIVITYCHECKOUT: {
        // The literal is the receiver of equals, so a tag that is not a String, or a String naming
        // another layout, simply compares false rather than throwing; the throw below then reports
        // it.
        if ("layout/activity_checkout_0".equals(tag)) {
          return new ActivityCheckoutBindingImpl(component, view);
        }
        // The w800dp variant is tested second here; since the two literals differ, the order of
        // the tests never changes which class is built.
        if ("layout-w800dp/activity_checkout_0".equals(tag)) {
          return new ActivityCheckoutBindingW800dpImpl(component, view);
        }
        // Reached when the tag names neither variant, for example a tag belonging to another
        // layout; string concatenation embeds the tag's toString form in the message.
        throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIRMATION: {
        // Here the width-qualified tag is tested first, the reverse of activity_checkout; both
        // orders give the same result for any tag.
        if ("layout-w800dp/activity_confirmation_0".equals(tag)) {
          return new ActivityConfirmationBindingW800dpImpl(component, view);
        }
        if ("layout/activity_confirmation_0".equals(tag)) {
          return new ActivityConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIRMATIONCONTENT: {
        // A single-variant layout needs exactly one tag test; anything else goes straight to the
        // throw below.
        if ("layout/activity_confirmation_content_0".equals(tag)) {
          return new ActivityConfirmationContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirmation_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLIPPFLYER: {
        // The tag spells the layout as activity_fenrolor_flyer, matching the R.layout name
        // registered for internal id 4.
        if ("layout/activity_fenrolor_flyer_0".equals(tag)) {
          return new ActivityFenrolorFlyerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fenrolor_flyer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEALPLANNERCAROUSEL: {
        if ("layout/activity_meal_planner_carousel_0".equals(tag)) {
          return new ActivityMealPlannerCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meal_planner_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEARESTSTORELIST: {
        if ("layout/activity_nearest_store_list_0".equals(tag)) {
          return new ActivityNearestStoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nearest_store_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONLINEPAYMENT: {
        // Paired with the default branch below; views inflated from the layout-w800dp folder get
        // ActivityOnlinePaymentBindingW800dpImpl and all others with the plain tag get
        // ActivityOnlinePaymentBindingImpl.
        if ("layout-w800dp/activity_online_payment_0".equals(tag)) {
          return new ActivityOnlinePaymentBindingW800dpImpl(component, view);
        }
        if ("layout/activity_online_payment_0".equals(tag)) {
          return new ActivityOnlinePaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERHISTORY: {
        if ("layout/activity_order_history_0".equals(tag)) {
          return new ActivityOrderHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENT: {
        // Same two-branch shape as activity_online_payment: the w800dp tag first, then the
        // default.
        if ("layout-w800dp/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBindingW800dpImpl(component, view);
        }
        if ("layout/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTCONTENT: {
        if ("layout/activity_payment_content_0".equals(tag)) {
          return new ActivityPaymentContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICKADDRESS: {
        if ("layout/activity_pick_address_0".equals(tag)) {
          return new ActivityPickAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pick_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTIMAGE: {
        if ("layout/activity_product_image_0".equals(tag)) {
          return new ActivityProductImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEW: {
        // activity_review keeps a separate binding class for its w800dp variant, chosen purely by
        // this tag comparison.
        if ("layout-w800dp/activity_review_0".equals(tag)) {
          return new ActivityReviewBindingW800dpImpl(component, view);
        }
        if ("layout/activity_review_0".equals(tag)) {
          return new ActivityReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCAN: {
        if ("layout/activity_scan_0".equals(tag)) {
          return new ActivityScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPPINGLISTDETAILS: {
        // activity_shopping_list_details keys its wider variant on w700dp, so a layout-w800dp tag
        // for this layout matches neither branch and throws.
        if ("layout/activity_shopping_list_details_0".equals(tag)) {
          return new ActivityShoppingListDetailsBindingImpl(component, view);
        }
        if ("layout-w700dp/activity_shopping_list_details_0".equals(tag)) {
          return new ActivityShoppingListDetailsBindingW700dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shopping_list_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMPLETOOLBARFRAME: {
        if ("layout/activity_simple_toolbar_frame_0".equals(tag)) {
          return new ActivitySimpleToolbarFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_toolbar_frame is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORE: {
        if ("layout/activity_store_0".equals(tag)) {
          return new ActivityStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORELOCATOR: {
        // The tag prefix layout-sw600dp selects ActivityStoreLocatorBindingSw600dpImpl; the
        // default branch below serves the plain layout folder.
        if ("layout-sw600dp/activity_store_locator_0".equals(tag)) {
          return new ActivityStoreLocatorBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_store_locator_0".equals(tag)) {
          return new ActivityStoreLocatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_locator is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORESELECTOR: {
        if ("layout/activity_store_selector_0".equals(tag)) {
          return new ActivityStoreSelectorBindingImpl(component, view);
        }
        // activity_store_selector tests its default tag first and its w800dp tag second; both
        // belong to internal id 19.
        if ("layout-w800dp/activity_store_selector_0".equals(tag)) {
          return new ActivityStoreSelectorBindingW800dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTUTORIAL: {
        if ("layout/activity_tutorial_0".equals(tag)) {
          return new ActivityTutorialBindingImpl(component, view);
        }
        // activity_tutorial's sw600dp variant shares id 20 with the default tag tested above it.
        if ("layout-sw600dp/activity_tutorial_0".equals(tag)) {
          return new ActivityTutorialBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBBROWSER: {
        if ("layout/activity_web_browser_0".equals(tag)) {
          return new ActivityWebBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_browser is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDREMOVEMEALBUTTON: {
        if ("layout/add_remove_meal_button_0".equals(tag)) {
          return new AddRemoveMealButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_remove_meal_button is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBOOTFAILEDACTIVITY: {
        if ("layout/app_boot_failed_activity_0".equals(tag)) {
          return new AppBootFailedActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_boot_failed_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BRANDEDLOADING: {
        if ("layout/branded_loading_0".equals(tag)) {
          // branded_loading's binding constructor takes an array of root views; this path wraps
          // the one view in a one-element array, while the array overload passes every root it
          // receives to the same class.
          return new BrandedLoadingBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for branded_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_CLEARABLEEDITTEXT: {
        if ("layout/clearable_edit_text_0".equals(tag)) {
          return new ClearableEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for clearable_edit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDPHONENUMBER: {
        if ("layout/dialog_add_phone_number_0".equals(tag)) {
          return new DialogAddPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOM: {
        if ("layout/dialog_custom_0".equals(tag)) {
          return new DialogCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYCART: {
        if ("layout/empty_cart_0".equals(tag)) {
          // Same wrapping as branded_loading: the single view becomes a one-element array for
          // EmptyCartBindingImpl.
          return new EmptyCartBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for empty_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYGRIDCELL: {
        if ("layout/empty_grid_cell_0".equals(tag)) {
          return new EmptyGridCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_grid_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSBOOK: {
        if ("layout/fragment_address_book_0".equals(tag)) {
          return new FragmentAddressBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLFLYERS: {
        if ("layout/fragment_all_flyers_0".equals(tag)) {
          return new FragmentAllFlyersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_flyers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTTADA: {
        if ("layout/fragment_list_tada_0".equals(tag)) {
          return new FragmentListTadaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_tada is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEALPLANNERCAROUSELPREFERENCESDIALOG: {
        if ("layout/fragment_meal_planner_carousel_preferences_dialog_0".equals(tag)) {
          return new FragmentMealPlannerCarouselPreferencesDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meal_planner_carousel_preferences_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEALPLANNERONBOARDINGSLIDES: {
        if ("layout/fragment_meal_planner_onboarding_slides_0".equals(tag)) {
          return new FragmentMealPlannerOnboardingSlidesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meal_planner_onboarding_slides is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEALPLANNERRECIPELIST: {
        if ("layout/fragment_meal_planner_recipe_list_0".equals(tag)) {
          return new FragmentMealPlannerRecipeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meal_planner_recipe_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEALPLANNERRECIPETUTORIALCONTAINER: {
        // Default tag tested first; the sw600dp branch below serves the same internal id 36 with a
        // separate binding class.
        if ("layout/fragment_meal_planner_recipe_tutorial_container_0".equals(tag)) {
          return new FragmentMealPlannerRecipeTutorialContainerBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_meal_planner_recipe_tutorial_container_0".equals(tag)) {
          return new FragmentMealPlannerRecipeTutorialContainerBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meal_planner_recipe_tutorial_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEALPLANNERSECTIONPICKERDIALOG: {
        if ("layout/fragment_meal_planner_section_picker_dialog_0".equals(tag)) {
          return new FragmentMealPlannerSectionPickerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meal_planner_section_picker_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTDETAILS: {
        if ("layout/fragment_product_details_0".equals(tag)) {
          return new FragmentProductDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEADDRESS: {
        // fragment_profile_address is the only fragment layout with a w800dp variant, and that tag
        // is tested before the default one.
        if ("layout-w800dp/fragment_profile_address_0".equals(tag)) {
          return new FragmentProfileAddressBindingW800dpImpl(component, view);
        }
        if ("layout/fragment_profile_address_0".equals(tag)) {
          return new FragmentProfileAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECIPEDETAIL: {
        if ("layout/fragment_recipe_detail_0".equals(tag)) {
          return new FragmentRecipeDetailBindingImpl(component, view);
        }
        // The sw600dp variant of fragment_recipe_detail; the default branch above is tried first,
        // but the order has no effect.
        if ("layout-sw600dp/fragment_recipe_detail_0".equals(tag)) {
          return new FragmentRecipeDetailBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recipe_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECIPELIST: {
        if ("layout/fragment_recipe_list_0".equals(tag)) {
          return new FragmentRecipeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recipe_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTADAPRESENTATION: {
        if ("layout/fragment_tada_presentation_0".equals(tag)) {
          return new FragmentTadaPresentationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tada_presentation is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESHOPPINGLISTDETAILCONTENT: {
        if ("layout/include_shopping_list_detail_content_0".equals(tag)) {
          return new IncludeShoppingListDetailContentBindingImpl(component, view);
        }
        // The w700dp variant of include_shopping_list_detail_content, sharing internal id 43 with
        // the default tag above.
        if ("layout-w700dp/include_shopping_list_detail_content_0".equals(tag)) {
          return new IncludeShoppingListDetailContentBindingW700dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_shopping_list_detail_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDADDRESS: {
        if ("layout/item_add_address_0".equals(tag)) {
          return new ItemAddAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSCFC2VOILABANNER: {
        if ("layout/item_address_cfc2_voila_banner_0".equals(tag)) {
          return new ItemAddressCfc2VoilaBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_cfc2_voila_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLANK: {
        if ("layout/item_blank_0".equals(tag)) {
          return new ItemBlankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_blank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTCLEARALLBUTTONCONTENT: {
        if ("layout/item_cart_clear_all_button_content_0".equals(tag)) {
          return new ItemCartClearAllButtonContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_clear_all_button_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTSUMMARYHEADER: {
        if ("layout/item_cart_summary_header_0".equals(tag)) {
          return new ItemCartSummaryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_summary_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTSUMMARYITEM: {
        if ("layout/item_cart_summary_item_0".equals(tag)) {
          return new ItemCartSummaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_summary_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTREVIEWPRODUCT: {
        // Id 50 is the final case here; ids from 51 on arrive at internalGetViewDataBinding1, so a
        // case for 51 in this switch would never be reached.
        if ("layout/item_checkout_review_product_0".equals(tag)) {
          return new ItemCheckoutReviewProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_review_product is invalid. Received: " + tag);
      }
    }
    // Every id from 1 to 50 has a case above and getDataBinder passes only ids in that range, so
    // null comes back here only if the method is called directly with some other id.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0 for internal ids 51 to 100: match the tag to a
   * variant and construct its binding, throw IllegalArgumentException on an unexpected tag, and
   * return null for an id without a case.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMCHOOSEADDRESS: {
        // Id 51; getDataBinder reaches this case because (51 - 1) / 50 = 1.
        if ("layout/item_choose_address_0".equals(tag)) {
          return new ItemChooseAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONFIRMATIONORDERINFORMATION: {
        if ("layout/item_confirmation_order_information_0".equals(tag)) {
          return new ItemConfirmationOrderInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirmation_order_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPTY: {
        if ("layout/item_empty_0".equals(tag)) {
          return new ItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERRORCELL: {
        if ("layout/item_error_cell_0".equals(tag)) {
          return new ItemErrorCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_error_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOOTERLINE: {
        if ("layout/item_footer_line_0".equals(tag)) {
          return new ItemFooterLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_footer_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRIDSECTION: {
        if ("layout/item_grid_section_0".equals(tag)) {
          return new ItemGridSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINGREDIENTCATEGORY: {
        if ("layout/item_ingredient_category_0".equals(tag)) {
          return new ItemIngredientCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ingredient_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINGREDIENTROW: {
        if ("layout/item_ingredient_row_0".equals(tag)) {
          return new ItemIngredientRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ingredient_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEALPLANNERONBOARDINGSLIDE: {
        if ("layout/item_meal_planner_onboarding_slide_0".equals(tag)) {
          return new ItemMealPlannerOnboardingSlideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meal_planner_onboarding_slide is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEALPLANNERRECIPECELL: {
        if ("layout/item_meal_planner_recipe_cell_0".equals(tag)) {
          return new ItemMealPlannerRecipeCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meal_planner_recipe_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEALPLANNERRECIPEDISCLAIMERCELL: {
        if ("layout/item_meal_planner_recipe_disclaimer_cell_0".equals(tag)) {
          return new ItemMealPlannerRecipeDisclaimerCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meal_planner_recipe_disclaimer_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEALPLANNERRECIPETUTORIALPAGE: {
        // Default tag of the recipe tutorial page; the sw600dp tag below selects a different
        // binding class for the same id 62.
        if ("layout/item_meal_planner_recipe_tutorial_page_0".equals(tag)) {
          return new ItemMealPlannerRecipeTutorialPageBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_meal_planner_recipe_tutorial_page_0".equals(tag)) {
          return new ItemMealPlannerRecipeTutorialPageBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meal_planner_recipe_tutorial_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEALRECIPEIMAGE: {
        if ("layout/item_meal_recipe_image_0".equals(tag)) {
          return new ItemMealRecipeImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meal_recipe_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOHOURSELECTED: {
        if ("layout/item_no_hour_selected_0".equals(tag)) {
          return new ItemNoHourSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_no_hour_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNUTRITIONDETAIL: {
        if ("layout/item_nutrition_detail_0".equals(tag)) {
          return new ItemNutritionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nutrition_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNUTRITIONDETAILGROUPED: {
        if ("layout/item_nutrition_detail_grouped_0".equals(tag)) {
          return new ItemNutritionDetailGroupedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nutrition_detail_grouped is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNUTRITIONDETAILGROUPEDTITLEVALUE: {
        if ("layout/item_nutrition_detail_grouped_title_value_0".equals(tag)) {
          return new ItemNutritionDetailGroupedTitleValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nutrition_detail_grouped_title_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNUTRITIONFACTSSUMMARY: {
        if ("layout/item_nutrition_facts_summary_0".equals(tag)) {
          return new ItemNutritionFactsSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nutrition_facts_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTCELL: {
        if ("layout/item_product_cell_0".equals(tag)) {
          return new ItemProductCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTDETAILCELL: {
        if ("layout/item_product_detail_cell_0".equals(tag)) {
          return new ItemProductDetailCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRADIOBUTTON: {
        if ("layout/item_radio_button_0".equals(tag)) {
          return new ItemRadioButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_radio_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECIPECAROUSEL: {
        // item_recipe_carousel has a default and an sw600dp tag, both under id 72; the default is
        // tested first.
        if ("layout/item_recipe_carousel_0".equals(tag)) {
          return new ItemRecipeCarouselBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_recipe_carousel_0".equals(tag)) {
          return new ItemRecipeCarouselBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recipe_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECIPEDETAILINGREDIENTHTMLROW: {
        if ("layout/item_recipe_detail_ingredient_html_row_0".equals(tag)) {
          return new ItemRecipeDetailIngredientHtmlRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recipe_detail_ingredient_html_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECIPEOFTHEWEEK: {
        if ("layout/item_recipe_of_the_week_0".equals(tag)) {
          return new ItemRecipeOfTheWeekBindingImpl(component, view);
        }
        // The sw600dp variant of item_recipe_of_the_week, sharing id 74 with the default tag
        // above.
        if ("layout-sw600dp/item_recipe_of_the_week_0".equals(tag)) {
          return new ItemRecipeOfTheWeekBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recipe_of_the_week is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECIPEOFTHEWEEKCONTENTTABLET: {
        // item_recipe_of_the_week_content_tablet has its own id 75 and only a default tag, so an
        // sw600dp tag for it throws.
        if ("layout/item_recipe_of_the_week_content_tablet_0".equals(tag)) {
          return new ItemRecipeOfTheWeekContentTabletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recipe_of_the_week_content_tablet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECIPEREGULAR: {
        if ("layout/item_recipe_regular_0".equals(tag)) {
          return new ItemRecipeRegularBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recipe_regular is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGCARTDETAILPRODUCTCARD: {
        if ("layout/item_shopping_cart_detail_product_card_0".equals(tag)) {
          return new ItemShoppingCartDetailProductCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_cart_detail_product_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGCARTDETAILPRODUCTCONTENT: {
        if ("layout/item_shopping_cart_detail_product_content_0".equals(tag)) {
          return new ItemShoppingCartDetailProductContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_cart_detail_product_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGLISTDETAILFOOTER: {
        if ("layout/item_shopping_list_detail_footer_0".equals(tag)) {
          return new ItemShoppingListDetailFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_list_detail_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCARD: {
        if ("layout/item_shopping_list_detail_product_card_0".equals(tag)) {
          return new ItemShoppingListDetailProductCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_list_detail_product_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCARDLESS: {
        if ("layout/item_shopping_list_detail_product_cardless_0".equals(tag)) {
          return new ItemShoppingListDetailProductCardlessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_list_detail_product_cardless is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCATEGORYHEADER: {
        if ("layout/item_shopping_list_detail_product_category_header_0".equals(tag)) {
          return new ItemShoppingListDetailProductCategoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_list_detail_product_category_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCONTENT: {
        if ("layout/item_shopping_list_detail_product_content_0".equals(tag)) {
          return new ItemShoppingListDetailProductContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_list_detail_product_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGLISTDETAILPROMOCONTENT: {
        if ("layout/item_shopping_list_detail_promo_content_0".equals(tag)) {
          // The only array-form binding in this block: the single view is wrapped as a one-element
          // array, matching how the array overload builds the same class from all its roots.
          return new ItemShoppingListDetailPromoContentBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_shopping_list_detail_promo_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORECONSTRAINT: {
        if ("layout/item_store_constraint_0".equals(tag)) {
          return new ItemStoreConstraintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_constraint is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTITLE: {
        if ("layout/item_title_0".equals(tag)) {
          return new ItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEEKLYGIFT: {
        if ("layout/item_weekly_gift_0".equals(tag)) {
          return new ItemWeeklyGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_weekly_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBTLELOADINGINDICATOR: {
        if ("layout/layout_subtle_loading_indicator_0".equals(tag)) {
          return new LayoutSubtleLoadingIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subtle_loading_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINACTIVITY: {
        if ("layout/main_activity_0".equals(tag)) {
          // main_activity has only a default tag; a view tagged for any width-qualified folder
          // throws here.
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MEALPLANNERPICKERHEADER: {
        if ("layout/meal_planner_picker_header_0".equals(tag)) {
          return new MealPlannerPickerHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meal_planner_picker_header is invalid. Received: " + tag);
      }
      case  LAYOUT_MODALACTIVITY: {
        if ("layout/modal_activity_0".equals(tag)) {
          return new ModalActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MODALPROGRESSBAR: {
        if ("layout/modal_progress_bar_0".equals(tag)) {
          return new ModalProgressBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_progress_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_NUTRITIONARRAY: {
        if ("layout/nutrition_array_0".equals(tag)) {
          return new NutritionArrayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nutrition_array is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDETAILSFOOTER: {
        if ("layout/order_details_footer_0".equals(tag)) {
          return new OrderDetailsFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_details_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERHISTORYCFC2VOILABANNER: {
        if ("layout/order_history_cfc2_voila_banner_0".equals(tag)) {
          return new OrderHistoryCfc2VoilaBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_history_cfc2_voila_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERHISTORYROW: {
        if ("layout/order_history_row_0".equals(tag)) {
          return new OrderHistoryRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_history_row is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTACTIONBUTTON: {
        if ("layout/product_action_button_0".equals(tag)) {
          return new ProductActionButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_action_button is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPEDETAILMAININGREDIENT: {
        if ("layout/recipe_detail_main_ingredient_0".equals(tag)) {
          return new RecipeDetailMainIngredientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_detail_main_ingredient is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPEDETAILMAININGREDIENTS: {
        if ("layout/recipe_detail_main_ingredients_0".equals(tag)) {
          return new RecipeDetailMainIngredientsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_detail_main_ingredients is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPEINGREDIENTDETAIL: {
        if ("layout/recipe_ingredient_detail_0".equals(tag)) {
          // Id 100 is this block's last case; (100 - 1) / 50 = 1 still lands here, while 101 moves
          // to the next helper.
          return new RecipeIngredientDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_ingredient_detail is invalid. Received: " + tag);
      }
    }
    // Every id from 51 to 100 has a case, so null is returned only when this is called with an id
    // outside that range.
    return null;
  }

  /**
   * Handles internal ids 101 to 150 with the same tag-matching rules; most of the array-form
   * bindings sit in this block, and for them the single view is wrapped into a one-element array.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_RECIPEPREPARATIONDETAIL: {
        // Id 101, the first reached through methodIndex 2, since (101 - 1) / 50 = 2.
        if ("layout/recipe_preparation_detail_0".equals(tag)) {
          return new RecipePreparationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_preparation_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGCARTCFC2VOILABANNER: {
        if ("layout/shopping_cart_cfc2_voila_banner_0".equals(tag)) {
          return new ShoppingCartCfc2VoilaBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_cart_cfc2_voila_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_SORTOPTIONROW: {
        if ("layout/sort_option_row_0".equals(tag)) {
          return new SortOptionRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sort_option_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SPOTLIGHTOVERLAY: {
        if ("layout/spotlight_overlay_0".equals(tag)) {
          return new SpotlightOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spotlight_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_SPOTLIGHTOVERLAYVIEWMODEL: {
        if ("layout/spotlight_overlay_viewmodel_0".equals(tag)) {
          return new SpotlightOverlayViewmodelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spotlight_overlay_viewmodel is invalid. Received: " + tag);
      }
      case  LAYOUT_STORELOCATORDETAILSHEADERVIEW: {
        // The sw600dp tag is tested first for store_locator_details_header_view; the default tag
        // below covers views inflated from the plain layout folder.
        if ("layout-sw600dp/store_locator_details_header_view_0".equals(tag)) {
          return new StoreLocatorDetailsHeaderViewBindingSw600dpImpl(component, view);
        }
        if ("layout/store_locator_details_header_view_0".equals(tag)) {
          return new StoreLocatorDetailsHeaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_locator_details_header_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TUTORIALPAGE1: {
        if ("layout/tutorial_page_1_0".equals(tag)) {
          return new TutorialPage1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tutorial_page_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_TUTORIALPAGE2: {
        if ("layout/tutorial_page_2_0".equals(tag)) {
          return new TutorialPage2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tutorial_page_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_TUTORIALPAGE3: {
        if ("layout/tutorial_page_3_0".equals(tag)) {
          return new TutorialPage3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tutorial_page_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_TUTORIALPAGE4: {
        if ("layout/tutorial_page_4_0".equals(tag)) {
          return new TutorialPage4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tutorial_page_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_TUTORIALPAGESCENE: {
        if ("layout/tutorial_page_scene_0".equals(tag)) {
          return new TutorialPageSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tutorial_page_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_TWOSTATESEGMENTEDCONTROL: {
        if ("layout/two_state_segmented_control_0".equals(tag)) {
          return new TwoStateSegmentedControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for two_state_segmented_control is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCAROUSELCOUNTER: {
        // view_carousel_counter also checks sw600dp before the default; either tag resolves under
        // internal id 113.
        if ("layout-sw600dp/view_carousel_counter_0".equals(tag)) {
          return new ViewCarouselCounterBindingSw600dpImpl(component, view);
        }
        if ("layout/view_carousel_counter_0".equals(tag)) {
          return new ViewCarouselCounterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_carousel_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCARTCOMMENT: {
        if ("layout/view_cart_comment_0".equals(tag)) {
          return new ViewCartCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCARTPROMO: {
        if ("layout/view_cart_promo_0".equals(tag)) {
          return new ViewCartPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_promo is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCARTSUMMARY: {
        if ("layout/view_cart_summary_0".equals(tag)) {
          return new ViewCartSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHECKOUTADDRESS: {
        if ("layout/view_checkout_address_0".equals(tag)) {
          return new ViewCheckoutAddressBindingImpl(component, view);
        }
        // view_checkout_address is the one view layout in this block with a w800dp variant, tested
        // after its default tag.
        if ("layout-w800dp/view_checkout_address_0".equals(tag)) {
          return new ViewCheckoutAddressBindingW800dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_checkout_address is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHOOSESTORE: {
        if ("layout/view_choose_store_0".equals(tag)) {
          return new ViewChooseStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_choose_store is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOMMONSHOPPINGCARTSHOPPINGLISTDETAIL: {
        if ("layout/view_common_shopping_cart_shopping_list_detail_0".equals(tag)) {
          return new ViewCommonShoppingCartShoppingListDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_shopping_cart_shopping_list_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONFIRMATIONORDERINFORMATION: {
        if ("layout/view_confirmation_order_information_0".equals(tag)) {
          // view_confirmation_order_information's binding takes its roots as an array, so the
          // single view is wrapped to match the array overload.
          return new ViewConfirmationOrderInformationBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_confirmation_order_information is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFULFILLMENTOPTIONS: {
        if ("layout/view_fulfillment_options_0".equals(tag)) {
          return new ViewFulfillmentOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fulfillment_options is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGRIDERROR: {
        if ("layout/view_grid_error_0".equals(tag)) {
          return new ViewGridErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_grid_error is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLISTDETAILHEADER: {
        if ("layout/view_list_detail_header_0".equals(tag)) {
          return new ViewListDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOADING: {
        if ("layout/view_loading_0".equals(tag)) {
          return new ViewLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMAINPROTEININFLYER: {
        if ("layout/view_main_protein_in_flyer_0".equals(tag)) {
          return new ViewMainProteinInFlyerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_main_protein_in_flyer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMISSINGPHONENUMBER: {
        if ("layout/view_missing_phone_number_0".equals(tag)) {
          return new ViewMissingPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_missing_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWORDERDETAILS: {
        if ("layout/view_order_details_0".equals(tag)) {
          return new ViewOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWORDERHISTORY: {
        if ("layout/view_order_history_0".equals(tag)) {
          return new ViewOrderHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_history is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYMENTCONDITIONS: {
        if ("layout/view_payment_conditions_0".equals(tag)) {
          return new ViewPaymentConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_conditions is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYMENTDISCLAIMER: {
        if ("layout/view_payment_disclaimer_0".equals(tag)) {
          // The disclaimer, new card, option, type card and wallet payment bindings all take an
          // array, so each case in this run wraps the view in the same way.
          return new ViewPaymentDisclaimerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_payment_disclaimer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYMENTNEWCARD: {
        if ("layout/view_payment_new_card_0".equals(tag)) {
          // Id 131; wrapped into a one-element array like the disclaimer case above.
          return new ViewPaymentNewCardBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_payment_new_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYMENTOPTION: {
        if ("layout/view_payment_option_0".equals(tag)) {
          // Id 132; the array overload builds the same class from every root it is given.
          return new ViewPaymentOptionBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_payment_option is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYMENTTYPECARD: {
        if ("layout/view_payment_type_card_0".equals(tag)) {
          // Id 133; one-element array, as with the other payment views from 130 to 134.
          return new ViewPaymentTypeCardBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_payment_type_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYMENTWALLET: {
        if ("layout/view_payment_wallet_0".equals(tag)) {
          // Id 134, the last of the array-form payment views; the next case returns to the
          // single-view constructor.
          return new ViewPaymentWalletBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_payment_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPICKUPDETAIL: {
        if ("layout/view_pickup_detail_0".equals(tag)) {
          // view_pickup_detail goes back to a binding built from the single root view.
          return new ViewPickupDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pickup_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTCELLPRICEWITHSUBTOTAL: {
        if ("layout/view_product_cell_price_with_subtotal_0".equals(tag)) {
          return new ViewProductCellPriceWithSubtotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_cell_price_with_subtotal is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECIPEDETAILHEADER: {
        if ("layout/view_recipe_detail_header_0".equals(tag)) {
          return new ViewRecipeDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECIPEDETAILHEADERTITLE: {
        if ("layout/view_recipe_detail_header_title_0".equals(tag)) {
          return new ViewRecipeDetailHeaderTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_detail_header_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECIPEDETAILMAINIMAGE: {
        if ("layout/view_recipe_detail_main_image_0".equals(tag)) {
          return new ViewRecipeDetailMainImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_detail_main_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECIPEDETAILMAININGREDIENTSWITHTITLESECTION: {
        if ("layout/view_recipe_detail_main_ingredients_with_title_section_0".equals(tag)) {
          return new ViewRecipeDetailMainIngredientsWithTitleSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_detail_main_ingredients_with_title_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECIPEINGREDIENTDETAIL: {
        if ("layout/view_recipe_ingredient_detail_0".equals(tag)) {
          return new ViewRecipeIngredientDetailBindingImpl(component, view);
        }
        if ("layout-sw600dp/view_recipe_ingredient_detail_0".equals(tag)) {
          // The sw600dp variant of view_recipe_ingredient_detail, sharing id 141 with the default
          // tag above.
          return new ViewRecipeIngredientDetailBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_ingredient_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECIPENUTITIONALFACTS: {
        // Default tag of view_recipe_nutitional_facts; the sw600dp branch below selects its own
        // class under the same id 142.
        if ("layout/view_recipe_nutitional_facts_0".equals(tag)) {
          return new ViewRecipeNutitionalFactsBindingImpl(component, view);
        }
        if ("layout-sw600dp/view_recipe_nutitional_facts_0".equals(tag)) {
          return new ViewRecipeNutitionalFactsBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_nutitional_facts is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECIPEQUICKINFO: {
        if ("layout/view_recipe_quick_info_0".equals(tag)) {
          return new ViewRecipeQuickInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_quick_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCANSUCCESS: {
        if ("layout/view_scan_success_0".equals(tag)) {
          return new ViewScanSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_scan_success is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHOPPINGLISTDETAIL: {
        if ("layout-w700dp/view_shopping_list_detail_0".equals(tag)) {
          // view_shopping_list_detail combines both special cases: the w700dp and default tags
          // pick different classes, and each class is handed the view inside a one-element array.
          return new ViewShoppingListDetailBindingW700dpImpl(component, new View[]{view});
        }
        if ("layout/view_shopping_list_detail_0".equals(tag)) {
          return new ViewShoppingListDetailBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_shopping_list_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHOPPINGLISTDETAILCHECKOUTBUTTON: {
        if ("layout-w800dp/view_shopping_list_detail_checkout_button_0".equals(tag)) {
          // The w800dp tag for the checkout button view is tested before the default one; both
          // belong to id 146.
          return new ViewShoppingListDetailCheckoutButtonBindingW800dpImpl(component, view);
        }
        if ("layout/view_shopping_list_detail_checkout_button_0".equals(tag)) {
          return new ViewShoppingListDetailCheckoutButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shopping_list_detail_checkout_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTOREDETAILS: {
        if ("layout/view_store_details_0".equals(tag)) {
          return new ViewStoreDetailsBindingImpl(component, view);
        }
        if ("layout-sw600dp/view_store_details_0".equals(tag)) {
          // view_store_details' sw600dp variant, tested after the default tag for the same id 147.
          return new ViewStoreDetailsBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_details is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTIMESLOT: {
        if ("layout/view_timeslot_0".equals(tag)) {
          return new ViewTimeslotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_timeslot is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTRANSFERBUTTONS: {
        if ("layout/view_transfer_buttons_0".equals(tag)) {
          return new ViewTransferButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_transfer_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVALIDITYPERIOD: {
        if ("layout/view_validity_period_0".equals(tag)) {
          // Id 150 ends this block; 151 and above belong to internalGetViewDataBinding3.
          return new ViewValidityPeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_validity_period is invalid. Received: " + tag);
      }
    }
    // Every id from 101 to 150 has a case above, so null comes back only for an id outside that
    // range.
    return null;
  }

  /**
   * Covers the four remaining ids, 151 to 154; each of these layouts has a single default tag and
   * a single-view binding.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_VIEWWEEKLYGIFT: {
        // Id 151 is reached because (151 - 1) / 50 = 3.
        if ("layout/view_weekly_gift_0".equals(tag)) {
          return new ViewWeeklyGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_weekly_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_VOILASHOPINSTOREBUTTON: {
        // Id 152; any tag other than the default one throws.
        if ("layout/voila_shop_instore_button_0".equals(tag)) {
          return new VoilaShopInstoreButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voila_shop_instore_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VOILASHOPONLINEBUTTON: {
        // Id 153; built from the single root view like the others in this block.
        if ("layout/voila_shop_online_button_0".equals(tag)) {
          return new VoilaShopOnlineButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voila_shop_online_button is invalid. Received: " + tag);
      }
      case  LAYOUT_WHITEVIEWLOADING: {
        // Id 154, the highest internal id and the last case of the whole mapper.
        if ("layout/white_view_loading_0".equals(tag)) {
          return new WhiteViewLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for white_view_loading is invalid. Received: " + tag);
      }
    }
    // Null here only for an id without a case; getDataBinder sends only 151 to 154, and each has
    // one.
    return null;
  }

  /**
   * Entry point for a single root view. It turns layoutId into an internal id, requires the view
   * to carry a tag, and picks the helper whose block of fifty holds that id; the helper then picks
   * the class by tag. An unknown layoutId yields null rather than an exception, while a known
   * layout with a missing or mismatched tag fails.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layout id that is not in the static
    // table comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because internal ids start at 1, this one test separates known layouts from unknown ones;
    // for an unknown id the method skips to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so this method never
      // asks an unknown layout's view for a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a tag cannot be matched to any variant, so this is raised as an
        // error instead of being mapped to null.
        throw new RuntimeException("view must have a tag");
      }
      // each helper handles a block of fifty internal layout ids
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked cases: id 1 gives 0 / 50 = 0; id 50 gives 49 / 50 = 0; id 97 gives 96 / 50 = 1; id
      // 151 gives 150 / 50 = 3. With 154 as the largest id, methodIndex stays within 0 to 3.
      switch(methodIndex) {
        case 0: {
          // Ids 1 to 50, from activity_checkout through item_checkout_review_product.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Ids 51 to 100, from item_choose_address through recipe_ingredient_detail.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Ids 101 to 150, from recipe_preparation_detail through view_validity_period.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Ids 151 to 154, the final four layouts.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layoutId, or if methodIndex matched no case, which the current id
    // range never produces.
    return null;
  }

  /**
   * Entry point for layouts bound through several root views. Only the ten layouts whose bindings
   * accept a View array have cases; any other known layout falls through to null here even though
   * the single-view overload would bind it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 means the layout is not in this mapper's
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; the remaining views in the array are not checked
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag is an error, matching the single-view
        // overload.
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal id directly rather than by blocks of fifty, since only ten ids
      // need handling.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMSHOPPINGLISTDETAILPROMOCONTENT: {
          if ("layout/item_shopping_list_detail_promo_content_0".equals(tag)) {
            // Passes the whole array, where the single-view path hands this same constructor a
            // one-element array.
            return new ItemShoppingListDetailPromoContentBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_shopping_list_detail_promo_content is invalid. Received: " + tag);
        }
        case  LAYOUT_BRANDEDLOADING: {
          if ("layout/branded_loading_0".equals(tag)) {
            // The tag on views[0] must be the default branched_loading tag string; no other
            // variant exists for this layout.
            return new BrandedLoadingBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for branded_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYCART: {
          if ("layout/empty_cart_0".equals(tag)) {
            // Array form of the empty_cart binding; the single-view overload builds the same class
            // from a wrapped view.
            return new EmptyCartBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for empty_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAYMENTOPTION: {
          if ("layout/view_payment_option_0".equals(tag)) {
            // view_payment_option takes all given roots; a mismatched tag on the first view
            // throws.
            return new ViewPaymentOptionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_payment_option is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONFIRMATIONORDERINFORMATION: {
          if ("layout/view_confirmation_order_information_0".equals(tag)) {
            // Same rule for view_confirmation_order_information: the first view's tag decides, and
            // the array goes to the constructor unchanged.
            return new ViewConfirmationOrderInformationBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_confirmation_order_information is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAYMENTWALLET: {
          if ("layout/view_payment_wallet_0".equals(tag)) {
            // view_payment_wallet's array form, mirroring the wrapped call in
            // internalGetViewDataBinding2.
            return new ViewPaymentWalletBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_payment_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSHOPPINGLISTDETAIL: {
          if ("layout-w700dp/view_shopping_list_detail_0".equals(tag)) {
            // The only case here with two tag branches: the w700dp tag selects the wider binding
            // class.
            return new ViewShoppingListDetailBindingW700dpImpl(component, views);
          }
          if ("layout/view_shopping_list_detail_0".equals(tag)) {
            // Default tag of view_shopping_list_detail; any other tag falls to the throw below.
            return new ViewShoppingListDetailBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_shopping_list_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAYMENTTYPECARD: {
          if ("layout/view_payment_type_card_0".equals(tag)) {
            // Array form for view_payment_type_card.
            return new ViewPaymentTypeCardBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_payment_type_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAYMENTDISCLAIMER: {
          if ("layout/view_payment_disclaimer_0".equals(tag)) {
            // Array form for view_payment_disclaimer.
            return new ViewPaymentDisclaimerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_payment_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAYMENTNEWCARD: {
          if ("layout/view_payment_new_card_0".equals(tag)) {
            // Array form for view_payment_new_card, the last of the ten array-capable layouts.
            return new ViewPaymentNewCardBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_payment_new_card is invalid. Received: " + tag);
        }
      }
    }
    // Null for an unknown layout or for a known layout that has no array form in the switch above.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. Every variant tag of a layout maps to the
   * same id, so layout-w800dp/activity_checkout_0 and layout/activity_checkout_0 both return
   * R.layout.activity_checkout; a null or unknown tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gets 0, the same answer as a tag that is not in the table.
      return 0;
    }
    // First use of InnerLayoutIdLookup triggers its static initialiser, so the tag map is built
    // only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which is turned into 0 before unboxing; unboxing null
    // directly would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name using InnerBrLookup; ids 0 to 8 are known, and any
   * other id yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and no default is substituted here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on every call holding four new mapper instances: the androidx
   * base-adapters mapper and three mappers from other packages, in the order they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dralanor.circumflex.android.DataBinderMapperImpl());
    result.add(new com.dralanor.scratchviewmodel.DataBinderMapperImpl());
    result.add(new com.pelranex.foodjourney.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so the id-to-name table is built only when convertBrIdToString first
   * reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 9 matches the nine names put below, ids 0 to 8.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 holds "_all"; the remaining names follow in alphabetical order with consecutive ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "currentRecipe");
      sKeys.put(2, "isLoading");
      sKeys.put(3, "mealPlannerActionButtonType");
      sKeys.put(4, "quickInfoTheme");
      sKeys.put(5, "shouldBeHidden");
      sKeys.put(6, "theme");
      sKeys.put(7, "transferButtons");
      // Id 8 is the highest, so convertBrIdToString(9) returns null.
      sKeys.put(8, "viewModel");
    }
  }

  /**
   * Nested holder class, so the tag table is built on first use by getLayoutId rather than when
   * the mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 178 entries in all: one default tag for each of the 154 layouts plus 24 width-qualified
     * variant tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(178);

    static {
      // The two activity_checkout tags share one value, so this reverse lookup cannot tell
      // variants apart; the forward path uses the tag itself for that.
      sKeys.put("layout/activity_checkout_0", com.pelranex.R.layout.activity_checkout);
      sKeys.put("layout-w800dp/activity_checkout_0", com.pelranex.R.layout.activity_checkout);
      sKeys.put("layout-w800dp/activity_confirmation_0", com.pelranex.R.layout.activity_confirmation);
      sKeys.put("layout/activity_confirmation_0", com.pelranex.R.layout.activity_confirmation);
      sKeys.put("layout/activity_confirmation_content_0", com.pelranex.R.layout.activity_confirmation_content);
      sKeys.put("layout/activity_fenrolor_flyer_0", com.pelranex.R.layout.activity_fenrolor_flyer);
      sKeys.put("layout/activity_meal_planner_carousel_0", com.pelranex.R.layout.activity_meal_planner_carousel);
      sKeys.put("layout/activity_nearest_store_list_0", com.pelranex.R.layout.activity_nearest_store_list);
      sKeys.put("layout-w800dp/activity_online_payment_0", com.pelranex.R.layout.activity_online_payment);
      sKeys.put("layout/activity_online_payment_0", com.pelranex.R.layout.activity_online_payment);
      sKeys.put("layout/activity_order_history_0", com.pelranex.R.layout.activity_order_history);
      sKeys.put("layout-w800dp/activity_payment_0", com.pelranex.R.layout.activity_payment);
      sKeys.put("layout/activity_payment_0", com.pelranex.R.layout.activity_payment);
      sKeys.put("layout/activity_payment_content_0", com.pelranex.R.layout.activity_payment_content);
      sKeys.put("layout/activity_pick_address_0", com.pelranex.R.layout.activity_pick_address);
      sKeys.put("layout/activity_product_image_0", com.pelranex.R.layout.activity_product_image);
      sKeys.put("layout-w800dp/activity_review_0", com.pelranex.R.layout.activity_review);
      sKeys.put("layout/activity_review_0", com.pelranex.R.layout.activity_review);
      sKeys.put("layout/activity_scan_0", com.pelranex.R.layout.activity_scan);
      sKeys.put("layout/activity_shopping_list_details_0", com.pelranex.R.layout.activity_shopping_list_details);
      // A w700dp tag, one of the variants whose prefix is not w800dp or sw600dp; it resolves to
      // the same id as the default tag above.
      sKeys.put("layout-w700dp/activity_shopping_list_details_0", com.pelranex.R.layout.activity_shopping_list_details);
      sKeys.put("layout/activity_simple_toolbar_frame_0", com.pelranex.R.layout.activity_simple_toolbar_frame);
      sKeys.put("layout/activity_store_0", com.pelranex.R.layout.activity_store);
      // The sw600dp and default tags of activity_store_locator both map to
      // R.layout.activity_store_locator.
      sKeys.put("layout-sw600dp/activity_store_locator_0", com.pelranex.R.layout.activity_store_locator);
      sKeys.put("layout/activity_store_locator_0", com.pelranex.R.layout.activity_store_locator);
      sKeys.put("layout/activity_store_selector_0", com.pelranex.R.layout.activity_store_selector);
      sKeys.put("layout-w800dp/activity_store_selector_0", com.pelranex.R.layout.activity_store_selector);
      sKeys.put("layout/activity_tutorial_0", com.pelranex.R.layout.activity_tutorial);
      sKeys.put("layout-sw600dp/activity_tutorial_0", com.pelranex.R.layout.activity_tutorial);
      sKeys.put("layout/activity_web_browser_0", com.pelranex.R.layout.activity_web_browser);
      sKeys.put("layout/add_remove_meal_button_0", com.pelranex.R.layout.add_remove_meal_button);
      sKeys.put("layout/app_boot_failed_activity_0", com.pelranex.R.layout.app_boot_failed_activity);
      // Array-form layouts such as branded_loading still have a single tag string, the same one
      // the array overload compares against views[0].
      sKeys.put("layout/branded_loading_0", com.pelranex.R.layout.branded_loading);
      sKeys.put("layout/clearable_edit_text_0", com.pelranex.R.layout.clearable_edit_text);
      sKeys.put("layout/dialog_add_phone_number_0", com.pelranex.R.layout.dialog_add_phone_number);
      sKeys.put("layout/dialog_custom_0", com.pelranex.R.layout.dialog_custom);
      sKeys.put("layout/empty_cart_0", com.pelranex.R.layout.empty_cart);
      sKeys.put("layout/empty_grid_cell_0", com.pelranex.R.layout.empty_grid_cell);
      sKeys.put("layout/fragment_address_book_0", com.pelranex.R.layout.fragment_address_book);
      sKeys.put("layout/fragment_all_flyers_0", com.pelranex.R.layout.fragment_all_flyers);
      sKeys.put("layout/fragment_list_tada_0", com.pelranex.R.layout.fragment_list_tada);
      sKeys.put("layout/fragment_meal_planner_carousel_preferences_dialog_0", com.pelranex.R.layout.fragment_meal_planner_carousel_preferences_dialog);
      sKeys.put("layout/fragment_meal_planner_onboarding_slides_0", com.pelranex.R.layout.fragment_meal_planner_onboarding_slides);
      sKeys.put("layout/fragment_meal_planner_recipe_list_0", com.pelranex.R.layout.fragment_meal_planner_recipe_list);
      sKeys.put("layout/fragment_meal_planner_recipe_tutorial_container_0", com.pelranex.R.layout.fragment_meal_planner_recipe_tutorial_container);
      sKeys.put("layout-sw600dp/fragment_meal_planner_recipe_tutorial_container_0", com.pelranex.R.layout.fragment_meal_planner_recipe_tutorial_container);
      sKeys.put("layout/fragment_meal_planner_section_picker_dialog_0", com.pelranex.R.layout.fragment_meal_planner_section_picker_dialog);
      sKeys.put("layout/fragment_product_details_0", com.pelranex.R.layout.fragment_product_details);
      sKeys.put("layout-w800dp/fragment_profile_address_0", com.pelranex.R.layout.fragment_profile_address);
      sKeys.put("layout/fragment_profile_address_0", com.pelranex.R.layout.fragment_profile_address);
      sKeys.put("layout/fragment_recipe_detail_0", com.pelranex.R.layout.fragment_recipe_detail);
      sKeys.put("layout-sw600dp/fragment_recipe_detail_0", com.pelranex.R.layout.fragment_recipe_detail);
      sKeys.put("layout/fragment_recipe_list_0", com.pelranex.R.layout.fragment_recipe_list);
      sKeys.put("layout/fragment_tada_presentation_0", com.pelranex.R.layout.fragment_tada_presentation);
      sKeys.put("layout/include_shopping_list_detail_content_0", com.pelranex.R.layout.include_shopping_list_detail_content);
      sKeys.put("layout-w700dp/include_shopping_list_detail_content_0", com.pelranex.R.layout.include_shopping_list_detail_content);
      sKeys.put("layout/item_add_address_0", com.pelranex.R.layout.item_add_address);
      sKeys.put("layout/item_address_cfc2_voila_banner_0", com.pelranex.R.layout.item_address_cfc2_voila_banner);
      sKeys.put("layout/item_blank_0", com.pelranex.R.layout.item_blank);
      sKeys.put("layout/item_cart_clear_all_button_content_0", com.pelranex.R.layout.item_cart_clear_all_button_content);
      sKeys.put("layout/item_cart_summary_header_0", com.pelranex.R.layout.item_cart_summary_header);
      sKeys.put("layout/item_cart_summary_item_0", com.pelranex.R.layout.item_cart_summary_item);
      sKeys.put("layout/item_checkout_review_product_0", com.pelranex.R.layout.item_checkout_review_product);
      sKeys.put("layout/item_choose_address_0", com.pelranex.R.layout.item_choose_address);
      sKeys.put("layout/item_confirmation_order_information_0", com.pelranex.R.layout.item_confirmation_order_information);
      sKeys.put("layout/item_empty_0", com.pelranex.R.layout.item_empty);
      sKeys.put("layout/item_error_cell_0", com.pelranex.R.layout.item_error_cell);
      sKeys.put("layout/item_footer_line_0", com.pelranex.R.layout.item_footer_line);
      sKeys.put("layout/item_grid_section_0", com.pelranex.R.layout.item_grid_section);
      sKeys.put("layout/item_ingredient_category_0", com.pelranex.R.layout.item_ingredient_category);
      sKeys.put("layout/item_ingredient_row_0", com.pelranex.R.layout.item_ingredient_row);
      sKeys.put("layout/item_meal_planner_onboarding_slide_0", com.pelranex.R.layout.item_meal_planner_onboarding_slide);
      sKeys.put("layout/item_meal_planner_recipe_cell_0", com.pelranex.R.layout.item_meal_planner_recipe_cell);
      sKeys.put("layout/item_meal_planner_recipe_disclaimer_cell_0", com.pelranex.R.layout.item_meal_planner_recipe_disclaimer_cell);
      sKeys.put("layout/item_meal_planner_recipe_tutorial_page_0", com.pelranex.R.layout.item_meal_planner_recipe_tutorial_page);
      sKeys.put("layout-sw600dp/item_meal_planner_recipe_tutorial_page_0", com.pelranex.R.layout.item_meal_planner_recipe_tutorial_page);
      sKeys.put("layout/item_meal_recipe_image_0", com.pelranex.R.layout.item_meal_recipe_image);
      sKeys.put("layout/item_no_hour_selected_0", com.pelranex.R.layout.item_no_hour_selected);
      sKeys.put("layout/item_nutrition_detail_0", com.pelranex.R.layout.item_nutrition_detail);
      sKeys.put("layout/item_nutrition_detail_grouped_0", com.pelranex.R.layout.item_nutrition_detail_grouped);
      sKeys.put("layout/item_nutrition_detail_grouped_title_value_0", com.pelranex.R.layout.item_nutrition_detail_grouped_title_value);
      sKeys.put("layout/item_nutrition_facts_summary_0", com.pelranex.R.layout.item_nutrition_facts_summary);
      sKeys.put("layout/item_product_cell_0", com.pelranex.R.layout.item_product_cell);
      sKeys.put("layout/item_product_detail_cell_0", com.pelranex.R.layout.item_product_detail_cell);
      sKeys.put("layout/item_radio_button_0", com.pelranex.R.layout.item_radio_button);
      sKeys.put("layout/item_recipe_carousel_0", com.pelranex.R.layout.item_recipe_carousel);
      sKeys.put("layout-sw600dp/item_recipe_carousel_0", com.pelranex.R.layout.item_recipe_carousel);
      sKeys.put("layout/item_recipe_detail_ingredient_html_row_0", com.pelranex.R.layout.item_recipe_detail_ingredient_html_row);
      sKeys.put("layout/item_recipe_of_the_week_0", com.pelranex.R.layout.item_recipe_of_the_week);
      sKeys.put("layout-sw600dp/item_recipe_of_the_week_0", com.pelranex.R.layout.item_recipe_of_the_week);
      sKeys.put("layout/item_recipe_of_the_week_content_tablet_0", com.pelranex.R.layout.item_recipe_of_the_week_content_tablet);
      sKeys.put("layout/item_recipe_regular_0", com.pelranex.R.layout.item_recipe_regular);
      sKeys.put("layout/item_shopping_cart_detail_product_card_0", com.pelranex.R.layout.item_shopping_cart_detail_product_card);
      sKeys.put("layout/item_shopping_cart_detail_product_content_0", com.pelranex.R.layout.item_shopping_cart_detail_product_content);
      sKeys.put("layout/item_shopping_list_detail_footer_0", com.pelranex.R.layout.item_shopping_list_detail_footer);
      sKeys.put("layout/item_shopping_list_detail_product_card_0", com.pelranex.R.layout.item_shopping_list_detail_product_card);
      sKeys.put("layout/item_shopping_list_detail_product_cardless_0", com.pelranex.R.layout.item_shopping_list_detail_product_cardless);
      sKeys.put("layout/item_shopping_list_detail_product_category_header_0", com.pelranex.R.layout.item_shopping_list_detail_product_category_header);
      sKeys.put("layout/item_shopping_list_detail_product_content_0", com.pelranex.R.layout.item_shopping_list_detail_product_content);
      // The promo content layout has one tag, used by both the wrapping branch in
      // internalGetViewDataBinding1 and the array overload.
      sKeys.put("layout/item_shopping_list_detail_promo_content_0", com.pelranex.R.layout.item_shopping_list_detail_promo_content);
      sKeys.put("layout/item_store_constraint_0", com.pelranex.R.layout.item_store_constraint);
      sKeys.put("layout/item_title_0", com.pelranex.R.layout.item_title);
      sKeys.put("layout/item_weekly_gift_0", com.pelranex.R.layout.item_weekly_gift);
      sKeys.put("layout/layout_subtle_loading_indicator_0", com.pelranex.R.layout.layout_subtle_loading_indicator);
      sKeys.put("layout/main_activity_0", com.pelranex.R.layout.main_activity);
      sKeys.put("layout/meal_planner_picker_header_0", com.pelranex.R.layout.meal_planner_picker_header);
      sKeys.put("layout/modal_activity_0", com.pelranex.R.layout.modal_activity);
      sKeys.put("layout/modal_progress_bar_0", com.pelranex.R.layout.modal_progress_bar);
      sKeys.put("layout/nutrition_array_0", com.pelranex.R.layout.nutrition_array);
      sKeys.put("layout/order_details_footer_0", com.pelranex.R.layout.order_details_footer);
      sKeys.put("layout/order_history_cfc2_voila_banner_0", com.pelranex.R.layout.order_history_cfc2_voila_banner);
      sKeys.put("layout/order_history_row_0", com.pelranex.R.layout.order_history_row);
      sKeys.put("layout/product_action_button_0", com.pelranex.R.layout.product_action_button);
      sKeys.put("layout/recipe_detail_main_ingredient_0", com.pelranex.R.layout.recipe_detail_main_ingredient);
      sKeys.put("layout/recipe_detail_main_ingredients_0", com.pelranex.R.layout.recipe_detail_main_ingredients);
      sKeys.put("layout/recipe_ingredient_detail_0", com.pelranex.R.layout.recipe_ingredient_detail);
      sKeys.put("layout/recipe_preparation_detail_0", com.pelranex.R.layout.recipe_preparation_detail);
      sKeys.put("layout/shopping_cart_cfc2_voila_banner_0", com.pelranex.R.layout.shopping_cart_cfc2_voila_banner);
      sKeys.put("layout/sort_option_row_0", com.pelranex.R.layout.sort_option_row);
      sKeys.put("layout/spotlight_overlay_0", com.pelranex.R.layout.spotlight_overlay);
      sKeys.put("layout/spotlight_overlay_viewmodel_0", com.pelranex.R.layout.spotlight_overlay_viewmodel);
      sKeys.put("layout-sw600dp/store_locator_details_header_view_0", com.pelranex.R.layout.store_locator_details_header_view);
      sKeys.put("layout/store_locator_details_header_view_0", com.pelranex.R.layout.store_locator_details_header_view);
      sKeys.put("layout/tutorial_page_1_0", com.pelranex.R.layout.tutorial_page_1);
      sKeys.put("layout/tutorial_page_2_0", com.pelranex.R.layout.tutorial_page_2);
      sKeys.put("layout/tutorial_page_3_0", com.pelranex.R.layout.tutorial_page_3);
      sKeys.put("layout/tutorial_page_4_0", com.pelranex.R.layout.tutorial_page_4);
      sKeys.put("layout/tutorial_page_scene_0", com.pelranex.R.layout.tutorial_page_scene);
      sKeys.put("layout/two_state_segmented_control_0", com.pelranex.R.layout.two_state_segmented_control);
      sKeys.put("layout-sw600dp/view_carousel_counter_0", com.pelranex.R.layout.view_carousel_counter);
      sKeys.put("layout/view_carousel_counter_0", com.pelranex.R.layout.view_carousel_counter);
      sKeys.put("layout/view_cart_comment_0", com.pelranex.R.layout.view_cart_comment);
      sKeys.put("layout/view_cart_promo_0", com.pelranex.R.layout.view_cart_promo);
      sKeys.put("layout/view_cart_summary_0", com.pelranex.R.layout.view_cart_summary);
      sKeys.put("layout/view_checkout_address_0", com.pelranex.R.layout.view_checkout_address);
      sKeys.put("layout-w800dp/view_checkout_address_0", com.pelranex.R.layout.view_checkout_address);
      sKeys.put("layout/view_choose_store_0", com.pelranex.R.layout.view_choose_store);
      sKeys.put("layout/view_common_shopping_cart_shopping_list_detail_0", com.pelranex.R.layout.view_common_shopping_cart_shopping_list_detail);
      sKeys.put("layout/view_confirmation_order_information_0", com.pelranex.R.layout.view_confirmation_order_information);
      sKeys.put("layout/view_fulfillment_options_0", com.pelranex.R.layout.view_fulfillment_options);
      sKeys.put("layout/view_grid_error_0", com.pelranex.R.layout.view_grid_error);
      sKeys.put("layout/view_list_detail_header_0", com.pelranex.R.layout.view_list_detail_header);
      sKeys.put("layout/view_loading_0", com.pelranex.R.layout.view_loading);
      sKeys.put("layout/view_main_protein_in_flyer_0", com.pelranex.R.layout.view_main_protein_in_flyer);
      sKeys.put("layout/view_missing_phone_number_0", com.pelranex.R.layout.view_missing_phone_number);
      sKeys.put("layout/view_order_details_0", com.pelranex.R.layout.view_order_details);
      sKeys.put("layout/view_order_history_0", com.pelranex.R.layout.view_order_history);
      sKeys.put("layout/view_payment_conditions_0", com.pelranex.R.layout.view_payment_conditions);
      sKeys.put("layout/view_payment_disclaimer_0", com.pelranex.R.layout.view_payment_disclaimer);
      sKeys.put("layout/view_payment_new_card_0", com.pelranex.R.layout.view_payment_new_card);
      sKeys.put("layout/view_payment_option_0", com.pelranex.R.layout.view_payment_option);
      sKeys.put("layout/view_payment_type_card_0", com.pelranex.R.layout.view_payment_type_card);
      sKeys.put("layout/view_payment_wallet_0", com.pelranex.R.layout.view_payment_wallet);
      sKeys.put("layout/view_pickup_detail_0", com.pelranex.R.layout.view_pickup_detail);
      sKeys.put("layout/view_product_cell_price_with_subtotal_0", com.pelranex.R.layout.view_product_cell_price_with_subtotal);
      sKeys.put("layout/view_recipe_detail_header_0", com.pelranex.R.layout.view_recipe_detail_header);
      sKeys.put("layout/view_recipe_detail_header_title_0", com.pelranex.R.layout.view_recipe_detail_header_title);
      sKeys.put("layout/view_recipe_detail_main_image_0", com.pelranex.R.layout.view_recipe_detail_main_image);
      sKeys.put("layout/view_recipe_detail_main_ingredients_with_title_section_0", com.pelranex.R.layout.view_recipe_detail_main_ingredients_with_title_section);
      sKeys.put("layout/view_recipe_ingredient_detail_0", com.pelranex.R.layout.view_recipe_ingredient_detail);
      sKeys.put("layout-sw600dp/view_recipe_ingredient_detail_0", com.pelranex.R.layout.view_recipe_ingredient_detail);
      // Default and sw600dp tags of view_recipe_nutitional_facts share one layout id, spelled
      // exactly as the resource.
      sKeys.put("layout/view_recipe_nutitional_facts_0", com.pelranex.R.layout.view_recipe_nutitional_facts);
      sKeys.put("layout-sw600dp/view_recipe_nutitional_facts_0", com.pelranex.R.layout.view_recipe_nutitional_facts);
      sKeys.put("layout/view_recipe_quick_info_0", com.pelranex.R.layout.view_recipe_quick_info);
      sKeys.put("layout/view_scan_success_0", com.pelranex.R.layout.view_scan_success);
      // Both view_shopping_list_detail tags resolve to one layout id, while the binding class
      // still differs by tag.
      sKeys.put("layout-w700dp/view_shopping_list_detail_0", com.pelranex.R.layout.view_shopping_list_detail);
      sKeys.put("layout/view_shopping_list_detail_0", com.pelranex.R.layout.view_shopping_list_detail);
      sKeys.put("layout-w800dp/view_shopping_list_detail_checkout_button_0", com.pelranex.R.layout.view_shopping_list_detail_checkout_button);
      sKeys.put("layout/view_shopping_list_detail_checkout_button_0", com.pelranex.R.layout.view_shopping_list_detail_checkout_button);
      sKeys.put("layout/view_store_details_0", com.pelranex.R.layout.view_store_details);
      sKeys.put("layout-sw600dp/view_store_details_0", com.pelranex.R.layout.view_store_details);
      sKeys.put("layout/view_timeslot_0", com.pelranex.R.layout.view_timeslot);
      sKeys.put("layout/view_transfer_buttons_0", com.pelranex.R.layout.view_transfer_buttons);
      sKeys.put("layout/view_validity_period_0", com.pelranex.R.layout.view_validity_period);
      sKeys.put("layout/view_weekly_gift_0", com.pelranex.R.layout.view_weekly_gift);
      sKeys.put("layout/voila_shop_instore_button_0", com.pelranex.R.layout.voila_shop_instore_button);
      sKeys.put("layout/voila_shop_online_button_0", com.pelranex.R.layout.voila_shop_online_button);
      // Last of the 178 puts; white_view_loading has only its default tag.
      sKeys.put("layout/white_view_loading_0", com.pelranex.R.layout.white_view_loading);
    }
  }
}
