/*
 * One class serves many unrelated listener and helper interfaces. The int kind picks the branch
 * inside methods that switch on it, and the Object target holds whatever that branch works on.
 * Each method casts target to the type it needs, so a caller must pair a method with a constructor
 * that supplied that type. Otherwise the cast throws ClassCastException. Some constructors create
 * the target themselves: a one-count latch, a counter, a stack for rope balancing or a header
 * array. The others store a caller-supplied object. Latch-based instances are released by success,
 * failure and cancel alike.
 */
package app.session2;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import bytes.RopeSequence;

import com.database.assistant.entity.ThreadDetails;
import com.database.entity.HistoryDetails;
import com.firebaseDB.model.UserData;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentDiscoveryService;
import com.lib.main.google.activity.AIGenActivity;
import com.lib.main.google.activity.AIRespActivity;
import com.lib.main.google.activity.assistant.AIAssistantActivity;
import com.lib.main.google.model.response.assistant.cluade.ClaudeRespData;
import com.lib.main.google.model.response.assistant.message.CMResp;
import com.lib.main.google.model.response.assistant.message.FetchMsgResp;
import com.lib.main.google.thirdMVP.activity.ViewAllActivity;
import com.yandex.metrica.impl.interact.CellularNetworkInfo;
import com.yandex.metrica.impl.ob.Zj;
import com.yandex.metrica.impl.ob.ak;
import com.yandex.metrica.impl.ob.uj;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

import engine.CounterSink;
import engine.PortSource;

/**
 * Callback shared by several callers; {@code kind} selects the behaviour and
 * {@code target} holds the object it works on.
 */
