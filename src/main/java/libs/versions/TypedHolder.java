/*
 * Backs many unrelated roles with one class: each method group casts the untyped target field to
 * what its role needs, so a holder works only with the methods matching its target. The roles
 * cover stream reading, font loading and closest-style selection, a bounded object pool, protobuf
 * field writing, connection, ad and latency callbacks, overlay events, analytics session starts
 * and paywall plan selection. Constructors either fill target with an empty collection chosen by a
 * kind code or store a supplied object. A wrong pairing fails at the cast.
 */
package libs.versions;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

import actions.ActionCallback;

import ads.AdResult;

import ai.AiFragment;

import api.ApiConnection;
import api.ConnectionCallbacks;

import callback.Callback;

import com.ads.activity.admob.AppOpenAdActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.ads.zzbeg;
import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzcci;
import com.google.android.gms.internal.ads.zzdhx;
import com.google.android.gms.internal.ads.zzfsl;
import com.google.android.gms.internal.ads.zzfwr;
import com.google.android.gms.internal.ads.zzfws;
import com.google.android.gms.internal.ads.zzgfp;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

import common.TaskCall;

import config.AdsConfig;

import factory.ObjectFactory;

import graphics.StyleExtractor;
import graphics.TypefaceLoader;

import header.ByteReader;
import header.EndOfStreamException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import jobs.Job;
import jobs.JobSource;

import location.LocationClient;

import manager.ManagerFragment;
import manager.TreeNode;

import measurement.AnalyticsLogger;
import measurement.AnalyticsSettings;
import measurement.ConsentParser;
import measurement.ConsentStatus;
import measurement.MeasurementCallback;
import measurement.MeasurementRuntime;
import measurement.SessionManager;

import model.ByteArrayConverter;
import model.ModelFactory;

import overlay.OverlayController;
import overlay.OverlayEventTask;

import pager.PagerAccessibilityProvider;

import pool.ObjectPool;

import protobuf.CodedOutputStream;
import protobuf.Message;
import protobuf.MessageSchema;

import queue.PooledObject;

import res.JobFactory;

/**
 * Implements each callback and reader interface its roles need, so one holder can be handed to any
 * of those call sites.
 */
public class TypedHolder implements StyleExtractor, AccessibilityViewCommand, ObjectFactory, Callback, ByteArrayConverter, ModelFactory, ByteReader, TreeNode, zzfws, zzfsl, zzgfp, TaskCall, ConnectionCallbacks, MeasurementCallback, app.billing.ui.SubPlanListener {

    public static volatile TypedHolder instance;

    /**
     * Untyped and mutable; every method casts it to the type its role expects.
     */
    public Object target;

    /**
     * Kind code fixed at construction; getDataClass and toString branch on it, and the int
     * constructor picks target's collection from it.
     */
    public final int type;

    /**
     * Kind 11 with target left null, so methods that use target throw NullPointerException until
     * it is assigned.
     */
    public TypedHolder() {
        this.type = 11;
    }

    @Override
    public final Class getDataClass() {
        // Kind 17 reports ByteBuffer; every other kind, the default 11 included, reports
        // InputStream.
        switch (type) {
            case 17:
                return ByteBuffer.class;
            default:
                return InputStream.class;
        }
    }

    /**
     * Passes the target LocationClient's context attribution tag to the client's zzz call and sets
     * the returned value as the completion source's result.
     */
    @Override
    public final void accept(Object client, Object completionSource) {
        ((TaskCompletionSource)completionSource).setResult(((zzaz)client).zzz(((LocationClient)target).getContextAttributionTag()));
    }
    /**
     * Returns how many bytes were really skipped, up to count; a negative count skips nothing.
     * When skip makes no progress, one read tells a stall from the end: a byte read counts as one
     * skipped, while -1 ends the loop. Example: count 10 with 4 bytes left skips 4, then skip
     * gives 0 and read gives -1, so 10 - 6 = 4 is returned.
     */
    @Override
    public final long skip(long count) throws IOException {
        if (count < 0) {
            return 0;
        }
        long remaining = count;
        while (remaining > 0) {
            long skip = ((InputStream) target).skip(remaining);
            if (skip <= 0) {
                if (((InputStream) target).read() == -1) {
                    break;
                }
                skip = 1;
            }
            remaining -= skip;
        }
        return count - remaining;
    }

