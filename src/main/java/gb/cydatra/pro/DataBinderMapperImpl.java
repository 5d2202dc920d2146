package gb.cydatra.pro;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutIds;

/**
 * Maps a layout resource id to the binding class for that layout. The root view's tag then picks
 * the resource-folder variant that was actually inflated.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key. 0 therefore means
   * "not a layout of this mapper", so every index must be positive and unique.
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
   * 14 is only the initial capacity, one slot per layout below. Adding a layout still works, but
   * it also needs a new index constant and a case in getDataBinder.
   */
  private static final SparseIntArray idToLayoutIndex = new SparseIntArray(14);

  static {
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
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the data binding library's base adapters mapper as a dependency, so layouts unknown
    // here can be resolved there.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown id yields 0, skips the block and returns null, leaving the layout to another
    // mapper.
    int localizedLayoutId = idToLayoutIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the folder and layout the view came from, for example
      // "layout-land/activity_home_0". Without it no variant can be chosen, so a missing tag is an
      // error rather than null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with every folder variant of that layout. Each string is
      // distinct, so the order of the checks does not change the result. A tag that matches none
      // throws, because the id did belong to this mapper.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout-land/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingLandImpl(bindingComponent, view);
          }
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          // Only activity_splash has a separate sw768dp-land variant. Its tag needs its own check
          // and binding class.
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
        case  LAYOUT_COUNTCONTROLLAYOUT: {
          if ("layout/count_control_layout_0".equals(tag)) {
            return new CountControlLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for count_control_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new FragmentGalleryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORT: {
          if ("layout-land/fragment_report_0".equals(tag)) {
            return new FragmentReportBindingLandImpl(bindingComponent, view);
          }
          if ("layout/fragment_report_0".equals(tag)) {
            return new FragmentReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout-land/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingLandImpl(bindingComponent, view);
          }
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSGALLERYIMAGE: {
          if ("layout/item_goods_gallery_image_0".equals(tag)) {
            return new ItemGoodsGalleryImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_gallery_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOTIONBANNER: {
          if ("layout/item_promotion_banner_0".equals(tag)) {
            return new ItemPromotionBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_promotion_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATINGADDPHOTO: {
          if ("layout/item_rating_add_photo_0".equals(tag)) {
            return new ItemRatingAddPhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rating_add_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOP: {
          if ("layout-land/item_shop_0".equals(tag)) {
            return new ItemShopBindingLandImpl(bindingComponent, view);
          }
          if ("layout/item_shop_0".equals(tag)) {
            return new ItemShopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONINFOPOPUP: {
          if ("layout/notification_info_popup_0".equals(tag)) {
            return new NotificationInfoPopupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notification_info_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTPROBLEMINFO: {
          if ("layout/report_problem_info_0".equals(tag)) {
            return new ReportProblemInfoBindingImpl(bindingComponent, view);
          }
          if ("layout-land/report_problem_info_0".equals(tag)) {
            return new ReportProblemInfoBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for report_problem_info is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENPLACEHOLDER: {
          if ("layout/screen_place_holder_0".equals(tag)) {
            return new ScreenPlaceHolderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for screen_place_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(bindingComponent, view);
          }
          if ("layout-land/toolbar_0".equals(tag)) {
            return new ToolbarBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only views[0] is inspected. For a known id a missing tag still throws, but otherwise the
    // method returns null even when the id is known.
    int localizedLayoutId = idToLayoutIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
