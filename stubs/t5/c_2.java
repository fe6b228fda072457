// Stand-in for an unidentified library constant holder.
package t5;

public final class c_2 {
    public static final Object REASON_UNKNOWN = new Object();
}
