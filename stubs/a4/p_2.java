// Stand-in for a Play Billing internal (pending purchases params).
package a4;

public class p_2 {
    public final boolean a;

    public p_2(boolean enabled) {
        this.a = enabled;
    }
}
