// Stand-in for Google Analytics for Firebase's measurement API (not served).
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    List getConditionalUserProperties(String origin, String name);

    void setConditionalUserProperty(String origin, String name, Bundle bundle);

    Map getUserProperties(String origin, String name, boolean includeInternal);

    void clearConditionalUserProperty(String origin, String name, Bundle bundle);

    int getMaxUserProperties(String name);

    void setUserPropertyOptOut(String name);

    void clearUserProperty(String name);

    long getSessionTimestamp();

    String getAppId();

    String getAppName();

    String getAppVersion();

    String getGmpAppId();

    void setDefaultEventParameters(Bundle defaultEventParameters);
}
