// Stand-in for AdMob's AdError (renamed b6.a_2): field b is the message.
package b6;

public class a_2 {
    public final String b;

    public a_2(String message) {
        b = message;
    }
}
