/*
 * Inflates frag_onb_page_1 through Fragment's layout-id constructor and adds no behaviour of its
 * own.
 */
package fragments;

import androidx.fragment.app.Fragment;

import com.app.ai.book.summary.R;

/** Onboarding page 1 of the pager. */
public class HomeFragment extends Fragment {

    public HomeFragment() {
        super(R.layout.frag_onb_page_1);
    }
}
