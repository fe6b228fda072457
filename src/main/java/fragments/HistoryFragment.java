/*
 * Inflates frag_onb_page_3 through Fragment's layout-id constructor and adds no behaviour of its
 * own.
 */
package fragments;

import androidx.fragment.app.Fragment;

import com.app.ai.book.summary.R;

/** Onboarding page 3 of the pager. */
public class HistoryFragment extends Fragment {

    public HistoryFragment() {
        super(R.layout.frag_onb_page_3);
    }
}
