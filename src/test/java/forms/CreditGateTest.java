/*
 * Opens the book-summary form through FormsTest.open for this build with a plan row holding 0
 * credits, fills only the topic and submits. The result must be the plans screen started with
 * openDashboard set to false, while the form itself stays open.
 */
package forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.app.ai.book.summary.R;
import com.billing.activity.SyncPlansActivity;
import com.lib.main.google.activity.AIGenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A free user whose plan has no credits left is sent to the plans instead of getting a result. */
@RunWith(RobolectricTestRunner.class)
public class CreditGateTest {

    @Test
    public void noCreditsLeftOpensThePlans() throws Exception {
        // Arguments: null app name (use this build), empty title, no topic extra, templateId 0 (no
        // extra), and 0 plan credits.
        AIGenActivity activity = FormsTest.open(null, "", null, 0, 0);
        ((EditText) activity.findViewById(R.id.eTextTopic)).setText("Dune");
        FormsTest.click(activity, "btnWriteForMe");
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SyncPlansActivity.class.getName(), sent.getComponent().getClassName());
        // Passing true as the default means the assertion only holds if the extra was explicitly
        // set to false.
        assertFalse(sent.getBooleanExtra("openDashboard", true));
        assertFalse(activity.isFinishing());
    }
}
