/*
 * Collects helpers and callbacks for many interfaces on one stateless final class, reached through
 * static instances. The process helpers list the running processes that share the app's uid from
 * ActivityManager and turn each into a builder-made record. They then pick the record whose pid
 * matches the current process, or build one from the platform process name when none matches. The
 * preference helpers read and write a protobuf preferences map, and clear or open
 * SharedPreferences files. The other methods act as an empty map node with no key, no value and
 * size 0, and as a text-direction check, an ASCII status-code parser, a color reader and an
 * encoder registration table. The two `then` overloads are Task continuations: one unwraps a
 * Bundle result or throws, the other drops Bundles that carry a messenger key.
 */
package app.billing;

import a1.m_2;

import a4.y_2;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import bf.b0_2;
import bf.s_2;
import bf.z_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import da.a1_2;
import da.a4_2;
import da.b4_2;
import da.c1_2;
import da.d0_2;
import da.e1_2;
import da.e3_2;
import da.f0_2;
import da.f3_2;
import da.g1_2;
import da.g2_2;
import da.g3_2;
import da.h0_2;
import da.i1_2;
import da.i3_2;
import da.j0_2;
import da.j2;
import da.j3_2;
import da.k1_2;
import da.l0_2;
import da.m1_2;
import da.m2_2;
import da.m3_2;
import da.n0_2;
import da.n2_2;
import da.n_2;
import da.o1_2;
import da.o3_2;
import da.o_2;
import da.p0_2;
import da.p2_2;
import da.p_2;
import da.q0_2;
import da.q1_2;
import da.q2_2;
import da.q_2;
import da.r3_2;
import da.s0_2;
import da.s1_2;
import da.s3_2;
import da.t2_2;
import da.t_2;
import da.u0_2;
import da.u1_2;
import da.u3_2;
import da.u_2;
import da.v3_2;
import da.w0_2;
import da.w1_2;
import da.w2_2;
import da.w_2;
import da.x3_2;
import da.x_2;
import da.y0_2;
import da.y1_2;
import da.z2_2;
import da.z3_2;

import e1.e0_2;
import e1.k0_2;

import i4.j_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import lc.j1_2;

import na.i_2;
import na.k_2;

import o0.l_2;

import oe.b3_2;
import oe.e2_2;

import qe.n6_2;
import qe.r6_2;

import re.v_2;

import tc.r_2;

import v3.i0_2;

