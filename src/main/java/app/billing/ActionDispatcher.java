/*
 * Handles the case where a billing query could not be started: PurchaseUpdateTask and BillingTask
 * post an instance that wraps themselves. Actions 0, 1, 3, 4 and 5 unpack that task and hand the
 * listener that would have received the query's callback to its holder, through C or a, instead of
 * querying. Action 2 and the default action call a() on an object reached from target.
 */
package app.billing;

import h.i_2;

/**
 * Finishes a billing step on another executor, chosen by {@code action}.
 */
public final class ActionDispatcher extends ce.g_2 {
    public final int action;
    public final Object target;

    public ActionDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void a() {
        int action = this.action;
        Object target = this.target;
        // How target is read depends on the action: cases 0, 1, 3 and 4 expect a
        // PurchaseUpdateTask, case 5 a BillingTask, and an action that does not match the object
        // throws ClassCastException.
        switch (action) {
            case 0:
                {
                    PurchaseUpdateTask task = (PurchaseUpdateTask) target;
                    ((BillingSetupListener) task.third).connectionHolder.C((PurchaseHistoryListener) task.first);
                    return;
                }
            case 1:
                {
                    PurchaseUpdateTask task = (PurchaseUpdateTask) target;
                    ((PurchaseHistoryListener) task.first).connectionHolder.C((PurchaseHistoryLoader) task.third);
                    return;
                }
            case 2:
                ((a4.d_2) ((i_2) target).c).a();
                return;
            case 3:
                {
                    PurchaseUpdateTask task = (PurchaseUpdateTask) target;
                    ((be.a_2) task.third).d.a((be.c_2) task.first);
                    return;
                }
            case 4:
                {
                    PurchaseUpdateTask task = (PurchaseUpdateTask) target;
                    ((be.c_2) task.second).e.a((be.f_2) task.third);
                    return;
                }
            case 5:
                {
                    BillingTask task = (BillingTask) target;
                    ((be.f_2) task.payload).f.a((be.d_2) task.owner);
                    return;
                }
            default:
                ((be.g_2) target).b.a();
                return;
        }
    }
}
