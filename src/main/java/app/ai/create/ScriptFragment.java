/*
 * Collects key points plus a script type, genre and language, validates them, checks the user's
 * credits and passes a built prompt to the base class's openResponseScreen. onCreateView binds the
 * views, loads the credit count once and fills three dropdowns, each given a
 * ScriptDropdownListener with its own id. Those listeners write the public type, genre and
 * language fields and toggle the "other" fields, which onClick then reads. onClick also
 * dereferences the user set by the four-argument constructor, so that constructor must have been
 * used before any click.
 */
package app.ai.create;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.obvoro.ObvoRoBaseFragment;
import app.obvoro.FormUtils;
import app.chat.ui.DropdownAdapter;
import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import appsupport.CreditManager;
import model.OptionItem;

import java.util.ArrayList;

public class ScriptFragment extends ObvoRoBaseFragment implements View.OnClickListener {

    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton submitButton;
    /**
     * Mandatory; the constructor's topic argument lands here as the starting key points.
     */
    public TextInputEditText keyPointsInput;
    public int requestType = 0;
    public String keyPoints = "";
    public TextInputLayout typeLayout;
    public AutoCompleteTextView typeDropdown;
    public TextInputLayout otherTypeLayout;
    public TextInputEditText otherTypeInput;
    /**
     * Set to the first type entry on each view build, emptied by the listener when "Other" is
     * chosen, and replaced by free text on submit.
     */
    public String type = "";
    public TextInputLayout genreLayout;
    public AutoCompleteTextView genreDropdown;
    public TextInputLayout otherGenreLayout;
    public TextInputEditText otherGenreInput;
    public String genre = "";
    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageDropdown;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;
    public String language = "";
    /**
     * ScriptDropdownListener reads this list by position, so it must match what typeAdapter shows.
     */
    public ArrayList<OptionItem> typeList;
    public DropdownAdapter typeAdapter;
    public ArrayList<OptionItem> genreList;
    public DropdownAdapter genreAdapter;
    public ArrayList<OptionItem> languageList;
    public DropdownAdapter languageAdapter;
    /**
     * Zero means "not loaded yet" in onCreateView and "none left" in onClick.
     */
    public int availableCredits = 0;
    public CreditManager creditManager1;
    /**
     * Reset on every click so a failed earlier attempt never blocks a later one.
     */
    public boolean inputValid = true;
    public UserDetail user;
    public PlanDetail plan;

    public ScriptFragment() {
    }

