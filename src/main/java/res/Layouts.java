/*
 * Gives layout ids from the generated R.layout class; field names mix camelCase and snake_case,
 * and some fields hold the same layout.
 */
package res;

/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class Layouts {
	/**
	 * The camelCase field holds the snake_case layout fragment_webview_bottom_sheet; the field
	 * name doesn't have to match the layout name.
	 */
	public static int fragmentWebviewBottomSheet = gb.cydatra.pro.R.layout.fragment_webview_bottom_sheet;
	public static int fragment_login = gb.cydatra.pro.R.layout.fragment_login;
	// the shop registration steps (ui.legacy RegistrationShopFragment, InputShopDataFragment) and the form's hints
	public static int fragmentRegistrationShop = gb.cydatra.pro.R.layout.fragment_registration_shop;
	public static int fragmentInputShopData = gb.cydatra.pro.R.layout.fragment_input_shop_data;
	/**
	 * popupShopCodeHint and phoneInfoPopup both hold phone_info_popup, so both inflate one layout.
	 */
	public static int popupShopCodeHint = gb.cydatra.pro.R.layout.phone_info_popup;
	/**
	 * Holds shop_code_info_popup, the same layout that resources.Layouts.shop_code_info_popup
	 * holds.
	 */
	public static int popupShopNameHint = gb.cydatra.pro.R.layout.shop_code_info_popup;
	/**
	 * Holds the same layout as fragmentRegistrationShop; the fields are not final, so assigning
	 * one leaves the other as it was.
	 */
	public static int fragment_registration_shop = gb.cydatra.pro.R.layout.fragment_registration_shop;
	public static int fragment_request_shop_code = gb.cydatra.pro.R.layout.fragment_request_shop_code;
	public static int fragment_unknown_goods_list = gb.cydatra.pro.R.layout.fragment_unknown_goods_list;
	public static int itemCatalogSubgroup = gb.cydatra.pro.R.layout.item_catalog_subgroup;
	public static int itemShopHeader = gb.cydatra.pro.R.layout.item_shop_header;
	public static int itemUnknownGood = gb.cydatra.pro.R.layout.item_unknown_good;
	public static int phoneInfoPopup = gb.cydatra.pro.R.layout.phone_info_popup;
	/**
	 * The entries from here on use generic names; each one is still a single R.layout id.
	 */
	public static int detail = gb.cydatra.pro.R.layout.detail;
	public static int fabList = gb.cydatra.pro.R.layout.fab_list;
	public static int form = gb.cydatra.pro.R.layout.form;
	public static int listToolbar = gb.cydatra.pro.R.layout.list_toolbar;
	public static int progressCard = gb.cydatra.pro.R.layout.progress_card;
	public static int fragment_progress = gb.cydatra.pro.R.layout.fragment_progress;
	public static int searchList = gb.cydatra.pro.R.layout.search_list;
	public static int tabbedCollapsing = gb.cydatra.pro.R.layout.tabbed_collapsing;
	public static int coordinatorLayout = gb.cydatra.pro.R.layout.coordinator_layout;
	public static int listLayout = gb.cydatra.pro.R.layout.list_layout;
	public static int pageLayout = gb.cydatra.pro.R.layout.page_layout;
	public static int recyclerLayout = gb.cydatra.pro.R.layout.recycler_layout;
	/**
	 * Each field added here needs a layout of that name under R.layout, or the class won't
	 * compile.
	 */
	public static int tabbedHeader = gb.cydatra.pro.R.layout.tabbed_header;
}
