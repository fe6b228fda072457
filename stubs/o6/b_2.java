// Stand-in for AdMob's InterstitialAdLoadCallback (renamed o6.b_2).
package o6;

public abstract class b_2 {
    public void onAdLoaded(Object ad) {}
    public void onAdFailedToLoad(b6.n_2 error) {}
}
