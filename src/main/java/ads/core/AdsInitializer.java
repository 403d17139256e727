/*
 * Starts ATSDK. It turns off network debug logging, initializes with the application context and
 * the two strings, sets personalized status to 1, then starts the SDK.
 */
package ads.core;

import android.app.Application;

import com.anythink.core.api.ATSDK;

public final class AdsInitializer {
   public static final AdsInitializer instance = new AdsInitializer();

   public final void initSdk(Application application, String source, String appVersion) {
      ATSDK.setNetworkLogDebug(false);
      ATSDK.init(application.getApplicationContext(), source, appVersion);
      ATSDK.setPersonalizedAdStatus(1);
      ATSDK.start();
   }
}
