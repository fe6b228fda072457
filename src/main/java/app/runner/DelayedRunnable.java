/*
 * Packs a target object and an integer type so that many unrelated deferred actions share one
 * Runnable class, including UI steps, background loops, ad failure reports, analytics and config
 * checks. run() switches on type, casts target to the class that case needs, performs one action
 * and returns. Both fields are final, so an instance repeats the same action on every run. Some
 * cases keep themselves going: the scroll case posts this runnable for the next animation frame,
 * the onboarding case reposts it every 2500 ms, and case 12 blocks its thread in a queue-draining
 * loop.
 */
package app.runner;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import adrequest.AdCallback;
import adrequest.AdRequestHolder;
import adrequest.AdRequestWrapper;

import app.analytics.AnalyticsHolder;

import app.ads.AdLogger;
import app.ads.AdSession;
import app.assistant.ui.QuestionBankFragment;
import app.registration.RegistrationTasks;
import app.ui.BookSummaryActivity;
import app.config.throttle.DebounceTask;

import assistant.AssistantThreadFragment;

import com.database.assistant.entity.ThreadDetails;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.lib.main.google.activity.MainActivity;
import com.lib.main.google.activity.OnBoardingActivity;
import com.lib.main.google.activity.WelcomeActivity;
import com.lib.main.google.custom.CustomTypeWriter;

import compat.PanelDelegate;

import config.CachedResult;
import config.ConfigFetcher;
import config.ConfigLogger;

import continuation.CompletionHandler;

import dispatch.Dispatcher;

import drag.DeferredRunner;

import drawable.AnimatedDrawable;

import drawer.DrawerLayoutParams;
import drawer.DrawerPeek;

import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.ScheduledExecutorService;

import listener.ResultListener;

import measurement.AnalyticsLogger;
import measurement.AnalyticsService;
import measurement.AnalyticsSettings;
import measurement.EventLogger;
import measurement.MeasurementRuntime;
import measurement.ReferrerTracker;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.ViewCompat;

import pager.ViewPagerScroller;

import payload.Payload;

import queue.BlockingQueueProcessor;
import queue.QueueItem;



import scroll.ScrollAnimator;
import scroll.ScrollerState;

import statemachine.SettingsTransform;
import statemachine.StateMachine;

import util.StringUtil;

/** Runs one of several deferred actions on {@link #target}, selected by {@link #type}. */
public final class DelayedRunnable implements Runnable {
    /**
     * Selects the branch in run(). Codes 0 to 28 have their own case, and any other value falls to
     * the default case.
     */
    public final int type;
    /**
     * Every case except 6 casts this to the class it expects, so a target of another class makes
     * run() throw ClassCastException.
     */
    public final Object target;

