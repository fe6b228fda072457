// Stand-in for AdMob's LoadAdError (renamed b6.n_2).
package b6;

public class n_2 extends a_2 {
    public n_2(String message) {
        super(message);
    }
}
