/*
 * Gathers drawable resource ids under field names that often differ from the resource names and
 * mix camel, snake and upper case, for example FilterIcon for filter_icon. Like the other holders,
 * each field is static, not final, and set once from R when the class initializes. The class is
 * abstract and serves only as a namespace.
 */
package app.res;


/**
 * Resource ids as the callers read them; static and not final, like the other holders in app.res.
 */
public abstract class DrawableRes {
	public static int FALLBACK = gb.cydatra.pro.R.drawable.fallback;
	public static int FilterIcon = gb.cydatra.pro.R.drawable.filter_icon;
	public static int IconLabel = gb.cydatra.pro.R.drawable.icon_label;
	/**
	 * PLACEHOLDER and placeholder further down both hold R.drawable.placeholder. As separate
	 * non-final fields, an assignment to one does not change the other.
	 */
	public static int PLACEHOLDER = gb.cydatra.pro.R.drawable.placeholder;
	/**
	 * Subtitle, Text and Title are drawable ids despite their names, not strings.
	 */
	public static int Subtitle = gb.cydatra.pro.R.drawable.subtitle;
	public static int Text = gb.cydatra.pro.R.drawable.text;
	public static int Title = gb.cydatra.pro.R.drawable.title;
	public static int addToCart = gb.cydatra.pro.R.drawable.add_to_cart;
	public static int allAssignmentsIcon = gb.cydatra.pro.R.drawable.all_assignments_icon;
	/**
	 * appLogo and appLogoLogo are two distinct drawables, app_logo and app_logo_logo.
	 */
	public static int appBg = gb.cydatra.pro.R.drawable.app_bg;
	public static int appLogo = gb.cydatra.pro.R.drawable.app_logo;
	public static int appLogoLogo = gb.cydatra.pro.R.drawable.app_logo_logo;
	public static int custom_placeholder = gb.cydatra.pro.R.drawable.custom_placeholder;
	public static int defaultImage = gb.cydatra.pro.R.drawable.default_image;
	public static int deliveryActionIcon = gb.cydatra.pro.R.drawable.delivery_action_icon;
	public static int driverInfoActionIcon = gb.cydatra.pro.R.drawable.driver_info_action_icon;
	public static int emptySearchImage = gb.cydatra.pro.R.drawable.empty_search_image;
	public static int icArrow = gb.cydatra.pro.R.drawable.ic_arrow;
	public static int icGroupCollapsed = gb.cydatra.pro.R.drawable.ic_group_collapsed;
	public static int icGroupExpanded = gb.cydatra.pro.R.drawable.ic_group_expanded;
	public static int ic_action = gb.cydatra.pro.R.drawable.ic_action;
	public static int ic_cart_bonus = gb.cydatra.pro.R.drawable.ic_cart_bonus;
	public static int ic_catalog_sync = gb.cydatra.pro.R.drawable.ic_catalog_sync;
	/**
	 * The certificate icon drawn by the product screen's certificates label.
	 */
	public static int ic_certificate = gb.cydatra.pro.R.drawable.ic_certificate;
	public static int ic_favorite = gb.cydatra.pro.R.drawable.ic_favorite;
	public static int ic_group = gb.cydatra.pro.R.drawable.ic_group;
	public static int ic_mark_scan = gb.cydatra.pro.R.drawable.ic_mark_scan;
	public static int ic_news = gb.cydatra.pro.R.drawable.ic_news;
	public static int ic_password_hidden = gb.cydatra.pro.R.drawable.ic_password_hidden;
	public static int ic_password_visible = gb.cydatra.pro.R.drawable.ic_password_visible;
	public static int ic_scan_error = gb.cydatra.pro.R.drawable.ic_scan_error;
	public static int ic_scan_success = gb.cydatra.pro.R.drawable.ic_scan_success;
	public static int ic_search_empty = gb.cydatra.pro.R.drawable.ic_search_empty;
	public static int ic_search_placeholder = gb.cydatra.pro.R.drawable.ic_search_placeholder;
	public static int ic_webview_unavailable = gb.cydatra.pro.R.drawable.ic_webview_unavailable;
	/**
	 * image_error, image_placeholder, placeholder_image, custom_placeholder and
	 * product_placeholder are all different resources, so swapping one name for another swaps the
	 * image.
	 */
	public static int image_error = gb.cydatra.pro.R.drawable.image_error;
	public static int image_placeholder = gb.cydatra.pro.R.drawable.image_placeholder;
	/**
	 * Holds the same resource as DrawableIds.infoIcon, but in a separate field.
	 */
	public static int infoIcon = gb.cydatra.pro.R.drawable.info_icon;
	public static int logo_primary = gb.cydatra.pro.R.drawable.logo_primary;
	public static int logo_secondary = gb.cydatra.pro.R.drawable.logo_secondary;
	public static int minus = gb.cydatra.pro.R.drawable.minus;
	public static int no_internet = gb.cydatra.pro.R.drawable.no_internet;
	public static int notificationIcon = gb.cydatra.pro.R.drawable.notification_icon;
	public static int placeholder = gb.cydatra.pro.R.drawable.placeholder;
	public static int placeholder_image = gb.cydatra.pro.R.drawable.placeholder_image;
	public static int plus = gb.cydatra.pro.R.drawable.plus;
	public static int primaryActionIcon = gb.cydatra.pro.R.drawable.primary_action_icon;
	/**
	 * productPlaceholder and product_placeholder both hold R.drawable.product_placeholder, so
	 * either name yields the same id unless one of them is reassigned.
	 */
	public static int productPlaceholder = gb.cydatra.pro.R.drawable.product_placeholder;
	public static int product_placeholder = gb.cydatra.pro.R.drawable.product_placeholder;
	public static int ratingIcon = gb.cydatra.pro.R.drawable.rating_icon;
	/**
	 * Active and inactive stars are separate drawables, and callers decide which one to draw.
	 */
	public static int ratingStarActive = gb.cydatra.pro.R.drawable.rating_star_active;
	public static int ratingStarInactive = gb.cydatra.pro.R.drawable.rating_star_inactive;
	public static int retry_image = gb.cydatra.pro.R.drawable.retry_image;
	public static int searchEmptyImage = gb.cydatra.pro.R.drawable.search_empty_image;
	public static int searchStartImage = gb.cydatra.pro.R.drawable.search_start_image;
	public static int secondaryActionIcon = gb.cydatra.pro.R.drawable.secondary_action_icon;
	public static int toolbarIcon = gb.cydatra.pro.R.drawable.toolbar_icon;
}
