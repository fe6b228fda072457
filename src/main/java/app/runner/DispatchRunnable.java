/*
 * Holds a target, a payload, an int code and a type so that a result or event can be delivered
 * later on whichever thread runs it. run() reads the fields once and switches on type to pass code
 * and payload on: to a registered result callback, a permission-result or navigation callback, a
 * billing callback, lifecycle callbacks or an intent callback, or by default to a
 * foreground-service notification. The typed constructors fix the type at 4, 5 or 6; the
 * four-argument constructor takes it as given.
 */
package app.runner;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.work.impl.foreground.SystemForegroundService;

import app.billing2.BillingCallback;

import browser.NavigationHost;

import callbacks.IntentCallback;

import com.google.android.play.core.review.ReviewManager;

import contract.ResultOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import lifecycle.LifecycleCallback;

import result.CallbackHolder;
import result.ResultCallback;

/** Delivers a result code and payload to a target, selected by {@link #type}. */
public final class DispatchRunnable implements Runnable {
    /**
     * Unlike the other fields, this one is not final. Types 0 to 6 have their own case, and any
     * other value posts a notification.
     */
    public int type;
    public final Object target;
    public final Object payload;
    public final int code;

    /**
     * Builds a lifecycle dispatch of type 5 with a null target; a null list throws
     * NullPointerException.
     */
    public DispatchRunnable(final int code, final ArrayList list) {
        this(list, code, null);
    }

    @Override
    public final void run() {
        final int type = this.type;
        int i = 0;
        final Object target = this.target;
        final int code = this.code;
        final Object payload = this.payload;
        switch (type) {
            case 0: {
                final androidx.activity.result.a_2 registry = (ResultRegistry) target;
                final Object value = ((ResultOptions) payload).value;
                // An unmatched code is ignored. A holder whose callback is null takes the same
                // path as a missing holder and falls through to the bookkeeping after the if.
                final String key = (String) registry.b.get(code);
                if (key != null) {
                    final CallbackHolder holder = (CallbackHolder) registry.f.get(key);
                    if (holder != null) {
                        final ResultCallback callback = holder.callback;
                        if (callback != null) {
                            if (registry.e.remove(key)) {
                                callback.onResult(value);
                            }
                            return;
                        }
                    }
                    registry.h.remove(key);
                    registry.g.put(key, value);
                }
                return;
            }
            case 1: {
                ((ResultRegistry) target).a(code, Activity.RESULT_CANCELED, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) payload));
                return;
            }
            case 2:
                ((NavigationHost) target).callback.onNavigationEvent(code, (Bundle) payload);
                return;
            case 3: {
                final String[] array = (String[]) payload;
                // Grant results come from checkPermission for each name in order, so they show the
                // current state, PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), without
                // prompting. An empty array yields empty results, and the activity must implement
                // OnRequestPermissionsResultCallback.
                final int[] array2 = new int[array.length];
                final Activity activity = (Activity) target;
                final PackageManager packageManager = activity.getPackageManager();
                final String packageName = activity.getPackageName();
                final int length = array.length;
                for (; i < length; i++) {
                    array2[i] = packageManager.checkPermission(array[i], packageName);
                }
                ((ActivityCompat.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(code, array, array2);
                return;
            }
            case 4:
                ((BillingCallback) payload).onResult(code);
                return;
            case 5: {
                final List list = (List) payload;
                final int size = list.size();
                // Code 1 stops every callback in list order; any other code, including 0, starts
                // them.
                if (code != 1) {
                    for (; i < size; i++) {
                        ((LifecycleCallback) list.get(i)).onStart();
                    }
                }
                else {
                    for (; i < size; i++) {
                        ((LifecycleCallback) list.get(i)).onStop();
                    }
                }
                return;
            }
            case 6:
                ((IntentCallback) payload).onResult(code, (Intent) target);
                return;
            // Any type outside 0 to 6 posts the payload as a notification with id code through the
            // foreground service.
            default:
                ((SystemForegroundService) target).notify(code, (Notification) payload);
                return;
        }
    }

    public DispatchRunnable(final ReviewManager reviewFlow, final BillingCallback callback, final int code) {
        this.type = 4;
        this.target = reviewFlow;
        this.payload = callback;
        this.code = code;
    }

    public DispatchRunnable(final LifecycleCallback lifecycleCallback, final int code) {
        // Wraps one callback in a one-element list for a type 5 dispatch; a null callback throws
        // NullPointerException with the message given.
        this(Arrays.asList(Objects.requireNonNull(lifecycleCallback, "initCallback cannot be null")), code, null);
    }

    public DispatchRunnable(final Object target, final int code, final Object payload, final int type) {
        this.type = type;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    public DispatchRunnable(final Object payload, final Intent target, final int code) {
        this.type = 6;
        this.payload = payload;
        this.target = target;
        this.code = code;
    }

    public DispatchRunnable(final List list, final int code, final Throwable target) {
        this.type = 5;
        if (list != null) {
            // The list is copied, so later changes to the caller's list do not change which
            // callbacks run.
            this.payload = new ArrayList<>(list);
            this.code = code;
            this.target = target;
            return;
        }
        throw new NullPointerException("initCallbacks cannot be null");
    }
}
