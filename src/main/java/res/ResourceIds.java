/*
 * Gathers view ids from the app's R.id class into static int fields, so callers read ids through
 * this class instead of R. Each field is copied when the class is initialized. The fields are not
 * final and are never recomputed, so an assignment anywhere changes the id that every later reader
 * sees.
 */
package res;

import gb.cydatra.pro.R;


public abstract class ResourceIds {
    /**
     * Kept apart from the group below; it reads smart_chat_toolbar rather than toolbar, so the two
     * fields hold different ids.
     */
    public static int toolbarResId = gb.cydatra.pro.R.id.smart_chat_toolbar;

	// Ids that the callers read, each pointing at its resource.
	public static int actionButton = gb.cydatra.pro.R.id.actionButton;
	public static int appBar = gb.cydatra.pro.R.id.appBar;
	public static int authorText = gb.cydatra.pro.R.id.authorText;
	public static int avatar = gb.cydatra.pro.R.id.avatar;
	public static int backButton = gb.cydatra.pro.R.id.backButton;
	public static int badge = gb.cydatra.pro.R.id.badge;
	public static int banner = gb.cydatra.pro.R.id.banner;
	public static int bodyText = gb.cydatra.pro.R.id.bodyText;
	public static int captionText = gb.cydatra.pro.R.id.captionText;
	public static int closeButton = gb.cydatra.pro.R.id.closeButton;
	public static int collapsingToolbar = gb.cydatra.pro.R.id.collapsingToolbar;
	public static int container = gb.cydatra.pro.R.id.container;
	public static int contentFrame = gb.cydatra.pro.R.id.contentFrame;
	public static int coordinator = gb.cydatra.pro.R.id.coordinator;
	public static int countText = gb.cydatra.pro.R.id.countText;
	public static int counterText = gb.cydatra.pro.R.id.counterText;
	public static int dateText = gb.cydatra.pro.R.id.dateText;
	public static int divider = gb.cydatra.pro.R.id.divider;
	public static int editText = gb.cydatra.pro.R.id.editText;
	/**
	 * The numbered labels run from firstLabel to eighthLabel and are sorted alphabetically rather
	 * than by number, which is why eighthLabel sits here.
	 */
	public static int eighthLabel = gb.cydatra.pro.R.id.eighthLabel;
	public static int emptyText = gb.cydatra.pro.R.id.emptyText;
	public static int errorText = gb.cydatra.pro.R.id.errorText;
	public static int fab = gb.cydatra.pro.R.id.fab;
	public static int fifthLabel = gb.cydatra.pro.R.id.fifthLabel;
	public static int firstContainer = gb.cydatra.pro.R.id.firstContainer;
	public static int firstIcon = gb.cydatra.pro.R.id.firstIcon;
	public static int firstLabel = gb.cydatra.pro.R.id.firstLabel;
	public static int firstLinearLayout = gb.cydatra.pro.R.id.firstLinearLayout;
	public static int firstTitle = gb.cydatra.pro.R.id.firstTitle;
	public static int footerFrame = gb.cydatra.pro.R.id.footerFrame;
	public static int fourthLabel = gb.cydatra.pro.R.id.fourthLabel;
	public static int gridView = gb.cydatra.pro.R.id.gridView;
	/**
	 * Ids with the header prefix are separate resources from their plain counterparts; for
	 * example, headerToolbar, toolbar and toolbarResId are three distinct ids.
	 */
	public static int headerCoordinator = gb.cydatra.pro.R.id.headerCoordinator;
	public static int headerFirstLabel = gb.cydatra.pro.R.id.headerFirstLabel;
	public static int headerIcon = gb.cydatra.pro.R.id.headerIcon;
	public static int headerLayout = gb.cydatra.pro.R.id.headerLayout;
	public static int headerLinearLayout = gb.cydatra.pro.R.id.headerLinearLayout;
	public static int headerSecondLabel = gb.cydatra.pro.R.id.headerSecondLabel;
	public static int headerText = gb.cydatra.pro.R.id.headerText;
	public static int headerThirdLabel = gb.cydatra.pro.R.id.headerThirdLabel;
	public static int headerToolbar = gb.cydatra.pro.R.id.headerToolbar;
	public static int headerView = gb.cydatra.pro.R.id.headerView;
	public static int icon = gb.cydatra.pro.R.id.icon;
	public static int image = gb.cydatra.pro.R.id.image;
	public static int inputLayout = gb.cydatra.pro.R.id.inputLayout;
	public static int inputText = gb.cydatra.pro.R.id.inputText;
	public static int itemList = gb.cydatra.pro.R.id.itemList;
	public static int listAppBar = gb.cydatra.pro.R.id.listAppBar;
	public static int listContainer = gb.cydatra.pro.R.id.listContainer;
	public static int listIcon = gb.cydatra.pro.R.id.listIcon;
	/**
	 * listRecyclerView and recyclerView name different resources, so a lookup must use the one
	 * that the layout in use declares.
	 */
	public static int listRecyclerView = gb.cydatra.pro.R.id.listRecyclerView;
	public static int listView = gb.cydatra.pro.R.id.listView;
	public static int loadingBar = gb.cydatra.pro.R.id.loadingBar;
	public static int mainImage = gb.cydatra.pro.R.id.mainImage;
	public static int menuButton = gb.cydatra.pro.R.id.menuButton;
	public static int messageText = gb.cydatra.pro.R.id.messageText;
	public static int moreButton = gb.cydatra.pro.R.id.moreButton;
	public static int pageTitle = gb.cydatra.pro.R.id.pageTitle;
	/**
	 * pager and viewPager are separate ids, as are progress, progressBar and loadingBar, so
	 * renaming one does not redirect the others.
	 */
	public static int pager = gb.cydatra.pro.R.id.pager;
	public static int progress = gb.cydatra.pro.R.id.progress;
	public static int progressBar = gb.cydatra.pro.R.id.progressBar;
	public static int recyclerView = gb.cydatra.pro.R.id.recyclerView;
	public static int scrollView = gb.cydatra.pro.R.id.scrollView;
	public static int searchButton = gb.cydatra.pro.R.id.searchButton;
	public static int searchInput = gb.cydatra.pro.R.id.searchInput;
	public static int searchInputLayout = gb.cydatra.pro.R.id.searchInputLayout;
	public static int searchResults = gb.cydatra.pro.R.id.searchResults;
	public static int secondAppBar = gb.cydatra.pro.R.id.secondAppBar;
	public static int secondContainer = gb.cydatra.pro.R.id.secondContainer;
	public static int secondIcon = gb.cydatra.pro.R.id.secondIcon;
	public static int secondLabel = gb.cydatra.pro.R.id.secondLabel;
	public static int secondLinearLayout = gb.cydatra.pro.R.id.secondLinearLayout;
	public static int secondTitle = gb.cydatra.pro.R.id.secondTitle;
	public static int seventhLabel = gb.cydatra.pro.R.id.seventhLabel;
	public static int shadowView = gb.cydatra.pro.R.id.shadowView;
	public static int sixthLabel = gb.cydatra.pro.R.id.sixthLabel;
	public static int spacerView = gb.cydatra.pro.R.id.spacerView;
	public static int statusText = gb.cydatra.pro.R.id.statusText;
	public static int submitButton = gb.cydatra.pro.R.id.submitButton;
	public static int subtitleText = gb.cydatra.pro.R.id.subtitleText;
	/**
	 * tabContainer, tabLayout and tabs are three distinct ids, each needing its own match in a
	 * layout.
	 */
	public static int tabContainer = gb.cydatra.pro.R.id.tabContainer;
	public static int tabLayout = gb.cydatra.pro.R.id.tabLayout;
	public static int tabs = gb.cydatra.pro.R.id.tabs;
	public static int thirdContainer = gb.cydatra.pro.R.id.thirdContainer;
	public static int thirdIcon = gb.cydatra.pro.R.id.thirdIcon;
	public static int thirdLabel = gb.cydatra.pro.R.id.thirdLabel;
	public static int thirdTitle = gb.cydatra.pro.R.id.thirdTitle;
	public static int thumbnail = gb.cydatra.pro.R.id.thumbnail;
	public static int timeText = gb.cydatra.pro.R.id.timeText;
	public static int titleText = gb.cydatra.pro.R.id.titleText;
	public static int toolbar = gb.cydatra.pro.R.id.toolbar;
	public static int viewPager = gb.cydatra.pro.R.id.viewPager;
}
