/*
 * Fragment that exposes its UI handler, clear button and clearAll as public members, so other code
 * can drive them.
 */
package app.assistant.ui;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Question bank screen; DelayedRunnable kind 26 re-enables its clear button and clears it.
 */
public class QuestionBankFragment extends Fragment {
    public Handler uiHandler;
    public View clearButton;

    public void clearAll() {
    }
}