    /**
     * Big-endian: Java evaluates the left operand first, so the first byte read becomes the high
     * half; bytes 1 then 2 give 256 + 2 = 258.
     */
    @Override
    public final int getUInt16() throws IOException {
        return (getUInt8() << 8) | getUInt8();
    }

    /**
     * Yields 0 to 255; end of stream throws EndOfStreamException instead of passing -1 on, so
     * getUInt16 never folds a -1 into its result.
     */
    @Override
    public final short getUInt8() throws IOException {
        int read = ((InputStream) target).read();
        if (read != -1) {
        return (short) read;
    } else {
        throw new EndOfStreamException();
    }
}

    /**
     * Copies the font resource to a temporary file and loads the typeface from its path. Returns
     * null when no temp file is available, the copy reports failure or loading throws a
     * RuntimeException; finally deletes the file on every path once it exists, success included.
     */
    public Typeface createFromResources(Context context, Resources resources, int resourceId, String path, int style) {
        File tempFile = TypefaceCompatUtil.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (TypefaceCompatUtil.copyToFile(tempFile, resources, resourceId)) {
                return Typeface.createFromFile(tempFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    /**
     * Returns null for an empty array; otherwise opens the match chosen by selectFont through the
     * content resolver and loads it via createFromStream. An IOException gives null, and finally
     * closes the stream quietly either way.
     */
    public Typeface createFromUris(Context context, FontInfo[] fonts, int style) {
        if (fonts.length < 1) {
            return null;
        }
        FontInfo font = selectFont(style, fonts);
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(font.getUri());
            return createFromStream(context, inputStream);
        } catch (IOException e) {
            return null;
        } finally {
            TypefaceCompatUtil.closeQuietly(inputStream);
        }
    }

    public Typeface createFromStream(Context context, InputStream inputStream) {
        File tempFile = TypefaceCompatUtil.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (TypefaceCompatUtil.copyToFile(tempFile, inputStream)) {
                return Typeface.createFromFile(tempFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    /**
     * Picks the family entry closest to style, returning null when the family has no entries;
     * otherwise loads it through TypefaceLoader.impl and caches a non-null result under a key from
     * resources, resource id, file name and style.
     */
    public Typeface createTypeface(Context context, FontFamilyFilesResourceEntry family, Resources resources, int style) {
        FontFileResourceEntry codeItemClickListener = (FontFileResourceEntry) pickClosest(family.getEntries(), style, new ActionCallback(this, 7));
        if (codeItemClickListener == null) {
            return null;
        }
        Typeface typeface = TypefaceLoader.impl.createFromResources(context, resources, codeItemClickListener.getResourceId(), codeItemClickListener.getFileName(), style);
        if (typeface != null) {
            TypefaceLoader.cache.put(TypefaceLoader.createCacheKey(resources, codeItemClickListener.getResourceId(), codeItemClickListener.getFileName(), 0, style), typeface);
        }
        // Stays 0 unless reflection yields the typeface's native handle; a failed lookup is only
        // logged.
        long nativeInstance = 0;
        if (typeface != null) {
            try {
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number) declaredField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        // Maps the native handle to its family in target, which must be a ConcurrentHashMap such
        // as kind 4 creates; a zero handle is never stored.
        if (nativeInstance != 0) {
            ((ConcurrentHashMap) target).put(nativeInstance, family);
        }
        return typeface;
    }

    /**
     * Accepts only strings starting with data:image whose header before the first comma (character
     * 44) ends in ;base64, and returns the Base64-decoded text after that comma as a stream.
     * Example: data:image/png,xyz has the prefix and a comma but fails the ;base64 test, so it
     * throws.
     */
    public final ByteArrayInputStream decodeDataUrl(String str) {
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        } else if (str.indexOf(44) == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        } else if (str.substring(0, str.indexOf(44)).endsWith(";base64")) {
            return new ByteArrayInputStream(Base64.decode(str.substring(str.indexOf(44) + 1), Base64.DEFAULT));
        } else {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
    }

    /**
     * Scores candidates through a new kind-3 holder, whose getWeight and isItalic read each
     * element as a FontInfo; an empty array yields null.
     */
    public FontInfo selectFont(int flags, FontInfo[] fonts) {
        return (FontInfo) pickClosest(fonts, flags, new TypedHolder(this,3));
    }

    @Override
    public final Object create() {
        JobFactory factory = (JobFactory)target;
        return new Job((JobSource)factory.source, (ObjectPool)factory.pool);
    }

    /**
     * Returns a read-only view of target's set, not a copy, so later additions show through it.
     */
    public final Set snapshot() {
        synchronized(target) {
            return Collections.unmodifiableSet((Set)target);
        }
    }

    /**
     * Takes from the pool under target's lock; poll gives null on an empty queue, and then a new
     * object is made outside the lock.
     */
    public final PooledObject acquire() {
        PooledObject pooled;
        synchronized(target) {
            pooled = ((Queue<PooledObject>) target).poll();
        }

        if (pooled == null) {
            pooled = new PooledObject();
        }

        return pooled;
    }

    /**
     * Keeps at most 10 pooled objects: with 10 already queued, the released one is dropped.
     * acquire and release share target's monitor, so the size check and offer never interleave
     * with a poll.
     */
    public final void release(PooledObject pooled) {
        synchronized(target) {
            if (((Queue<PooledObject>) target).size() < 10) {
                ((Queue<PooledObject>) target).offer(pooled);
            }

        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ((ApiConnection) target).handleConnected();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ((ApiConnection) target).onConnectionSuspended(cause);
    }

    /**
     * The result is set before finish so it is in place when the activity closes.
     */
    public final void finishWithResult() {
        ((AppOpenAdActivity) target).setResult(AppOpenAdActivity.RESULT_OK, new Intent());
        ((AppOpenAdActivity) target).finish();
    }

    /**
     * Advances one page with smooth scrolling. The next index is read from the view passed in, but
     * the move goes to provider.viewPager and happens only while its user input is enabled; true
     * is returned either way.
     */
    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        PagerAccessibilityProvider provider = (PagerAccessibilityProvider) target;
        int currentItem = viewPager2.getCurrentItem() + 1;
        ViewPager2 pager = provider.viewPager;
        if (pager.isUserInputEnabled()) {
            pager.setCurrentItem(currentItem, true);
        }
        return true;
    }

    /**
     * Fills buffer from offset 0 until length bytes are read or the stream ends, returning the
     * count. End of stream before any byte throws EndOfStreamException. Example: length 8 with 5
     * bytes left returns 5, and length 0 returns 0 without reading.
     */
    public final int readFully(int length, byte[] buffer) throws IOException {
        int totalRead = 0;
        int bytesRead = 0;
        while (totalRead < length) {
            bytesRead = ((InputStream)target).read(buffer, totalRead, length - totalRead);
            if (bytesRead == -1) {
                break;
            }
            totalRead += bytesRead;
        }
        if (totalRead == 0 && bytesRead == -1) {
            throw new EndOfStreamException();
        }
        return totalRead;
    }

    @Override
    public final int getWeight(Object o) {
        return ((FontInfo) o).getWeight();
    }

    @Override
    public final boolean isItalic(Object o) {
        return ((FontInfo) o).isItalic();
    }

    /**
     * ByteBuffer.wrap shares the array, so later changes to bytes show through the buffer.
     */
    @Override
    public final Object convert(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }

    /**
     * Reports milliseconds elapsed since startTime to the fragment's latency tracker; startTime
     * must be a System.currentTimeMillis value for the difference to be a duration.
     */
    @Override
    public final void zza(int eventType, long startTime) {
        ((AiFragment)target).latencyTracker.zzd(eventType, System.currentTimeMillis() - startTime);
    }

    @Override
    public final void zzb(int eventType, long startTime, String detail) {
        ((AiFragment)target).latencyTracker.zze(eventType, System.currentTimeMillis() - startTime, detail);
    }

    /**
     * Adopts a nonempty zzb value as the controller's overlayId unless the config flag is set,
     * then reacts to the code: 8152, 8153 and 8155 notify opened, clicked and close; 8157 clears
     * overlayId, listener and showing without notifying; 8160 to 8162 post a failed-to-open event
     * with the code as error to an executor; other codes stop there.
     */
    @Override
    public final void zza(zzfwr event) {
        OverlayController controller = (OverlayController)target;
        // getClass only forces a NullPointerException early when target is null.
        controller.getClass();
        if (!TextUtils.isEmpty(event.zzb())) {
            zzbeg flag = zzbep.zzlx;
            if (!((Boolean)AdsConfig.instance.flags.zza(flag))) {
                controller.overlayId = event.zzb();
            }
        }

        int code = event.zza();
        String eventName;
        // Example: for 8155 the first two != tests hold and the third fails, so eventName becomes
        // onLMDOverlayClose and notifyEvent runs.
        if (code != 8152) {
            if (code != 8153) {
                if (code != 8155) {
                    if (code != 8157) {
                        if (code != 8160 && code != 8161 && code != 8162) {
                            return;
                        }

                        HashMap<String, String> params = new HashMap<>();
                        params.put("error", String.valueOf(event.zza()));
                        zzcci.zze.execute(new OverlayEventTask(controller, "onLMDOverlayFailedToOpen", params));
                        return;
                    }

                    controller.overlayId = null;
                    controller.listener = null;
                    controller.showing = false;
                    return;
                }

                eventName = "onLMDOverlayClose";
            } else {
                eventName = "onLMDOverlayClicked";
            }
        } else {
            eventName = "onLMDOverlayOpened";
        }

        controller.notifyEvent(eventName);
    }

    @Override
    public final void zzb(Object result) {
        ((zzdhx)target).zza((AdResult)result);
    }

    /**
     * Only the message is forwarded, and getMessage may return null.
     */
    @Override
    public final void zza(Throwable error) {
        ((zzdhx)target).zzb(error.getMessage());
    }

    /**
     * After a session timeout, a new session starts at once only if the process is in the
     * foreground; otherwise it waits for the next update.
     */
    public final void checkForeground() {
        ((SessionManager)target).checkOnWorkerThread();
        AnalyticsSettings preferences = ((SessionManager)target).getPreferences();
        ((SessionManager)target).zzb().getClass();
        // The start flag is set before the foreground test, so a background process still gets its
        // session from the next handleSessionUpdate, which starts one whenever the flag is set.
        if (preferences.isSessionTimedOut(System.currentTimeMillis())) {
            ((SessionManager)target).getPreferences().startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                ((SessionManager)target).zzj().debug.log("Detected application was in foreground");
                ((SessionManager)target).zzb().getClass();
                this.startSession(System.currentTimeMillis());
            }
        }

    }

    /**
     * Records activity at timestamp and starts a session when one is due. A timeout sets the start
     * flag and resets the timer; a flag set earlier, for example by checkForeground, is honored
     * too.
     */
    public final void handleSessionUpdate(long timestamp, boolean setCurrent) {
        ((SessionManager)target).checkOnWorkerThread();
        ((SessionManager)target).ensureInitialized();
        if (((SessionManager)target).getPreferences().isSessionTimedOut(timestamp)) {
            ((SessionManager)target).getPreferences().startNewSession.set(true);
            ((SessionManager)target).getTimer().reset();
        }

        ((SessionManager)target).getPreferences().lastActivityTime.set(timestamp);
        if (((SessionManager)target).getPreferences().startNewSession.get()) {
            this.startSession(timestamp);
        }

    }

    /**
     * True only when the runtime has no app id and its logger is loggable at level 3; with an app
     * id it is always false. checkInitialized runs on the logger before isLoggable.
     */
    public final boolean shouldSkipInstall() {
        if (TextUtils.isEmpty(((MeasurementRuntime)target).appId)) {
            AnalyticsLogger logger = ((MeasurementRuntime)target).logger;
            MeasurementRuntime.checkInitialized(logger);
            if (logger.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing while the runtime is disabled. Otherwise the session id is set as the _sid user
     * property and stored, the start flag is cleared so handleSessionUpdate will not start again,
     * and an _s event carries the id.
     */
    public final void startSession(long timestamp) {
        ((SessionManager) target).checkOnWorkerThread();
        if (!((MeasurementRuntime) ((SessionManager) target).environment).isEnabled()) {
            return;
        }
        ((SessionManager) target).getPreferences().lastActivityTime.set(timestamp);
        ((SessionManager) target).zzb().getClass();
        // Used only for the debug log; the session id comes from timestamp, not from this clock.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ((SessionManager) target).zzj().debug.logValue("Session started, time", Long.valueOf(elapsedRealtime));
        // Integer division truncates to whole seconds: 5999 ms gives session id 5.
        long sid = timestamp / 1000;
        ((SessionManager) target).getEventLogger().setUserProperty("auto", "_sid", Long.valueOf(sid), timestamp);
        ((SessionManager) target).getPreferences().sessionId.set(sid);
        ((SessionManager) target).getPreferences().startNewSession.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sid);
        ((SessionManager) target).getEventLogger().logEvent("auto", "_s", bundle, timestamp);
        // A stored nonempty referrer adds an _ssr event carrying it under _ffr, with the same
        // timestamp.
        String referrer = ((SessionManager) target).getPreferences().referrer.get();
        if (!TextUtils.isEmpty(referrer)) {
            Bundle referrerBundle = new Bundle();
            referrerBundle.putString("_ffr", referrer);
            ((SessionManager) target).getEventLogger().logEvent("auto", "_ssr", referrerBundle, timestamp);
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 20:
                return super.toString() + "{fragment=" + (ManagerFragment)target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * The pool methods need kind 15's ArrayDeque, createTypeface needs kind 4's map, and snapshot
     * and describe need a set, which any kind other than 4, 13 and 15 gets.
     */
    public TypedHolder(int kind) {
        type = kind;
        // The backing collection depends on the holder's kind.
        switch (kind) {
            case 4:
                target = new ConcurrentHashMap<>();
                break;
            case 13:
                target = new HashMap<>();
                break;
            case 15:
                target = new ArrayDeque<>();
                break;
            default:
                target = new HashSet();
        }
    }

    public TypedHolder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public TypedHolder(MeasurementRuntime environment) {
        this.type = 28;
        this.target = environment;
    }

    /**
     * A null, empty or longer-than-one-character string gives UNINITIALIZED, so "ab" does;
     * otherwise its single character goes to ConsentParser.fromChar. The status is held as kind
     * 27.
     */
    public static TypedHolder fromString(String str) {
        ConsentStatus status = (TextUtils.isEmpty(str) || str.length() > 1) ? ConsentStatus.UNINITIALIZED : ConsentParser.fromChar(str.charAt(0));
        return new TypedHolder(status, 27);
    }

    // Lower score wins: twice the weight distance, plus one if the italic flag differs.
    public static Object pickClosest(Object[] typeArray, int flags, StyleExtractor fontInfo) {
        // Bit 0 of flags selects weight 700 over 400, bit 1 asks for italic. Example: flags 3
        // wants 700 italic; a 400 italic font scores 600 + 0 and a 700 upright one 0 + 1, so the
        // latter wins.
        int desiredWeight = (flags & 1) == 0 ? 400 : 700;
        boolean desiredItalic = (flags & 2) != 0;
        Object candidate = null;
        int candidateScore = Integer.MAX_VALUE;
        for (Object o : typeArray) {
            int score = Math.abs(fontInfo.getWeight(o) - desiredWeight) * 2 + (fontInfo.isItalic(o) == desiredItalic ? 0 : 1);
            // The null test admits the first element regardless of score; the strict > keeps the
            // earlier element on ties, and an empty array returns null.
            if (candidate == null || candidateScore > score) {
                candidate = o;
                candidateScore = score;
            }
        }
        return candidate;
    }

    /**
     * Kind 8 keeps the group's overlay, not the group itself.
     */
    public TypedHolder(ViewGroup group) {
        this.type = 8;
        this.target = group.getOverlay();
    }

    public TypedHolder(SignInHubActivity activity) {
        type = 24;
        this.target = activity;
    }

    /**
     * Rejects null output before linking; then this wraps out and out.wrapper points back, which
     * writeGroup relies on to pass nested fields to a schema.
     */
    public TypedHolder(CodedOutputStream out) {
        this.type = 6;
        if (out == null) {
            throw new NullPointerException("output");
        } else {
            this.target = out;
            out.wrapper = this;
        }
    }

    public final void writeBool(int fieldNumber, boolean value) {
        ((CodedOutputStream) target).writeBool(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, bytes.ByteSequence value) {
        ((CodedOutputStream) target).writeBytes(fieldNumber, value);
    }

    /**
     * A double goes out as its raw 64-bit pattern in a fixed64 field; raw bits keep NaN payloads
     * unchanged.
     */
    public final void writeDouble(int fieldNumber, double value) {
        ((CodedOutputStream) target).writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeEnum(int fieldNumber, int value) {
        ((CodedOutputStream) target).writeInt32(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) {
        ((CodedOutputStream)this.target).writeFixed32(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) {
        ((CodedOutputStream)this.target).writeFixed64(fieldNumber, value);
    }

    public final void writeFloat(int fieldNumber, float value) {
        ((CodedOutputStream) target).writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Brackets the group's fields between start-group (wire type 3) and end-group (wire type 4)
     * tags of the same field number, writing nested fields through output.wrapper.
     */
    public final void writeGroup(int fieldNumber, MessageSchema schema, Object value) {
        CodedOutputStream output = (CodedOutputStream)this.target;
        Message message = (Message)value;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int value) {
        ((CodedOutputStream) target).writeInt32(fieldNumber, value);
    }

    /**
     * int64 shares the uint64 varint, so a negative value takes the full ten bytes.
     */
    public final void writeInt64(int fieldNumber, long value) {
        ((CodedOutputStream) target).writeUInt64(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, MessageSchema schema, Object value) {
        ((CodedOutputStream)this.target).writeMessage(fieldNumber, (Message)value, schema);
    }

    public final void writeSFixed32(int fieldNumber, int value) {
        ((CodedOutputStream)this.target).writeFixed32(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) {
        ((CodedOutputStream)this.target).writeFixed64(fieldNumber, value);
    }

    /**
     * ZigZag keeps small magnitudes short: value >> 31 is all ones for negatives, so 0, -1, 1, -2
     * map to 0, 1, 2, 3; for -1, -2 ^ -1 = 1.
     */
    public final void writeSInt32(int fieldNumber, int value) {
        ((CodedOutputStream)this.target).writeUInt32(fieldNumber, value << 1 ^ value >> 31);
    }

    public final void writeSInt64(int fieldNumber, long value) {
        ((CodedOutputStream)this.target).writeUInt64(fieldNumber, value << 1 ^ value >> 63);
    }

    public final void writeUInt32(int fieldNumber, int value) {
        ((CodedOutputStream)this.target).writeUInt32(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) {
        ((CodedOutputStream)this.target).writeUInt64(fieldNumber, value);
    }

    /**
     * Kind 12, the paywall's plan listener: the tapped plan becomes the only selected one, and the
     * Continue label and trial text follow it, as PaywallActivity sets them for the default plan.
     */
    @Override
    public final void onPlanClicked(int position) {
        com.billing.activity.PaywallActivity paywall = (com.billing.activity.PaywallActivity) target;
        // position must be a valid index into plans; every flag is rewritten, so only the tapped
        // plan ends up selected.
        for (int i = 0; i < paywall.plans.size(); i++) {
            paywall.plans.get(i).isPlanSelected = i == position;
        }
        com.billing.model.ProductData plan = paywall.selectedProduct = paywall.plans.get(position);
        if (plan.isFreeTrialAvailable) {
            paywall.continueLabel = paywall.getString(com.app.ai.book.summary.R.string.label_3_days_free_trial_button);
            paywall.updateTrialText(plan);
        } else {
            paywall.continueLabel = paywall.getString(com.app.ai.book.summary.R.string.label_continue);
            // Clears the trial text so a trial plan tapped earlier leaves none behind.
            paywall.trialText_ = "";
        }
        // Both refreshes come last, after the label and selection flags are final.
        paywall.updateContinueButton();
        paywall.updatePlansList();
    }
}
