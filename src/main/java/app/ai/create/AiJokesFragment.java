/*
 * Builds a joke prompt from required key points and a language picked from a dropdown or typed
 * into an "other" field. onCreateView inflates the form, binds the activity's toolbar and submit
 * button, picks a toolbar title by mode, loads the credit count, and fills the language list with
 * its first entry as default. onClick validates both inputs and sends non-premium users with zero
 * credits to the premium screen. Otherwise it hands the prompt, mode and topic to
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

public class AiJokesFragment extends ObvoRoBaseFragment implements View.OnClickListener {
    public View rootView;

    public Toolbar toolbar;
    public AppCompatButton submitButton;

    public TextInputEditText keyPointsEdit;

    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageDropdown;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageEdit;

    public CreditManager creditHelper;
    public DropdownAdapter languageAdapter;
    public ArrayList languageList;
    /**
     * Chooses the toolbar title in onCreateView and is passed through unchanged to
     * openResponseScreen.
     */
    public int mode = 0;
    public String topic = "", language = "";
    /**
     * Zero means not loaded yet; onCreateView fills it only while it is 0, and onClick treats 0 as
     * no credits.
     */
    public int credits = 0;
    public boolean valid = true;
    public UserDetail user;
    public PlanDetail plan;

    public AiJokesFragment() {
    }

    public AiJokesFragment(String topic,
                           int mode,
                           UserDetail user,
                           PlanDetail plan) {
        this.topic = topic;
        this.mode = mode;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnWriteForMe) {
            // The key-points text doubles as the topic and is required.
            topic = FormUtils.getText(keyPointsEdit);
            valid = true;
            if (topic.length() == 0) {
                keyPointsEdit.setError("Please provide key points");
                valid = false;
            }

            // Other-language text replaces the dropdown value only while its layout is visible. If
            // it is empty, the check below blocks the request, while this error just marks the
            // field.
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

            // With zero credits, whether or not there is a plan, the premium redirect opens.
            if (valid) {
                // Premium users skip the credit check; credits is the count loaded in
                // onCreateView.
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
                // For example, topic "cats" and language "English" give "Write a Joke on cats &
                // keep the language English".
                String msg = "Write a Joke on " + topic + " & keep the language " + language;

                openResponseScreen(mode, msg, topic);
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_jokes, container, false);
        creditHelper = new CreditManager(getActivity());
        toolbar = getActivity().findViewById(R.id.toolbar);
        // The submit button belongs to the hosting activity, so setting this fragment as its
        // listener replaces any earlier form's listener.
        submitButton = getActivity().findViewById(R.id.btnWriteForMe);
        TextInputLayout topicLayout = rootView.findViewById(R.id.tilKeyPoints);
        keyPointsEdit = rootView.findViewById(R.id.eTextKeyPoints);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageEdit = rootView.findViewById(R.id.eTextOtherLanguage);


        submitButton.setOnClickListener(this);

        // Only modes 0, 5 and 6 set a title; any other mode leaves the toolbar's current title
        // unchanged.
        switch (mode) {
            case 0:
                toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));
                break;

            case 5:
                toolbar.setTitle("" + getResources().getString(R.string.label_create_outline));
                break;

            case 6:
                toolbar.setTitle("" + getResources().getString(R.string.label_plot_twist_gen));
                break;
        }
        submitButton.setVisibility(View.VISIBLE);

        // Prefills key points with the constructor topic, which is "" after the no-argument
        // constructor.
        keyPointsEdit.setText("" + topic);

        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // Credits come from CreditManager without a plan or from plan.available_credit with one,
        // and only while the count is still 0.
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
        // Code 11 identifies this form to LanguageSelectListener; the hashtag form uses 10.
        languageDropdown.setOnItemClickListener(new LanguageSelectListener(this, 11));
        // The first entry becomes the default, so the resource array needs at least one item.
        // Passing false keeps setText from filtering.
        language = ((OptionItem) languageList.get(0)).text;
        languageDropdown.setText("" + language, false);
        if (languageList != null && languageList.size() > 0) {
            // An adapter from an earlier view of this instance is reused and refreshed instead of
            // recreated.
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
