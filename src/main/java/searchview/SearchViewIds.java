package searchview;

/** The views inside appcompat's SearchView that the home screen restyles: its icon and its text field. */
public final class SearchViewIds {
    public static final int SEARCH_ICON = androidx.appcompat.R.id.search_mag_icon;
    public static final int SEARCH_TEXT = androidx.appcompat.R.id.search_src_text;

    private SearchViewIds() {
    }
}
