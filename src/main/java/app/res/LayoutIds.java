package app.res;

/**
 * These are layout resource IDs, with type 0c and a base of 0x7f0c0000 (2131492864). Like ViewIds,
 * the fields are static and not final, so callers read them at run time. They also cannot be
 * switch case labels. Declaration order has no effect on any value.
 */
public abstract class LayoutIds {
	/**
	 * dov_main is 2131492864 + 80, which is 0x7f0c0050. dov_options_menu, dove_main and
	 * dove_options_menu follow it at 0x51 to 0x53.
	 */
	public static int dov_main = 2131492944;
	public static int layout_7f0c00d0 = 2131493072;
	public static int dov_options_menu = 2131492945;
	public static int layout_7f0c00d5 = 2131493077;
	public static int dove_main = 2131492946;
	public static int layout_7f0c00d6 = 2131493078;
	public static int dove_options_menu = 2131492947;
	public static int layout_7f0c00d7 = 2131493079;
	public static int evkgreen = 2131492949;
	public static int layout_7f0c00db = 2131493083;
	public static int feed_back = 2131492950;
	public static int layout_7f0c00dc = 2131493084;
	public static int fernglas = 2131492951;
	public static int layout_7f0c00dd = 2131493085;
	public static int fernglas_options_menu = 2131492952;
	public static int layout_7f0c00de = 2131493086;
	public static int four_dcls_options_menu = 2131492954;
	public static int layout_7f0c00e1 = 2131493089;
	public static int gva_main = 2131492957;
	public static int layout_7f0c00e2 = 2131493090;
	public static int haul_main = 2131492960;
	public static int layout_7f0c00e3 = 2131493091;
	public static int junction_main = 2131492973;
	public static int layout_7f0c00e4 = 2131493092;
	public static int jx_main = 2131492974;
	public static int layout_7f0c00e5 = 2131493093;
	public static int jx_options_menu = 2131492975;
	public static int layout_7f0c00e6 = 2131493094;
	public static int lidar_main = 2131492976;
	public static int layout_7f0c00e7 = 2131493095;
	public static int lil_pic_grab = 2131492978;
	public static int layout_7f0c00e8 = 2131493096;
	/**
	 * This loading_layout is a layout ID (0x7f0c0073). ViewIds.loading_layout is a view ID
	 * (0x7f0900ce). They share a name but not a value or a type.
	 */
	public static int loading_layout = 2131492979;
	public static int layout_7f0c00e9 = 2131493097;
	public static int loririo_row = 2131492980;
	public static int layout_7f0c00ea = 2131493098;
	public static int loririo_view = 2131492981;
	public static int lorito_main = 2131492982;
	public static int lorito_options_menu = 2131492983;
	public static int lrucache_main = 2131492984;
	public static int makeanote = 2131492986;
	public static int main = 2131492987;
	public static int message_chunk_blob = 2131492989;
	public static int message_chunk_geo = 2131492990;
	/**
	 * A field named layout_ plus hex holds the value it spells. For example, 0x7f0c001c =
	 * 2131492864 + 28 = 2131492892.
	 */
	public static int layout_7f0c001c = 2131492892;
	public static int message_chunk_text = 2131492991;
	public static int absix_options_menu = 2131492894;
	public static int message_chunk_text_separator = 2131492992;
	public static int add_contact = 2131492895;
	public static int name_and_byline = 2131492993;
	public static int add_contact_image_picker = 2131492896;
	public static int nameandbyline = 2131492994;
	public static int add_identity_edit = 2131492897;
	public static int native_hashflat_row = 2131492995;
	public static int add_identity_key_material = 2131492898;
	public static int observerdemo_main = 2131492996;
	public static int add_identity_profile_view = 2131492900;
	public static int pager = 2131492998;
	public static int btbrowse_options_menu = 2131492916;
	public static int percyplot_main = 2131492999;
	public static int btinbrowser_main = 2131492917;
	public static int percyplot_options_menu = 2131493000;
	public static int bubble_layout = 2131492918;
	public static int perspective_main = 2131493001;
	public static int card_view = 2131492919;
	public static int perspective_options_menu = 2131493002;
	public static int carrays_main = 2131492920;
	public static int phabulous_main = 2131493003;
	public static int chat_chunk_text = 2131492926;
	public static int pick_uri = 2131493004;
	public static int chat_row = 2131492927;
	public static int picks_main = 2131493005;
	public static int cells_options_menu = 2131492929;
	public static int picks_row = 2131493007;
	public static int conversation_list = 2131492931;
	public static int pimpnemo_main = 2131493008;
	public static int conversation_list_header_separator = 2131492932;
	public static int post = 2131493009;
	public static int conversation_sent_icon = 2131492933;
	public static int preferences_akua = 2131493010;
	public static int debug_activity = 2131492934;
	public static int preferences_control_act = 2131493011;
	public static int debug_download = 2131492935;
	public static int preferences_fernglas = 2131493012;
	public static int debug_options_menu = 2131492936;
	public static int preferences_topics_bt = 2131493013;
	public static int dialog_join_group = 2131492939;
	public static int preview_overlay = 2131493014;
	public static int dialog_query_key = 2131492940;
	public static int profile_image = 2131493015;
	public static int diffusion_test = 2131492941;
	public static int progress_max_view = 2131493016;
	public static int dotlisting = 2131492942;
	public static int qr_code_group_split = 2131493017;
	public static int douve_view = 2131492943;
	public static int test_four_dcls = 2131493037;
}
