/*
 * Final settings class whose only constructor hands the default SettingsMessage instance to
 * BaseSettings.
 */
package app.settings;

import core.AppBaseInterface;
import core.BaseSettings;

public final class DefaultAppSettings extends BaseSettings implements AppBaseInterface {
    public DefaultAppSettings() { super(SettingsMessage.getDefaultInstance()); }
}