    @Override
    public final void onClick(View view) {
        // The button belongs to the activity, so the id check ties this handler to that one
        // button.
        if (view.getId() == R.id.btnWriteForMe) {
            keyPoints = FormUtils.getInputText(keyPointsInput);
            inputValid = true;
            if (keyPoints.length() == 0) {
                keyPointsInput.setError("Please provide key points");
                inputValid = false;
            }
            // Each free-text field is visible only when "Other" was picked, which emptied its
            // value; the typed text is read here first so the checks below see it.
            if (otherTypeLayout.getVisibility() == View.VISIBLE) {
                type = FormUtils.getInputText(otherTypeInput);
                if (type.length() == 0) {
                    otherTypeInput.setError("Please enter other type here");
                }
            }
            if (otherGenreLayout.getVisibility() == View.VISIBLE) {
                genre = FormUtils.getInputText(otherGenreInput);
                if (genre.length() == 0) {
                    otherGenreInput.setError("Please enter other genre here");
                }
            }
            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                language = FormUtils.getInputText(otherLanguageInput);
                if (language.length() == 0) {
                    otherLanguageInput.setError("Please enter other language here");
                }
            }
            // These checks run after the free-text reads, so a blank "Other" entry leaves the
            // value empty and fails here; the checks above only mark the free-text field.
            if (type.length() == 0) {
                typeLayout.setError("Please select at least one");
                inputValid = false;
            }
            if (genre.length() == 0) {
                genreLayout.setError("Please select at least one");
                inputValid = false;
            }
            if (language.length() == 0) {
                languageLayout.setError("Please select at least one");
                inputValid = false;
            }
            if (inputValid) {
                // Premium users skip the credit test; non-premium users face the same zero-credit
                // test with or without a plan.
                if (user.is_premium) {
                    //write for me
                } else if (plan != null) {
                    if (availableCredits == 0) {
                        openPremiumRedirect();
                        return;
                    }
                } else {
                    if (availableCredits == 0) {
                        openPremiumRedirect();
                        return;
                    }
                }
                // With type "Movie", key points "a heist", genre "Comedy" and "English", this
                // gives "write a script for a Movie with key points a heist and keep the genre
                // Comedy & keep the language English".
                String question = "write a script for a " + type + " with key points " + keyPoints + " and keep the genre " + genre + " & keep the language " + language;
                openResponseScreen(requestType, question, keyPoints);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.frag_ai_script, container, false);

        creditManager1 = new CreditManager(getActivity());

        // Toolbar and submit button come from the host activity and are shared with other screens
        // it shows.
        toolbar = getActivity().findViewById(R.id.toolbar);

        submitButton = getActivity().findViewById(R.id.btnWriteForMe);

        TextInputLayout keyPointsLayout = rootView.findViewById(R.id.tilKeyPoints);
        keyPointsInput = rootView.findViewById(R.id.eTextKeyPoints);

        typeLayout = rootView.findViewById(R.id.tilSelectType);
        typeDropdown = rootView.findViewById(R.id.acSelectType);
        otherTypeLayout = rootView.findViewById(R.id.tilOtherType);
        otherTypeInput = rootView.findViewById(R.id.eTextOtherType);

        genreLayout = rootView.findViewById(R.id.tilSelectGenre);
        genreDropdown = rootView.findViewById(R.id.acSelectGenre);
        otherGenreLayout = rootView.findViewById(R.id.tilOtherGenre);
        otherGenreInput = rootView.findViewById(R.id.eTextOtherGenre);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        // setOnClickListener replaces any earlier listener, so the most recently built view owns
        // the shared button.
        submitButton.setOnClickListener(this);

        toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));
        submitButton.setVisibility(View.VISIBLE);

        // Puts the key points from the constructor back into the input whenever the view is
        // rebuilt.
        FormUtils.setInputText(new StringBuilder(), keyPoints, keyPointsInput);

        typeDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        genreDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        // The count is loaded only while still zero, from the plan when present, otherwise from
        // CreditManager.
        if (plan == null) {
            if (availableCredits == 0) {
                availableCredits = creditManager1.getAvailableCredits();
            }
        } else {
            if (availableCredits == 0) {
                availableCredits = plan.available_credit;
            }
        }

        //type dropdown
        String[] str1 = getResources().getStringArray(R.array.ai_create_section_type_list);
        typeList = new ArrayList<>();
        for (int i = 0; i < str1.length; i++) {
            OptionItem item1 = new OptionItem();
            item1.text = str1[i];
            typeList.add(item1);
        }
        // Id 0 makes the listener treat picks as type choices.
        typeDropdown.setOnItemClickListener(new ScriptDropdownListener(this, 0));
        // Each rebuild resets type to the first entry, so the type array must not be empty or
        // get(0) throws.
        type = typeList.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(), type, typeDropdown, false);
        if (typeList != null && typeList.size() > 0) {
            // A retained adapter is reattached and refreshed; only the first build creates it.
            if (typeAdapter == null) {
                typeAdapter = new DropdownAdapter(getActivity(), typeList);
                typeDropdown.setAdapter(typeAdapter);
            } else {
                typeDropdown.setAdapter(typeAdapter);
                typeDropdown.invalidate();
                typeAdapter.notifyDataSetChanged();
            }
        }

        //genre dropdown
        String[] str2 = getResources().getStringArray(R.array.ai_create_section_genre_list);
        genreList = new ArrayList<>();
        for (int i = 0; i < str2.length; i++) {
            OptionItem item2 = new OptionItem();
            item2.text = str2[i];
            genreList.add(item2);
        }
        // Id 1 routes picks to the genre branch of the listener.
        genreDropdown.setOnItemClickListener(new ScriptDropdownListener(this, 1));
        // Genre is reset to the first entry on each rebuild; an empty genre array would make
        // get(0) throw.
        genre = genreList.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(), genre, genreDropdown, false);
        if (genreList != null && genreList.size() > 0) {
            if (genreAdapter == null) {
                genreAdapter = new DropdownAdapter(getActivity(), genreList);
                genreDropdown.setAdapter(genreAdapter);
            } else {
                genreDropdown.setAdapter(genreAdapter);
                genreDropdown.invalidate();
                genreAdapter.notifyDataSetChanged();
            }
        }

        //language dropdown
        String[] str3 = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageList = new ArrayList<>();
        for (int i = 0; i < str3.length; i++) {
            OptionItem item3 = new OptionItem();
            item3.text = str3[i];
            languageList.add(item3);
        }
        // Id 2 falls to the listener's default branch, which handles language.
        languageDropdown.setOnItemClickListener(new ScriptDropdownListener(this, 2));
        // Language is reset to the first entry on each rebuild and likewise needs a non-empty
        // array.
        language = languageList.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(), language, languageDropdown, false);
        if (languageList != null && languageList.size() > 0) {
            if (languageAdapter == null) {
                languageAdapter = new DropdownAdapter(getActivity(), languageList);
                languageDropdown.setAdapter(languageAdapter);
            } else {
                languageDropdown.setAdapter(languageAdapter);
                languageDropdown.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }

        return rootView;
    }

    /**
     * The topic argument is stored as the key points, which start the key-points input when the
     * view is built.
     */
    public ScriptFragment(String topic, int requestType, UserDetail user, PlanDetail plan) {
        keyPoints = topic;
        this.requestType = requestType;
        this.user = user;
        this.plan = plan;
    }
}
