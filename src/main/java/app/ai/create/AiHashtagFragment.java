/*
 * Builds a hashtag-generation prompt from a topic, required key points, and a language chosen from
 * a dropdown or typed into an "other" field. onCreateView inflates the form, takes over the
 * activity's toolbar and submit button, loads the credit count, and fills the language list with
 * its first entry as default. onClick validates the input and redirects non-premium users with
 * zero credits to the premium screen. Otherwise it passes the prompt, mode and topic to
 * openResponseScreen.
 */
package app.ai.create;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import app.obvoro.ObvoRoBaseFragment;
import app.obvoro.FormUtils;
import app.obvoro.LanguageSelectListener;
import app.chat.ui.DropdownAdapter;
import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import appsupport.CreditManager;
import model.OptionItem;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class AiHashtagFragment extends ObvoRoBaseFragment implements View.OnClickListener {
    public View rootView;

    public Toolbar toolbar;
    public AppCompatButton submitButton;

    public TextInputLayout topicLayout;
    public TextInputEditText topicEdit;

    public TextInputEditText keyPointsEdit;

    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageDropdown;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageEdit;

    public CreditManager creditHelper;
    public DropdownAdapter languageAdapter;
    public ArrayList languageList;
    public int mode = 0;
    public String topic = "";
    /**
     * The constructor stores its string in keyPoints, but onCreateView places it in the topic
     * field rather than the key-points field.
     */
    public String keyPoints = "", language = "";
    /**
     * Zero means not yet loaded; onCreateView fills it only while it is 0, and onClick treats 0 as
     * out of credits.
     */
    public int credits = 0;
    /**
     * Reset to true on each click and cleared by any failed required check.
     */
    public boolean valid = true;
    public UserDetail user;
    public PlanDetail plan;

    public AiHashtagFragment() {
    }

    public AiHashtagFragment(String keyPoints,
                           int mode,
                           UserDetail user,
                           PlanDetail plan) {
        this.keyPoints = keyPoints;
        this.mode = mode;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnWriteForMe) {
            // Topic is optional: it is read but never checked, so an empty topic still reaches the
            // prompt.
            topic = FormUtils.getText(topicEdit);
            keyPoints = FormUtils.getText(keyPointsEdit);
            valid = true;
            if (keyPoints.length() == 0) {
                keyPointsEdit.setError("Please provide key points");
                valid = false;
            }

            // An empty other-language entry sets language to "", which the check below turns into
            // a blocking error; the error here only marks the field.
            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                language = FormUtils.getText(otherLanguageEdit);
                if (language.length() == 0) {
                    otherLanguageEdit.setError("Please enter other language here");
                }
            }

            if (language.length() == 0) {
                languageLayout.setError("Please select at least one");
                valid = false;
            }

            // Same credit gate as the other forms: zero credits redirect to premium.
            if (valid) {
                // Premium users bypass the credit check; non-premium users are stopped only when
                // credits is exactly 0.
                if (!user.is_premium) {
                    if (plan!=null) {
                        if (credits == 0) {
                            openPremiumRedirect();
                            return;
                        }
                    } else {
                        if (credits == 0) {
                            openPremiumRedirect();
                            return;
                        }
                    }
                }

                // For example, topic "cafe", key points "coffee" and language "English" give
                // "Generate hashtag for cafe & key points are coffee & keep the language English".
                String msg = "Generate hashtag for " + topic + " & key points are "+keyPoints+" & keep the language " + language;
                // The topic, not the key points, is sent alongside the prompt.
                openResponseScreen(mode, msg, topic);
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_hashtag, container, false);
        creditHelper = new CreditManager(getActivity());
        // Toolbar and button are looked up in the activity, so this fragment becomes the shared
        // button's click listener.
        toolbar = getActivity().findViewById(R.id.toolbar);
        submitButton = getActivity().findViewById(R.id.btnWriteForMe);

        topicLayout = rootView.findViewById(R.id.tilTopic);
        topicEdit = rootView.findViewById(R.id.eTextTopic);

        TextInputLayout keyPointsLayout = rootView.findViewById(R.id.tilKeyPoints);
        keyPointsEdit = rootView.findViewById(R.id.eTextKeyPoints);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageEdit = rootView.findViewById(R.id.eTextOtherLanguage);


        submitButton.setOnClickListener(this);

        toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));
        submitButton.setVisibility(View.VISIBLE);

        // Prefills the topic field with the constructor's string; with the no-argument constructor
        // that string is "".
        topicEdit.setText("" + keyPoints);

        // The topic field's hint is set in code from a string resource.
        topicLayout.setHint(""+getResources().getString(R.string.label_hashtag_for));

        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // Loads credits from CreditManager without a plan, or from plan.available_credit with one,
        // only while no nonzero count is held.
        if (plan==null) {
            if (credits == 0) {
                credits = creditHelper.getCredits();
            }
        } else {
            if (credits==0)
                credits = plan.available_credit;
        }

        String[] lang = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageList = new ArrayList();
        for (int i = 0; i < lang.length; i++) {
            OptionItem option = new OptionItem();
            option.text = lang[i];
            languageList.add(option);
        }
        // Code 10 identifies this form to LanguageSelectListener; the joke form passes 11.
        languageDropdown.setOnItemClickListener(new LanguageSelectListener(this, 10));
        // The first entry is the default, so the resource array must contain at least one item.
        // Passing false keeps setText from filtering the list.
        language = ((OptionItem) languageList.get(0)).text;
        languageDropdown.setText("" + language, false);
        if (languageList != null && languageList.size() > 0) {
            // A previous adapter on this instance is reused and refreshed rather than replaced.
            if (languageAdapter==null) {
                languageAdapter = new DropdownAdapter(getActivity(), languageList);
                languageDropdown.setAdapter(languageAdapter);
            }
            else {
                languageDropdown.setAdapter(languageAdapter);
                languageDropdown.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }

        return rootView;
    }
}
