package app.home.viewstate;

import gb.cydatra.pro.ui.screen.partnerinfo.PartnerInfoPayload;
import gb.cydatra.pro.ui.screen.personalmessage.PersonalMessagePayload;

/**
 * The home's navigation that the screens reach beside MainView and RootView: HomeActivity
 * implements it.
 */
public interface FragmentNavigator {
    void openPersonalMessage(PersonalMessagePayload payload);

    void openPartnerInfo(PartnerInfoPayload payload);

    void showWebPageSheet(String url);

    void setSubtitleTextSize(float size);

    void hideSearchView();
}
