/*
 * Static helpers for Android screens: parsing a JSON string into a given class with Gson, reading
 * the app version and current date or time as text, choosing a subscription plan list from a
 * SubDataResp, reading a JSON asset, and opening a messaging URL for feedback. Each method takes
 * the Activity it needs as a parameter, and apart from sendFeedback delegating to openWhatsApp the
 * methods do not call one another. No call order is required between them.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.app.ai.book.summary.R;
import com.billing.model.remoteConfig.PlanDetailsData;
import com.billing.model.remoteConfig.SubDataResp;

import common.DataCache;
import dialog.LoadingDialog;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import listener.WriteItemClickListener;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

/**
 * Static helpers; progressDialog and dataCache are shared static fields that any caller can read or
 * replace.
 */
public final class AppUtils {

    public static LoadingDialog progressDialog;
    public static DataCache dataCache;

    /**
     * Returns null for a null or empty string, otherwise the parsed value cast to classOfT; syntax
     * errors and trailing text raise JsonSyntaxException.
     */
    public static <T> T fromJson(Class classOfT, String str) {
        Object object;
        // A fresh Gson is built on each call and asked for the adapter matching the raw class held
        // in the TypeToken.
        Gson gson = new Gson();
        TypeToken ofFirstClass = TypeToken.get(classOfT);
        if (str == null) {
            object = null;
        } else {
            StringReader stringReader = new StringReader(str);
            JsonReader jsonReader = new JsonReader(stringReader);
            // The reader's lenient flag is forced on for this read and restored in the finally block.
            boolean oldLenient = jsonReader.isLenient();
            // isEmpty stays true only if the first peek hits end of input, so a blank document
            // maps to null while an EOF inside a value, as in "{", becomes a JsonSyntaxException.
            boolean isEmpty = true;
            // Lenient mode lets Gson accept relaxed syntax, such as unquoted names or
            // single-quoted strings, for this read.
            jsonReader.setLenient(true);
            try {
                jsonReader.peek();
                isEmpty = false;
                object = gson.getAdapter(ofFirstClass).read(jsonReader);
            } catch (EOFException e) {
                if (isEmpty) {
                    object = null;
                } else {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                throw new AssertionError("AssertionError (GSON 2.10.1): " + e.getMessage(), e);
            } finally {
                jsonReader.setLenient(oldLenient);
            }
            if (object != null) {
                try {
                    // Any token other than END_DOCUMENT after the value means unread text remains;
                    // a null result skips this check.
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        // Primitive classes cannot cast objects, so their wrapper types are used.
        if (classOfT == int.class) {
            classOfT = Integer.class;
        } else if (classOfT == float.class) {
            classOfT = Float.class;
        } else if (classOfT == byte.class) {
            classOfT = Byte.class;
        } else if (classOfT == double.class) {
            classOfT = Double.class;
        } else if (classOfT == long.class) {
            classOfT = Long.class;
        } else if (classOfT == char.class) {
            classOfT = Character.class;
        } else if (classOfT == boolean.class) {
            classOfT = Boolean.class;
        } else if (classOfT == short.class) {
            classOfT = Short.class;
        } else if (classOfT == void.class) {
            classOfT = Void.class;
        }
        // Class.cast lets null through and throws ClassCastException on a type mismatch. Example:
        // fromJson(int.class, "5") gets Integer 5 from the int adapter, classOfT becomes
        // Integer.class, and the cast succeeds.
        return (T) classOfT.cast(object);
    }

    public static String getVersionName(Activity activity) {
        try {
            // Reads versionName for this app's own package from PackageManager, passing no flags.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The caller receives a non-null String even when the package lookup fails.
            return "";
        }
    }

    public static String getCurrentDate() {
        // Formats the moment of the call as a two-digit day, an abbreviated month name and a
        // four-digit year joined by hyphens; the month text follows the device's default locale.
        Date date = Calendar.getInstance().getTime();
        // A new SimpleDateFormat is created on every call because its instances hold mutable
        // parsing state and are not meant to be shared between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String getCurrentTime() {
        // Uses the 24-hour clock with two-digit hours, minutes and seconds, and likewise builds a
        // new formatter per call.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return timeFormat.format(new Date());
    }

    /**
     * Chooses one plan_details list from subDataResp through two tests: the account_name string
     * resource selects one of two keyword chains, and within that chain the first keyword for
     * which stringContains passes on the app_name resource selects the field. The chosen list is
     * returned as is, not copied. A new empty list comes back when the account name matches
     * neither value, when subDataResp is null, or when no keyword passes.
     */
    public static ArrayList getPlanDetails(Activity activity, SubDataResp subDataResp) {

        ArrayList<PlanDetailsData> arrayList = new ArrayList<>();

        if (activity.getResources().getString(R.string.account_name).equals("conquer-apps")) {

            arrayList = new ArrayList<>();
            if (subDataResp != null) {

                // Order matters because keywords overlap: "ai art prompt" is tested before
                // "prompt", so an app name containing both picks app_ai_art_prompt rather than
                // app_ai_prompt.
                if (WriteItemClickListener.stringContains(activity, R.string.app_name, "book summary")) {
                    arrayList = subDataResp.app_ai_book_summary.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "ai art prompt")) {
                    arrayList = subDataResp.app_ai_art_prompt.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "ai advisor")) {
                    arrayList = subDataResp.app_ai_advisor.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "ai question")) {
                    arrayList = subDataResp.app_ai_question.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "e-book")) {
                    arrayList = subDataResp.app_ai_ebook.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "novel")) {
                    arrayList = subDataResp.app_ai_novel.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "proposal")) {
                    arrayList = subDataResp.app_ai_proposal.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "story")) {
                    arrayList = subDataResp.app_ai_story.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "script")) {
                    arrayList = subDataResp.app_ai_script.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "poetry")) {
                    arrayList = subDataResp.app_ai_poetry.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "code")) {
                    arrayList = subDataResp.app_ai_code.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "cover")) {
                    arrayList = subDataResp.app_ai_cover_letter.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "description")) {
                    arrayList = subDataResp.app_ai_description.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "prompt")) {
                    arrayList = subDataResp.app_ai_prompt.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "dream")) {
                    arrayList = subDataResp.app_ai_dream.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "jokes")) {
                    arrayList = subDataResp.app_ai_joke.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "newsletter")) {
                    arrayList = subDataResp.app_ai_newsletter.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "rewrite")) {
                    arrayList = subDataResp.app_ai_rewrite.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "blog")) {
                    arrayList = subDataResp.app_ai_blog.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "ai academic")) {
                    arrayList = subDataResp.app_ai_academic.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "email")) {
                    arrayList = subDataResp.app_cp_ai_email.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "course")) {
                    arrayList = subDataResp.app_ai_course.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "prayer")) {
                    arrayList = subDataResp.app_ai_prayer.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "message")) {
                    arrayList = subDataResp.app_ai_message.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "content")) {
                    arrayList = subDataResp.app_ai_social_content.plan_details;
                }
            }

        } else if (activity.getResources().getString(R.string.account_name).equals("speed-apps")) {

            arrayList = new ArrayList<>();
            if (subDataResp != null) {

                // Here "assistant" precedes "legal", so a name containing both yields
                // app_ai_legal_assistant; likewise "email reply" precedes "email" so that
                // app_ai_email_reply can be reached.
                if (WriteItemClickListener.stringContains(activity, R.string.app_name, "ai academic")) {
                    arrayList = subDataResp.app_ai_academic.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "assistant")) {
                    arrayList = subDataResp.app_ai_legal_assistant.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "legal")) {
                    arrayList = subDataResp.app_ai_legal_doc.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "lyric")) {
                    arrayList = subDataResp.app_ai_lyric.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "e-book")) {
                    arrayList = subDataResp.app_ai_ebook.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "story")) {
                    arrayList = subDataResp.app_ai_story.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "novel")) {
                    arrayList = subDataResp.app_ai_novel.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "paragraph")) {
                    arrayList = subDataResp.app_ai_paragraph.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "bio")) {
                    arrayList = subDataResp.app_ai_bio.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "blog")) {
                    arrayList = subDataResp.app_ai_blog.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "email reply")) {
                    arrayList = subDataResp.app_ai_email_reply.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "email")) {
                    arrayList = subDataResp.app_ai_email.plan_details;
                } else if (WriteItemClickListener.stringContains(activity, R.string.app_name, "quote")) {
                    arrayList = subDataResp.app_ai_quote.plan_details;
                }
            }
        }

        return arrayList;
    }

    public static String readAssetFile(Activity activity, String filePath) {
        try {
            // The .json extension is always appended, so callers pass the asset path without it;
            // for example, "plans" opens plans.json.
            filePath += ".json";
            InputStream inputStream = activity.getAssets().open(filePath);
            // The buffer is sized from available() and filled by a single read call before the
            // bytes are decoded as UTF-8.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // Returns null when the asset cannot be opened or read, so callers must check the
            // result before parsing it.
            return null;
        }
    }

    public static void sendFeedback(AppCompatActivity activity) {
        // Feedback goes only through openWhatsApp; no other channel is tried.
        openWhatsApp(activity);
    }

    public static void openWhatsApp(AppCompatActivity activity) {
        String contact = "5550100100";

        // An ACTION_VIEW intent on an https URL lets the system choose a browser or any app
        // registered for that link.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        // The fixed contact number is appended unchanged as the phone query parameter.
        String url = "https://api.whatsapp.com/send?phone=" + contact;
        sendIntent.setData(Uri.parse(url));
        // No resolve check comes before startActivity, so if nothing can handle the URL, Android
        // throws ActivityNotFoundException to the caller.
        activity.startActivity(sendIntent);
    }
}
