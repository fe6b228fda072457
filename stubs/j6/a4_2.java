// Stand-in for AdMob's request-configuration parcel (renamed j6.a4_2).
package j6;

public class a4_2 {
    public a4_2(b6.v_2 configuration) {}
}
