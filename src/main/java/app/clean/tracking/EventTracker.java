/*
 * Reports user interface events to StatsTracker under fixed event names. Each method sends a
 * single event with no parameters, except trackSetupClick, which attaches the caller's type
 * string. The class holds no state, and its single shared INSTANCE serves every caller.
 */
package app.clean.tracking;

import app.shared.sdk.core.StatsTracker;
import androidx.collection.ArrayMap;

public final class EventTracker {
   public static final EventTracker INSTANCE = new EventTracker();

   public final void trackCleanShow() {
      StatsTracker.INSTANCE.trackEvent("clean_show");
   }

   public final void trackHomeCleanClick() {
      StatsTracker.INSTANCE.trackEvent("home_clean_click");
   }

   public final void trackHomeIconCleanClick() {
      StatsTracker.INSTANCE.trackEvent("home_iconclean_click");
   }

   public final void trackHomeAuthorityClick() {
      StatsTracker.INSTANCE.trackEvent("home_authority_click");
   }

   public final void trackHomeCleanCleanClick() {
      StatsTracker.INSTANCE.trackEvent("home_clean_clean_click");
   }

   public final void trackHomeCleanIconCleanClick() {
      StatsTracker.INSTANCE.trackEvent("home_clean_iconclean_click");
   }

   public final void trackSetupClick(String type) {
      // A fresh map is built on every call and holds only the "type" key.
      ArrayMap<String, String> params = new ArrayMap<>();
      params.put("type", type);
      StatsTracker.INSTANCE.trackEventWithParams("home_setup_click", params);
      // The map is emptied only after trackEventWithParams has returned.
      params.clear();
   }
}
