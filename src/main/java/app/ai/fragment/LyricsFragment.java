/*
 * Drives the lyrics form inside a host activity that owns the toolbar and the shared submit
 * button. onCreateView runs first. It binds the views and claims the button's click listener. It
 * also loads the credit balance once and makes the first genre and language entries the defaults.
 * onClick then reads the fields, prefers the free-text "other" fields when they are visible, and
 * validates everything in one pass. After the credit check for non-premium users, it launches the
 * response activity. The genre, language and credit fields are shared with the dropdown listener
 * and persist when onCreateView runs again on the same instance.
 */
package app.ai.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.main.google.activity.AIRespActivity;

import app.obvoro.ObvoRoBaseFragment;
import app.obvoro.FormUtils;
import app.chat.ui.DropdownAdapter;
import appsupport.Analytics;
import appsupport.CreditManager;
import androidx.core.content.ContextCompat;
import model.OptionItem;
import app.navigation.ActivityNavigator;

import java.util.ArrayList;

/**
 * Form screen that collects key points, a genre and a language, then builds a lyrics prompt and
 * opens AIRespActivity with it. Genre and language picks arrive through DropdownItemClickListener,
 * which writes back into the public fields here.
 */
public class LyricsFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton submitButton;
    public TextInputEditText keyPointsInput;

    public AutoCompleteTextView genreInput;
    public TextInputLayout genreLayout;
    public TextInputLayout otherGenreLayout;
    public TextInputEditText otherGenreInput;

    public AutoCompleteTextView languageInput;
    public TextInputLayout languageLayout;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;

    public CreditManager creditManager;

    public int type = 0;
    public String subject = "";
    public DropdownAdapter genreAdapter;
    public ArrayList<OptionItem> genreOptions;

    public String genre = "";
    public String language = "";

    /**
     * Cached balance that onCreateView fills only while it is still 0. A nonzero value loaded
     * earlier on this instance survives view recreation, and onClick never changes it.
     */
    public int credit = 0;

    public DropdownAdapter languageAdapter;
    public ArrayList<OptionItem> languageOptions;
    public boolean valid = true;
    /**
     * Must be non-null by the time a valid form is submitted, because onClick reads is_premium
     * from it; only the four-argument constructor sets it.
     */
    public UserDetail userDetail3;
    /**
     * Optional. When it is null the credit comes from CreditManager, otherwise from the plan's
     * available_credit.
     */
    public PlanDetail planDetail;

    public LyricsFragment(String subject, int type, UserDetail userDetail, PlanDetail pd) {
        this.subject = subject;
        this.type = type;
        this.userDetail3 = userDetail;
        this.planDetail = pd;
    }

    /**
     * Leaves subject empty, type 0, and both the user and the plan null.
     */
    public LyricsFragment() {
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_lyric, container, false);
        creditManager = new CreditManager(getActivity());
        // The toolbar and the submit button are looked up in the host activity rather than in
        // rootView, so the activity layout must contain both ids. Registering this fragment as the
        // button's listener replaces whatever listener it had before, so the most recently created
        // form handles the clicks.
        toolbar = getActivity().findViewById(R.id.toolbar);
        submitButton = getActivity().findViewById(R.id.btnWriteForMe);
        TextInputLayout tilKeyPoints = rootView.findViewById(R.id.tilKeyPoints);
        keyPointsInput = rootView.findViewById(R.id.eTextKeyPoints);
        genreLayout = rootView.findViewById(R.id.tilSelectGenre);
        genreInput = rootView.findViewById(R.id.acSelectGenre);
        otherGenreLayout = rootView.findViewById(R.id.tilOtherGenre);
        otherGenreInput = rootView.findViewById(R.id.eTextOtherGenre);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageInput = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        submitButton.setOnClickListener(this);

        // Types 0, 5 and 6 each pick a title string; any other type keeps whatever title the
        // toolbar already shows.
        if (type == 0) {
            toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));
        } else if (type == 5) {
            toolbar.setTitle("" + getResources().getString(R.string.label_create_outline));
        } else if (type == 6) {
            toolbar.setTitle("" + getResources().getString(R.string.label_plot_twist_gen));
        }
        submitButton.setVisibility(View.VISIBLE);

        FormUtils.appendAndSetText(new StringBuilder(""), subject, keyPointsInput);

        genreInput.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageInput.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));


        // The balance is fetched only when credit is still 0: from the plan when one was given,
        // otherwise from CreditManager. Example: a plan with available_credit 12 sets credit to
        // 12, and a second onCreateView keeps 12 without reading again.
        if (planDetail == null) {
            if (credit == 0) {
                credit = creditManager.getCredit();
            }
        } else {
            if (credit == 0) {
                credit = planDetail.available_credit;
            }
        }


        // The genre array must have at least one entry, because entry 0 becomes the default genre
        // before the size check further down runs.
        String[] genreList = getResources().getStringArray(R.array.ai_create_section_genre_list);
        genreOptions = new ArrayList();
        for (int i = 0; i < genreList.length; i++) {
            OptionItem menuItems = new OptionItem();
            menuItems.text = genreList[i];
            genreOptions.add(menuItems);
        }
        genreInput.setOnItemClickListener(new DropdownItemClickListener(this, 0));
        genre = genreOptions.get(0).text;

        FormUtils.appendAndSetDropdownText(new StringBuilder(""), genre, genreInput, false);

        // The adapter is created once; on a later onCreateView with the same instance the old
        // adapter is reattached and refreshed.
        if (genreOptions != null && genreOptions.size() > 0) {
            if (genreAdapter == null) {
                genreAdapter = new DropdownAdapter(getActivity(), genreOptions);
                genreInput.setAdapter(genreAdapter);

            } else {
                genreInput.setAdapter(genreAdapter);
                genreInput.invalidate();
                genreAdapter.notifyDataSetChanged();
            }
        }


        // The same rule holds for the language array: its first entry is the default language, so
        // an empty array fails here.
        String[] languageList = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageOptions = new ArrayList();
        for (int i = 0; i < languageList.length; i++) {
            OptionItem menuItems = new OptionItem();
            menuItems.text = languageList[i];
            languageOptions.add(menuItems);
        }
        languageInput.setOnItemClickListener(new DropdownItemClickListener(this, 1));
        language = languageOptions.get(0).text;

        FormUtils.appendAndSetDropdownText(new StringBuilder(""), language, languageInput, false);

        if (languageOptions != null && languageOptions.size() > 0) {
            if (languageAdapter == null) {
                languageAdapter = new DropdownAdapter(getActivity(), languageOptions);
                languageInput.setAdapter(languageAdapter);

            } else {
                languageInput.setAdapter(languageAdapter);
                languageInput.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }


        return rootView;
    }


    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnWriteForMe) {

            // Validation reports every problem at once. valid starts true, and each failed check
            // clears it without returning early.
            subject = FormUtils.textOf(keyPointsInput);

            valid = true;
            if (subject.length() == 0) {
                keyPointsInput.setError("Please provide key points");
                valid = false;
            }


            // When the free-text genre field is visible, its text replaces the dropdown value. An
            // empty entry only flags that field here; the genre check below then sees length 0,
            // flags the dropdown layout as well and clears valid.
            if (otherGenreLayout.getVisibility() == View.VISIBLE) {
                genre = FormUtils.textOf(otherGenreInput);
                if (genre.length() == 0) {
                    otherGenreInput.setError("Please enter other genre here");
                }
            }

            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                language = FormUtils.textOf(otherLanguageInput);
                if (language.length() == 0) {
                    otherLanguageInput.setError("Please enter other language here");
                }
            }

            if (genre.length() == 0) {
                genreLayout.setError("Please select at least one");
                valid = false;
            }

            if (language.length() == 0) {
                languageLayout.setError("Please select at least one");
                valid = false;
            }

            // Non-premium gating: zero credit sends the user to the premium screen, with or without a plan.
            if (valid) {
                // Premium users skip the credit check entirely. For everyone else only a credit of
                // exactly 0 stops the submission, and any other value proceeds.
                if (!userDetail3.is_premium) {

                    if (planDetail == null) {

                        if (credit == 0) {
                            openPremiumRedirect();
                            return;
                        }

                    } else {
                        if (credit == 0) {
                            openPremiumRedirect();
                            return;
                        }
                    }

                }

                // Example: subject "summer road trip", genre "Pop" and language "English" give
                // "write a lyrics for summer road trip & genre to be Pop & keep the language
                // English".
                String msg = "write a lyrics for " + subject + " & genre to be " + genre + " & keep the language " + language;
                Analytics.logEvent(msg, "", 0, "event_app_create_ai_write_for_me_pressed");

                // The Intent carries the full prompt as "msg", plus the type and the raw subject
                // text as separate extras.
                Intent intent = new Intent(getActivity(), AIRespActivity.class);
                intent.putExtra("msg", msg);
                intent.putExtra("type", type);
                intent.putExtra("subject", subject);
                ActivityNavigator.launch(getActivity(), intent, false);
            }
        }
    }
}
