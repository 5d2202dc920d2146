package app.res;

/**
 * Each field holds an Android view resource ID of the form 0x7fTTEEEE. 0x7f is the application
 * package, TT is the resource type and EEEE is the entry index. Every value in this class has type
 * 09, so all of them lie between 0x7f090000 (2131296256) and 0x7f09ffff (2131361791). With 0x7f as
 * the top byte, the sign bit stays clear, so every ID is a positive int. The fields are static but
 * not final, so they are not compile-time constants. javac does not inline them into other
 * classes, so each use reads the field at run time. None of them can serve as a switch case label.
 * The class is abstract, so it cannot be created with new; its members are reached through the
 * class name. Field order carries no meaning, because no initializer refers to another field.
 * Regrouping or sorting the lines changes no value.
 */
public abstract class ViewIds {
	/**
	 * 2131296412 - 2131296256 = 156 = 0x9c, so this is 0x7f09009c. That is one entry after
	 * followDiffusionTagCard (0x7f09009b) near the end of the class. The two are separate views.
	 */
	public static int followDiffusionTagCardSummary = 2131296412;
	public static int qrCodeCancel = 2131296527;
	/**
	 * webView is 0x7f090194 (2131296256 + 404). tagWebView (0x7f090159) and locWebView
	 * (0x7f0900d0) further down are separate IDs. Code that looks up one of them will not find a
	 * view tagged with another.
	 */
	public static int webView = 2131296660;
	/**
	 * Every field named id_ plus eight hex digits holds exactly the value its name spells. For
	 * example, 0x7f0901e9 = 2131296256 + 0x1e9 (489) = 2131296745. Keep name and value in step
	 * when editing. A mismatch still compiles and reads plausibly but points at a different entry.
	 */
	public static int id_7f0901e9 = 2131296745;
	public static int id_7f0902a0 = 2131296928;
	public static int id_7f090330 = 2131297072;
	public static int id_7f0903b6 = 2131297206;
	public static int id_7f0903ed = 2131297261;
	public static int followImageView = 2131296413;
	public static int queryKeyForm = 2131296535;
	public static int xdov = 2131296661;
	public static int id_7f0901ea = 2131296746;
	public static int id_7f0902a1 = 2131296929;
	public static int id_7f090345 = 2131297093;
	public static int id_7f0903b7 = 2131297207;
	public static int id_7f0903ee = 2131297262;
	public static int forumsView = 2131296414;
	public static int rem_audio_Button = 2131296543;
	public static int youare = 2131296662;
	public static int id_7f0901eb = 2131296747;
	public static int id_7f0902ab = 2131296939;
	public static int id_7f090349 = 2131297097;
	public static int id_7f0903b8 = 2131297208;
	public static int id_7f0903ef = 2131297263;
	public static int id_7f0900a1 = 2131296417;
	public static int rem_name = 2131296553;
	public static int you_title = 2131296663;
	public static int id_7f0901ec = 2131296748;
	public static int id_7f0902af = 2131296943;
	public static int id_7f09034b = 2131297099;
	public static int id_7f0903b9 = 2131297209;
	public static int id_7f0903f0 = 2131297264;
	public static int gridview = 2131296421;
	public static int rem_pattern = 2131296554;
	public static int title1 = 2131296664;
	public static int id_7f0901ed = 2131296749;
	public static int id_7f0902b0 = 2131296944;
	public static int id_7f09034c = 2131297100;
	public static int id_7f0903ba = 2131297210;
	public static int id_7f0903f2 = 2131297266;
	public static int id_7f0900a7 = 2131296423;
	public static int rem_remove = 2131296556;
	public static int id_7f090199 = 2131296665;
	public static int id_7f0901ee = 2131296750;
	public static int id_7f0902b1 = 2131296945;
	public static int id_7f09034e = 2131297102;
	public static int id_7f0903bb = 2131297211;
	public static int id_7f0903f8 = 2131297272;
	public static int hotHashTags = 2131296429;
	public static int rem_replay_Alarm = 2131296557;
	public static int id_7f09019a = 2131296666;
	public static int id_7f0901ef = 2131296751;
	public static int id_7f0902b2 = 2131296946;
	public static int id_7f090351 = 2131297105;
	public static int id_7f0903bc = 2131297212;
	public static int id_7f0903fb = 2131297275;
	public static int id_7f0900ae = 2131296430;
	public static int rem_replay_checkbox = 2131296558;
	public static int id_7f09019b = 2131296667;
	public static int id_7f0901f0 = 2131296752;
	public static int id_7f0902b3 = 2131296947;
	public static int id_7f090352 = 2131297106;
	public static int id_7f0903bd = 2131297213;
	public static int id_7f0903fc = 2131297276;
	public static int id_7f0900b0 = 2131296432;
	public static int rem_repost_checkbox = 2131296560;
	public static int id_7f09019c = 2131296668;
	public static int id_7f0901f1 = 2131296753;
	public static int id_7f0902b4 = 2131296948;
	public static int id_7f090362 = 2131297122;
	public static int id_7f0903be = 2131297214;
	public static int id_7f0903fd = 2131297277;
	public static int jmtCounterValue = 2131296434;
	public static int rem_time = 2131296561;
	public static int id_7f09019d = 2131296669;
	public static int id_7f0901f2 = 2131296754;
	public static int id_7f0902b8 = 2131296952;
	public static int id_7f090377 = 2131297143;
	public static int id_7f0903bf = 2131297215;
	public static int id_7f0903fe = 2131297278;
	public static int httpRequest = 2131296436;
	public static int responseList = 2131296562;
	public static int id_7f09019e = 2131296670;
	public static int id_7f0901f3 = 2131296755;
	public static int id_7f0902b9 = 2131296953;
	public static int id_7f09037b = 2131297147;
	public static int id_7f0903c0 = 2131297216;
	public static int id_7f0903ff = 2131297279;
	public static int imageButton = 2131296439;
	public static int seek = 2131296572;
	public static int id_7f0901a0 = 2131296672;
	public static int id_7f0901f4 = 2131296756;
	public static int id_7f0902ba = 2131296954;
	public static int id_7f090380 = 2131297152;
	public static int id_7f0903c1 = 2131297217;
	public static int id_7f090400 = 2131297280;
	public static int input = 2131296441;
	public static int solo_or_qcards = 2131296583;
	public static int id_7f0901a1 = 2131296673;
	public static int id_7f0901f5 = 2131296757;
	public static int id_7f0902bb = 2131296955;
	public static int id_7f09038e = 2131297166;
	public static int id_7f0903c2 = 2131297218;
	public static int id_7f090408 = 2131297288;
	public static int inputLayout = 2131296442;
	public static int solo_or_qcards_cancel = 2131296584;
	public static int id_7f0901a2 = 2131296674;
	public static int id_7f0901f6 = 2131296758;
	public static int id_7f0902bd = 2131296957;
	public static int id_7f09038f = 2131297167;
	public static int id_7f0903c3 = 2131297219;
	public static int id_7f090409 = 2131297289;
	public static int keyDetailFingerprintLabel = 2131296447;
	public static int status1 = 2131296590;
	public static int id_7f0901a3 = 2131296675;
	public static int id_7f0901f9 = 2131296761;
	public static int id_7f0902be = 2131296958;
	public static int id_7f090390 = 2131297168;
	public static int id_7f0903c4 = 2131297220;
	public static int id_7f09040a = 2131297290;
	public static int launch_settings = 2131296456;
	public static int tabhost = 2131296592;
	public static int id_7f0901a4 = 2131296676;
	public static int id_7f0901fb = 2131296763;
	public static int id_7f0902bf = 2131296959;
	public static int id_7f090391 = 2131297169;
	public static int id_7f0903c5 = 2131297221;
	public static int id_7f09040b = 2131297291;
	public static int line2 = 2131296458;
	public static int tab_texts_horiz_scroll_view = 2131296595;
	public static int id_7f0901a5 = 2131296677;
	public static int id_7f0901fc = 2131296764;
	public static int id_7f0902c6 = 2131296966;
	public static int id_7f090392 = 2131297170;
	public static int id_7f0903c6 = 2131297222;
	public static int id_7f09040d = 2131297293;
	/**
	 * loadingLayout (0x7f0900cd) and loading_layout just below (0x7f0900ce) are two distinct IDs,
	 * one entry apart. They are not interchangeable. LayoutIds.loading_layout has the same name
	 * but type 0c, so it is a layout ID and not a view ID.
	 */
	public static int loadingLayout = 2131296461;
	public static int tab_texts_relative_layout = 2131296596;
	public static int id_7f0901aa = 2131296682;
	public static int id_7f090200 = 2131296768;
	public static int id_7f0902c7 = 2131296967;
	public static int id_7f090393 = 2131297171;
	public static int id_7f0903c7 = 2131297223;
	public static int id_7f090411 = 2131297297;
	/**
	 * 2131296462 - 2131296256 = 206 = 0xce, so this is one entry after loadingLayout above.
	 */
	public static int loading_layout = 2131296462;
	public static int tag = 2131296597;
	public static int id_7f0901ab = 2131296683;
	public static int id_7f090201 = 2131296769;
	public static int id_7f0902c8 = 2131296968;
	public static int id_7f090394 = 2131297172;
	public static int id_7f0903c8 = 2131297224;
	public static int id_7f090412 = 2131297298;
	public static int locText = 2131296463;
	public static int tagWebView = 2131296601;
	public static int id_7f0901ac = 2131296684;
	public static int id_7f090202 = 2131296770;
	public static int id_7f0902d0 = 2131296976;
	public static int id_7f090395 = 2131297173;
	public static int id_7f0903c9 = 2131297225;
	public static int id_7f090416 = 2131297302;
	public static int locWebView = 2131296464;
	public static int targetCollapseExposeView = 2131296602;
	public static int id_7f0901ad = 2131296685;
	public static int id_7f090203 = 2131296771;
	public static int id_7f0902d2 = 2131296978;
	public static int id_7f090396 = 2131297174;
	public static int id_7f0903ca = 2131297226;
	public static int id_7f090417 = 2131297303;
	public static int logscroll = 2131296467;
	public static int vericount = 2131296606;
	public static int id_7f0901ae = 2131296686;
	public static int id_7f09020a = 2131296778;
	public static int id_7f0902d3 = 2131296979;
	public static int id_7f090397 = 2131297175;
	public static int id_7f0903cb = 2131297227;
	public static int id_7f090418 = 2131297304;
	public static int loriotPreview = 2131296468;
	public static int vmreload = 2131296617;
	public static int id_7f0901ba = 2131296698;
	public static int id_7f09020b = 2131296779;
	public static int id_7f0902d6 = 2131296982;
	public static int id_7f090398 = 2131297176;
	public static int id_7f0903cc = 2131297228;
	public static int id_7f090419 = 2131297305;
	public static int id_7f0900d5 = 2131296469;
	public static int vmtitle1 = 2131296618;
	public static int id_7f0901bb = 2131296699;
	public static int id_7f09020d = 2131296781;
	public static int id_7f0902d8 = 2131296984;
	public static int id_7f090399 = 2131297177;
	public static int id_7f0903cd = 2131297229;
	public static int id_7f09041a = 2131297306;
	public static int id_7f0900d6 = 2131296470;
	public static int vmtitle2 = 2131296619;
	public static int id_7f0901c2 = 2131296706;
	public static int id_7f090214 = 2131296788;
	public static int id_7f0902dd = 2131296989;
	public static int id_7f09039a = 2131297178;
	public static int id_7f0903ce = 2131297230;
	public static int id_7f09041c = 2131297308;
	public static int id_7f0900d7 = 2131296471;
	public static int vmtitle3 = 2131296620;
	public static int id_7f0901c6 = 2131296710;
	public static int id_7f090219 = 2131296793;
	public static int id_7f0902e5 = 2131296997;
	public static int id_7f09039b = 2131297179;
	public static int id_7f0903cf = 2131297231;
	public static int id_7f09041e = 2131297310;
	/**
	 * This is the lowest value in the class: 2131296256 + 0x0e (14) = 2131296270.
	 */
	public static int id_7f09000e = 2131296270;
	public static int mapView = 2131296472;
	public static int voiceThing = 2131296628;
	public static int id_7f0901c7 = 2131296711;
	public static int id_7f090223 = 2131296803;
	public static int id_7f0902e6 = 2131296998;
	public static int id_7f09039c = 2131297180;
	public static int id_7f0903d0 = 2131297232;
	public static int id_7f090420 = 2131297312;
	public static int id_7f090058 = 2131296344;
	public static int media = 2131296473;
	public static int voiceThingCorrectedText = 2131296629;
	public static int id_7f0901cd = 2131296717;
	public static int id_7f090224 = 2131296804;
	public static int id_7f0902e7 = 2131296999;
	public static int id_7f09039d = 2131297181;
	public static int id_7f0903d1 = 2131297233;
	public static int id_7f090421 = 2131297313;
	public static int batteryChart = 2131296346;
	/**
	 * message (0x7f0900dc), message1 (0x7f0900dd) and messageText (0x7f0900de) are consecutive
	 * entries. Each names its own view, and the numeric suffix does not index into the others.
	 */
	public static int message = 2131296476;
	/**
	 * text, text1, text2 and text3 run 0x7f090178 through 0x7f09017b, consecutive by one. An ID
	 * for the nth one cannot be computed as text + n unless that adjacency is kept.
	 */
	public static int text = 2131296632;
	public static int id_7f0901ce = 2131296718;
	public static int id_7f090225 = 2131296805;
	public static int id_7f0902e8 = 2131297000;
	public static int id_7f09039e = 2131297182;
	public static int id_7f0903d2 = 2131297234;
	public static int id_7f090422 = 2131297314;
	public static int block = 2131296347;
	public static int message1 = 2131296477;
	public static int text1 = 2131296633;
	public static int id_7f0901cf = 2131296719;
	public static int id_7f090226 = 2131296806;
	public static int id_7f0902e9 = 2131297001;
	public static int id_7f09039f = 2131297183;
	public static int id_7f0903d3 = 2131297235;
	public static int id_7f090423 = 2131297315;
	/**
	 * cancelButton, qrCodeCancel and feed_back_txt_cancel are view IDs. StringIds.cancel is a
	 * string ID of type 0e. Passing a view ID where a string ID is expected does not fail at
	 * compile time, since all of them are plain ints.
	 */
	public static int cancelButton = 2131296367;
	public static int messageText = 2131296478;
	public static int text2 = 2131296634;
	public static int id_7f0901d0 = 2131296720;
	public static int id_7f090227 = 2131296807;
	public static int id_7f0902ea = 2131297002;
	public static int id_7f0903a0 = 2131297184;
	public static int id_7f0903d4 = 2131297236;
	public static int id_7f090424 = 2131297316;
	public static int checkbox = 2131296378;
	public static int mini_gallery_grid = 2131296483;
	public static int text3 = 2131296635;
	public static int id_7f0901d3 = 2131296723;
	public static int id_7f090228 = 2131296808;
	public static int id_7f0902eb = 2131297003;
	public static int id_7f0903a1 = 2131297185;
	public static int id_7f0903d5 = 2131297237;
	public static int id_7f090425 = 2131297317;
	public static int clearButton = 2131296379;
	public static int nameView = 2131296484;
	public static int text_in = 2131296636;
	public static int id_7f0901d4 = 2131296724;
	public static int id_7f090229 = 2131296809;
	public static int id_7f0902ec = 2131297004;
	public static int id_7f0903a2 = 2131297186;
	public static int id_7f0903d6 = 2131297238;
	public static int id_7f090427 = 2131297319;
	public static int contactsView = 2131296380;
	public static int id_7f0900ef = 2131296495;
	public static int text_in_geo = 2131296637;
	public static int id_7f0901d5 = 2131296725;
	public static int id_7f09022a = 2131296810;
	public static int id_7f0902ed = 2131297005;
	public static int id_7f0903a3 = 2131297187;
	public static int id_7f0903d7 = 2131297239;
	public static int id_7f090428 = 2131297320;
	public static int conversationList = 2131296381;
	public static int id_7f0900f1 = 2131296497;
	public static int text_in_image = 2131296638;
	public static int id_7f0901d7 = 2131296727;
	public static int id_7f09022b = 2131296811;
	public static int id_7f0902ee = 2131297006;
	public static int id_7f0903a4 = 2131297188;
	public static int id_7f0903d8 = 2131297240;
	public static int id_7f090429 = 2131297321;
	public static int conversationSubject = 2131296382;
	public static int id_7f0900f3 = 2131296499;
	public static int text_out = 2131296639;
	public static int id_7f0901d8 = 2131296728;
	public static int id_7f09022c = 2131296812;
	public static int id_7f0902ef = 2131297007;
	public static int id_7f0903a5 = 2131297189;
	public static int id_7f0903d9 = 2131297241;
	public static int id_7f09042a = 2131297322;
	public static int counter = 2131296383;
	public static int id_7f0900f4 = 2131296500;
	public static int text_out_geo = 2131296640;
	public static int id_7f0901d9 = 2131296729;
	public static int id_7f09022d = 2131296813;
	public static int id_7f0902f0 = 2131297008;
	public static int id_7f0903a6 = 2131297190;
	public static int id_7f0903da = 2131297242;
	public static int id_7f09042b = 2131297323;
	public static int errorMessage = 2131296384;
	public static int id_7f0900f5 = 2131296501;
	/**
	 * thirdpartyview is 0x7f090183 (2131296256 + 387). The threadRoot and threadView fields that
	 * follow are 0x7f090184 and 0x7f090185.
	 */
	public static int thirdpartyview = 2131296643;
	public static int id_7f0901da = 2131296730;
	public static int id_7f09022f = 2131296815;
	public static int id_7f0902f5 = 2131297013;
	public static int id_7f0903a7 = 2131297191;
	public static int id_7f0903db = 2131297243;
	public static int id_7f09042e = 2131297326;
	public static int do_360x180 = 2131296385;
	public static int id_7f0900f6 = 2131296502;
	public static int threadRoot = 2131296644;
	public static int id_7f0901db = 2131296731;
	public static int id_7f090230 = 2131296816;
	public static int id_7f0902f6 = 2131297014;
	public static int id_7f0903a8 = 2131297192;
	public static int id_7f0903dc = 2131297244;
	public static int id_7f090433 = 2131297331;
	public static int id_7f09008a = 2131296394;
	public static int id_7f0900fb = 2131296507;
	public static int threadView = 2131296645;
	public static int id_7f0901dc = 2131296732;
	public static int id_7f090234 = 2131296820;
	public static int id_7f0902f8 = 2131297016;
	public static int id_7f0903a9 = 2131297193;
	public static int id_7f0903dd = 2131297245;
	public static int id_7f090435 = 2131297333;
	public static int id_7f090090 = 2131296400;
	public static int paste_confirmation = 2131296508;
	public static int timestamp = 2131296648;
	public static int id_7f0901dd = 2131296733;
	public static int id_7f09024e = 2131296846;
	public static int id_7f0902f9 = 2131297017;
	public static int id_7f0903aa = 2131297194;
	public static int id_7f0903de = 2131297246;
	public static int id_7f090438 = 2131297336;
	public static int id_7f090091 = 2131296401;
	public static int pasteableText = 2131296509;
	public static int title = 2131296649;
	public static int id_7f0901de = 2131296734;
	public static int id_7f090270 = 2131296880;
	public static int id_7f090302 = 2131297026;
	public static int id_7f0903ab = 2131297195;
	public static int id_7f0903df = 2131297247;
	public static int id_7f090439 = 2131297337;
	public static int id_7f090092 = 2131296402;
	public static int pastedText = 2131296510;
	public static int topPostBox = 2131296650;
	public static int id_7f0901df = 2131296735;
	public static int id_7f090271 = 2131296881;
	public static int id_7f090305 = 2131297029;
	public static int id_7f0903ac = 2131297196;
	public static int id_7f0903e0 = 2131297248;
	public static int id_7f09043a = 2131297338;
	public static int id_7f090093 = 2131296403;
	public static int postSnippet = 2131296517;
	public static int touchable = 2131296651;
	public static int id_7f0901e0 = 2131296736;
	public static int id_7f090272 = 2131296882;
	public static int id_7f090308 = 2131297032;
	public static int id_7f0903ad = 2131297197;
	public static int id_7f0903e1 = 2131297249;
	public static int id_7f09043b = 2131297339;
	public static int id_7f090094 = 2131296404;
	public static int positive_text = 2131296518;
	public static int tv_follow = 2131296652;
	public static int id_7f0901e1 = 2131296737;
	public static int id_7f090273 = 2131296883;
	public static int id_7f090312 = 2131297042;
	public static int id_7f0903ae = 2131297198;
	public static int id_7f0903e2 = 2131297250;
	public static int id_7f09043d = 2131297341;
	public static int id_7f090095 = 2131296405;
	public static int preferenceList = 2131296519;
	/**
	 * id_7f09018d through the id_7f0901xx fields in this column fill entries between named fields
	 * such as tv_follow (0x7f09018c) and uploadPreviewOverlay (0x7f09018f). Each still holds the
	 * value its own name spells.
	 */
	public static int id_7f09018d = 2131296653;
	public static int id_7f0901e2 = 2131296738;
	public static int id_7f090274 = 2131296884;
	public static int id_7f090318 = 2131297048;
	public static int id_7f0903af = 2131297199;
	public static int id_7f0903e3 = 2131297251;
	public static int id_7f09043f = 2131297343;
	public static int id_7f090096 = 2131296406;
	public static int prilist = 2131296520;
	public static int id_7f09018e = 2131296654;
	public static int id_7f0901e3 = 2131296739;
	public static int id_7f090275 = 2131296885;
	public static int id_7f09031b = 2131297051;
	public static int id_7f0903b0 = 2131297200;
	public static int id_7f0903e4 = 2131297252;
	public static int id_7f090443 = 2131297347;
	public static int feedback_spinner = 2131296407;
	public static int profileImage = 2131296521;
	public static int uploadPreviewOverlay = 2131296655;
	public static int id_7f0901e4 = 2131296740;
	public static int id_7f09027d = 2131296893;
	public static int id_7f09031c = 2131297052;
	public static int id_7f0903b1 = 2131297201;
	public static int id_7f0903e5 = 2131297253;
	public static int id_7f090445 = 2131297349;
	public static int feed_back_title = 2131296408;
	public static int progressIndic = 2131296522;
	public static int url = 2131296656;
	public static int id_7f0901e5 = 2131296741;
	public static int id_7f09027e = 2131296894;
	public static int id_7f09031d = 2131297053;
	public static int id_7f0903b2 = 2131297202;
	public static int id_7f0903e7 = 2131297255;
	public static int id_7f090447 = 2131297351;
	public static int feed_back_txt_cancel = 2131296409;
	public static int progress_circular = 2131296523;
	public static int usernameDisplay = 2131296657;
	public static int id_7f0901e6 = 2131296742;
	public static int id_7f09027f = 2131296895;
	public static int id_7f09031f = 2131297055;
	public static int id_7f0903b3 = 2131297203;
	public static int id_7f0903e8 = 2131297256;
	/**
	 * This is the highest value in the class: 2131296256 + 0x453 (1107) = 2131297363.
	 */
	public static int id_7f090453 = 2131297363;
	public static int feed_back_txt_send = 2131296410;
	public static int progress_horizontal = 2131296525;
	public static int id_7f090192 = 2131296658;
	public static int id_7f0901e7 = 2131296743;
	public static int id_7f09029e = 2131296926;
	public static int id_7f090320 = 2131297056;
	public static int id_7f0903b4 = 2131297204;
	public static int id_7f0903e9 = 2131297257;
	/**
	 * followDiffusionTagCard is 0x7f09009b (2131296256 + 155). followDiffusionTagCardSummary at
	 * the top of the class is the next entry.
	 */
	public static int followDiffusionTagCard = 2131296411;
	public static int progress_large = 2131296526;
	public static int warningText = 2131296659;
	public static int id_7f0901e8 = 2131296744;
	public static int id_7f09029f = 2131296927;
	public static int id_7f09032e = 2131297070;
	public static int id_7f0903b5 = 2131297205;
	public static int id_7f0903ea = 2131297258;
}
