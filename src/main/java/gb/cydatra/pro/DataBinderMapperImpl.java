/*
 * Turns an inflated view into its generated binding object. getDataBinder looks up the layout's
 * resource id in idToLayoutIndex to get a small switch index, then reads the root view's tag to
 * choose the variant binding: default, layout-land or layout-sw768dp-land. getLayoutId maps the
 * other way, from tag string to resource id, through tagToLayoutId. Both maps are filled once in
 * the static initializer and are only read after that. collectDependencies reports the data
 * binding library's base-adapters mapper as the one dependency.
 */
package gb.cydatra.pro;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.pro.databinding.ActivityOnboardingBindingImpl;
import gb.cydatra.pro.databinding.ActivityOnboardingBindingLandImpl;
import gb.cydatra.pro.databinding.DialogAutoOrderSortTypeBindingImpl;
import gb.cydatra.pro.databinding.DialogGenericBindingImpl;
import gb.cydatra.pro.databinding.DialogGenericBindingLandImpl;
import gb.cydatra.pro.databinding.DialogNewVersionBindingImpl;
import gb.cydatra.pro.databinding.DialogOrderTypeBindingImpl;
import gb.cydatra.pro.databinding.DialogPhotoChooserBindingImpl;
import gb.cydatra.pro.databinding.DialogRequestUnknownGoodsListBindingImpl;
import gb.cydatra.pro.databinding.DialogRequestUnknownGoodsListBindingLandImpl;
import gb.cydatra.pro.databinding.DialogSellerContactBindingImpl;
import gb.cydatra.pro.databinding.DialogSellerReviewBindingImpl;
import gb.cydatra.pro.databinding.FragmentConfirmShopRegistrationBindingImpl;
import gb.cydatra.pro.databinding.FragmentConfirmShopRegistrationBindingLandImpl;
import gb.cydatra.pro.databinding.FragmentLoginBindingImpl;
import gb.cydatra.pro.databinding.FragmentLoginBindingLandImpl;
import gb.cydatra.pro.databinding.FragmentRequestShopCodeBindingImpl;
import gb.cydatra.pro.databinding.FragmentRequestShopCodeBindingLandImpl;
import gb.cydatra.pro.databinding.FragmentUnknownGoodsListBindingImpl;
import gb.cydatra.pro.databinding.FragmentUnknownGoodsListBindingLandImpl;
import gb.cydatra.pro.databinding.ItemCartGoodsHeaderBindingImpl;
import gb.cydatra.pro.databinding.ItemNotificationVariantBindingImpl;
import gb.cydatra.pro.databinding.ItemShopHeaderBindingImpl;
import gb.cydatra.pro.databinding.ItemUnloadedProductHeaderBindingImpl;
import gb.cydatra.pro.databinding.ItemUnloadedProductHeaderBindingLandImpl;
import gb.cydatra.pro.databinding.OrderPerformedBindingImpl;
import gb.cydatra.pro.databinding.OrderPerformedBindingLandImpl;
import gb.cydatra.pro.databinding.SearchViewBindingImpl;
import gb.cydatra.pro.databinding.ActivityHomeBindingImpl;
import gb.cydatra.pro.databinding.ActivityHomeBindingLandImpl;
import gb.cydatra.pro.databinding.ActivitySplashBindingImpl;
import gb.cydatra.pro.databinding.ActivitySplashBindingLandImpl;
import gb.cydatra.pro.databinding.ActivitySplashBindingSw768dpLandImpl;
import gb.cydatra.pro.databinding.CountControlLayoutBindingImpl;
import gb.cydatra.pro.databinding.FragmentGalleryBindingImpl;
import gb.cydatra.pro.databinding.FragmentReportBindingImpl;
import gb.cydatra.pro.databinding.FragmentReportBindingLandImpl;
import gb.cydatra.pro.databinding.FragmentWebviewBindingImpl;
import gb.cydatra.pro.databinding.FragmentWebviewBindingLandImpl;
import gb.cydatra.pro.databinding.ItemGoodsGalleryImageBindingImpl;
import gb.cydatra.pro.databinding.ItemPromotionBannerBindingImpl;
import gb.cydatra.pro.databinding.ItemRatingAddPhotoBindingImpl;
import gb.cydatra.pro.databinding.ItemShopBindingImpl;
import gb.cydatra.pro.databinding.ItemShopBindingLandImpl;
import gb.cydatra.pro.databinding.NotificationInfoPopupBindingImpl;
import gb.cydatra.pro.databinding.ReportProblemInfoBindingImpl;
import gb.cydatra.pro.databinding.ReportProblemInfoBindingLandImpl;
import gb.cydatra.pro.databinding.ScreenPlaceHolderBindingImpl;
import gb.cydatra.pro.databinding.ToolbarBindingImpl;
import gb.cydatra.pro.databinding.ToolbarBindingLandImpl;
import gb.cydatra.pro.databinding.AutoOrderContentBindingImpl;
import gb.cydatra.pro.databinding.FragmentBonusBindingImpl;
import gb.cydatra.pro.databinding.FragmentFenmeNiaBindingImpl;
import gb.cydatra.pro.databinding.FragmentFenmeNiaBindingLandImpl;
import gb.cydatra.pro.databinding.FragmentFilterChooserBindingImpl;
import gb.cydatra.pro.databinding.FragmentFilterChooserBindingLandImpl;
import gb.cydatra.pro.databinding.FragmentHistoryPeriodChooserBindingImpl;
import gb.cydatra.pro.databinding.FragmentInputShopDataBindingImpl;
import gb.cydatra.pro.databinding.FragmentInputShopDataBindingLandImpl;
import gb.cydatra.pro.databinding.FragmentNotificationSettingsBindingImpl;
import gb.cydatra.pro.databinding.FragmentNotificationSettingsBindingLandImpl;
import gb.cydatra.pro.databinding.FragmentProfileBindingImpl;
import gb.cydatra.pro.databinding.FragmentProfileBindingLandImpl;
import gb.cydatra.pro.databinding.FragmentReportListBindingImpl;
import gb.cydatra.pro.databinding.FragmentReportListBindingLandImpl;
import gb.cydatra.pro.databinding.FragmentReportProblemBindingImpl;
import gb.cydatra.pro.databinding.FragmentReportProblemBindingLandImpl;
import gb.cydatra.pro.databinding.FragmentSelectShopBindingImpl;
import gb.cydatra.pro.databinding.FragmentSelectShopBindingLandImpl;
import gb.cydatra.pro.databinding.FragmentSellerListBindingImpl;
import gb.cydatra.pro.databinding.FragmentSellerListBindingLandImpl;
import gb.cydatra.pro.databinding.ItemCatalogSubgroupBindingImpl;
import gb.cydatra.pro.databinding.ItemCatalogSubgroupBindingLandImpl;
import gb.cydatra.pro.databinding.ItemFilterBindingImpl;
import gb.cydatra.pro.databinding.ItemNotificationSettingsBindingImpl;
import gb.cydatra.pro.databinding.ItemUnknownGoodBindingImpl;
import gb.cydatra.pro.databinding.ItemUnknownGoodBindingLandImpl;
import gb.cydatra.pro.databinding.ItemProblemPhotoBindingImpl;
import gb.cydatra.pro.databinding.ItemProblemPhotoBindingLandImpl;
import gb.cydatra.pro.databinding.CartBarLayoutBindingImpl;
import gb.cydatra.pro.databinding.CartBarLayoutBindingLandImpl;
import gb.cydatra.pro.databinding.FragmentAutoOrderBindingImpl;
import gb.cydatra.pro.databinding.FragmentAutoOrderBindingLandImpl;
import gb.cydatra.pro.databinding.FragmentCartBindingImpl;
import gb.cydatra.pro.databinding.FragmentCartBindingLandImpl;
import gb.cydatra.pro.databinding.FragmentFilterBindingImpl;
import gb.cydatra.pro.databinding.FragmentFilterBindingLandImpl;
import gb.cydatra.pro.databinding.FragmentScanBarcodeBindingImpl;
import gb.cydatra.pro.databinding.FragmentScanBarcodeBindingLandImpl;
import gb.cydatra.pro.databinding.ItemBonusBindingImpl;
import gb.cydatra.pro.databinding.ItemCartGoodsBindingImpl;
import gb.cydatra.pro.databinding.ItemCartGoodsBriefBindingImpl;
import gb.cydatra.pro.databinding.ItemCartGoodsBriefBindingLandImpl;
import gb.cydatra.pro.databinding.ItemGoodsBriefBindingImpl;
import gb.cydatra.pro.databinding.ItemGoodsBriefBindingLandImpl;
import gb.cydatra.pro.databinding.ItemPersonalMessageBindingImpl;
import gb.cydatra.pro.databinding.ItemPersonalMessageBindingLandImpl;
import gb.cydatra.pro.databinding.ItemReportBindingImpl;
import gb.cydatra.pro.databinding.ItemReportBindingLandImpl;
import gb.cydatra.pro.databinding.ItemSellerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.res.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Switch indices run from 1 to 62 without gaps. 0 stays unused because SparseIntArray.get
   * returns 0 for an id that was never put, and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_COUNTCONTROLLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTGALLERY = 4;

  private static final int LAYOUT_FRAGMENTREPORT = 5;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 6;

  private static final int LAYOUT_ITEMGOODSGALLERYIMAGE = 7;

  private static final int LAYOUT_ITEMPROMOTIONBANNER = 8;

  private static final int LAYOUT_ITEMRATINGADDPHOTO = 9;

  private static final int LAYOUT_ITEMSHOP = 10;

  private static final int LAYOUT_NOTIFICATIONINFOPOPUP = 11;

  private static final int LAYOUT_REPORTPROBLEMINFO = 12;

  private static final int LAYOUT_SCREENPLACEHOLDER = 13;

  private static final int LAYOUT_TOOLBAR = 14;

  /**
   * Indices 15 to 33 cover the second run of LayoutIds entries. Every value must stay distinct,
   * because a repeated value would give two identical case labels and the class would not compile.
   */
  private static final int LAYOUT_ACTIVITYONBOARDING = 15;

  private static final int LAYOUT_DIALOGAUTOORDERSORTTYPE = 16;

  private static final int LAYOUT_DIALOGGENERIC = 17;

  private static final int LAYOUT_DIALOGNEWVERSION = 18;

  private static final int LAYOUT_DIALOGORDERTYPE = 19;

  private static final int LAYOUT_DIALOGPHOTOCHOOSER = 20;

  private static final int LAYOUT_DIALOGREQUESTUNKNOWNGOODSLIST = 21;

  private static final int LAYOUT_DIALOGSELLERCONTACT = 22;

  private static final int LAYOUT_DIALOGSELLERREVIEW = 23;

  private static final int LAYOUT_FRAGMENTCONFIRMSHOPREGISTRATION = 24;

  private static final int LAYOUT_FRAGMENTLOGIN = 25;

  private static final int LAYOUT_FRAGMENTREQUESTSHOPCODE = 26;

  private static final int LAYOUT_FRAGMENTUNKNOWNGOODSLIST = 27;

  private static final int LAYOUT_ITEMCARTGOODSHEADER = 28;

  private static final int LAYOUT_ITEMNOTIFICATIONVARIANT = 29;

  private static final int LAYOUT_ITEMSHOPHEADER = 30;

  private static final int LAYOUT_ITEMUNLOADEDPRODUCTHEADER = 31;

  private static final int LAYOUT_ORDERPERFORMED = 32;

  private static final int LAYOUT_SEARCHVIEW = 33;

  /**
   * Indices 34 to 62 belong to layouts whose ids the static block reads from
   * gb.cydatra.pro.R.layout rather than from LayoutIds.
   */
  private static final int LAYOUT_AUTOORDERCONTENT = 34;

  private static final int LAYOUT_FRAGMENTBONUS = 35;

  /**
   * The case for this index builds the FragmentFenmeNia binding classes for the
   * fragment_personal_messages tags.
   */
  private static final int LAYOUT_FRAGMENTPERSONALMESSAGES = 36;

  private static final int LAYOUT_FRAGMENTFILTERCHOOSER = 37;

  private static final int LAYOUT_FRAGMENTHISTORYPERIODCHOOSER = 38;

  private static final int LAYOUT_FRAGMENTINPUTSHOPDATA = 39;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 40;

  private static final int LAYOUT_FRAGMENTPROFILE = 41;

  private static final int LAYOUT_FRAGMENTREPORTLIST = 42;

  private static final int LAYOUT_FRAGMENTREPORTPROBLEM = 43;

  private static final int LAYOUT_FRAGMENTSELECTSHOP = 44;

  private static final int LAYOUT_FRAGMENTSELLERLIST = 45;

  private static final int LAYOUT_ITEMCATALOGSUBGROUP = 46;

  private static final int LAYOUT_ITEMFILTER = 47;

  private static final int LAYOUT_ITEMNOTIFICATIONSETTINGS = 48;

  private static final int LAYOUT_ITEMUNKNOWNGOOD = 49;

  private static final int LAYOUT_ITEMPROBLEMPHOTO = 50;

  private static final int LAYOUT_CARTBARLAYOUT = 51;

  private static final int LAYOUT_FRAGMENTAUTOORDER = 52;

  private static final int LAYOUT_FRAGMENTCART = 53;

  private static final int LAYOUT_FRAGMENTFILTER = 54;

  private static final int LAYOUT_FRAGMENTSCANBARCODE = 55;

  private static final int LAYOUT_ITEMBONUS = 56;

  private static final int LAYOUT_ITEMCARTGOODS = 57;

  private static final int LAYOUT_ITEMCARTGOODSBRIEF = 58;

  private static final int LAYOUT_ITEMGOODSBRIEF = 59;

  private static final int LAYOUT_ITEMPERSONALMESSAGE = 60;

  private static final int LAYOUT_ITEMREPORT = 61;

  private static final int LAYOUT_ITEMSELLER = 62;

  /**
   * 33 is only the initial capacity, one slot per layout below. Adding a layout still works, but
   * it also needs a new index constant and a case in getDataBinder.
   */
  private static final SparseIntArray idToLayoutIndex = new SparseIntArray(33);

  /** The root tag of each layout variant, as getLayoutId receives it, to the layout's id. */
  private static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(50);

  static {
    // Runs once when the class loads. A later put for an id that is already present replaces its
    // index, so each resource id must be unique across both id sources.
    idToLayoutIndex.put(LayoutIds.activity_home, LAYOUT_ACTIVITYHOME);
    idToLayoutIndex.put(LayoutIds.activity_splash, LAYOUT_ACTIVITYSPLASH);
    idToLayoutIndex.put(LayoutIds.count_control_layout, LAYOUT_COUNTCONTROLLAYOUT);
    idToLayoutIndex.put(LayoutIds.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    idToLayoutIndex.put(LayoutIds.fragment_report, LAYOUT_FRAGMENTREPORT);
    idToLayoutIndex.put(LayoutIds.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    idToLayoutIndex.put(LayoutIds.item_goods_gallery_image, LAYOUT_ITEMGOODSGALLERYIMAGE);
    idToLayoutIndex.put(LayoutIds.item_promotion_banner, LAYOUT_ITEMPROMOTIONBANNER);
    idToLayoutIndex.put(LayoutIds.item_rating_add_photo, LAYOUT_ITEMRATINGADDPHOTO);
    idToLayoutIndex.put(LayoutIds.item_shop, LAYOUT_ITEMSHOP);
    idToLayoutIndex.put(LayoutIds.notification_info_popup, LAYOUT_NOTIFICATIONINFOPOPUP);
    idToLayoutIndex.put(LayoutIds.report_problem_info, LAYOUT_REPORTPROBLEMINFO);
    idToLayoutIndex.put(LayoutIds.screen_place_holder, LAYOUT_SCREENPLACEHOLDER);
    idToLayoutIndex.put(LayoutIds.toolbar, LAYOUT_TOOLBAR);
    idToLayoutIndex.put(LayoutIds.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    idToLayoutIndex.put(LayoutIds.dialog_auto_order_sort_type, LAYOUT_DIALOGAUTOORDERSORTTYPE);
    idToLayoutIndex.put(LayoutIds.dialog_generic, LAYOUT_DIALOGGENERIC);
    idToLayoutIndex.put(LayoutIds.dialog_new_version, LAYOUT_DIALOGNEWVERSION);
    idToLayoutIndex.put(LayoutIds.dialog_order_type, LAYOUT_DIALOGORDERTYPE);
    idToLayoutIndex.put(LayoutIds.dialog_photo_chooser, LAYOUT_DIALOGPHOTOCHOOSER);
    idToLayoutIndex.put(LayoutIds.dialog_request_unknown_goods_list, LAYOUT_DIALOGREQUESTUNKNOWNGOODSLIST);
    idToLayoutIndex.put(LayoutIds.dialog_seller_contact, LAYOUT_DIALOGSELLERCONTACT);
    idToLayoutIndex.put(LayoutIds.dialog_seller_review, LAYOUT_DIALOGSELLERREVIEW);
    idToLayoutIndex.put(LayoutIds.fragment_confirm_shop_registration, LAYOUT_FRAGMENTCONFIRMSHOPREGISTRATION);
    idToLayoutIndex.put(LayoutIds.fragment_login, LAYOUT_FRAGMENTLOGIN);
    idToLayoutIndex.put(LayoutIds.fragment_request_shop_code, LAYOUT_FRAGMENTREQUESTSHOPCODE);
    idToLayoutIndex.put(LayoutIds.fragment_unknown_goods_list, LAYOUT_FRAGMENTUNKNOWNGOODSLIST);
    idToLayoutIndex.put(LayoutIds.item_cart_goods_header, LAYOUT_ITEMCARTGOODSHEADER);
    idToLayoutIndex.put(LayoutIds.item_notification_variant, LAYOUT_ITEMNOTIFICATIONVARIANT);
    idToLayoutIndex.put(LayoutIds.item_shop_header, LAYOUT_ITEMSHOPHEADER);
    idToLayoutIndex.put(LayoutIds.item_unloaded_product_header, LAYOUT_ITEMUNLOADEDPRODUCTHEADER);
    idToLayoutIndex.put(LayoutIds.order_performed, LAYOUT_ORDERPERFORMED);
    idToLayoutIndex.put(LayoutIds.search_view, LAYOUT_SEARCHVIEW);
    // Tag entries list every variant folder a layout has. activity_home has a default tag and a
    // layout-land tag, and both map to LayoutIds.activity_home.
    tagToLayoutId.put("layout-land/activity_home_0", LayoutIds.activity_home);
    tagToLayoutId.put("layout/activity_home_0", LayoutIds.activity_home);
    // activity_splash is the only layout with three variants, adding a layout-sw768dp-land tag to
    // its default and land tags.
    tagToLayoutId.put("layout-sw768dp-land/activity_splash_0", LayoutIds.activity_splash);
    tagToLayoutId.put("layout/activity_splash_0", LayoutIds.activity_splash);
    tagToLayoutId.put("layout-land/activity_splash_0", LayoutIds.activity_splash);
    // Layouts with a single variant, such as count_control_layout, get only the layout/ tag. A
    // land tag for them makes getLayoutId return 0.
    tagToLayoutId.put("layout/count_control_layout_0", LayoutIds.count_control_layout);
    tagToLayoutId.put("layout/fragment_gallery_0", LayoutIds.fragment_gallery);
    tagToLayoutId.put("layout-land/fragment_report_0", LayoutIds.fragment_report);
    tagToLayoutId.put("layout/fragment_report_0", LayoutIds.fragment_report);
    tagToLayoutId.put("layout-land/fragment_webview_0", LayoutIds.fragment_webview);
    tagToLayoutId.put("layout/fragment_webview_0", LayoutIds.fragment_webview);
    tagToLayoutId.put("layout/item_goods_gallery_image_0", LayoutIds.item_goods_gallery_image);
    tagToLayoutId.put("layout/item_promotion_banner_0", LayoutIds.item_promotion_banner);
    tagToLayoutId.put("layout/item_rating_add_photo_0", LayoutIds.item_rating_add_photo);
    tagToLayoutId.put("layout-land/item_shop_0", LayoutIds.item_shop);
    tagToLayoutId.put("layout/item_shop_0", LayoutIds.item_shop);
    tagToLayoutId.put("layout/notification_info_popup_0", LayoutIds.notification_info_popup);
    tagToLayoutId.put("layout/report_problem_info_0", LayoutIds.report_problem_info);
    tagToLayoutId.put("layout-land/report_problem_info_0", LayoutIds.report_problem_info);
    tagToLayoutId.put("layout/screen_place_holder_0", LayoutIds.screen_place_holder);
    tagToLayoutId.put("layout/toolbar_0", LayoutIds.toolbar);
    tagToLayoutId.put("layout-land/toolbar_0", LayoutIds.toolbar);
    tagToLayoutId.put("layout/activity_onboarding_0", LayoutIds.activity_onboarding);
    tagToLayoutId.put("layout-land/activity_onboarding_0", LayoutIds.activity_onboarding);
    tagToLayoutId.put("layout/dialog_auto_order_sort_type_0", LayoutIds.dialog_auto_order_sort_type);
    tagToLayoutId.put("layout/dialog_generic_0", LayoutIds.dialog_generic);
    tagToLayoutId.put("layout-land/dialog_generic_0", LayoutIds.dialog_generic);
    tagToLayoutId.put("layout/dialog_new_version_0", LayoutIds.dialog_new_version);
    tagToLayoutId.put("layout/dialog_order_type_0", LayoutIds.dialog_order_type);
    tagToLayoutId.put("layout/dialog_photo_chooser_0", LayoutIds.dialog_photo_chooser);
    tagToLayoutId.put("layout/dialog_request_unknown_goods_list_0", LayoutIds.dialog_request_unknown_goods_list);
    tagToLayoutId.put("layout-land/dialog_request_unknown_goods_list_0", LayoutIds.dialog_request_unknown_goods_list);
    tagToLayoutId.put("layout/dialog_seller_contact_0", LayoutIds.dialog_seller_contact);
    tagToLayoutId.put("layout/dialog_seller_review_0", LayoutIds.dialog_seller_review);
    tagToLayoutId.put("layout/fragment_confirm_shop_registration_0", LayoutIds.fragment_confirm_shop_registration);
    tagToLayoutId.put("layout-land/fragment_confirm_shop_registration_0", LayoutIds.fragment_confirm_shop_registration);
    tagToLayoutId.put("layout/fragment_login_0", LayoutIds.fragment_login);
    tagToLayoutId.put("layout-land/fragment_login_0", LayoutIds.fragment_login);
    tagToLayoutId.put("layout/fragment_request_shop_code_0", LayoutIds.fragment_request_shop_code);
    tagToLayoutId.put("layout-land/fragment_request_shop_code_0", LayoutIds.fragment_request_shop_code);
    tagToLayoutId.put("layout/fragment_unknown_goods_list_0", LayoutIds.fragment_unknown_goods_list);
    tagToLayoutId.put("layout-land/fragment_unknown_goods_list_0", LayoutIds.fragment_unknown_goods_list);
    tagToLayoutId.put("layout/item_cart_goods_header_0", LayoutIds.item_cart_goods_header);
    tagToLayoutId.put("layout/item_notification_variant_0", LayoutIds.item_notification_variant);
    tagToLayoutId.put("layout/item_shop_header_0", LayoutIds.item_shop_header);
    tagToLayoutId.put("layout/item_unloaded_product_header_0", LayoutIds.item_unloaded_product_header);
    tagToLayoutId.put("layout-land/item_unloaded_product_header_0", LayoutIds.item_unloaded_product_header);
    tagToLayoutId.put("layout/order_performed_0", LayoutIds.order_performed);
    tagToLayoutId.put("layout-land/order_performed_0", LayoutIds.order_performed);
    tagToLayoutId.put("layout/search_view_0", LayoutIds.search_view);
    // Second run of index entries, keyed by gb.cydatra.pro.R.layout ids. Both runs share the one
    // SparseIntArray, so an id collision between the two sources would overwrite an index.
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.auto_order_content, LAYOUT_AUTOORDERCONTENT);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.fragment_bonus, LAYOUT_FRAGMENTBONUS);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.fragment_personal_messages, LAYOUT_FRAGMENTPERSONALMESSAGES);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.fragment_filter_chooser, LAYOUT_FRAGMENTFILTERCHOOSER);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.fragment_history_period_chooser, LAYOUT_FRAGMENTHISTORYPERIODCHOOSER);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.fragment_input_shop_data, LAYOUT_FRAGMENTINPUTSHOPDATA);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.fragment_report_list, LAYOUT_FRAGMENTREPORTLIST);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.fragment_report_problem, LAYOUT_FRAGMENTREPORTPROBLEM);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.fragment_select_shop, LAYOUT_FRAGMENTSELECTSHOP);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.fragment_seller_list, LAYOUT_FRAGMENTSELLERLIST);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.item_catalog_subgroup, LAYOUT_ITEMCATALOGSUBGROUP);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.item_filter, LAYOUT_ITEMFILTER);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.item_notification_settings, LAYOUT_ITEMNOTIFICATIONSETTINGS);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.item_unknown_good, LAYOUT_ITEMUNKNOWNGOOD);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.item_problem_photo, LAYOUT_ITEMPROBLEMPHOTO);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.cart_bar_layout, LAYOUT_CARTBARLAYOUT);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.fragment_auto_order, LAYOUT_FRAGMENTAUTOORDER);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.fragment_scan_barcode, LAYOUT_FRAGMENTSCANBARCODE);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.item_bonus, LAYOUT_ITEMBONUS);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.item_cart_goods, LAYOUT_ITEMCARTGOODS);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.item_cart_goods_brief, LAYOUT_ITEMCARTGOODSBRIEF);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.item_goods_brief, LAYOUT_ITEMGOODSBRIEF);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.item_personal_message, LAYOUT_ITEMPERSONALMESSAGE);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.item_report, LAYOUT_ITEMREPORT);
    idToLayoutIndex.put(gb.cydatra.pro.R.layout.item_seller, LAYOUT_ITEMSELLER);
    // Tags for the R.layout-keyed layouts follow the same pattern of folder, slash, layout name
    // and _0. For example, layout-land/fragment_cart_0 maps to R.layout.fragment_cart.
    tagToLayoutId.put("layout/auto_order_content_0", gb.cydatra.pro.R.layout.auto_order_content);
    tagToLayoutId.put("layout/fragment_bonus_0", gb.cydatra.pro.R.layout.fragment_bonus);
    tagToLayoutId.put("layout/fragment_personal_messages_0", gb.cydatra.pro.R.layout.fragment_personal_messages);
    tagToLayoutId.put("layout-land/fragment_personal_messages_0", gb.cydatra.pro.R.layout.fragment_personal_messages);
    tagToLayoutId.put("layout/fragment_filter_chooser_0", gb.cydatra.pro.R.layout.fragment_filter_chooser);
    tagToLayoutId.put("layout-land/fragment_filter_chooser_0", gb.cydatra.pro.R.layout.fragment_filter_chooser);
    tagToLayoutId.put("layout/fragment_history_period_chooser_0", gb.cydatra.pro.R.layout.fragment_history_period_chooser);
    tagToLayoutId.put("layout/fragment_input_shop_data_0", gb.cydatra.pro.R.layout.fragment_input_shop_data);
    tagToLayoutId.put("layout-land/fragment_input_shop_data_0", gb.cydatra.pro.R.layout.fragment_input_shop_data);
    tagToLayoutId.put("layout/fragment_notification_settings_0", gb.cydatra.pro.R.layout.fragment_notification_settings);
    tagToLayoutId.put("layout-land/fragment_notification_settings_0", gb.cydatra.pro.R.layout.fragment_notification_settings);
    tagToLayoutId.put("layout/fragment_profile_0", gb.cydatra.pro.R.layout.fragment_profile);
    tagToLayoutId.put("layout-land/fragment_profile_0", gb.cydatra.pro.R.layout.fragment_profile);
    tagToLayoutId.put("layout/fragment_report_list_0", gb.cydatra.pro.R.layout.fragment_report_list);
    tagToLayoutId.put("layout-land/fragment_report_list_0", gb.cydatra.pro.R.layout.fragment_report_list);
    tagToLayoutId.put("layout/fragment_report_problem_0", gb.cydatra.pro.R.layout.fragment_report_problem);
    tagToLayoutId.put("layout-land/fragment_report_problem_0", gb.cydatra.pro.R.layout.fragment_report_problem);
    tagToLayoutId.put("layout/fragment_select_shop_0", gb.cydatra.pro.R.layout.fragment_select_shop);
    tagToLayoutId.put("layout-land/fragment_select_shop_0", gb.cydatra.pro.R.layout.fragment_select_shop);
    tagToLayoutId.put("layout/fragment_seller_list_0", gb.cydatra.pro.R.layout.fragment_seller_list);
    tagToLayoutId.put("layout-land/fragment_seller_list_0", gb.cydatra.pro.R.layout.fragment_seller_list);
    tagToLayoutId.put("layout/item_catalog_subgroup_0", gb.cydatra.pro.R.layout.item_catalog_subgroup);
    tagToLayoutId.put("layout-land/item_catalog_subgroup_0", gb.cydatra.pro.R.layout.item_catalog_subgroup);
    tagToLayoutId.put("layout/item_filter_0", gb.cydatra.pro.R.layout.item_filter);
    tagToLayoutId.put("layout/item_notification_settings_0", gb.cydatra.pro.R.layout.item_notification_settings);
    tagToLayoutId.put("layout/item_unknown_good_0", gb.cydatra.pro.R.layout.item_unknown_good);
    tagToLayoutId.put("layout-land/item_unknown_good_0", gb.cydatra.pro.R.layout.item_unknown_good);
    tagToLayoutId.put("layout/item_problem_photo_0", gb.cydatra.pro.R.layout.item_problem_photo);
    tagToLayoutId.put("layout-land/item_problem_photo_0", gb.cydatra.pro.R.layout.item_problem_photo);
    tagToLayoutId.put("layout/cart_bar_layout_0", gb.cydatra.pro.R.layout.cart_bar_layout);
    tagToLayoutId.put("layout-land/cart_bar_layout_0", gb.cydatra.pro.R.layout.cart_bar_layout);
    tagToLayoutId.put("layout/fragment_auto_order_0", gb.cydatra.pro.R.layout.fragment_auto_order);
    tagToLayoutId.put("layout-land/fragment_auto_order_0", gb.cydatra.pro.R.layout.fragment_auto_order);
    tagToLayoutId.put("layout/fragment_cart_0", gb.cydatra.pro.R.layout.fragment_cart);
    tagToLayoutId.put("layout-land/fragment_cart_0", gb.cydatra.pro.R.layout.fragment_cart);
    tagToLayoutId.put("layout/fragment_filter_0", gb.cydatra.pro.R.layout.fragment_filter);
    tagToLayoutId.put("layout-land/fragment_filter_0", gb.cydatra.pro.R.layout.fragment_filter);
    tagToLayoutId.put("layout/fragment_scan_barcode_0", gb.cydatra.pro.R.layout.fragment_scan_barcode);
    tagToLayoutId.put("layout-land/fragment_scan_barcode_0", gb.cydatra.pro.R.layout.fragment_scan_barcode);
    tagToLayoutId.put("layout/item_bonus_0", gb.cydatra.pro.R.layout.item_bonus);
    tagToLayoutId.put("layout/item_cart_goods_0", gb.cydatra.pro.R.layout.item_cart_goods);
    tagToLayoutId.put("layout/item_cart_goods_brief_0", gb.cydatra.pro.R.layout.item_cart_goods_brief);
    tagToLayoutId.put("layout-land/item_cart_goods_brief_0", gb.cydatra.pro.R.layout.item_cart_goods_brief);
    tagToLayoutId.put("layout/item_goods_brief_0", gb.cydatra.pro.R.layout.item_goods_brief);
    tagToLayoutId.put("layout-land/item_goods_brief_0", gb.cydatra.pro.R.layout.item_goods_brief);
    tagToLayoutId.put("layout/item_personal_message_0", gb.cydatra.pro.R.layout.item_personal_message);
    tagToLayoutId.put("layout-land/item_personal_message_0", gb.cydatra.pro.R.layout.item_personal_message);
    tagToLayoutId.put("layout/item_report_0", gb.cydatra.pro.R.layout.item_report);
    tagToLayoutId.put("layout-land/item_report_0", gb.cydatra.pro.R.layout.item_report);
    // item_seller is registered with its default tag only, which matches the single branch of its
    // getDataBinder case.
    tagToLayoutId.put("layout/item_seller_0", gb.cydatra.pro.R.layout.item_seller);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The data binding library's base-adapters mapper is the only dependency this mapper reports.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Worked case: LayoutIds.toolbar gives index 14 and goes on to the tag check. An id that was
    // never put gives 0, skips the block and ends at the null return.
    int localizedLayoutId = idToLayoutIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of unknown layouts may carry no tag
      // without causing an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here, before any variant is tried.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so control never falls from one case
      // into the next.
      switch(localizedLayoutId) {
        // activity_home has two variants: the layout-land tag builds the Land binding and the
        // default tag builds the plain one.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout-land/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingLandImpl(bindingComponent, view);
          }
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(bindingComponent, view);
          }
          // The message names the layout and the tag received. For example, a
          // layout-sw768dp-land/activity_home_0 tag ends here because that variant is not listed.
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // Tags are compared by exact string equality, so each tag matches at most one branch and
        // the order of the three checks does not change the result.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout-sw768dp-land/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingSw768dpLandImpl(bindingComponent, view);
          }
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          if ("layout-land/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // count_control_layout has one variant, so any other tag, including a land one, throws.
        case  LAYOUT_COUNTCONTROLLAYOUT: {
          if ("layout/count_control_layout_0".equals(tag)) {
            return new CountControlLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for count_control_layout is invalid. Received: " + tag);
        }
        // Single variant: only layout/fragment_gallery_0 yields a binding.
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new FragmentGalleryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        // fragment_report has a land and a default binding, and the land tag is checked first.
        case  LAYOUT_FRAGMENTREPORT: {
          if ("layout-land/fragment_report_0".equals(tag)) {
            return new FragmentReportBindingLandImpl(bindingComponent, view);
          }
          if ("layout/fragment_report_0".equals(tag)) {
            return new FragmentReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
        }
        // fragment_webview: the land tag gives the Land binding and the default tag gives the
        // plain one.
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout-land/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingLandImpl(bindingComponent, view);
          }
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        // item_goods_gallery_image has only the default binding.
        case  LAYOUT_ITEMGOODSGALLERYIMAGE: {
          if ("layout/item_goods_gallery_image_0".equals(tag)) {
            return new ItemGoodsGalleryImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_gallery_image is invalid. Received: " + tag);
        }
        // item_promotion_banner has only the default binding.
        case  LAYOUT_ITEMPROMOTIONBANNER: {
          if ("layout/item_promotion_banner_0".equals(tag)) {
            return new ItemPromotionBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_promotion_banner is invalid. Received: " + tag);
        }
        // item_rating_add_photo has a single default variant.
        case  LAYOUT_ITEMRATINGADDPHOTO: {
          if ("layout/item_rating_add_photo_0".equals(tag)) {
            return new ItemRatingAddPhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rating_add_photo is invalid. Received: " + tag);
        }
        // item_shop checks the land tag, then the default tag.
        case  LAYOUT_ITEMSHOP: {
          if ("layout-land/item_shop_0".equals(tag)) {
            return new ItemShopBindingLandImpl(bindingComponent, view);
          }
          if ("layout/item_shop_0".equals(tag)) {
            return new ItemShopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shop is invalid. Received: " + tag);
        }
        // notification_info_popup accepts only its default tag.
        case  LAYOUT_NOTIFICATIONINFOPOPUP: {
          if ("layout/notification_info_popup_0".equals(tag)) {
            return new NotificationInfoPopupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notification_info_popup is invalid. Received: " + tag);
        }
        // report_problem_info checks the default tag before the land tag. Because each tag equals
        // at most one of the strings, the order does not matter.
        case  LAYOUT_REPORTPROBLEMINFO: {
          if ("layout/report_problem_info_0".equals(tag)) {
            return new ReportProblemInfoBindingImpl(bindingComponent, view);
          }
          if ("layout-land/report_problem_info_0".equals(tag)) {
            return new ReportProblemInfoBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for report_problem_info is invalid. Received: " + tag);
        }
        // screen_place_holder accepts only its default tag.
        case  LAYOUT_SCREENPLACEHOLDER: {
          if ("layout/screen_place_holder_0".equals(tag)) {
            return new ScreenPlaceHolderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for screen_place_holder is invalid. Received: " + tag);
        }
        // toolbar is index 14 from the worked case: layout/toolbar_0 gives ToolbarBindingImpl and
        // layout-land/toolbar_0 gives ToolbarBindingLandImpl.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(bindingComponent, view);
          }
          if ("layout-land/toolbar_0".equals(tag)) {
            return new ToolbarBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        // activity_onboarding has a default and a land variant.
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(bindingComponent, view);
          }
          if ("layout-land/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        // dialog_auto_order_sort_type has one default variant.
        case  LAYOUT_DIALOGAUTOORDERSORTTYPE: {
          if ("layout/dialog_auto_order_sort_type_0".equals(tag)) {
            return new DialogAutoOrderSortTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_auto_order_sort_type is invalid. Received: " + tag);
        }
        // dialog_generic has a default and a land binding.
        case  LAYOUT_DIALOGGENERIC: {
          if ("layout/dialog_generic_0".equals(tag)) {
            return new DialogGenericBindingImpl(bindingComponent, view);
          }
          if ("layout-land/dialog_generic_0".equals(tag)) {
            return new DialogGenericBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_generic is invalid. Received: " + tag);
        }
        // dialog_new_version accepts only its default tag.
        case  LAYOUT_DIALOGNEWVERSION: {
          if ("layout/dialog_new_version_0".equals(tag)) {
            return new DialogNewVersionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_version is invalid. Received: " + tag);
        }
        // dialog_order_type accepts only its default tag.
        case  LAYOUT_DIALOGORDERTYPE: {
          if ("layout/dialog_order_type_0".equals(tag)) {
            return new DialogOrderTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_type is invalid. Received: " + tag);
        }
        // dialog_photo_chooser accepts only its default tag.
        case  LAYOUT_DIALOGPHOTOCHOOSER: {
          if ("layout/dialog_photo_chooser_0".equals(tag)) {
            return new DialogPhotoChooserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photo_chooser is invalid. Received: " + tag);
        }
        // dialog_request_unknown_goods_list has a default and a land binding.
        case  LAYOUT_DIALOGREQUESTUNKNOWNGOODSLIST: {
          if ("layout/dialog_request_unknown_goods_list_0".equals(tag)) {
            return new DialogRequestUnknownGoodsListBindingImpl(bindingComponent, view);
          }
          if ("layout-land/dialog_request_unknown_goods_list_0".equals(tag)) {
            return new DialogRequestUnknownGoodsListBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_request_unknown_goods_list is invalid. Received: " + tag);
        }
        // dialog_seller_contact has a single default variant.
        case  LAYOUT_DIALOGSELLERCONTACT: {
          if ("layout/dialog_seller_contact_0".equals(tag)) {
            return new DialogSellerContactBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_seller_contact is invalid. Received: " + tag);
        }
        // dialog_seller_review has a single default variant.
        case  LAYOUT_DIALOGSELLERREVIEW: {
          if ("layout/dialog_seller_review_0".equals(tag)) {
            return new DialogSellerReviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_seller_review is invalid. Received: " + tag);
        }
        // fragment_confirm_shop_registration has a default and a land binding.
        case  LAYOUT_FRAGMENTCONFIRMSHOPREGISTRATION: {
          if ("layout/fragment_confirm_shop_registration_0".equals(tag)) {
            return new FragmentConfirmShopRegistrationBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_confirm_shop_registration_0".equals(tag)) {
            return new FragmentConfirmShopRegistrationBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_shop_registration is invalid. Received: " + tag);
        }
        // fragment_login has a default and a land binding.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // fragment_request_shop_code has a default and a land binding.
        case  LAYOUT_FRAGMENTREQUESTSHOPCODE: {
          if ("layout/fragment_request_shop_code_0".equals(tag)) {
            return new FragmentRequestShopCodeBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_request_shop_code_0".equals(tag)) {
            return new FragmentRequestShopCodeBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_shop_code is invalid. Received: " + tag);
        }
        // fragment_unknown_goods_list has a default and a land binding.
        case  LAYOUT_FRAGMENTUNKNOWNGOODSLIST: {
          if ("layout/fragment_unknown_goods_list_0".equals(tag)) {
            return new FragmentUnknownGoodsListBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_unknown_goods_list_0".equals(tag)) {
            return new FragmentUnknownGoodsListBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unknown_goods_list is invalid. Received: " + tag);
        }
        // item_cart_goods_header accepts only its default tag.
        case  LAYOUT_ITEMCARTGOODSHEADER: {
          if ("layout/item_cart_goods_header_0".equals(tag)) {
            return new ItemCartGoodsHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_goods_header is invalid. Received: " + tag);
        }
        // item_notification_variant accepts only its default tag.
        case  LAYOUT_ITEMNOTIFICATIONVARIANT: {
          if ("layout/item_notification_variant_0".equals(tag)) {
            return new ItemNotificationVariantBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_variant is invalid. Received: " + tag);
        }
        // item_shop_header accepts only its default tag.
        case  LAYOUT_ITEMSHOPHEADER: {
          if ("layout/item_shop_header_0".equals(tag)) {
            return new ItemShopHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_header is invalid. Received: " + tag);
        }
        // item_unloaded_product_header has a default and a land binding.
        case  LAYOUT_ITEMUNLOADEDPRODUCTHEADER: {
          if ("layout/item_unloaded_product_header_0".equals(tag)) {
            return new ItemUnloadedProductHeaderBindingImpl(bindingComponent, view);
          }
          if ("layout-land/item_unloaded_product_header_0".equals(tag)) {
            return new ItemUnloadedProductHeaderBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_unloaded_product_header is invalid. Received: " + tag);
        }
        // order_performed has a default and a land binding.
        case  LAYOUT_ORDERPERFORMED: {
          if ("layout/order_performed_0".equals(tag)) {
            return new OrderPerformedBindingImpl(bindingComponent, view);
          }
          if ("layout-land/order_performed_0".equals(tag)) {
            return new OrderPerformedBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_performed is invalid. Received: " + tag);
        }
        // search_view, index 33, is the last layout keyed by LayoutIds and accepts only its
        // default tag.
        case  LAYOUT_SEARCHVIEW: {
          if ("layout/search_view_0".equals(tag)) {
            return new SearchViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_view is invalid. Received: " + tag);
        }
        // auto_order_content, index 34, is the first layout keyed by R.layout and has a single
        // default variant.
        case  LAYOUT_AUTOORDERCONTENT: {
          if ("layout/auto_order_content_0".equals(tag)) {
            return new AutoOrderContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for auto_order_content is invalid. Received: " + tag);
        }
        // fragment_bonus accepts only its default tag.
        case  LAYOUT_FRAGMENTBONUS: {
          if ("layout/fragment_bonus_0".equals(tag)) {
            return new FragmentBonusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bonus is invalid. Received: " + tag);
        }
        // Index 36 is registered for R.layout.fragment_personal_messages. The default tag
        // constructs FragmentFenmeNiaBindingImpl and the land tag constructs
        // FragmentFenmeNiaBindingLandImpl.
        case  LAYOUT_FRAGMENTPERSONALMESSAGES: {
          if ("layout/fragment_personal_messages_0".equals(tag)) {
            return new FragmentFenmeNiaBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_personal_messages_0".equals(tag)) {
            return new FragmentFenmeNiaBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_messages is invalid. Received: " + tag);
        }
        // fragment_filter_chooser has a default and a land binding.
        case  LAYOUT_FRAGMENTFILTERCHOOSER: {
          if ("layout/fragment_filter_chooser_0".equals(tag)) {
            return new FragmentFilterChooserBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_filter_chooser_0".equals(tag)) {
            return new FragmentFilterChooserBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_chooser is invalid. Received: " + tag);
        }
        // fragment_history_period_chooser has a single default variant, so its land tag is absent
        // from tagToLayoutId too.
        case  LAYOUT_FRAGMENTHISTORYPERIODCHOOSER: {
          if ("layout/fragment_history_period_chooser_0".equals(tag)) {
            return new FragmentHistoryPeriodChooserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_period_chooser is invalid. Received: " + tag);
        }
        // fragment_input_shop_data has a default and a land binding.
        case  LAYOUT_FRAGMENTINPUTSHOPDATA: {
          if ("layout/fragment_input_shop_data_0".equals(tag)) {
            return new FragmentInputShopDataBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_input_shop_data_0".equals(tag)) {
            return new FragmentInputShopDataBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_shop_data is invalid. Received: " + tag);
        }
        // fragment_notification_settings has a default and a land binding.
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
          if ("layout/fragment_notification_settings_0".equals(tag)) {
            return new FragmentNotificationSettingsBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_notification_settings_0".equals(tag)) {
            return new FragmentNotificationSettingsBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
        }
        // fragment_profile has a default and a land binding.
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        // fragment_report_list has a default and a land binding.
        case  LAYOUT_FRAGMENTREPORTLIST: {
          if ("layout/fragment_report_list_0".equals(tag)) {
            return new FragmentReportListBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_report_list_0".equals(tag)) {
            return new FragmentReportListBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_list is invalid. Received: " + tag);
        }
        // fragment_report_problem has a default and a land binding.
        case  LAYOUT_FRAGMENTREPORTPROBLEM: {
          if ("layout/fragment_report_problem_0".equals(tag)) {
            return new FragmentReportProblemBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_report_problem_0".equals(tag)) {
            return new FragmentReportProblemBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_problem is invalid. Received: " + tag);
        }
        // fragment_select_shop has a default and a land binding.
        case  LAYOUT_FRAGMENTSELECTSHOP: {
          if ("layout/fragment_select_shop_0".equals(tag)) {
            return new FragmentSelectShopBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_select_shop_0".equals(tag)) {
            return new FragmentSelectShopBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_shop is invalid. Received: " + tag);
        }
        // fragment_seller_list has a default and a land binding.
        case  LAYOUT_FRAGMENTSELLERLIST: {
          if ("layout/fragment_seller_list_0".equals(tag)) {
            return new FragmentSellerListBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_seller_list_0".equals(tag)) {
            return new FragmentSellerListBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_seller_list is invalid. Received: " + tag);
        }
        // item_catalog_subgroup has a default and a land binding.
        case  LAYOUT_ITEMCATALOGSUBGROUP: {
          if ("layout/item_catalog_subgroup_0".equals(tag)) {
            return new ItemCatalogSubgroupBindingImpl(bindingComponent, view);
          }
          if ("layout-land/item_catalog_subgroup_0".equals(tag)) {
            return new ItemCatalogSubgroupBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_catalog_subgroup is invalid. Received: " + tag);
        }
        // item_filter accepts only its default tag.
        case  LAYOUT_ITEMFILTER: {
          if ("layout/item_filter_0".equals(tag)) {
            return new ItemFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        // item_notification_settings accepts only its default tag.
        case  LAYOUT_ITEMNOTIFICATIONSETTINGS: {
          if ("layout/item_notification_settings_0".equals(tag)) {
            return new ItemNotificationSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_settings is invalid. Received: " + tag);
        }
        // item_unknown_good has a default and a land binding.
        case  LAYOUT_ITEMUNKNOWNGOOD: {
          if ("layout/item_unknown_good_0".equals(tag)) {
            return new ItemUnknownGoodBindingImpl(bindingComponent, view);
          }
          if ("layout-land/item_unknown_good_0".equals(tag)) {
            return new ItemUnknownGoodBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_unknown_good is invalid. Received: " + tag);
        }
        // item_problem_photo has a default and a land binding.
        case  LAYOUT_ITEMPROBLEMPHOTO: {
          if ("layout/item_problem_photo_0".equals(tag)) {
            return new ItemProblemPhotoBindingImpl(bindingComponent, view);
          }
          if ("layout-land/item_problem_photo_0".equals(tag)) {
            return new ItemProblemPhotoBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_problem_photo is invalid. Received: " + tag);
        }
        // cart_bar_layout has a default and a land binding.
        case  LAYOUT_CARTBARLAYOUT: {
          if ("layout/cart_bar_layout_0".equals(tag)) {
            return new CartBarLayoutBindingImpl(bindingComponent, view);
          }
          if ("layout-land/cart_bar_layout_0".equals(tag)) {
            return new CartBarLayoutBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_bar_layout is invalid. Received: " + tag);
        }
        // fragment_auto_order has a default and a land binding.
        case  LAYOUT_FRAGMENTAUTOORDER: {
          if ("layout/fragment_auto_order_0".equals(tag)) {
            return new FragmentAutoOrderBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_auto_order_0".equals(tag)) {
            return new FragmentAutoOrderBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_order is invalid. Received: " + tag);
        }
        // fragment_cart has a default and a land binding, matching the two fragment_cart tags in
        // tagToLayoutId.
        case  LAYOUT_FRAGMENTCART: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        // fragment_filter has a default and a land binding.
        case  LAYOUT_FRAGMENTFILTER: {
          if ("layout/fragment_filter_0".equals(tag)) {
            return new FragmentFilterBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_filter_0".equals(tag)) {
            return new FragmentFilterBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        // fragment_scan_barcode has a default and a land binding.
        case  LAYOUT_FRAGMENTSCANBARCODE: {
          if ("layout/fragment_scan_barcode_0".equals(tag)) {
            return new FragmentScanBarcodeBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_scan_barcode_0".equals(tag)) {
            return new FragmentScanBarcodeBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_barcode is invalid. Received: " + tag);
        }
        // item_bonus accepts only its default tag.
        case  LAYOUT_ITEMBONUS: {
          if ("layout/item_bonus_0".equals(tag)) {
            return new ItemBonusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bonus is invalid. Received: " + tag);
        }
        // item_cart_goods has one variant. Its brief counterpart below also has a land binding.
        case  LAYOUT_ITEMCARTGOODS: {
          if ("layout/item_cart_goods_0".equals(tag)) {
            return new ItemCartGoodsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_goods is invalid. Received: " + tag);
        }
        // item_cart_goods_brief has a default and a land binding.
        case  LAYOUT_ITEMCARTGOODSBRIEF: {
          if ("layout/item_cart_goods_brief_0".equals(tag)) {
            return new ItemCartGoodsBriefBindingImpl(bindingComponent, view);
          }
          if ("layout-land/item_cart_goods_brief_0".equals(tag)) {
            return new ItemCartGoodsBriefBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_goods_brief is invalid. Received: " + tag);
        }
        // item_goods_brief has a default and a land binding.
        case  LAYOUT_ITEMGOODSBRIEF: {
          if ("layout/item_goods_brief_0".equals(tag)) {
            return new ItemGoodsBriefBindingImpl(bindingComponent, view);
          }
          if ("layout-land/item_goods_brief_0".equals(tag)) {
            return new ItemGoodsBriefBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_brief is invalid. Received: " + tag);
        }
        // item_personal_message has a default and a land binding.
        case  LAYOUT_ITEMPERSONALMESSAGE: {
          if ("layout/item_personal_message_0".equals(tag)) {
            return new ItemPersonalMessageBindingImpl(bindingComponent, view);
          }
          if ("layout-land/item_personal_message_0".equals(tag)) {
            return new ItemPersonalMessageBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_message is invalid. Received: " + tag);
        }
        // item_report has a default and a land binding.
        case  LAYOUT_ITEMREPORT: {
          if ("layout/item_report_0".equals(tag)) {
            return new ItemReportBindingImpl(bindingComponent, view);
          }
          if ("layout-land/item_report_0".equals(tag)) {
            return new ItemReportBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
        }
        // item_seller, index 62, is the last case and accepts only its default tag.
        case  LAYOUT_ITEMSELLER: {
          if ("layout/item_seller_0".equals(tag)) {
            return new ItemSellerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_seller is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the id has no entry in idToLayoutIndex. The null result means this mapper has
    // no binding for that id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null at once, before the id lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same id-to-index lookup as the single-view overload, but only the tag of views[0]
    // is inspected.
    int localizedLayoutId = idToLayoutIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws, as in the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch here constructs a binding, so every call that does not throw returns null, whether
    // the layout is known or not.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // For example, layout-land/toolbar_0 and layout/toolbar_0 both give LayoutIds.toolbar.
    Integer layoutId = tagToLayoutId.get(tag);
    // A missing key gives 0 instead of a NullPointerException from unboxing.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts' variables are known here by id only.
    return null;
  }
}
