// Stand-in for androidx.activity's registered callback and contract (activity 1.2+, not the served 1.1.0).
package result;

public class CallbackHolder {
    public ResultCallback callback;
}
