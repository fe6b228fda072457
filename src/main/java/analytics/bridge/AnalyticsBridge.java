/*
 * Adapts a wrapped zzdy instance to the MeasurementApi interface: every method passes its
 * arguments unchanged to one method of that instance and returns its result as is, with no checks,
 * caching or state of its own.
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdy;

import java.util.List;
import java.util.Map;

import measurement.MeasurementApi;

public final class AnalyticsBridge implements MeasurementApi {

    /**
     * Set once in the constructor without a null check, so a null here surfaces only when a method
     * is first called.
     */
    public final zzdy service;

    public AnalyticsBridge(zzdy service) {
        this.service = service;
    }

    /**
     * Several methods here call overloads named zza that differ only in their parameter lists, so
     * the argument types pick the target; changing a parameter type can silently bind the call to
     * a different overload.
     */
    @Override
    public final List getConditionalUserProperties(String origin, String name) {
        return service.zza(origin, name);
    }

    @Override
    public final void setConditionalUserProperty(String origin, String name, Bundle bundle) {
        service.zza(origin, name, bundle);
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        return service.zza(origin, name, includeInternal);
    }

    @Override
    public final void clearConditionalUserProperty(String origin, String name, Bundle bundle) {
        service.zzb(origin, name, bundle);
    }

    @Override
    public final int getMaxUserProperties(String name) {
        return service.zza(name);
    }

    @Override
    public final void setUserPropertyOptOut(String name) {
        service.zzb(name);
    }

    @Override
    public final void clearUserProperty(String name) {
        service.zzc(name);
    }

    @Override
    public final long getSessionTimestamp() {
        return service.zza();
    }

    @Override
    public final String getAppId() {
        return service.zzf();
    }

    @Override
    public final String getAppName() {
        return service.zzg();
    }

    @Override
    public final String getAppVersion() {
        return service.zzh();
    }

    @Override
    public final String getGmpAppId() {
        return service.zzi();
    }

    @Override
    public final void setDefaultEventParameters(Bundle defaultEventParameters) {
        service.zza(defaultEventParameters);
    }

}
