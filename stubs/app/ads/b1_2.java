// Stand-in for AdMob's internal logger (renamed app.ads.b1_2).
package app.ads;

public final class b1_2 {
    public static void h(String message, Throwable error) {
        android.util.Log.w("Ads", message, error);
    }
}