public final class ProcessHelper
        implements y_2, m_2, df.g_2, j_2, Continuation, SuccessContinuation,
        j1_2, na.j_2, o0.j_2, e2_2, q1.b_2, n6_2, r6_2, i0_2, OnCompleteListener {

    public static ProcessHelper instance;
    /**
     * The class declares no instance fields, so these static instances differ only by identity and
     * can be shared across threads without coordination.
     */
    public static final ProcessHelper instanceA = new ProcessHelper();
    public static final ProcessHelper instanceB = new ProcessHelper();
    public static final ProcessHelper instanceC = new ProcessHelper();
    public static final ProcessHelper instanceD = new ProcessHelper();
    public static final ProcessHelper instanceE = new ProcessHelper();
    public static final ProcessHelper instanceF = new ProcessHelper();
    public static final ProcessHelper instanceG = new ProcessHelper();
    public static final ProcessHelper instanceH = new ProcessHelper();
    public static final ProcessHelper instanceI = new ProcessHelper();
    public static final ProcessHelper instanceJ = new ProcessHelper();
    public static final ProcessHelper instanceK = new ProcessHelper();
    public static final ProcessHelper instanceM = new ProcessHelper();
    public static final ProcessHelper instanceN = new ProcessHelper();
    public static final ProcessHelper instanceO = new ProcessHelper();
    public static final ProcessHelper instanceP = new ProcessHelper();
    public static final ProcessHelper instanceQ = new ProcessHelper();

    /**
     * Builds a process record through da.j1_2 and lets bits of defaultsMask override the passed
     * values before the builder runs; the record is never marked as the default process.
     */
    public static k1_2 buildProcessInfo(ProcessHelper processHelper, String processName, int pid, int importance, int defaultsMask) {
        // Bit 2 zeroes the pid and bit 4 zeroes the importance; for example getCurrentProcessInfo
        // passes 12 (8|4), so importance becomes 0 and the pid is kept.
        if ((defaultsMask & 2) != 0) {
            pid = 0;
        }
        if ((defaultsMask & 4) != 0) {
            importance = 0;
        }

        processHelper.getClass();
        da.j1_2 builder = new da.j1_2();
        builder.a = processName;
        // Bits 1, 2 and 4 of builder.e record that the name, pid and importance were each assigned
        // before builder.a() is called.
        byte flags = (byte) (builder.e | 1);
        builder.b = pid;
        builder.c = importance;
        builder.e = (byte) (flags | 2 | 4);
        builder.d = false;
        return builder.a();
    }

    /**
     * Returns one record per running process whose uid matches this app's uid, keeping
     * ActivityManager's order.
     */
    public static ArrayList getRunningProcessInfos(Context context) {
        r_2.t(context, "context");
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int myUid = applicationInfo.uid;
        String myProcessName = applicationInfo.processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = null;
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos =
                activityManager != null ? activityManager.getRunningAppProcesses() : null;
        // If the activity service is missing or reports no process list, b0_2.a is iterated in
        // place of the list.
        ArrayList runningProcessesList = z_2.e((Iterable) (runningAppProcessInfos == null ? b0_2.a : runningAppProcessInfos));
        ArrayList filteredList = new ArrayList();
        for (Object candidate : runningProcessesList) {
            // Processes of other apps are dropped here, so the result can be empty but never holds
            // another uid.
            if (((ActivityManager.RunningAppProcessInfo) candidate).uid == myUid) {
                filteredList.add(candidate);
            }
        }
        ArrayList infos = new ArrayList(s_2.c(filteredList));
        for (Object runningAppProcessInfo : filteredList) {
            ActivityManager.RunningAppProcessInfo processInfo = (ActivityManager.RunningAppProcessInfo) runningAppProcessInfo;
            da.j1_2 builder = new da.j1_2();
            String processName = processInfo.processName;
            // A process without a name fails the whole call instead of being skipped.
            if (processName == null) {
                throw new NullPointerException("Null processName");
            }
            builder.a = processName;
            byte flags = (byte) (builder.e | 1);
            int pid = processInfo.pid;
            builder.b = pid;
            builder.e = (byte) (flags | 2);
            int importance = processInfo.importance;
            builder.c = importance;
            // A process counts as the default one only when its name equals the app's configured
            // processName.
            boolean isDefaultProcess = r_2.b(processName, myProcessName);
            builder.e |= 4;
            builder.d = isDefaultProcess;
            infos.add(builder.a());
        }
        return infos;
    }

    /**
     * Each storeKey gets its own preferences file, named by appending the key to a fixed prefix;
     * mode 0 is Context.MODE_PRIVATE.
     */
    public static SharedPreferences getBrowserSignInPrefs(Context context, String storeKey) {
        return context.getSharedPreferences(String.format("com.google.firebase.auth.internal.browserSignInSessionStore.%s", storeKey), 0);
    }

    /**
     * Removes every key through a single editor, so an empty preferences file still gets an apply
     * with no changes.
     */
    public static void clearPreferences(SharedPreferences sharedPreferences) {
        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        Set keys = sharedPreferences.getAll().keySet();
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            editor.remove(key);
        }
        // apply() commits in memory at once and writes to disk in the background, unlike commit(),
        // which blocks.
        editor.apply();
    }

    @Override
    public na.j_2 a() {
        return this;
    }

    @Override
    public na.j_2 b(Object key, Object value, Comparator comparator) {
        return new k_2(key, value);
    }

    @Override
    public void c(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }

    // Classifies the text by its first strong directional character: 0, 1, or 2 if none was found.
    @Override
    public int d(CharSequence charSequence, int length) {
        // Scans the first length characters and stops at the first one that sets result to 0 or 1.
        // Characters that leave result at 2 are skipped.
        int end = 0 + length;
        int result = 2;
        for (int index = 0; index < end && result == 2; index++) {
            int directionality = Character.getDirectionality(charSequence.charAt(index));
            l_2 textDirection = o0.m_2.a;
            // Character directionality 1 and 2 (right-to-left, Arabic) and 16, 17 (right-to-left
            // embedding and override) give 0.
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    result = 0;
                    continue;
                }
                switch (directionality) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        result = 0;
                        continue;
                    default:
                        result = 2;
                        continue;
                }
            }
            // Reached for directionality 0 (left-to-right), and for 14 and 15 (left-to-right
            // embedding and override), because their case breaks out of the switch. Example: "a"
            // gives 1; "1a" gives 1, because the digit hits the default case and scanning goes on.
            result = 1;
        }
        return result;
    }

    @Override
    public byte[] e(Serializable serializable) {
        return ((b3_2) (Object) serializable).a.b;
    }

    @Override
    public void f(a4.k_2 result, List list) {
    }

    @Override
    public na.j_2 g(Object key, Comparator comparator) {
        return this;
    }

    @Override
    public Object getKey() {
        return null;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public boolean h() {
        return false;
    }

    // Parses a one- or two-digit ASCII status code; anything else maps to an "Unknown code" status.
    @Override
    public Object i(byte[] bytes) {
        // Accepts one or two ASCII digits ('0' is 48, '9' is 57) and uses the number as an index
        // into b3_2.d.
        int index = 0;
        b3_2 status;
        // The single byte "0" is special-cased to b3_2.e without indexing the list.
        if (bytes.length == 1 && bytes[0] == 48) {
            status = b3_2.e;
        } else {
            int length = bytes.length;
            parse:
            {
                int tens;
                if (length != 1) {
                    if (length != 2) {
                        break parse;
                    }
                    byte first = bytes[0];
                    if (first < 48 || first > 57) {
                        break parse;
                    }
                    // For "12" the tens digit gives 10, the index moves to 1, and the second digit
                    // adds 2, giving code 12.
                    tens = 0 + (first - 48) * 10;
                    index = 1;
                } else {
                    tens = 0;
                }
                byte digit = bytes[index];
                if (digit >= 48 && digit <= 57) {
                    int code = (digit - 48) + tens;
                    List list = b3_2.d;
                    // A code at or beyond the list size, a non-digit byte, or a length other than
                    // 1 or 2 all fall through to the unknown-code status below.
                    if (code < list.size()) {
                        return (b3_2) list.get(code);
                    }
                }
            }
            // The raw bytes are decoded with the e9.e_2.a charset and appended to the description
            // given to b3_2.g.
            String str = new String(bytes, e9.e_2.a);
            status = b3_2.g.g("Unknown code ".concat(str));
        }
        return status;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public na.j_2 j() {
        return this;
    }

    @Override
    public na.j_2 k() {
        return this;
    }

    @Override
    public na.j_2 l(i_2 state, na.l_2 first, na.l_2 second) {
        return this;
    }

    // Reads a color from an array or a plain number sequence; components in 0..1 are scaled to 0..255.
    @Override
    public Object m(w3.c_2 reader, float scale) throws w3.b_2 {
        // Reads three numbers as red, green and blue, plus an optional fourth as alpha. When the
        // reader reports kind 1, it consumes the surrounding begin and end markers; the scale
        // argument is not used.
        boolean isArray = reader.d0() == 1;
        if (isArray) {
            reader.a();
        }
        double red = reader.S();
        double green = reader.S();
        double blue = reader.S();
        double alpha;
        // Alpha is read only when the next token reports kind 7; otherwise it defaults to 1.0,
        // which the scaling below turns into 255.
        if (reader.d0() == 7) {
            alpha = reader.S();
        } else {
            alpha = 1.0d;
        }
        if (isArray) {
            reader.e();
        }
        // Scaling happens only when all three color components are at most 1. For example (0.5,
        // 0.2, 1.0) with no alpha gives argb(255, 127, 51, 255), while (200, 0.5, 0) is left
        // unscaled and truncates to (200, 0, 0).
        if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
            red *= 255.0d;
            green *= 255.0d;
            blue *= 255.0d;
            if (alpha <= 1.0d) {
                alpha *= 255.0d;
            }
        }
        return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
    }

    @Override
    public na.j_2 n() {
        return this;
    }

    public v_2 createBuffer(int size) {
        // Clamps the size to 4096..1048576 bytes: a request of 100 gets 4096, and one of 5,000,000
        // gets 1048576.
        int bufferSize = Math.min(1048576, Math.max(4096, size));
        return new v_2(new gg.k_2(), bufferSize);
    }

    @Override
    public void onComplete(Task task) {
    }

    public void registerEncoders(ra.a_2 config) {
        sa.d_2 registry = (sa.d_2) config;
        // Registers each encoder for two classes in consecutive pairs, so a change to one
        // encoder's mapping usually needs both lines updated.
        registry.a(b4_2.class, da.d_2.a);
        registry.a(da.b0_2.class, da.d_2.a);
        registry.a(a4_2.class, da.j_2.a);
        registry.a(n0_2.class, da.j_2.a);
        registry.a(q2_2.class, da.g_2.a);
        registry.a(p0_2.class, da.g_2.a);
        registry.a(p2_2.class, da.h_2.a);
        registry.a(q0_2.class, da.h_2.a);
        registry.a(z3_2.class, da.z_2.a);
        registry.a(y1_2.class, da.z_2.a);
        registry.a(x3_2.class, da.y_2.a);
        registry.a(w1_2.class, da.y_2.a);
        registry.a(t2_2.class, da.i_2.a);
        registry.a(s0_2.class, da.i_2.a);
        registry.a(v3_2.class, t_2.a);
        registry.a(u0_2.class, t_2.a);
        registry.a(j3_2.class, da.k_2.a);
        registry.a(w0_2.class, da.k_2.a);
        registry.a(g3_2.class, da.m_2.a);
        registry.a(y0_2.class, da.m_2.a);
        registry.a(f3_2.class, p_2.a);
        registry.a(g1_2.class, p_2.a);
        registry.a(e3_2.class, q_2.a);
        registry.a(i1_2.class, q_2.a);
        registry.a(z2_2.class, n_2.a);
        registry.a(c1_2.class, n_2.a);
        registry.a(g2_2.class, da.b_2.a);
        registry.a(d0_2.class, da.b_2.a);
        registry.a(da.e2_2.class, da.a_2.a);
        registry.a(f0_2.class, da.a_2.a);
        registry.a(da.b3_2.class, o_2.a);
        registry.a(e1_2.class, o_2.a);
        registry.a(w2_2.class, da.l_2.a);
        registry.a(a1_2.class, da.l_2.a);
        registry.a(j2.class, da.c_2.a);
        registry.a(h0_2.class, da.c_2.a);
        registry.a(i3_2.class, da.r_2.a);
        registry.a(k1_2.class, da.r_2.a);
        registry.a(m3_2.class, da.s_2.a);
        registry.a(m1_2.class, da.s_2.a);
        registry.a(o3_2.class, u_2.a);
        registry.a(o1_2.class, u_2.a);
        registry.a(u3_2.class, x_2.a);
        registry.a(u1_2.class, x_2.a);
        registry.a(s3_2.class, da.v_2.a);
        registry.a(q1_2.class, da.v_2.a);
        registry.a(r3_2.class, w_2.a);
        registry.a(s1_2.class, w_2.a);
        registry.a(n2_2.class, da.e_2.a);
        registry.a(j0_2.class, da.e_2.a);
        registry.a(m2_2.class, da.f_2.a);
        registry.a(l0_2.class, da.f_2.a);
    }

    public long currentNanos() {
        // The result is wall-clock time with only millisecond resolution, so it is not monotonic
        // and its last six digits are always zero.
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }

    @Override
    public int size() {
        return 0;
    }

    /**
     * Finds this process's record by pid among the same-uid processes, and builds a fallback
     * record when the list has no match.
     */
    public i3_2 getCurrentProcessInfo(Context context) {
        r_2.t(context, "context");
        int pid = android.os.Process.myPid();
        ArrayList runningProcessInfos = getRunningProcessInfos(context);
        Iterator it = runningProcessInfos.iterator();
        Object match;
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (((i3_2) match).b() == pid) {
                break;
            }
        }
        i3_2 processInfo = (i3_2) match;
        // With no match, the name comes from Process.myProcessName on API 33 and later, or from
        // Application.getProcessName on API 28 to 32 (null becomes ""). Older versions get "".
        if (processInfo == null) {
            int sdkInt = Build.VERSION.SDK_INT;
            String processName;
            if (sdkInt >= 33) {
                processName = android.os.Process.myProcessName();
            } else if (sdkInt >= 28) {
                processName = Application.getProcessName();
                if (processName == null) {
                    processName = "";
                }
            } else {
                processName = "";
            }
            // Mask 12 keeps the real pid but forces importance to 0.
            processInfo = buildProcessInfo(this, processName, pid, 0, 12);
        }
        return processInfo;
    }

    @Override
    public Task then(Object result) {
        boolean fromMessenger;
        Bundle bundle = (Bundle) result;
        int unused = k7.c_2.h;
        // A Bundle holding the "google.messenger" key is replaced by null, so callers receive a
        // completed task with a null result for it.
        if (bundle != null && bundle.containsKey("google.messenger")) {
            fromMessenger = true;
        } else {
            fromMessenger = false;
        }
        if (fromMessenger) {
            bundle = null;
        }
        return Tasks.forResult(bundle);
    }

    /**
     * Parses a protobuf preferences map from the stream and converts each entry into a typed key
     * and value, keeping the map's iteration order.
     */
    public d1.a_2 readPreferences(FileInputStream fileInputStream) throws a1.a_2 {
        c1.h_2 preferencesProto;
        Object prefValue;
        c1.e_2.a.getClass();
        try {
            preferencesProto = c1.h_2.t(fileInputStream);
        } catch (e1.n0_2 e) {
            // A malformed proto is surfaced as a1.a_2, keeping the parse error as the cause.
            throw new a1.a_2("Unable to parse preferences proto.", e);
        }
        d1.e_2[] pairs = new d1.e_2[0];
        d1.a_2 mutablePreferences = new d1.a_2(null, false, 1, null);
        mutablePreferences.c();
        for (d1.e_2 pair : pairs) {
            d1.d_2 pairKey = pair.a;
            Object pairValue = pair.b;
            mutablePreferences.d(pairKey, pairValue);
        }
        Map preferencesMap = preferencesProto.r();
        r_2.s(preferencesMap, "preferencesProto.preferencesMap");
        for (Map.Entry entry : (Set<Map.Entry>) preferencesMap.entrySet()) {
            String name = (String) entry.getKey();
            c1.l_2 value = (c1.l_2) entry.getValue();
            r_2.s(name, "name");
            r_2.s(value, "value");
            // A value case of 0 fails the whole read, so a single bad entry discards every
            // preference.
            int valueCase = value.F();
            if (valueCase != 0) {
                d1.d_2 prefKey = null;
                // Each valid entry's key is built from the entry name, and its value comes from
                // the accessor chosen by the case table. The string-set case converts the proto
                // string list through z_2.o.
                switch (d1.h_2.a[y.e_2.d(valueCase)]) {
                    case 1:
                        prefKey = new d1.d_2(name);
                        prefValue = value.x();
                        break;
                    case 2:
                        prefKey = new d1.d_2(name);
                        prefValue = value.A();
                        break;
                    case 3:
                        prefKey = new d1.d_2(name);
                        prefValue = value.z();
                        break;
                    case 4:
                        prefKey = new d1.d_2(name);
                        prefValue = value.B();
                        break;
                    case 5:
                        prefKey = new d1.d_2(name);
                        prefValue = value.C();
                        break;
                    case 6:
                        prefKey = new d1.d_2(name);
                        prefValue = value.D();
                        r_2.s(prefValue, "value.string");
                        break;
                    case 7:
                        prefKey = new d1.d_2(name);
                        k0_2 strings = value.E().s();
                        r_2.s(strings, "value.stringSet.stringsList");
                        prefValue = z_2.o(strings);
                        break;
                    case 8:
                        // An entry whose case maps to 8 is rejected just like a null case.
                        throw new a1.a_2("Value not set.", null);
                    default:
                        throw new af.g_2();
                }
                mutablePreferences.d(prefKey, prefValue);
            } else {
                throw new a1.a_2("Value case is null.", null);
            }
        }
        // Copies the collected entries into a new LinkedHashMap, so later changes to
        // mutablePreferences do not reach the returned object.
        return new d1.a_2(new LinkedHashMap(mutablePreferences.a()), true);
    }

    /**
     * Converts each preference into a proto value by its Java type, collects them into one
     * preferences message, and writes it to outputStream.
     */
    public void writePreferences(Object preferences, a1.u_2 outputStream) {
        Map map = ((d1.f_2) preferences).a();
        e0_2 preferencesBuilder = c1.h_2.s();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            d1.d_2 key = (d1.d_2) entry.getKey();
            Object value = entry.getValue();
            String name = key.a;
            e0_2 valueBuilder;
            // Type checks run in the order Boolean, Float, Double, Integer, Long, String, Set. A
            // Float is therefore stored with the float setter, never widened to double.
            if (value instanceof Boolean) {
                valueBuilder = c1.l_2.G();
                boolean booleanValue = ((Boolean) value).booleanValue();
                valueBuilder.h();
                c1.l_2.u((c1.l_2) valueBuilder.b, booleanValue);
            } else if (value instanceof Float) {
                valueBuilder = c1.l_2.G();
                float floatValue = ((Number) value).floatValue();
                valueBuilder.h();
                c1.l_2.v((c1.l_2) valueBuilder.b, floatValue);
            } else if (value instanceof Double) {
                valueBuilder = c1.l_2.G();
                double doubleValue = ((Number) value).doubleValue();
                valueBuilder.h();
                c1.l_2.s((c1.l_2) valueBuilder.b, doubleValue);
            } else if (value instanceof Integer) {
                valueBuilder = c1.l_2.G();
                int intValue = ((Number) value).intValue();
                valueBuilder.h();
                c1.l_2.w((c1.l_2) valueBuilder.b, intValue);
            } else if (value instanceof Long) {
                valueBuilder = c1.l_2.G();
                long longValue = ((Number) value).longValue();
                valueBuilder.h();
                c1.l_2.p((c1.l_2) valueBuilder.b, longValue);
            } else if (value instanceof String) {
                valueBuilder = c1.l_2.G();
                String stringValue = (String) value;
                valueBuilder.h();
                c1.l_2.q((c1.l_2) valueBuilder.b, stringValue);
            } else {
                if (!(value instanceof Set)) {
                    // Any other type stops the write with IllegalStateException naming the class,
                    // before anything is written to the stream.
                    throw new IllegalStateException(r_2.M(value.getClass().getName(), "PreferencesSerializer does not support type: "));
                }
                valueBuilder = c1.l_2.G();
                c1.i_2 stringSetBuilder = c1.j_2.t();
                Set<String> set = (Set) value;
                stringSetBuilder.h();
                c1.j_2.q((c1.j_2) stringSetBuilder.b, set);
                valueBuilder.h();
                c1.l_2.r((c1.l_2) valueBuilder.b, stringSetBuilder);
            }
            c1.l_2 protoValue = (c1.l_2) valueBuilder.f();
            preferencesBuilder.h();
            // Entries are keyed by name, so two keys with equal names would leave only the later
            // value.
            c1.h_2.q((c1.h_2) preferencesBuilder.b).put(name, protoValue);
        }
        e1.i0_2 proto = (c1.h_2) preferencesBuilder.f();
        int serializedSize = proto.j();
        Logger logger = e1.t_2.b;
        // The output buffer matches the message size but is capped at 4096 bytes: a 200-byte
        // message gets 200, a 10,000-byte one gets 4096.
        if (serializedSize > 4096) {
            serializedSize = 4096;
        }
        e1.s_2 output = new e1.s_2(outputStream, serializedSize);
        proto.o(output);
        // Bytes still buffered after writing are flushed only when output.f is positive.
        if (output.f > 0) {
            output.b0();
        }
    }

    @Override
    public Object then(Task task) throws IOException {
        // Passes a successful task's Bundle through unchanged.
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.getException())));
        }
        // Any failure, including cancellation, becomes an IOException with message
        // SERVICE_NOT_AVAILABLE and the task's exception as cause. Debug logging under tag "Rpc"
        // happens only when that level (3) is enabled.
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
}
