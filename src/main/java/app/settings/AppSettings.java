/*
 * Declares the app-settings contract: flags for premium, Facebook ads and onboarding state, plus
 * getters for remote, ad and plan configuration.
 */
package app.settings;

import core.AppBaseInterface;

public interface AppSettings extends AppBaseInterface {
    boolean isPremiumEnabled();
    boolean isFbAdsEnabled();
    boolean isOnboardingDone();

    RemoteConfigValues getRemoteConfig();
    AdConfig getAdConfig();
    ItemSelectListener getPlanConfig();
}
