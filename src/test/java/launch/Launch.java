/*
 * Keeps its own stack of activity controllers, whose head is the current screen. open pushes a
 * set-up controller for the class an intent names. settle repeatedly advances the main looper and
 * pushes newly started activities or pops finished ones, passing their result to the one below.
 * start alternates settle with each -Dclick step and then prints and draws the final screen.
 * Native graphics mode lets the decor view render into a real bitmap.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): starts the app as Android would (MyAPP, then the launcher activity),
 * follows the activities it starts and the results they return, clicks the views named in -Dclick
 * (comma-separated id names, one per screen reached, found on the screen or its latest dialog; name=text
 * types the text into that field instead), and prints the screen it ends on with its visible texts; the
 * screen is also written to target/screen.png.
 * The backend stand-in (stubs/backend) is started first, on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /**
     * Newest activity at the head, so peek is the visible screen. After the launcher is opened
     * this is never empty, which every peek relies on.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + backend.BackendStandIn.start());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launcher);
        // An unset property splits into one empty string, so the loop still settles once; empty
        // entries only settle again, for example "a,,b" clicks a, settles twice, then clicks b.
        for (String click : System.getProperty("click", "").split(",")) {
            settle();
            if (click.isEmpty()) continue;
            Activity top = stack.peek().get();
            // Limit 2 keeps any further '=' in the text: "q=a=b" gives the id name q and the text
            // "a=b".
            String[] typed = click.split("=", 2);
            // getIdentifier returns 0 when no id of that name exists in the app package.
            int id = top.getResources().getIdentifier(typed[0].trim(), "id", top.getPackageName());
            System.out.println((typed.length > 1 ? "type " : "click ") + click + " on " + top.getClass().getSimpleName());
            // The activity's own views are searched first; only on a miss is the most recently
            // shown dialog searched, so that dialog must exist then.
            View view = top.findViewById(id) != null ? top.findViewById(id) : ShadowDialog.getLatestDialog().findViewById(id);
            // Typing requires the named view to be a TextView or a subclass such as EditText.
            if (typed.length > 1) ((TextView) view).setText(typed[1]);
            else view.performClick();
        }
        settle();
        Activity top = stack.peek().get();
        View root = top.getWindow().getDecorView();
        System.out.println("SCREEN " + top.getClass().getName());
        print(root);
        // A decor view that was never laid out has width 0, and then no picture is written.
        // FileOutputStream also needs the target folder to exist relative to the working
        // directory.
        if (root.getWidth() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * Only explicit intents work, because the class is loaded from the component name. The
     * launcher intent carries a component, and settle checks getComponent before it calls this.
     */
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper for up to 30 s of app time, following started and finished activities. */
    private void settle() throws Exception {
        // Always runs all 30 rounds of one second each, whether or not anything changes; each
        // round handles at most one start or one finish.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50); // replies and database tasks arrive from other threads
            Activity top = stack.peek().get();
            ShadowActivity shadow = shadowOf(top);
            Intent next = shadow.getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // When the top both starts another activity and finishes, it is destroyed before
                // the new one is pushed, so its result is never delivered.
                if (top.isFinishing()) stack.pop().destroy();
                open(next);
            } else if (top.isFinishing() && stack.size() > 1) {
                stack.pop().pause().stop().destroy();
                // top.getIntent() is the same intent object that open built it from, so
                // Robolectric can find the request code the new top used and hand it the result
                // code and data.
                shadowOf(stack.peek().get()).receiveResult(top.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
            }
        }
    }

    /**
     * Depth-first; a hidden or gone view is skipped together with all its children, and each
     * non-empty text is printed indented by two spaces.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
