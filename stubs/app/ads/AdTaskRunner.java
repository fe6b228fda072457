// Stand-in for a Google Mobile Ads SDK internal (task owner with its payload).
package app.ads;

public class AdTaskRunner {
    public Object payload;

    public void dispatch(Object payload) {
    }
}
