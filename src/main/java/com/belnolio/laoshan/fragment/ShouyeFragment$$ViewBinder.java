/*
 * Fills the view fields of a ShouyeFragment from widgets found by id, using ButterKnife, and sends
 * taps on thirteen of those widgets to the fragment's single onViewClicked method. bind looks up
 * each id in the given source and casts the view to the type of the field it fills. It stores the
 * view on the target, and for a clickable widget it then attaches a debouncing click listener.
 * unbind sets the same fifty-four fields back to null. Until bind runs, those fields hold whatever
 * the fragment gave them, and this class writes them directly, so none of them can be private.
 */
package com.belnolio.laoshan.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnolio.laoshan.R;

/**
 * T is bounded by ShouyeFragment so that every field and onViewClicked call below compiles against
 * the fragment's own members; a subclass of the fragment can reuse this binder unchanged.
 */
public class ShouyeFragment$$ViewBinder<T extends ShouyeFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Walks the widgets in one fixed order, reusing the single local view for each lookup. If any id
   * is absent from source, or a view cannot be cast to its field's type, ButterKnife throws an
   * error built from the quoted description. Fields assigned before that point stay set and the
   * rest keep their old values. target is final because each anonymous listener captures it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field so that a failed lookup or cast reports which member could
    // not be bound, rather than only a numeric id.
    view = finder.findRequiredView(source, R.id.tv_locationCity, "field 'mTvLocationCity'");
    target.mTvLocationCity = finder.castView(view, R.id.tv_locationCity, "field 'mTvLocationCity'");
    view = finder.findRequiredView(source, R.id.tv_weather_tem, "field 'mTvWeatherTem'");
    target.mTvWeatherTem = finder.castView(view, R.id.tv_weather_tem, "field 'mTvWeatherTem'");
    view = finder.findRequiredView(source, R.id.iv_weather_pic, "field 'mIvWeatherPic'");
    target.mIvWeatherPic = finder.castView(view, R.id.iv_weather_pic, "field 'mIvWeatherPic'");
    view = finder.findRequiredView(source, R.id.tv_weather_content, "field 'mTvWeatherContent'");
    target.mTvWeatherContent = finder.castView(view, R.id.tv_weather_content, "field 'mTvWeatherContent'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    // For a clickable widget the description also names onViewClicked, so a missing view is
    // reported against both the field and the click method.
    view = finder.findRequiredView(source, R.id.arl_hotActivity, "field 'mArlHotActivity' and method 'onViewClicked'");
    target.mArlHotActivity = finder.castView(view, R.id.arl_hotActivity, "field 'mArlHotActivity'");
    // The listener must be attached before view is reassigned by the next lookup; moving this
    // block below the next findRequiredView would put the click handler on the wrong widget.
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so two rapid taps on this widget produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // p0 is the tapped widget itself, which is how the one shared handler can tell this widget
      // apart from the other twelve.
      @Override public void doClick(View p0) {
        // Every clickable widget calls this same method, so adding a new clickable id means adding
        // a branch for it inside onViewClicked, not a new method here.
        target.onViewClicked(p0);
      }
    });
    // The first of two image widgets under the same group that each carry their own click route;
    // the title and time text views read next have no listener.
    view = finder.findRequiredView(source, R.id.iv_hotActPic1, "field 'mIvHotActPic1' and method 'onViewClicked'");
    target.mIvHotActPic1 = finder.castView(view, R.id.iv_hotActPic1, "field 'mIvHotActPic1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remen_titile, "field 'mTvRemenTitile'");
    target.mTvRemenTitile = finder.castView(view, R.id.tv_remen_titile, "field 'mTvRemenTitile'");
    view = finder.findRequiredView(source, R.id.tv_remen_time, "field 'mTvRemenTime'");
    target.mTvRemenTime = finder.castView(view, R.id.tv_remen_time, "field 'mTvRemenTime'");
    // The second image in the group gets its own listener, so a tap on either image reaches
    // onViewClicked with a different view.
    view = finder.findRequiredView(source, R.id.iv_hotActPic2, "field 'mIvHotActPic2' and method 'onViewClicked'");
    target.mIvHotActPic2 = finder.castView(view, R.id.iv_hotActPic2, "field 'mIvHotActPic2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remen_titile1, "field 'mTvRemenTitile1'");
    target.mTvRemenTitile1 = finder.castView(view, R.id.tv_remen_titile1, "field 'mTvRemenTitile1'");
    view = finder.findRequiredView(source, R.id.tv_remen_time1, "field 'mTvRemenTime1'");
    target.mTvRemenTime1 = finder.castView(view, R.id.tv_remen_time1, "field 'mTvRemenTime1'");
    // Clickable group heading; the two notice entries bound after it are plain image and text
    // views until all_notice1 and all_notice2 further down.
    view = finder.findRequiredView(source, R.id.arl_visitorNotice, "field 'mArlVisitorNotice' and method 'onViewClicked'");
    target.mArlVisitorNotice = finder.castView(view, R.id.arl_visitorNotice, "field 'mArlVisitorNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each entry here is a trio of image, title and content, repeated for index 1 and 2, and none
    // of these six views listen for clicks.
    view = finder.findRequiredView(source, R.id.iv_notice1, "field 'mIvNotice1'");
    target.mIvNotice1 = finder.castView(view, R.id.iv_notice1, "field 'mIvNotice1'");
    view = finder.findRequiredView(source, R.id.tv_notice1_title, "field 'mTvNotice1Title'");
    target.mTvNotice1Title = finder.castView(view, R.id.tv_notice1_title, "field 'mTvNotice1Title'");
    view = finder.findRequiredView(source, R.id.tv_notice1_content, "field 'mTvNotice1Content'");
    target.mTvNotice1Content = finder.castView(view, R.id.tv_notice1_content, "field 'mTvNotice1Content'");
    view = finder.findRequiredView(source, R.id.iv_notice2, "field 'mIvNotice2'");
    target.mIvNotice2 = finder.castView(view, R.id.iv_notice2, "field 'mIvNotice2'");
    view = finder.findRequiredView(source, R.id.tv_notice2_title, "field 'mTvNotice2Title'");
    target.mTvNotice2Title = finder.castView(view, R.id.tv_notice2_title, "field 'mTvNotice2Title'");
    view = finder.findRequiredView(source, R.id.tv_notice2_content, "field 'mTvNotice2Content'");
    target.mTvNotice2Content = finder.castView(view, R.id.tv_notice2_content, "field 'mTvNotice2Content'");
    // Same pattern as the notice group: a clickable heading followed by two image, title and
    // content trios without listeners.
    view = finder.findRequiredView(source, R.id.arl_scenicKnowledge, "field 'mArlScenicKnowledge' and method 'onViewClicked'");
    target.mArlScenicKnowledge = finder.castView(view, R.id.arl_scenicKnowledge, "field 'mArlScenicKnowledge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scenicKnowledge1, "field 'mIvScenicKnowledge1'");
    target.mIvScenicKnowledge1 = finder.castView(view, R.id.iv_scenicKnowledge1, "field 'mIvScenicKnowledge1'");
    view = finder.findRequiredView(source, R.id.tv_scenicKnowledge1_title, "field 'mTvScenicKnowledge1Title'");
    target.mTvScenicKnowledge1Title = finder.castView(view, R.id.tv_scenicKnowledge1_title, "field 'mTvScenicKnowledge1Title'");
    view = finder.findRequiredView(source, R.id.tv_scenicKnowledge1_content, "field 'mTvScenicKnowledge1Content'");
    target.mTvScenicKnowledge1Content = finder.castView(view, R.id.tv_scenicKnowledge1_content, "field 'mTvScenicKnowledge1Content'");
    view = finder.findRequiredView(source, R.id.iv_scenicKnowledge2, "field 'mIvScenicKnowledge2'");
    target.mIvScenicKnowledge2 = finder.castView(view, R.id.iv_scenicKnowledge2, "field 'mIvScenicKnowledge2'");
    view = finder.findRequiredView(source, R.id.tv_scenicKnowledge2_title, "field 'mTvScenicKnowledge2Title'");
    target.mTvScenicKnowledge2Title = finder.castView(view, R.id.tv_scenicKnowledge2_title, "field 'mTvScenicKnowledge2Title'");
    view = finder.findRequiredView(source, R.id.tv_scenicKnowledge2_content, "field 'mTvScenicKnowledge2Content'");
    target.mTvScenicKnowledge2Content = finder.castView(view, R.id.tv_scenicKnowledge2_content, "field 'mTvScenicKnowledge2Content'");
    // The four all_ containers, each bound after the views it sits beside, form the second layer
    // of clickable targets, one per listed entry.
    view = finder.findRequiredView(source, R.id.all_notice1, "field 'mAllNotice1' and method 'onViewClicked'");
    target.mAllNotice1 = finder.castView(view, R.id.all_notice1, "field 'mAllNotice1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound and wired just like all_notice1; onViewClicked has to compare ids to tell the two
    // containers apart.
    view = finder.findRequiredView(source, R.id.all_notice2, "field 'mAllNotice2' and method 'onViewClicked'");
    target.mAllNotice2 = finder.castView(view, R.id.all_notice2, "field 'mAllNotice2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_scenicKnowledge1, "field 'mAllScenicKnowledge1' and method 'onViewClicked'");
    target.mAllScenicKnowledge1 = finder.castView(view, R.id.all_scenicKnowledge1, "field 'mAllScenicKnowledge1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_scenicKnowledge2, "field 'mAllScenicKnowledge2' and method 'onViewClicked'");
    target.mAllScenicKnowledge2 = finder.castView(view, R.id.all_scenicKnowledge2, "field 'mAllScenicKnowledge2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to mPull the views are bound for their field only, with no listener, so taps on
    // them never reach onViewClicked.
    view = finder.findRequiredView(source, R.id.ldl, "field 'mLdl'");
    target.mLdl = finder.castView(view, R.id.ldl, "field 'mLdl'");
    view = finder.findRequiredView(source, R.id.tv_novisitor1, "field 'mTvNovisitor1'");
    target.mTvNovisitor1 = finder.castView(view, R.id.tv_novisitor1, "field 'mTvNovisitor1'");
    view = finder.findRequiredView(source, R.id.tv_novisitor2, "field 'mTvNovisitor2'");
    target.mTvNovisitor2 = finder.castView(view, R.id.tv_novisitor2, "field 'mTvNovisitor2'");
    view = finder.findRequiredView(source, R.id.tv_noscience1, "field 'mTvNoscience1'");
    target.mTvNoscience1 = finder.castView(view, R.id.tv_noscience1, "field 'mTvNoscience1'");
    view = finder.findRequiredView(source, R.id.tv_noscience2, "field 'mTvNoscience2'");
    target.mTvNoscience2 = finder.castView(view, R.id.tv_noscience2, "field 'mTvNoscience2'");
    // mPull is read through castView like the others, so its field type decides the class the
    // layout view must be.
    view = finder.findRequiredView(source, R.id.pull, "field 'mPull'");
    target.mPull = finder.castView(view, R.id.pull, "field 'mPull'");
    // The only clickable view outside the grouped sections; it is bound after the plain views
    // above and gets the same debounced route.
    view = finder.findRequiredView(source, R.id.iv_located, "field 'mIvLocated' and method 'onViewClicked'");
    target.mIvLocated = finder.castView(view, R.id.iv_located, "field 'mIvLocated'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clickable heading for the last grouped section; unlike the earlier groups, each entry below
    // adds an extra text view between the image and the title.
    view = finder.findRequiredView(source, R.id.arl_laoshannews, "field 'mArlLaoshannews' and method 'onViewClicked'");
    target.mArlLaoshannews = finder.castView(view, R.id.arl_laoshannews, "field 'mArlLaoshannews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Entry one is an image, an untitled text, a title and a content view, followed by its
    // clickable all_ container.
    view = finder.findRequiredView(source, R.id.iv_laoshannews1, "field 'mIvLaoshannews1'");
    target.mIvLaoshannews1 = finder.castView(view, R.id.iv_laoshannews1, "field 'mIvLaoshannews1'");
    view = finder.findRequiredView(source, R.id.tv_laoshannews1, "field 'mTvLaoshannews1'");
    target.mTvLaoshannews1 = finder.castView(view, R.id.tv_laoshannews1, "field 'mTvLaoshannews1'");
    view = finder.findRequiredView(source, R.id.tv_laoshannews1_title, "field 'mTvLaoshannews1Title'");
    target.mTvLaoshannews1Title = finder.castView(view, R.id.tv_laoshannews1_title, "field 'mTvLaoshannews1Title'");
    view = finder.findRequiredView(source, R.id.tv_laoshannews1_content, "field 'mTvLaoshannews1Content'");
    target.mTvLaoshannews1Content = finder.castView(view, R.id.tv_laoshannews1_content, "field 'mTvLaoshannews1Content'");
    // Wired last in its entry, after the four plain views, so a lookup failure on any of those
    // views stops bind before this listener exists.
    view = finder.findRequiredView(source, R.id.all_laoshannews1, "field 'mAllLaoshannews1' and method 'onViewClicked'");
    target.mAllLaoshannews1 = finder.castView(view, R.id.all_laoshannews1, "field 'mAllLaoshannews1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Entry two repeats entry one's five ids with the suffix 2, in the same order.
    view = finder.findRequiredView(source, R.id.iv_laoshannews2, "field 'mIvLaoshannews2'");
    target.mIvLaoshannews2 = finder.castView(view, R.id.iv_laoshannews2, "field 'mIvLaoshannews2'");
    view = finder.findRequiredView(source, R.id.tv_laoshannews2, "field 'mTvLaoshannews2'");
    target.mTvLaoshannews2 = finder.castView(view, R.id.tv_laoshannews2, "field 'mTvLaoshannews2'");
    view = finder.findRequiredView(source, R.id.tv_laoshannews2_title, "field 'mTvLaoshannews2Title'");
    target.mTvLaoshannews2Title = finder.castView(view, R.id.tv_laoshannews2_title, "field 'mTvLaoshannews2Title'");
    view = finder.findRequiredView(source, R.id.tv_laoshannews2_content, "field 'mTvLaoshannews2Content'");
    target.mTvLaoshannews2Content = finder.castView(view, R.id.tv_laoshannews2_content, "field 'mTvLaoshannews2Content'");
    view = finder.findRequiredView(source, R.id.all_laoshannews2, "field 'mAllLaoshannews2' and method 'onViewClicked'");
    target.mAllLaoshannews2 = finder.castView(view, R.id.all_laoshannews2, "field 'mAllLaoshannews2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Six text views close the binding, none clickable; they are the last lookups, so a missing
    // one here leaves every earlier field already assigned.
    view = finder.findRequiredView(source, R.id.tv_fuyanglizi, "field 'mTvFuyanglizi'");
    target.mTvFuyanglizi = finder.castView(view, R.id.tv_fuyanglizi, "field 'mTvFuyanglizi'");
    view = finder.findRequiredView(source, R.id.tv_pm25, "field 'mTvPm25'");
    target.mTvPm25 = finder.castView(view, R.id.tv_pm25, "field 'mTvPm25'");
    view = finder.findRequiredView(source, R.id.tv_pm10, "field 'mTvPm10'");
    target.mTvPm10 = finder.castView(view, R.id.tv_pm10, "field 'mTvPm10'");
    view = finder.findRequiredView(source, R.id.tv_aqi, "field 'mTvAqi'");
    target.mTvAqi = finder.castView(view, R.id.tv_aqi, "field 'mTvAqi'");
    view = finder.findRequiredView(source, R.id.tv_wind, "field 'mTvWind'");
    target.mTvWind = finder.castView(view, R.id.tv_wind, "field 'mTvWind'");
    view = finder.findRequiredView(source, R.id.tv_shidu, "field 'mTvShidu'");
    target.mTvShidu = finder.castView(view, R.id.tv_shidu, "field 'mTvShidu'");
  }

  /**
   * Clears exactly the fields bind filled, in the same order, so the fragment holds no reference
   * to views it no longer shows. The views and any listeners attached in bind are not touched
   * here.
   */
  @Override public void unbind(T target) {
    // Each line pairs with one castView assignment in bind; a field added there needs a matching
    // null here or the view would stay referenced after unbind.
    target.mTvLocationCity = null;
    target.mTvWeatherTem = null;
    target.mIvWeatherPic = null;
    target.mTvWeatherContent = null;
    target.mTvDate = null;
    target.mArlHotActivity = null;
    target.mIvHotActPic1 = null;
    target.mTvRemenTitile = null;
    target.mTvRemenTime = null;
    target.mIvHotActPic2 = null;
    target.mTvRemenTitile1 = null;
    target.mTvRemenTime1 = null;
    target.mArlVisitorNotice = null;
    target.mIvNotice1 = null;
    target.mTvNotice1Title = null;
    target.mTvNotice1Content = null;
    target.mIvNotice2 = null;
    target.mTvNotice2Title = null;
    target.mTvNotice2Content = null;
    target.mArlScenicKnowledge = null;
    target.mIvScenicKnowledge1 = null;
    target.mTvScenicKnowledge1Title = null;
    target.mTvScenicKnowledge1Content = null;
    target.mIvScenicKnowledge2 = null;
    target.mTvScenicKnowledge2Title = null;
    target.mTvScenicKnowledge2Content = null;
    target.mAllNotice1 = null;
    target.mAllNotice2 = null;
    target.mAllScenicKnowledge1 = null;
    target.mAllScenicKnowledge2 = null;
    target.mLdl = null;
    target.mTvNovisitor1 = null;
    target.mTvNovisitor2 = null;
    target.mTvNoscience1 = null;
    target.mTvNoscience2 = null;
    target.mPull = null;
    target.mIvLocated = null;
    target.mArlLaoshannews = null;
    target.mIvLaoshannews1 = null;
    target.mTvLaoshannews1 = null;
    target.mTvLaoshannews1Title = null;
    target.mTvLaoshannews1Content = null;
    target.mAllLaoshannews1 = null;
    target.mIvLaoshannews2 = null;
    target.mTvLaoshannews2 = null;
    target.mTvLaoshannews2Title = null;
    target.mTvLaoshannews2Content = null;
    target.mAllLaoshannews2 = null;
    target.mTvFuyanglizi = null;
    target.mTvPm25 = null;
    target.mTvPm10 = null;
    target.mTvAqi = null;
    target.mTvWind = null;
    // This is the last of the fifty-four fields; the listing matches bind one for one, ending with
    // the same view bind assigns last.
    target.mTvShidu = null;
  }
}