public final class SharedCallback implements OnFailureListener, crash.CrashHandlerListener, SuccessContinuation,
        settingsio.SettingsParser, OnSuccessListener, OnCanceledListener, com.google.gson.internal.ObjectConstructor,
        app.assistant.AssistantCallback, callbacks.UserCallback, app.chat.ui.ChatListener, app.chat.ui.ChatActionListener,
        app.chat.ui.CategoryListener, app.chat.ui.HistoryListener, app.chat.ui.TabListener, callbacks.ConfirmCallback,
        com.yandex.metrica.f_2, ak, PortSource, CounterSink {
    /**
     * Branch selector read by the switches: 0 token-refresh failure, 13 history list, 16 home
     * reload and 26 header text. Any other value takes each switch's default branch.
     */
    public int kind;
    /**
     * Runtime type varies by use: CountDownLatch, AtomicLong, ArrayDeque, String[], a fragment, an
     * activity, a Type and so on. It is never checked before casting.
     */
    public Object target;

    /**
     * Uses kind 1, which matches no case in any switch here, with the discovery service class
     * object as target.
     */
    public SharedCallback() {
        this(ComponentDiscoveryService.class, 1);
    }

    @Override
    public final void a(Zj zj) {
        // With no cellular data the target's field is left untouched.
        uj cellularData = zj.b();
        if (cellularData != null) {
            String networkType = cellularData.m();
            String operatorName = cellularData.n();
            Integer operatorId = cellularData.l();
            Integer countryCode = cellularData.k();
            Integer cellId = cellularData.b();
            Integer lac = cellularData.e();
            Integer signalStrength = cellularData.p();
            // HashMap iteration order is unspecified, so the order of pairs in the resulting
            // string is not fixed.
            HashMap map = new HashMap<>();
            map.put("network_type", networkType);
            map.put("operator_name", operatorName);
            // Null numbers map to null and null strings stay null; TextUtils.isEmpty treats both
            // null and "" as empty, so those keys are left out of the output.
            map.put("country_code", countryCode != null ? String.valueOf(countryCode) : null);
            map.put("operator_id", operatorId != null ? String.valueOf(operatorId) : null);
            map.put("cell_id", cellId != null ? String.valueOf(cellId) : null);
            map.put("lac", lac != null ? String.valueOf(lac) : null);
            map.put("signal_strength", signalStrength != null ? String.valueOf(signalStrength) : null);
            // The separator is empty before the first kept pair and "&" after it. For example, an
            // operator name X and lac 12 give "operator_name=X&lac=12", in map order.
            StringBuilder builder = new StringBuilder();
            String separator = "";
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String value = (String) entry.getValue();
                if (!TextUtils.isEmpty(value)) {
                    builder.append(separator);
                    builder.append((String) entry.getKey());
                    builder.append("=");
                    builder.append(value);
                    separator = "&";
                }
            }
            ((CellularNetworkInfo) target).a = builder.toString();
        }
    }

    /**
     * Target is the AtomicLong created by the kind 23 constructor; the increment is atomic across
     * threads.
     */
    @Override
    public final void increment() {
        ((AtomicLong) target).getAndAdd(1L);
    }

    /**
     * Maps the endpoint's protocol ordinal to a port: ordinal 0 gives 443 and ordinal 1 gives 80.
     * Any other ordinal throws AssertionError naming the protocol.
     */
    @Override
    public final int defaultPort() {
        net.Endpoint endpoint = (net.Endpoint) this.target;
        int ordinal = enums.EnumOrdinals.ordinalOf(endpoint.protocol);
        int port;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new AssertionError(ui.TextHelper.protocolName(endpoint.protocol).concat(" not handled"));
            }
            port = 80;
        } else {
            port = 443;
        }
        return port;
    }

    @Override
    public final void onRequestStarted() {}

    @Override
    public final void onMessagesFetched(FetchMsgResp resp, String s, ThreadDetails details) {}

    /** Kind 19: the assistant exists, so the ask-about sheet opens it. */
    @Override
    public final void onAssistantReady() {
        // onConfirm's default branch, taken for every kind except 16, opens the assistant only
        // while the sheet is still attached to an activity.
        onConfirm();
    }

    @Override
    public final void onNoThread() {}

    /**
     * Applies the user data to the settings fragment first, then passes the same data to
     * validation.
     */
    @Override
    public final void onUserData(UserData data) {
        app.obvoro.SettingsFragment.applyUser((app.obvoro.SettingsFragment) target, data);
        ((app.obvoro.SettingsFragment) target).userRepository.validateUser(data, 0);
    }

    /**
     * Section 0 indexes the activity's categories list and section 1 its ask-about list; any other
     * section does nothing.
     */
    @Override
    public final void onItemSelected(int position, int section) {
        if (section == 0) {
            appsupport.Analytics.logEvent(((model.CategoryItem) ((ViewAllActivity) this.target).categories.get(position)).title,
                    "", 0L, "event_app_view_all_cat_pressed");
            ViewAllActivity activity = (ViewAllActivity) this.target;
            String title = ((model.CategoryItem) activity.categories.get(position)).title;
            int templateId = ((model.CategoryItem) ((ViewAllActivity) this.target).categories.get(position)).id;
            appsupport.Analytics.logEvent("", "", 0L, "");
            Intent intent = new Intent(activity, AIGenActivity.class);
            // Newlines are stripped from the topic, so a title of "Essay\nWriter" is sent as
            // "EssayWriter".
            intent.putExtra("topic", title.replace("\n", ""));
            intent.putExtra("templateId", templateId);
            activity.startActivity(intent);
        } else if (section == 1) {
            // The sheet gets both the scaled id and the list position; for item id 3 the first
            // value is 60.
            appsupport.Analytics.logEvent(((model.CategoryItem) ((ViewAllActivity) this.target).askAboutItems.get(position)).title,
                    "", 0L, "event_app_view_all_aa_pressed");
            // Question ids start from the item's id times 20, as on the home screen.
            new ui.summary.CategoryBottomSheet(((model.CategoryItem) ((ViewAllActivity) this.target).askAboutItems.get(position)).id * 20, position)
                    .show(((ViewAllActivity) this.target).getSupportFragmentManager(), "ask_about_items_click_dialog_fragment");
        }
    }

    @Override
    public final void onError(String message) {
        // Shown with the settings fragment's current activity as context.
        Toast.makeText(((app.obvoro.SettingsFragment) target).getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Gson constructor for EnumMap. Target must be a ParameterizedType whose first type argument
     * is a Class. For example, EnumMap<Color, String> yields new EnumMap<>(Color.class). A raw
     * EnumMap, or a wildcard or type-variable key, throws JsonIOException.
     */
    @Override
    public final Object construct() {
        Type type = (Type) this.target;
        if (!(type instanceof ParameterizedType)) {
            throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + ((Type) this.target).toString());
        }
        Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(keyType instanceof Class)) {
            throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + ((Type) this.target).toString());
        }
        return new EnumMap<>((Class) keyType);
    }

    /** Pushes a piece onto the stack, merging short neighbours so the rope stays balanced. */
    public final void balance(bytes.ByteSequence piece) {
        // Only RopeSequence may be unbalanced; it is split into children recursively, and balanced
        // pieces go onto the stack.
        if (piece.isBalanced()) {
            int size = piece.size();
            // On a miss, binarySearch returns -(insertionPoint)-1. The increment and negation
            // below turn that into insertionPoint-1. If size falls between MIN_LENGTHS[2] and
            // MIN_LENGTHS[3], the insertion point is 3, so depth is 2.
            int depth = Arrays.binarySearch(RopeSequence.MIN_LENGTHS, size);
            if (depth < 0) {
                depth++;
                depth = -depth - 1;
            }
            // If the stack top is at least this long, the piece is simply pushed.
            int nextMinLength = RopeSequence.minLength(depth + 1);
            if (!((ArrayDeque) target).isEmpty() && ((bytes.ByteSequence) ((ArrayDeque) target).peek()).size() < nextMinLength) {
                // The top entry and every further entry shorter than minLength(depth) merge into
                // one prefix.
                int minLength = RopeSequence.minLength(depth);
                bytes.ByteSequence prefix = (bytes.ByteSequence) ((ArrayDeque) target).pop();
                while (!((ArrayDeque) target).isEmpty() && ((bytes.ByteSequence) ((ArrayDeque) target).peek()).size() < minLength) {
                    // Popped entries came earlier in byte order, so each one becomes the left
                    // child to keep the sequence in order.
                    bytes.ByteSequence popped = (bytes.ByteSequence) ((ArrayDeque) target).pop();
                    prefix = new RopeSequence(popped, prefix);
                }
                // Joins the merged prefix with the new piece on its right.
                RopeSequence rope = new RopeSequence(prefix, piece);
                // Keeps absorbing entries from the stack while they are too short relative to the
                // growing rope's length.
                while (!((ArrayDeque) target).isEmpty()) {
                    int ropeDepth = Arrays.binarySearch(RopeSequence.MIN_LENGTHS, rope.totalLength);
                    if (ropeDepth < 0) {
                        ropeDepth++;
                        ropeDepth = -ropeDepth - 1;
                    }
                    // The threshold is one depth above the rope's own, so the top entry must reach
                    // minLength(ropeDepth + 1) to stop the merging.
                    ropeDepth++;
                    int ropeMinLength = RopeSequence.minLength(ropeDepth);
                    if (((bytes.ByteSequence) ((ArrayDeque) target).peek()).size() >= ropeMinLength) {
                        break;
                    }
                    bytes.ByteSequence popped = (bytes.ByteSequence) ((ArrayDeque) target).pop();
                    rope = new RopeSequence(popped, rope);
                }
                ((ArrayDeque) target).push(rope);
                return;
            }
            ((ArrayDeque) target).push(piece);
        } else {
            // Any non-rope that reports itself unbalanced is rejected with
            // IllegalArgumentException.
            if (!(piece instanceof RopeSequence)) {
                throw new IllegalArgumentException("Has a new type of ByteString been created? Found "
                        + String.valueOf(piece.getClass()));
            }
            RopeSequence rope = (RopeSequence) piece;
            // Left is balanced before right so that stack order follows byte order.
            balance(rope.left);
            balance(rope.right);
        }
    }

    /**
     * Type 3 copies and type 4 shares the text of the first content block; other types are
     * ignored.
     */
    public final void onClaudeResponse(ClaudeRespData data, int type) {
        if (type == 3) {
            ((app.assistant.ui.AssistantFragment) target).copyResultToClipboard(data.content.get(0).text);
        } else if (type == 4) {
            ((app.assistant.ui.AssistantFragment) target).shareResult(data.content.get(0).text);
        }
    }

    /**
     * Same as the Claude variant, but the text is read from the first content block's text.value.
     */
    public final void onMessageResponse(CMResp resp, int type) {
        if (type == 3) {
            ((app.assistant.ui.AssistantFragment) target).copyResultToClipboard(resp.content.get(0).text.value);
        } else if (type == 4) {
            ((app.assistant.ui.AssistantFragment) target).shareResult(resp.content.get(0).text.value);
        }
    }

    /**
     * Kind 13 treats target as the history fragment; every other kind treats it as the home
     * fragment's tab bar.
     */
    public final void onItemSelected(int position) {
        switch (kind) {
            case 13:
                {
                    HistoryDetails details = (HistoryDetails) ((app.obvoro.HistoryFragment) this.target).historyItems.get(position);
                    Intent intent;
                    // Assistant chats reopen by sessionId, and text generations reopen with the
                    // stored message as result. Any other history_type leaves intent null and
                    // nothing starts.
                    if (details.history_type.equals("assistant_chat")) {
                        intent = new Intent(((app.obvoro.HistoryFragment) this.target).getActivity(), AIAssistantActivity.class);
                        intent.putExtra("sessionId", details.session_id);
                    } else if (details.history_type.equals("text_to_text_gen")) {
                        intent = new Intent(((app.obvoro.HistoryFragment) this.target).getActivity(), AIRespActivity.class);
                        intent.putExtra("result", ((HistoryDetails) ((app.obvoro.HistoryFragment) this.target).historyItems.get(position)).message);
                    } else {
                        intent = null;
                    }
                    if (intent != null) {
                        ((app.obvoro.HistoryFragment) this.target).startActivity(intent);
                    }
                    return;
                }
            default:
                {
                    // Clears every tab's selected flag before setting the chosen one, so exactly
                    // one tab is marked when refreshTabs runs.
                    for (int index = 0; index < ((app.obvoro.HomeFragment) this.target).tabs.size(); index++) {
                        ((model.TabItem) ((app.obvoro.HomeFragment) this.target).tabs.get(index)).selected = false;
                    }
                    ((model.TabItem) ((app.obvoro.HomeFragment) this.target).tabs.get(position)).selected = true;
                    ((app.obvoro.HomeFragment) this.target).refreshTabs();
                    app.obvoro.HomeFragment host;
                    Fragment fragment;
                    // Positions 0 and 1 swap in a fresh home or history fragment. Higher positions
                    // only update the tab selection.
                    if (position == 0) {
                        host = (app.obvoro.HomeFragment) this.target;
                        fragment = new app.obvoro.HomeFragment();
                    } else {
                        if (position != 1) {
                            return;
                        }
                        host = (app.obvoro.HomeFragment) this.target;
                        fragment = new app.obvoro.HistoryFragment();
                    }
                    host.showFragment(fragment);
                    return;
                }
        }
    }

    /**
     * Synchronizing on the controller makes concurrent uncaught exceptions be handled one at a
     * time. The crashing thread blocks until the submitted handling task finishes.
     */
    public final void onUncaughtException(settings.SettingsProvider provider, Thread thread, Throwable ex) {
        crash.CrashController controller = (crash.CrashController) this.target;
        synchronized (controller) {
            logs.CrashLog.DEFAULT.debug("Handling uncaught exception \"" + ex + "\" from thread " + thread.getName(), null);
            // The crash time is taken before submission, so it reflects when handling began rather
            // than when the worker runs.
            long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.workers.commonWorker.submit(
                    new crash.ExceptionHandlingCallable(controller, currentTimeMillis, ex, thread, provider));
            try {
                // A timeout and any other failure are only logged; nothing is rethrown to the
                // crashing thread.
                crash.TaskWaiter.await(task);
            } catch (TimeoutException e) {
                logs.CrashLog.DEFAULT.error("Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                logs.CrashLog.DEFAULT.error("Error handling uncaught exception", e);
            }
        }
    }

    public final settings.Settings parseSettings(JSONObject object) throws JSONException {
        // getInt throws JSONException if settings_version is missing or not a number.
        int version = object.getInt("settings_version");
        SettingsTransform transform;
        // Only version 3 selects transform kind 4, which parses the JSON. Every other version
        // selects kind 3, which uses clock-based defaults.
        if (version != 3) {
            logs.CrashLog.DEFAULT.error("Could not determine SettingsJsonTransform for settings version " + version
                    + ". Using default settings values.", null);
            transform = new SettingsTransform(3);
        } else {
            transform = new SettingsTransform(4);
        }
        crash.Clock clock = (crash.Clock) this.target;
        settings.Settings result;
        switch (transform.kind) {
            case 3:
                result = SettingsTransform.defaultSettings(clock);
                break;
            default:
                {
                    // Missing keys fall back to these defaults: cache 3600 s, upload rate 10.0 per
                    // minute, backoff base 1.2 and step 60 s.
                    int settingsVersion = object.optInt("settings_version", 0);
                    int cacheDuration = object.optInt("cache_duration", 3600);
                    double uploadRate = object.optDouble("on_demand_upload_rate_per_minute", 10.0);
                    double backoffBase = object.optDouble("on_demand_backoff_base", 1.2);
                    int backoffStepSeconds = object.optInt("on_demand_backoff_step_duration_seconds", 60);
                    // A missing session object is replaced by an empty one, so the limit defaults
                    // to 8.
                    int maxCustomExceptionEvents = (object.has("session") ? object.getJSONObject("session") : new JSONObject())
                            .optInt("max_custom_exception_events", 8);
                    settings.SessionData sessionData = new settings.SessionData(maxCustomExceptionEvents, 4);
                    // Unlike session, features is required; getJSONObject throws JSONException
                    // when it is absent.
                    JSONObject features = object.getJSONObject("features");
                    boolean collectReports = features.optBoolean("collect_reports", true);
                    boolean collectAnrs = features.optBoolean("collect_anrs", false);
                    boolean collectBuildIds = features.optBoolean("collect_build_ids", false);
                    settings.FeatureFlags featureFlags = new settings.FeatureFlags(collectReports, collectAnrs, collectBuildIds);
                    // Widening to long before multiplying by 1000 keeps large cache durations from
                    // overflowing int arithmetic.
                    long cacheSeconds = cacheDuration;
                    long expiresAt;
                    // An explicit expires_at wins; otherwise expiry is now plus the cache
                    // duration, so 3600 gives now + 3,600,000 ms.
                    if (object.has("expires_at")) {
                        expiresAt = object.optLong("expires_at");
                    } else {
                        expiresAt = cacheSeconds * 1000L + System.currentTimeMillis();
                    }
                    result = new settings.Settings(expiresAt, sessionData, featureFlags, settingsVersion, cacheDuration,
                            uploadRate, backoffBase, backoffStepSeconds);
                    break;
                }
        }
        return result;
    }

    /**
     * Cancel, failure for any kind but 0, and success all count the latch down, so a waiter is
     * released however the task ends.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 0:
                // Only ServiceException triggers a reschedule; other failures are ignored in kind
                // 0.
                if (e instanceof appcore.ServiceException) {
                    logging.TagLogger logger = TokenRefresher.LOGGER;
                    logger.debug("Failure to refresh token; scheduling refresh after failure");
                    TokenRefresher refresher = ((TokenRefreshRunnable) this.target).refresher;
                    // The delay is truncated to int before the comparison. Tracing the rule:
                    // 30→60→120→240→480→960, then 960 stays at 960.
                    int seconds = (int) refresher.retrySeconds;
                    // Doubles the delay up to 960 seconds, otherwise starts over at 30
                    refresher.retrySeconds = seconds != 30 && seconds != 60 && seconds != 120 && seconds != 240 && seconds != 480
                            ? seconds != 960 ? 30L : 960L
                            : 2L * refresher.retrySeconds;
                    long currentTimeMillis = System.currentTimeMillis();
                    // The next refresh time is now plus the delay; for a 60 s delay that is now +
                    // 60,000 ms.
                    refresher.nextRefreshMillis = refresher.retrySeconds * 1000L + currentTimeMillis;
                    logger.debug(ui.TextHelper.concat("Scheduling refresh for ", refresher.nextRefreshMillis));
                    // The same refresh task is posted on the handler after the new delay.
                    refresher.handler.postDelayed(refresher.refreshTask, refresher.retrySeconds * 1000L);
                }
                return;
            default:
                ((CountDownLatch) this.target).countDown();
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * With null settings no reports are sent. Otherwise the controller is initialized, cached
     * reports are sent on the common worker, and unsentReportsHandled is completed. A completed
     * null task is always returned, so the continuation chain proceeds either way.
     */
    @Override
    public final Task then(Object result) {
        if (result == null) {
            logs.CrashLog.DEFAULT.warn("Received null app settings at app startup. Cannot send cached reports", null);
        } else {
            crash.CrashController.initialize((crash.CrashController) ((tasks.StartupTask) target).controller);
            crash.CrashController controller = (crash.CrashController) ((tasks.StartupTask) target).controller;
            controller.reportingCoordinator.sendReports(null, controller.workers.commonWorker);
            ((crash.CrashController) ((tasks.StartupTask) target).controller).unsentReportsHandled.trySetResult(null);
        }
        return Tasks.forResult(null);
    }

    @Override
    public final String toString() {
        // Kind 26 prints the flat name/value array one header per line; other kinds use
        // Object.toString.
        switch (kind) {
            case 26:
                {
                    StringBuilder builder = new StringBuilder();
                    int count = ((String[]) this.target).length / 2;
                    for (int index = 0; index < count; index++) {
                        int position = index * 2;
                        String value = null;
                        String name;
                        if (position >= 0) {
                            String[] namesAndValues = (String[]) this.target;
                            if (position < namesAndValues.length) {
                                name = namesAndValues[position];
                            } else {
                                name = null;
                            }
                        } else {
                            name = null;
                        }
                        builder.append(name);
                        builder.append(": ");
                        if (++position >= 0) {
                            String[] namesAndValues = (String[]) this.target;
                            if (position < namesAndValues.length) {
                                value = namesAndValues[position];
                            }
                        }
                        builder.append(value);
                        builder.append("\n");
                    }
                    return builder.toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Creates the target for the kind: 6 gets the NONE sentinel, 12 an empty deque, 23 a zeroed
     * counter and 9 a one-count latch. Kind 8 leaves target null, and any other kind gets the
     * empty byte sequence.
     */
    public SharedCallback(int kind) {
        this.kind = kind;
        if (kind != 6) {
            if (kind != 12) {
                if (kind != 23) {
                    if (kind != 8) {
                        if (kind != 9) {
                            target = bytes.ByteSequence.EMPTY;
                            return;
                        }
                        target = new CountDownLatch(1);
                        return;
                    }
                    return;
                }
                target = new AtomicLong();
                return;
            }
            target = new ArrayDeque<>();
            return;
        }
        target = defaults.Sentinels.NONE;
    }

    @Override
    public final void onConfirm() {
        // Kind 16 reloads the home fragment. Every other kind opens the assistant from a bottom
        // sheet, and only if the sheet still has an activity.
        switch (kind) {
            case 16:
                app.obvoro.HomeFragment.reload((app.obvoro.HomeFragment) target);
                return;
            default:
                if (((ui.summary.CategoryBottomSheet) target).getActivity() != null) {
                    ui.summary.CategoryBottomSheet.openAssistant((ui.summary.CategoryBottomSheet) target);
                }
                return;
        }
    }

    /**
     * The helper is ignored; this yields kind 8 with a null target.
     */
    public SharedCallback(ui.TextHelper helper) {
        this(8);
    }

    /**
     * The argument is ignored; this yields kind 6 with the sentinel target.
     */
    public SharedCallback(Object value) {
        this(6);
    }

    /**
     * Stores both values as given, with no check that target suits the kind.
     */
    public SharedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public SharedCallback(engine.EngineConfig config) {
        this(config, 24);
    }

    /**
     * Kind 25 holds the endpoint whose protocol defaultPort reads.
     */
    public SharedCallback(net.Endpoint endpoint) {
        this(endpoint, 25);
    }

    /**
     * The marker is ignored; this gives kind 12 with an empty stack for balance.
     */
    public SharedCallback(DequeMarker marker) {
        this(12);
    }

    /**
     * The marker is ignored; this gives kind 9 with a fresh one-count latch.
     */
    public SharedCallback(LatchMarker marker) {
        this(9);
    }

    public SharedCallback(http.HeadersBuilder builder) {
        kind = 26;
        ArrayList namesAndValues = builder.namesAndValues;
        // toArray copies the list, so later changes to the builder do not affect this snapshot.
        target = (String[]) namesAndValues.toArray(new String[namesAndValues.size()]);
    }

    /**
     * The kind argument is ignored; the result is always kind 26.
     */
    public SharedCallback(http.HeadersBuilder builder, int kind) {
        this(builder);
    }
}