    public DelayedRunnable(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Requests the in-app review for a BookSummaryActivity target through Play's review API; the
     * review flow is launched only when the request succeeds.
     */
    private void requestInAppReview() {
        final BookSummaryActivity bookSummaryActivity = (BookSummaryActivity) this.target;
        bookSummaryActivity.handler = null;
        // Falls back to the activity itself when no application context is returned, so the
        // factory always gets a non-null context.
        Context baseContext = bookSummaryActivity.getApplicationContext();
        if (baseContext == null) {
            baseContext = bookSummaryActivity;
        }
        final com.google.android.play.core.review.ReviewManager reviewManager =
                com.google.android.play.core.review.ReviewManagerFactory.create(baseContext);
        // Without the Play Store the request fails and nothing is shown; on success the review
        // flow is launched over the activity.
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewManager.launchReviewFlow(bookSummaryActivity, task.getResult());
            }
        });
    }

    @Override
    public final void run() {
        // Used only as the child index in the cancel loop of case 5, which starts counting from
        // this 0.
        int i = 0;
        switch (this.type) {
            case 0:
                // Only an IllegalStateException whose message exactly matches the text below is
                // swallowed, so a back press after state has been saved is dropped; any other
                // IllegalStateException is rethrown.
                try {
                    ((ComponentActivity) this.target).onBackPressed();
                } catch (IllegalStateException ex) {
                    if (!TextUtils.equals(ex.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw ex;
                    }
                }
                return;
            case 1: {
                final PanelDelegate panelDelegate = (PanelDelegate) this.target;
                final Window.Callback windowCallback = panelDelegate.windowCallback;
                final Menu ensureMenu = panelDelegate.ensureMenu();
                // Stays null when the menu is not a MenuBuilder, and item-change dispatch is then
                // neither paused nor resumed.
                MenuBuilder observableMenu;
                if (ensureMenu instanceof MenuBuilder) {
                    observableMenu = (MenuBuilder) ensureMenu;
                }
                else {
                    observableMenu = null;
                }
                if (observableMenu != null) {
                    // Pausing dispatch lets clear() and both callbacks edit the items without a
                    // change notice per edit; the finally block resumes it even if a callback
                    // throws.
                    observableMenu.stopDispatchingItemsChanged();
                }
                try {
                    ensureMenu.clear();
                    // If either callback declines, the menu is cleared again so no partly built
                    // menu is shown.
                    if (!windowCallback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, ensureMenu) || !windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, ensureMenu)) {
                        ensureMenu.clear();
                    }
                }
                finally {
                    if (observableMenu != null) {
                        observableMenu.startDispatchingItemsChanged();
                    }
                }
                return;
            }
            case 2: {
                final AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.target;
                // Marking the drawable running and invalidating it asks its host to redraw it.
                animatedDrawable.setRunning(true);
                animatedDrawable.invalidateSelf();
                return;
            }
            case 3: {
                final ScrollAnimator scrollAnimator = (ScrollAnimator) this.target;
                // Once active is false this case does nothing, so a run still queued after the
                // animation stopped is a no-op.
                if (scrollAnimator.active) {
                    if (scrollAnimator.needsStart) {
                        // On the first run after a start, the start and last-frame times are
                        // stamped from the animation clock, and finishTime is left at -1, which
                        // the expiry check below treats as not finishing.
                        scrollAnimator.needsStart = false;
                        final ScrollerState state = scrollAnimator.state;
                        final long startTime = state.startTime = AnimationUtils.currentAnimationTimeMillis();
                        state.finishTime = -1L;
                        state.lastTime = startTime;
                        state.stopValue = 0.5F;
                    }
                    final ScrollerState state = scrollAnimator.state;
                    // Expired means a positive finish time was set and more than duration ms have
                    // passed since it. Example: finishTime 1000 and duration 500 expire once the
                    // clock passes 1500. With finishTime -1 the first test fails, so the animation
                    // cannot expire.
                    final boolean expired = state.finishTime > 0L
                            && AnimationUtils.currentAnimationTimeMillis() > state.finishTime + state.duration;
                    if (!expired && scrollAnimator.isFinished()) {
                        // ACTION_CANCEL is sent once, before scrolling starts, so the view drops
                        // the touch it was tracking.
                        if (scrollAnimator.touchPending) {
                            scrollAnimator.touchPending = false;
                            final long uptimeMillis = SystemClock.uptimeMillis();
                            final MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            scrollAnimator.view.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // A lastTime of 0 would make the elapsed time meaningless, so the run
                        // stops with an exception instead of scrolling.
                        if (state.lastTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        final float interpolate = state.interpolate(currentAnimationTimeMillis);
                        final long elapsed = currentAnimationTimeMillis - state.lastTime;
                        state.lastTime = currentAnimationTimeMillis;
                        // The factor 4i - 4i² = 4i(1 - i) is 0 at i = 0 and i = 1 and peaks at 1
                        // when i = 0.5. Example: i = 0.5, elapsed 16 ms and scale 10 give 16 * 1.0
                        // * 10 = 160, so scrollBy(160); the int cast truncates fractions toward
                        // zero.
                        scrollAnimator.scrollBy((int) (elapsed * (interpolate * 4.0F + -4.0F * interpolate * interpolate) * state.scale));
                        final View view = scrollAnimator.view;
                        // Reposting this same runnable for the next animation frame keeps the
                        // scroll going until the condition above fails.
                        ViewCompat.postOnAnimation(view, this);
                    } else {
                        // Clearing active makes any run of this runnable that is already queued
                        // return at once.
                        scrollAnimator.active = false;
                    }
                }
                return;
            }
            case 4:
                ((DeferredRunner) this.target).dispatch(0);
                return;
            case 5: {
                final DrawerPeek drawerPeek = (DrawerPeek) this.target;
                final int edgeSize = drawerPeek.helper.getEdgeSize();
                final boolean leftEdge = drawerPeek.gravity == Gravity.LEFT;
                final DrawerLayout drawer = drawerPeek.drawer;
                View drawerWithGravity;
                int childLeft;
                if (leftEdge) {
                    drawerWithGravity = drawerPeek.findDrawerWithGravity(Gravity.LEFT);
                    // The peek position leaves only edgeSize pixels of the left drawer visible.
                    // Example: a 300-wide drawer with edgeSize 20 gives childLeft -280. With no
                    // left drawer childLeft is just edgeSize, but the slide below is then skipped.
                    childLeft = (drawerWithGravity != null ? -drawerWithGravity.getWidth() : 0) + edgeSize;
                }
                else {
                    drawerWithGravity = drawerPeek.findDrawerWithGravity(Gravity.RIGHT);
                    // For the right edge, a 1080-wide layout with edgeSize 20 gives childLeft
                    // 1060.
                    childLeft = drawer.getWidth() - edgeSize;
                }
                // The drawer slides only when it sits farther out than the peek position and
                // is unlocked; otherwise nothing changes.
                if (drawerWithGravity != null && (leftEdge && drawerWithGravity.getLeft() < childLeft || !leftEdge && drawerWithGravity.getLeft() > childLeft) && drawer.getDrawerLockMode(drawerWithGravity) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                    final DrawerLayoutParams drawerLayoutParams = (DrawerLayoutParams) drawerWithGravity.getLayoutParams();
                    drawerPeek.helper.smoothSlideViewTo(drawerWithGravity, childLeft, drawerWithGravity.getTop());
                    drawerLayoutParams.isPeeking = true;
                    drawer.invalidate();
                    // The drawer on the opposite edge is closed, so only the peeking one is out.
                    final int otherGravity = drawerPeek.gravity == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT;
                    final DrawerLayout drawer2 = drawerPeek.drawer;
                    final View drawerWithGravity2 = drawerPeek.findDrawerWithGravity(otherGravity);
                    if (drawerWithGravity2 != null) {
                        drawer2.closeDrawer(drawerWithGravity2);
                    }
                    // Cancel any touch the children are still tracking, once.
                    if (!drawerPeek.childrenCanceledTouch) {
                        final long uptimeMillis = SystemClock.uptimeMillis();
                        final MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        final int childCount = drawer.getChildCount();
                        for (; i < childCount; i++) {
                            drawer.getChildAt(i).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        // Once set, this flag makes later runs skip the cancel block.
                        drawerPeek.childrenCanceledTouch = true;
                    }
                }
                return;
            }
            case 6: {
                StringUtil.report(this.target);
                throw null;
            }
            case 7: {
                final ViewPagerScroller viewPagerScroller = (ViewPagerScroller) this.target;
                viewPagerScroller.setScrollState(0);
                viewPagerScroller.settle();
                return;
            }
            case 8: {
                final androidx.viewpager2.adapter.a_2 adapter = (androidx.viewpager2.adapter.a_2) this.target;
                adapter.g = false;
                adapter.d();
                return;
            }
            case 9:
                // Worker keeps its result future to itself; startWork runs doWork on the
                // background executor and settles that future the same way.
                ((Worker) this.target).startWork();
                return;
            case 10:
                // ConstraintTrackingWorker keeps its delegate, lock and future to itself; startWork
                // runs this same delegation on the background executor.
                ((ConstraintTrackingWorker) this.target).startWork();
                return;
            case 11: {
                final Dispatcher dispatcher = (Dispatcher) this.target;
                dispatcher.owner.dispatch(dispatcher);
                return;
            }
            case 12: {
                // This loop runs until the thread is interrupted. An InterruptedException
                // re-asserts the thread's interrupt flag and then ends the loop.
                final BlockingQueueProcessor processor = (BlockingQueueProcessor) this.target;
                while (true) {
                    try {
                        while (true) {
                            // take() blocks while the queue is empty, so the thread waits instead
                            // of spinning. Any exception from process() other than
                            // InterruptedException is not caught and ends the loop by propagating
                            // out of run().
                            processor.process((QueueItem) processor.queue.take());
                        }
                    }
                    catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 13:
                // Only Exception subclasses are caught and logged, so a failing task does not
                // propagate out of run(); an Error still does.
                try {
                    ((Runnable) this.target).run();
                }
                catch (Exception ex) {
                    ConfigLogger.logError("Executor", "Background execution failure.", ex);
                }
                return;
            case 14: {
                // Reports a load failure with code 1 to the wrapper's callback if one is set; a
                // RemoteException from the callback is logged instead of thrown.
                final AdCallback callback = ((AdRequestHolder) this.target).wrapper.callback;
                if (callback != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        callback.onAdFailedToLoad(1);
                    }
                    catch (RemoteException ex2) {
                        AdLogger.logError("Could not notify onAdFailedToLoad event.", ex2);
                    }
                }
                return;
            }
            case 15: {
                // Sends the same failure report as case 14, but here the target is the wrapper
                // itself.
                final AdCallback callback2 = ((AdRequestWrapper) this.target).callback;
                if (callback2 != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        callback2.onAdFailedToLoad(1);
                    }
                    catch (RemoteException ex3) {
                        AdLogger.logError("Could not notify onAdFailedToLoad event.", ex3);
                    }
                }
                return;
            }
            case 16: {
                final AdSession adSession = (AdSession) this.target;
                AdSession.bindThread(adSession, Thread.currentThread());
                adSession.execute();
                return;
            }
            case 17: {
                final ReferrerTracker referrerTracker = ((EventLogger) this.target).referrerTracker;
                final MeasurementRuntime core = referrerTracker.core;
                final AnalyticsService scheduler = core.scheduler;
                MeasurementRuntime.checkInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                // With no pending referrer, nothing is logged and neither stored value is reset.
                if (referrerTracker.hasPendingReferrer()) {
                    final boolean cacheExpired = referrerTracker.isCacheExpired();
                    final EventLogger eventLogger = core.eventLogger;
                    final AnalyticsSettings settings = core.settings;
                    // An expired cache logs a _cmpx event with source and medium "(not set)" and
                    // _cc set to 1, instead of using the stored referrer.
                    if (cacheExpired) {
                        MeasurementRuntime.checkInitialized(settings);
                        settings.referrer.set(null);
                        final Bundle bundle = new Bundle();
                        bundle.putString("source", "(not set)");
                        bundle.putString("medium", "(not set)");
                        bundle.putString("_cis", "intent");
                        bundle.putLong("_cc", 1L);
                        MeasurementRuntime.checkInitialized(eventLogger);
                        eventLogger.logEvent("auto", "_cmpx", bundle);
                    } else {
                        MeasurementRuntime.checkInitialized(settings);
                        final String referrer = settings.referrer.get();
                        // An empty or null stored referrer is only logged at debug level; it is
                        // still cleared below.
                        if (TextUtils.isEmpty(referrer)) {
                            final AnalyticsLogger analyticsLogger = core.logger;
                            MeasurementRuntime.checkInitialized(analyticsLogger);
                            analyticsLogger.debug.log("Cache still valid but referrer not found");
                        } else {
                            // Referrer click time rounded down to the previous full hour.
                            final long clickTime = (settings.referrerTime.get() / 3600000L - 1L) * 3600000L;
                            final Uri uri = Uri.parse(referrer);
                            final BaseBundle params = new Bundle();
                            final String path = uri.getPath();
                            final Pair pair = new Pair<>(path, params);
                            // Each query parameter becomes a string entry; for a repeated name,
                            // getQueryParameter returns only the first value.
                            for (String name : uri.getQueryParameterNames()) {
                                params.putString(name, uri.getQueryParameter(name));
                            }
                            ((Bundle) pair.second).putLong("_cc", clickTime);
                            final Object first = pair.first;
                            // The event origin is the referrer URI's path, or "app" when getPath
                            // returns null.
                            final String origin = first == null ? "app" : (String) first;
                            MeasurementRuntime.checkInitialized(eventLogger);
                            eventLogger.logEvent(origin, "_cmp", (Bundle) pair.second);
                        }
                        settings.referrer.set(null);
                    }
                    MeasurementRuntime.checkInitialized(settings);
                    // Each branch that had a pending referrer clears the referrer and resets this
                    // time to 0, so the same referrer is not reported twice.
                    settings.referrerTime.set(0L);
                }
                return;
            }
            case 18: {
                final Iterator iterator = ((FirebaseAuth) this.target).d.iterator();
                if (iterator.hasNext()) {
                    StringUtil.report(iterator.next());
                    throw null;
                }
                return;
            }
            case 19: {
                final StateMachine stateMachine = (StateMachine) this.target;
                // A machine that is not active is left in its current state.
                if (stateMachine.isActive()) {
                    stateMachine.moveTo(SettingsTransform.Initial, Payload.DEFAULT);
                }
                return;
            }
            case 20: {
                final ConfigFetcher configFetcher = (ConfigFetcher) this.target;
                if (configFetcher.isEnabled()) {
                    final CachedResult load = configFetcher.cacheStore.load();
                    final long currentTimeMillis = System.currentTimeMillis();
                    // Before expiry, only the next check is scheduled. At or after expiry, both
                    // registration tasks are awaited, because before() is false when the two times
                    // are equal.
                    if (new Date(currentTimeMillis).before(load.expiry)) {
                        configFetcher.scheduleNext();
                    }
                    else {
                        final RegistrationTasks registrationTasks = (RegistrationTasks) configFetcher.registration;
                        final Task primaryTask = registrationTasks.primaryTask();
                        final Task secondaryTask = registrationTasks.secondaryTask();
                        // whenAllComplete succeeds once both tasks finish, whether or not either
                        // failed, so the CompletionHandler, which is given both tasks, runs on the
                        // executor whatever their outcome.
                        final Task whenAllComplete = Tasks.whenAllComplete(primaryTask, secondaryTask);
                        final CompletionHandler completionHandler = new CompletionHandler(configFetcher, primaryTask, secondaryTask, 9);
                        final ScheduledExecutorService executor = configFetcher.executor;
                        final Task task = whenAllComplete.continueWithTask(executor, completionHandler);
                        // The ResultListener runs on the same executor after the handler's task
                        // settles, again whether it succeeded or failed.
                        Tasks.whenAllComplete(task).continueWith(executor, new ResultListener(10, configFetcher, task));
                    }
                }
                return;
            }
            case 21:
                this.requestInAppReview();
                return;
            case 22:
                ((MainActivity) this.target).backPressedOnce = false;
                return;
            case 23: {
                final OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.target;
                final int currentPage = onBoardingActivity.currentPage;
                // Auto-scroll bounces between pages 0 and 2: page 2 turns the direction backward
                // and page 0 turns it forward, while page 1 keeps the current direction. Example
                // sequence, one move per run: 0, 1, 2, 1, 0, 1.
                if (currentPage == 2) {
                    onBoardingActivity.autoScrollEnabled = false;
                }
                else if (onBoardingActivity.currentPage == 0) {
                    onBoardingActivity.autoScrollEnabled = true;
                }
                if (onBoardingActivity.autoScrollEnabled) {
                    ++onBoardingActivity.currentPage;
                }
                else {
                    --onBoardingActivity.currentPage;
                }
                onBoardingActivity.pager.setCurrentItem(onBoardingActivity.currentPage, true);
                // Each run reposts this runnable 2500 ms later, so the cycle repeats.
                onBoardingActivity.handler.postDelayed(this, 2500L);
                return;
            }
            case 24: {
                AnalyticsHolder.getInstance();
                final WelcomeActivity welcomeActivity = (WelcomeActivity) this.target;
                final WelcomeActivity activity = welcomeActivity.activity;
                AnalyticsHolder.initialize(activity);
                welcomeActivity.routeFromWelcome(welcomeActivity.activity);
                return;
            }
            case 25: {
                final CustomTypeWriter customTypeWriter = (CustomTypeWriter) this.target;
                // Each run shows the first index characters and then advances index by one, and
                // posting stops once index exceeds the text length. Example: with text "abc" and
                // index 3, the run shows "abc", index becomes 4, and since 4 > 3 nothing more is
                // posted.
                customTypeWriter.setText(customTypeWriter.text.subSequence(0, customTypeWriter.index++));
                if (customTypeWriter.index <= customTypeWriter.text.length()) {
                    customTypeWriter.handler.postDelayed(customTypeWriter.typeRunnable, customTypeWriter.characterDelay);
                }
                return;
            }
            case 26: {
                final QuestionBankFragment questionBankFragment = (QuestionBankFragment) this.target;
                questionBankFragment.uiHandler = null;
                questionBankFragment.clearButton.setClickable(true);
                questionBankFragment.clearAll();
                return;
            }
            case 27: {
                final AssistantThreadFragment assistantFragmentPresenter = (AssistantThreadFragment) this.target;
                assistantFragmentPresenter.uiHandler = null;
                final ThreadDetails threadDetails = assistantFragmentPresenter.threadDetails;
                // The thread is written to the database only while the fragment has a host
                // activity; the list is refreshed either way.
                if (assistantFragmentPresenter.hostActivity != null) {
                    assistantFragmentPresenter.threadTask.new InsertOrUpdateThreadInDB(threadDetails, false).execute(new Void[0]);
                }
                assistantFragmentPresenter.refreshList();
                return;
            }
            case 28:
                ((com.yandex.metrica.i_2) this.target).b.a();
                return;
            // Any type code not matched above, including negative ones, is treated as a
            // DebounceTask.
            default:
                ((DebounceTask) this.target).task.onWaitFinished();
                return;
        }
    }
}
