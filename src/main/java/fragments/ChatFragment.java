/*
 * Inflates frag_onb_page_2 through Fragment's layout-id constructor and adds no behaviour of its
 * own.
 */
package fragments;

import androidx.fragment.app.Fragment;

import com.app.ai.book.summary.R;

/** Onboarding page 2 of the pager. */
public class ChatFragment extends Fragment {

    public ChatFragment() {
        super(R.layout.frag_onb_page_2);
    }
}
