// Stand-in for a Play Billing internal (BillingClientImpl).
package a4;

import android.content.Context;

/**
 * Never connects and never calls the listener, whereas Play Billing's startConnection binds to the
 * billing service and reports the outcome through that listener.
 */
public class e_2 extends d_2 {
    public e_2(p_2 params, Context context, y_2 listener) {
    }

    public void h(f_2 listener) {
    }
}
