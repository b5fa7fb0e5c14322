/*
 * Holds typed references to the views of the R.layout.masjidapp_widget layout, so callers reach
 * them without repeated lookups. inflate builds the view tree and passes it to bind. bind looks up
 * each required child by id in a fixed order and either returns a binding holding all of them or
 * throws with the first id it could not find. The root must be a LinearLayout, because bind casts
 * it to one. Every field is final and set once in the private constructor, so a binding keeps
 * pointing at the tree it was built from.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.R;

public final class MasjidappWidgetBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field maps one view id in the layout; for example, appwidget_announcement_layout
   * maps to appwidgetAnnouncementLayout. The field type is the type bind asks findChildViewById to
   * return.
   */
  @NonNull
  public final LinearLayout appwidgetAnnouncementLayout;

  @NonNull
  public final TextView appwidgetAnnouncementText;

  @NonNull
  public final ImageView appwidgetArabesque;

  @NonNull
  public final LinearLayout appwidgetDonationLayout;

  /**
   * The only ProgressBar in the binding; every other field is a LinearLayout, TextView or
   * ImageView.
   */
  @NonNull
  public final ProgressBar appwidgetDonationProgress;

  @NonNull
  public final TextView appwidgetDonationTarget;

  @NonNull
  public final TextView appwidgetDonationText;

  @NonNull
  public final TextView appwidgetErrorText;

  @NonNull
  public final TextView appwidgetNextPrayerCountdown;

  @NonNull
  public final TextView appwidgetNextPrayerName;

  @NonNull
  public final LinearLayout appwidgetOrganizationLayout;

  @NonNull
  public final TextView appwidgetOrganizationName;

  @NonNull
  public final LinearLayout appwidgetPrayerTimeList;

  @NonNull
  public final LinearLayout appwidgetUpdateLayout;

  @NonNull
  public final TextView appwidgetUpdateText;

  /**
   * Each of six prayers (asr, dhuhr, fajr, isha, maghrib, sunrise) has three TextViews: athan,
   * iqamah and name. Fields are ordered alphabetically, not by time of day.
   */
  @NonNull
  public final TextView asrPrayerAthan;

  @NonNull
  public final TextView asrPrayerIqamah;

  @NonNull
  public final TextView asrPrayerName;

  @NonNull
  public final TextView dhuhrPrayerAthan;

  @NonNull
  public final TextView dhuhrPrayerIqamah;

  @NonNull
  public final TextView dhuhrPrayerName;

  @NonNull
  public final TextView fajrPrayerAthan;

  @NonNull
  public final TextView fajrPrayerIqamah;

  @NonNull
  public final TextView fajrPrayerName;

  /**
   * One of the two ImageView fields. It sits among the prayer fields only because of the
   * alphabetical ordering.
   */
  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView ishaPrayerAthan;

  @NonNull
  public final TextView ishaPrayerIqamah;

  @NonNull
  public final TextView ishaPrayerName;

  @NonNull
  public final TextView maghribPrayerAthan;

  @NonNull
  public final TextView maghribPrayerIqamah;

  @NonNull
  public final TextView maghribPrayerName;

  @NonNull
  public final TextView sunrisePrayerAthan;

  @NonNull
  public final TextView sunrisePrayerIqamah;

  @NonNull
  public final TextView sunrisePrayerName;

  /**
   * The last three fields are LinearLayout containers that bind looks up last.
   */
  @NonNull
  public final LinearLayout viewPrayers;

  @NonNull
  public final LinearLayout viewServerError;

  @NonNull
  public final LinearLayout widgetNextPrayerLayout;

  private MasjidappWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appwidgetAnnouncementLayout,
      @NonNull TextView appwidgetAnnouncementText, @NonNull ImageView appwidgetArabesque,
      @NonNull LinearLayout appwidgetDonationLayout,
      @NonNull ProgressBar appwidgetDonationProgress, @NonNull TextView appwidgetDonationTarget,
      @NonNull TextView appwidgetDonationText, @NonNull TextView appwidgetErrorText,
      @NonNull TextView appwidgetNextPrayerCountdown, @NonNull TextView appwidgetNextPrayerName,
      @NonNull LinearLayout appwidgetOrganizationLayout,
      @NonNull TextView appwidgetOrganizationName, @NonNull LinearLayout appwidgetPrayerTimeList,
      @NonNull LinearLayout appwidgetUpdateLayout, @NonNull TextView appwidgetUpdateText,
      @NonNull TextView asrPrayerAthan, @NonNull TextView asrPrayerIqamah,
      @NonNull TextView asrPrayerName, @NonNull TextView dhuhrPrayerAthan,
      @NonNull TextView dhuhrPrayerIqamah, @NonNull TextView dhuhrPrayerName,
      @NonNull TextView fajrPrayerAthan, @NonNull TextView fajrPrayerIqamah,
      @NonNull TextView fajrPrayerName, @NonNull ImageView infoIcon,
      @NonNull TextView ishaPrayerAthan, @NonNull TextView ishaPrayerIqamah,
      @NonNull TextView ishaPrayerName, @NonNull TextView maghribPrayerAthan,
      @NonNull TextView maghribPrayerIqamah, @NonNull TextView maghribPrayerName,
      @NonNull TextView sunrisePrayerAthan, @NonNull TextView sunrisePrayerIqamah,
      @NonNull TextView sunrisePrayerName, @NonNull LinearLayout viewPrayers,
      @NonNull LinearLayout viewServerError, @NonNull LinearLayout widgetNextPrayerLayout) {
    // The assignments follow the parameter order one for one.
    this.rootView = rootView;
    this.appwidgetAnnouncementLayout = appwidgetAnnouncementLayout;
    this.appwidgetAnnouncementText = appwidgetAnnouncementText;
    this.appwidgetArabesque = appwidgetArabesque;
    this.appwidgetDonationLayout = appwidgetDonationLayout;
    this.appwidgetDonationProgress = appwidgetDonationProgress;
    this.appwidgetDonationTarget = appwidgetDonationTarget;
    this.appwidgetDonationText = appwidgetDonationText;
    this.appwidgetErrorText = appwidgetErrorText;
    this.appwidgetNextPrayerCountdown = appwidgetNextPrayerCountdown;
    this.appwidgetNextPrayerName = appwidgetNextPrayerName;
    this.appwidgetOrganizationLayout = appwidgetOrganizationLayout;
    this.appwidgetOrganizationName = appwidgetOrganizationName;
    this.appwidgetPrayerTimeList = appwidgetPrayerTimeList;
    this.appwidgetUpdateLayout = appwidgetUpdateLayout;
    this.appwidgetUpdateText = appwidgetUpdateText;
    this.asrPrayerAthan = asrPrayerAthan;
    this.asrPrayerIqamah = asrPrayerIqamah;
    this.asrPrayerName = asrPrayerName;
    this.dhuhrPrayerAthan = dhuhrPrayerAthan;
    this.dhuhrPrayerIqamah = dhuhrPrayerIqamah;
    this.dhuhrPrayerName = dhuhrPrayerName;
    this.fajrPrayerAthan = fajrPrayerAthan;
    this.fajrPrayerIqamah = fajrPrayerIqamah;
    this.fajrPrayerName = fajrPrayerName;
    this.infoIcon = infoIcon;
    this.ishaPrayerAthan = ishaPrayerAthan;
    this.ishaPrayerIqamah = ishaPrayerIqamah;
    this.ishaPrayerName = ishaPrayerName;
    this.maghribPrayerAthan = maghribPrayerAthan;
    this.maghribPrayerIqamah = maghribPrayerIqamah;
    this.maghribPrayerName = maghribPrayerName;
    this.sunrisePrayerAthan = sunrisePrayerAthan;
    this.sunrisePrayerIqamah = sunrisePrayerIqamah;
    this.sunrisePrayerName = sunrisePrayerName;
    this.viewPrayers = viewPrayers;
    this.viewServerError = viewServerError;
    this.widgetNextPrayerLayout = widgetNextPrayerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated root itself, not one of its children.
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root element are not applied and
   * nothing is attached.
   */
  @NonNull
  public static MasjidappWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasjidappWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards. A non-null parent
    // still supplies layout params for the root during inflation.
    View root = inflater.inflate(R.layout.masjidapp_widget, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static MasjidappWidgetBinding bind(@NonNull View rootView) {
    // Always holds the id most recently tried, so after a break it names the view that was not
    // found.
    int id;
    // Any break jumps past the block to the throw at the end. Only a run where all 37 lookups
    // succeed returns from inside the block.
    missingId: {
      id = R.id.appwidget_announcement_layout;
      // findChildViewById searches the children of rootView and returns null when the id is
      // absent. The result is cast to the declared type on assignment, so a view of another type
      // under this id fails with a ClassCastException rather than taking the missing-id path.
      LinearLayout appwidgetAnnouncementLayout = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetAnnouncementLayout == null) {
        break missingId;
      }

      id = R.id.appwidget_announcement_text;
      TextView appwidgetAnnouncementText = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetAnnouncementText == null) {
        break missingId;
      }

      id = R.id.appwidget_arabesque;
      ImageView appwidgetArabesque = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetArabesque == null) {
        break missingId;
      }

      id = R.id.appwidget_donation_layout;
      LinearLayout appwidgetDonationLayout = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetDonationLayout == null) {
        break missingId;
      }

      id = R.id.appwidget_donation_progress;
      ProgressBar appwidgetDonationProgress = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetDonationProgress == null) {
        break missingId;
      }

      id = R.id.appwidget_donation_target;
      TextView appwidgetDonationTarget = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetDonationTarget == null) {
        break missingId;
      }

      id = R.id.appwidget_donation_text;
      TextView appwidgetDonationText = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetDonationText == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If error text and every later view are missing, the
      // message names only appwidget_error_text.
      id = R.id.appwidget_error_text;
      TextView appwidgetErrorText = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetErrorText == null) {
        break missingId;
      }

      id = R.id.appwidget_next_prayer_countdown;
      TextView appwidgetNextPrayerCountdown = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetNextPrayerCountdown == null) {
        break missingId;
      }

      id = R.id.appwidget_next_prayer_name;
      TextView appwidgetNextPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetNextPrayerName == null) {
        break missingId;
      }

      id = R.id.appwidget_organization_layout;
      LinearLayout appwidgetOrganizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetOrganizationLayout == null) {
        break missingId;
      }

      id = R.id.appwidget_organization_name;
      TextView appwidgetOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetOrganizationName == null) {
        break missingId;
      }

      // Container lookups use the same null check as leaf views; a LinearLayout here is required,
      // not optional.
      id = R.id.appwidget_prayer_time_list;
      LinearLayout appwidgetPrayerTimeList = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetPrayerTimeList == null) {
        break missingId;
      }

      id = R.id.appwidget_update_layout;
      LinearLayout appwidgetUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetUpdateLayout == null) {
        break missingId;
      }

      id = R.id.appwidget_update_text;
      TextView appwidgetUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetUpdateText == null) {
        break missingId;
      }

      // The prayer views are checked in alphabetical order, asr first. For example, if both
      // asr_prayer_athan and fajr_prayer_name are missing, the error reports asr_prayer_athan.
      id = R.id.asr_prayer_athan;
      TextView asrPrayerAthan = ViewBindings.findChildViewById(rootView, id);
      if (asrPrayerAthan == null) {
        break missingId;
      }

      id = R.id.asr_prayer_iqamah;
      TextView asrPrayerIqamah = ViewBindings.findChildViewById(rootView, id);
      if (asrPrayerIqamah == null) {
        break missingId;
      }

      id = R.id.asr_prayer_name;
      TextView asrPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (asrPrayerName == null) {
        break missingId;
      }

      id = R.id.dhuhr_prayer_athan;
      TextView dhuhrPrayerAthan = ViewBindings.findChildViewById(rootView, id);
      if (dhuhrPrayerAthan == null) {
        break missingId;
      }

      id = R.id.dhuhr_prayer_iqamah;
      TextView dhuhrPrayerIqamah = ViewBindings.findChildViewById(rootView, id);
      if (dhuhrPrayerIqamah == null) {
        break missingId;
      }

      id = R.id.dhuhr_prayer_name;
      TextView dhuhrPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (dhuhrPrayerName == null) {
        break missingId;
      }

      id = R.id.fajr_prayer_athan;
      TextView fajrPrayerAthan = ViewBindings.findChildViewById(rootView, id);
      if (fajrPrayerAthan == null) {
        break missingId;
      }

      id = R.id.fajr_prayer_iqamah;
      TextView fajrPrayerIqamah = ViewBindings.findChildViewById(rootView, id);
      if (fajrPrayerIqamah == null) {
        break missingId;
      }

      id = R.id.fajr_prayer_name;
      TextView fajrPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (fajrPrayerName == null) {
        break missingId;
      }

      // info_icon is asked for as an ImageView, not a TextView, unlike its alphabetical
      // neighbours.
      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.isha_prayer_athan;
      TextView ishaPrayerAthan = ViewBindings.findChildViewById(rootView, id);
      if (ishaPrayerAthan == null) {
        break missingId;
      }

      id = R.id.isha_prayer_iqamah;
      TextView ishaPrayerIqamah = ViewBindings.findChildViewById(rootView, id);
      if (ishaPrayerIqamah == null) {
        break missingId;
      }

      id = R.id.isha_prayer_name;
      TextView ishaPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (ishaPrayerName == null) {
        break missingId;
      }

      id = R.id.maghrib_prayer_athan;
      TextView maghribPrayerAthan = ViewBindings.findChildViewById(rootView, id);
      if (maghribPrayerAthan == null) {
        break missingId;
      }

      id = R.id.maghrib_prayer_iqamah;
      TextView maghribPrayerIqamah = ViewBindings.findChildViewById(rootView, id);
      if (maghribPrayerIqamah == null) {
        break missingId;
      }

      id = R.id.maghrib_prayer_name;
      TextView maghribPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (maghribPrayerName == null) {
        break missingId;
      }

      id = R.id.sunrise_prayer_athan;
      TextView sunrisePrayerAthan = ViewBindings.findChildViewById(rootView, id);
      if (sunrisePrayerAthan == null) {
        break missingId;
      }

      id = R.id.sunrise_prayer_iqamah;
      TextView sunrisePrayerIqamah = ViewBindings.findChildViewById(rootView, id);
      if (sunrisePrayerIqamah == null) {
        break missingId;
      }

      id = R.id.sunrise_prayer_name;
      TextView sunrisePrayerName = ViewBindings.findChildViewById(rootView, id);
      if (sunrisePrayerName == null) {
        break missingId;
      }

      // The three containers checked last. A layout missing only these still fails after the 34
      // earlier lookups succeed.
      id = R.id.view_prayers;
      LinearLayout viewPrayers = ViewBindings.findChildViewById(rootView, id);
      if (viewPrayers == null) {
        break missingId;
      }

      id = R.id.view_server_error;
      LinearLayout viewServerError = ViewBindings.findChildViewById(rootView, id);
      if (viewServerError == null) {
        break missingId;
      }

      // The final lookup; passing this check means all 37 required views exist.
      id = R.id.widget_next_prayer_layout;
      LinearLayout widgetNextPrayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetNextPrayerLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every child lookup. A root of another
      // type therefore throws a ClassCastException at this point, not the missing-view error. The
      // argument order mirrors the constructor's parameters.
      return new MasjidappWidgetBinding((LinearLayout) rootView, appwidgetAnnouncementLayout,
          appwidgetAnnouncementText, appwidgetArabesque, appwidgetDonationLayout,
          appwidgetDonationProgress, appwidgetDonationTarget, appwidgetDonationText,
          appwidgetErrorText, appwidgetNextPrayerCountdown, appwidgetNextPrayerName,
          appwidgetOrganizationLayout, appwidgetOrganizationName, appwidgetPrayerTimeList,
          appwidgetUpdateLayout, appwidgetUpdateText, asrPrayerAthan, asrPrayerIqamah, asrPrayerName,
          dhuhrPrayerAthan, dhuhrPrayerIqamah, dhuhrPrayerName, fajrPrayerAthan, fajrPrayerIqamah,
          fajrPrayerName, infoIcon, ishaPrayerAthan, ishaPrayerIqamah, ishaPrayerName,
          maghribPrayerAthan, maghribPrayerIqamah, maghribPrayerName, sunrisePrayerAthan,
          sunrisePrayerIqamah, sunrisePrayerName, viewPrayers, viewServerError,
          widgetNextPrayerLayout);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full
    // "package:type/entry" name, so the message ends in something like id/info_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that want to recover from a mismatched layout
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
