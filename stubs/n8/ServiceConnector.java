// Stand-in for a Google Analytics for Firebase (gms measurement) internal (service connector with its preferences, identity and utils roles).
package n8;

import com.google.android.gms.internal.measurement.zzdo;

import java.util.concurrent.atomic.AtomicReference;

public class ServiceConnector {
    public MeasurementService service;
    public final AtomicReference<String> appInstanceId = new AtomicReference<>();

    public ServiceConnector preferences() {
        return this;
    }

    public ServiceConnector consentSettings() {
        return this;
    }

    public boolean analyticsStorageGranted() {
        return false;
    }

    public ServiceConnector identity() {
        return this;
    }

    public void setAppInstanceId(String id) {
    }

    public ServiceConnector utils() {
        return this;
    }

    public void returnString(String value, zzdo receiver) {
    }

    public MeasurementLog zzj() {
        return new MeasurementLog();
    }

    public void restartIdleTimer() {
    }
}
