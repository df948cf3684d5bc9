package app.clean.tracking;

import app.shared.sdk.core.StatsTracker;
import androidx.collection.ArrayMap;

/**
 * Sends fixed event names to StatsTracker; renaming a string splits the reported data.
 */
public final class EventTracker {
   public static final EventTracker INSTANCE = new EventTracker();

   public final void trackCleanShow() {
      StatsTracker tracker = StatsTracker.INSTANCE;
      String event = "clean_show";
      tracker.trackEvent(event);
   }

   public final void trackHomeCleanClick() {
      StatsTracker tracker = StatsTracker.INSTANCE;
      String event = "home_clean_click";
      tracker.trackEvent(event);
   }

   public final void trackHomeIconCleanClick() {
      StatsTracker tracker = StatsTracker.INSTANCE;
      String event = "home_iconclean_click";
      tracker.trackEvent(event);
   }

   public final void trackHomeAuthorityClick() {
      StatsTracker tracker = StatsTracker.INSTANCE;
      String event = "home_authority_click";
      tracker.trackEvent(event);
   }

   public final void trackHomeCleanCleanClick() {
      StatsTracker tracker = StatsTracker.INSTANCE;
      String event = "home_clean_clean_click";
      tracker.trackEvent(event);
   }

   public final void trackHomeCleanIconCleanClick() {
      StatsTracker tracker = StatsTracker.INSTANCE;
      String event = "home_clean_iconclean_click";
      tracker.trackEvent(event);
   }

   /**
    * The type value is sent as the single "type" parameter.
    */
   public final void trackSetupClick(String type) {
      ArrayMap<String, String> params = new ArrayMap<>();
      params.put("type", type);
      StatsTracker.INSTANCE.trackEventWithParams("home_setup_click", params);
      // The map is cleared after the call; this relies on trackEventWithParams not keeping the map
      // for later use.
      params.clear();
   }
}
