/*
 * Tells Dagger's Android support which activities can be field-injected. Each abstract method
 * marked @ContributesAndroidInjector makes Dagger build a ScreenScope subcomponent for the
 * activity type it returns. The methods are never called; only their return types and annotations
 * matter. A component must install this module before any of the 23 listed activities can be
 * injected.
 */
package app.di;

import di.ScreenScope;
import com.ixnonia.android.rider.accountdetails.AccountDetailsActivity;
import com.ixnonia.android.rider.acknowledgements.AcknowledgementsActivity;
import com.ixnonia.android.rider.agencyinfo.AgencyInfoActivity;
import com.ixnonia.android.rider.agencypreferencedetail.AgencyPreferenceDetailActivity;
import com.ixnonia.android.rider.agencypreferences.AgencyPreferencesActivity;
import com.ixnonia.android.rider.announcementdetail.AnnouncementDetailActivity;
import com.ixnonia.android.rider.announcements.AnnouncementsActivity;
import com.ixnonia.android.rider.dashboard.DashboardActivity;
import com.ixnonia.android.rider.feedback.FeedbackActivity;
import com.ixnonia.android.rider.feedback.submission.FeedbackSubmissionActivity;
import com.ixnonia.android.rider.login.LoginActivity;
import com.ixnonia.android.rider.onboarding.OnboardingActivity;
import com.ixnonia.android.rider.pudosearch.PudoSearchActivity;
import com.ixnonia.android.rider.rideconfig.RideConfigActivity;
import com.ixnonia.android.rider.rideconfig.confirmation.RideConfirmationActivity;
import com.ixnonia.android.rider.rideconfig.confirmpickup.ConfirmPickupActivity;
import com.ixnonia.android.rider.ridedetail.RideDetailActivity;
import com.ixnonia.android.rider.ridehistory.RideHistoryActivity;
import com.ixnonia.android.rider.routedetail.RouteDetailActivity;
import com.ixnonia.android.rider.serviceannouncementdetail.ServiceAnnouncementDetailActivity;
import com.ixnonia.android.rider.tripplanner.intrip.InTripActivity;
import com.ixnonia.android.rider.tripplanner.tripoptions.TripOptionsActivity;
import com.ixnonia.android.rider.updatecheck.UpdateCheckActivity;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The class is abstract and holds no state, so Dagger never needs an instance of it. To add an
 * activity, add one more abstract method of the same shape and its import.
 */
@Module
public abstract class ActivityBindingsModule {
  @ScreenScope
  @ContributesAndroidInjector
  public abstract AccountDetailsActivity injectAccountDetails();

  @ScreenScope
  @ContributesAndroidInjector
  public abstract AcknowledgementsActivity injectAcknowledgements();

  @ScreenScope
  @ContributesAndroidInjector
  public abstract AgencyPreferenceDetailActivity injectAgencyPreferenceDetail();

  @ScreenScope
  @ContributesAndroidInjector
  public abstract AgencyInfoActivity injectAgencyInfo();

  @ScreenScope
  @ContributesAndroidInjector
  public abstract AgencyPreferencesActivity injectAgencyPreferences();

  @ScreenScope
  @ContributesAndroidInjector
  public abstract AnnouncementDetailActivity injectAnnouncementDetail();

  @ScreenScope
  @ContributesAndroidInjector
  public abstract AnnouncementsActivity injectAnnouncements();

  @ScreenScope
  @ContributesAndroidInjector
  public abstract ConfirmPickupActivity injectConfirmPickup();

  /**
   * Only the return type picks the activity. Two methods returning the same activity would bind
   * the same key twice, and Dagger rejects that as a duplicate binding.
   */
  @ScreenScope
  @ContributesAndroidInjector
  public abstract DashboardActivity injectDashboard();

  @ScreenScope
  @ContributesAndroidInjector
  public abstract FeedbackActivity injectFeedback();

  @ScreenScope
  @ContributesAndroidInjector
  public abstract FeedbackSubmissionActivity injectFeedbackSubmission();

  @ScreenScope
  @ContributesAndroidInjector
  public abstract InTripActivity injectInTrip();

  @ScreenScope
  @ContributesAndroidInjector
  public abstract LoginActivity injectLogin();

  @ScreenScope
  @ContributesAndroidInjector
  public abstract OnboardingActivity injectOnboarding();

  @ScreenScope
  @ContributesAndroidInjector
  public abstract PudoSearchActivity injectPudoSearch();

  @ScreenScope
  @ContributesAndroidInjector
  public abstract RideConfigActivity injectRideConfig();

  @ScreenScope
  @ContributesAndroidInjector
  public abstract RideConfirmationActivity injectRideConfirmation();

  @ScreenScope
  @ContributesAndroidInjector
  public abstract RideDetailActivity injectRideDetail();

  @ScreenScope
  @ContributesAndroidInjector
  public abstract RideHistoryActivity injectRideHistory();

  @ScreenScope
  @ContributesAndroidInjector
  public abstract RouteDetailActivity injectRouteDetail();

  @ScreenScope
  @ContributesAndroidInjector
  public abstract ServiceAnnouncementDetailActivity injectServiceAnnouncementDetail();

  @ScreenScope
  @ContributesAndroidInjector
  public abstract TripOptionsActivity injectTripOptions();

  /**
   * These bindings inject nothing by themselves. An activity's fields are filled only when its
   * AndroidInjector is called, for example through AndroidInjection.inject(this).
   */
  @ScreenScope
  @ContributesAndroidInjector
  public abstract UpdateCheckActivity injectUpdateCheck();
}
