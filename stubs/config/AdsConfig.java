// Stand-in for a Google Mobile Ads SDK internal (flag store).
package config;

public abstract class AdsConfig {
    public static AdsConfig instance;
    public Flags flags;

    public interface Flags {
        Object zza(com.google.android.gms.internal.ads.zzbeg flag);
    }
}
