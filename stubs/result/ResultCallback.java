// Stand-in for androidx.activity's ActivityResultCallback (activity 1.2+, not the served 1.1.0).
package result;

public interface ResultCallback {
    void onResult(Object result);
}
