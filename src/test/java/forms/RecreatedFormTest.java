/*
 * Checks that the lease agreement form still works after the generator screen is recreated: the
 * test waits for the rebuilt form to have its plan, fills it, presses its generate button and
 * expects the response screen to start with the form's subject.
 */
package forms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.obvoro.LeaseAgreementFragment;

import com.app.ai.book.summary.R;
import com.lib.main.google.activity.AIRespActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The system recreates the generator screen (a rotation): the form is built anew from the intent and the stored user. */
@RunWith(RobolectricTestRunner.class)
public class RecreatedFormTest {

    @Test
    public void aRecreatedLegalFormIsBuiltAnewAndSends() throws Exception {
        Intent intent = FormsTest.open("AI Legal Assistant", "", "Lease Agreement", 0, 3).getIntent();
        ActivityController<FormsTest.Build> screen = Robolectric.buildActivity(FormsTest.Build.class, intent).setup();
        // recreate() replaces the activity instance, so the activity is read from the controller
        // only afterwards; a reference taken before this line would point at the destroyed one.
        screen.recreate();
        FormsTest.Build activity = screen.get();
        // Filling and clicking run only once the rebuilt fragment is in the container and its plan
        // field is set.
        FormsTest.waitUntil(() -> {
            Fragment form = activity.getSupportFragmentManager().findFragmentById(R.id.fmContainerCE);
            return form instanceof LeaseAgreementFragment && ((LeaseAgreementFragment) form).plan != null;
        });
        FormsTest.fill(activity, activity.findViewById(R.id.fmContainerCE));
        FormsTest.click(activity, "btnGenLA");
        // getNextStartedActivity returns null when nothing was started, so a form that did not
        // send makes the next line throw.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AIRespActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals("Lease Agreement", sent.getStringExtra("subject"));
    }
}
