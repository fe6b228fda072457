/*
 * Builds a story or novel request form from a free-text key-points field and three dropdowns
 * (genre, style, language), each with a hidden free-text field for an Other choice, and turns it
 * into a prompt when the host activity's write button is tapped. onCreateView fills each dropdown
 * from a string-array resource, preselects its first entry and wires a StoryOptionClickListener
 * tagged 0, 1 or 2. onClick reads the current selections and checks them. It then checks credits
 * for non-premium users and builds a prompt chosen by mode and by the app name, which it hands to
 * openResponseScreen.
 */
package ai.writing;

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

import app.obvoro.ObvoRoBaseFragment;
import app.obvoro.FormUtils;
import app.chat.ui.DropdownAdapter;
import appsupport.CreditManager;
import androidx.core.content.ContextCompat;
import model.OptionItem;

import java.util.ArrayList;

/**
 * Fields are public so objects handed this fragment, such as the option click listeners built in
 * onCreateView, can read and write the selections, option lists and Other inputs directly.
 */
public class AiStoryFragment extends ObvoRoBaseFragment implements View.OnClickListener {
    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton writeButton;
    public TextInputEditText keyPointsInput;

    public TextInputLayout genreLayout;
    public AutoCompleteTextView genreDropdown;
    public TextInputLayout otherGenreLayout;
    public TextInputEditText otherGenreInput;
    public ArrayList<OptionItem> genreOptions;
    public DropdownAdapter genreAdapter;

    public TextInputLayout styleLayout;
    public AutoCompleteTextView styleDropdown;
    public TextInputLayout otherStyleLayout;
    public TextInputEditText otherStyleInput;
    public ArrayList<OptionItem> styleOptions;
    public DropdownAdapter styleAdapter;

    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageDropdown;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;
    public ArrayList<OptionItem> languageOptions;
    public DropdownAdapter languageAdapter;

    public CreditManager creditManager;

    /**
     * 0 is the create form, 5 asks for an outline and 6 for a plot twist. Any other value leaves
     * the toolbar title untouched and uses the base prompt.
     */
    public int mode = 0;
    /**
     * Current selections. An empty string means nothing usable was chosen, and onClick rejects it.
     */
    public String keyPoints = "";
    public String genre = "";
    public String style = "";
    public String language = "";
    public UserDetail user;
    public PlanDetail plan;
    /**
     * Filled in onCreateView only while still 0, so a count held from an earlier view creation is
     * kept. At click time, 0 sends a non-premium user to the premium screen.
     */
    public int availableCredits = 0;
    /**
     * Set back to true on each tap, then cleared by any failed required-field check.
     */
    public boolean valid = true;

    public AiStoryFragment() {

    }

    /**
     * The only constructor that sets user and plan. onClick reads user.is_premium once input
     * passes its checks, so an instance made with the no-argument constructor needs user set
     * before a valid submit.
     */
    public AiStoryFragment(String keyPoint, int mode, UserDetail user, PlanDetail plan) {
        this.keyPoints = keyPoint;
        this.mode = mode;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here (false) because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.frag_ai_novel, container, false);

        creditManager = new CreditManager(getActivity());

        // Toolbar and write button come from the host activity's layout, not this fragment's, so
        // the activity must supply both ids. Registering the listener below makes the most
        // recently created fragment the one that receives taps.
        toolbar = getActivity().findViewById(R.id.toolbar);
        writeButton = getActivity().findViewById(R.id.btnWriteForMe);
        TextInputLayout keyPointsLayout = rootView.findViewById(R.id.tilKeyPoints);
        keyPointsInput = rootView.findViewById(R.id.eTextKeyPoints);

        genreLayout = rootView.findViewById(R.id.tilSelectGenre);
        genreDropdown = rootView.findViewById(R.id.acSelectGenre);
        otherGenreLayout = rootView.findViewById(R.id.tilOtherGenre);
        otherGenreInput = rootView.findViewById(R.id.eTextOtherGenre);

        styleLayout = rootView.findViewById(R.id.tilSelectStyle);
        styleDropdown = rootView.findViewById(R.id.acSelectStyle);
        otherStyleLayout = rootView.findViewById(R.id.tilOtherStyle);
        otherStyleInput = rootView.findViewById(R.id.eTextOtherStyle);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        writeButton.setOnClickListener(this);

        // mode 0: create, 5: story outline, 6: plot twist
        if (mode == 0) {
            toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));
        } else if (mode == 5) {
            toolbar.setTitle("" + getResources().getString(R.string.label_create_outline));
        } else if (mode == 6) {
            toolbar.setTitle("" + getResources().getString(R.string.label_plot_twist_gen));
        }

        // The button lives outside this fragment, so it is made visible again here in case the
        // activity hid it.
        writeButton.setVisibility(View.VISIBLE);

        // Prefills any key points passed to the constructor; empty by default.
        FormUtils.setEditText(new StringBuilder(""), keyPoints, keyPointsInput);

        genreDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        styleDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // Without a plan the count comes from CreditManager, otherwise from plan.available_credit.
        // Either way it is loaded only while the field is 0, so 3 credits already held stay 3 when
        // the view is created again.
        if (plan == null) {
            if (availableCredits == 0) {
                availableCredits = creditManager.getCredits();
            }
        } else {
            if (availableCredits == 0) {
                availableCredits = plan.available_credit;
            }
        }

        // Each array entry becomes one OptionItem, and the first is preselected. The array needs
        // at least one entry because get(0) runs before the size check below.
        String[] genreList = getResources().getStringArray(R.array.ai_create_section_genre_list);
        genreOptions = new ArrayList<>();
        for (int i = 0; i < genreList.length; i++) {
            OptionItem optionItem = new OptionItem();
            optionItem.text = genreList[i];
            genreOptions.add(optionItem);
        }
        // Tag 0 marks the genre dropdown; style uses 1 and language 2.
        genreDropdown.setOnItemClickListener(new StoryOptionClickListener(this, 0));
        genre = genreOptions.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(""), genre, genreDropdown, false);
        if (genreOptions != null && genreOptions.size() > 0) {
            // The adapter is built whenever this dropdown view does not already hold it. Otherwise
            // the existing adapter is notified instead.
            if (genreAdapter == null || genreDropdown.getAdapter() != genreAdapter) {
                genreAdapter = new DropdownAdapter(getActivity(), genreOptions);
                genreDropdown.setAdapter(genreAdapter);
            } else {
                genreDropdown.invalidate();
                genreAdapter.notifyDataSetChanged();
            }
        }

        // Same pattern as genre: build options, preselect the first, then attach or refresh the
        // adapter.
        String[] styleList = getResources().getStringArray(R.array.ai_create_section_style_list);
        styleOptions = new ArrayList<>();
        for (int i = 0; i < styleList.length; i++) {
            OptionItem optionItem = new OptionItem();
            optionItem.text = styleList[i];
            styleOptions.add(optionItem);
        }
        styleDropdown.setOnItemClickListener(new StoryOptionClickListener(this, 1));
        style = styleOptions.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(""), style, styleDropdown, false);
        if (styleOptions != null && styleOptions.size() > 0) {
            if (styleAdapter == null || styleDropdown.getAdapter() != styleAdapter) {
                styleAdapter = new DropdownAdapter(getActivity(), styleOptions);
                styleDropdown.setAdapter(styleAdapter);
            } else {
                styleDropdown.invalidate();
                styleAdapter.notifyDataSetChanged();
            }
        }

        // Same pattern again for language, with tag 2.
        String[] languageList = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageOptions = new ArrayList<>();
        for (int i = 0; i < languageList.length; i++) {
            OptionItem optionItem = new OptionItem();
            optionItem.text = languageList[i];
            languageOptions.add(optionItem);
        }
        languageDropdown.setOnItemClickListener(new StoryOptionClickListener(this, 2));
        language = languageOptions.get(0).text;
        FormUtils.setDropdownText(new StringBuilder(""), language, languageDropdown, false);
        if (languageOptions != null && languageOptions.size() > 0) {
            if (languageAdapter == null || languageDropdown.getAdapter() != languageAdapter) {
                languageAdapter = new DropdownAdapter(getActivity(), languageOptions);
                languageDropdown.setAdapter(languageAdapter);
            } else {
                languageDropdown.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }

        return rootView;
    }

    @Override
    public final void onClick(View view) {
        // Only the write button is handled. This fragment is its listener because onCreateView
        // registered it.
        if (view.getId() == R.id.btnWriteForMe) {
            // Key points are re-read from the field on each tap, replacing any value passed to the
            // constructor.
            keyPoints = FormUtils.readText(keyPointsInput);
            valid = true;
            if (keyPoints.length() == 0) {
                keyPointsInput.setError("Please provide key points");
                valid = false;
            }

            // A visible Other field means Other was picked, so the typed text replaces the
            // selection. An empty entry only marks the field here; the genre check below is what
            // clears valid.
            if(otherGenreLayout.getVisibility() == View.VISIBLE){
                genre = FormUtils.readText(otherGenreInput);
                if(genre.length() == 0) {
                    otherGenreInput.setError("Please enter other genre here");
                }
            }
            if(otherStyleLayout.getVisibility() == View.VISIBLE){
                style = FormUtils.readText(otherStyleInput);
                if(style.length() == 0) {
                    otherStyleInput.setError("Please enter other type here");
                }
            }
            if(otherLanguageLayout.getVisibility() == View.VISIBLE){
                language = FormUtils.readText(otherLanguageInput);
                if(language.length() == 0) {
                    otherLanguageInput.setError("Please enter other language here");
                }
            }

            // Catches both a blank selection and an empty Other entry. For example, Other picked
            // with nothing typed gives genre "", an error on the genre layout and valid false.
            if (genre.length() == 0) {
                genreLayout.setError("Please select at least one");
                valid = false;
            }
            if (style.length() == 0) {
                styleLayout.setError("Please select at least one");
                valid = false;
            }
            if (language.length() == 0) {
                languageLayout.setError("Please select at least one");
                valid = false;
            }


            if (valid) {
                // Premium users skip the credit check. A non-premium user with 0 available credits
                // goes to the premium screen, with or without a plan, and no prompt is built.
                if (!user.is_premium) {
                    if (plan != null) {
                        if (availableCredits == 0) {
                            openPremiumRedirect();
                            return;
                        }
                    }
                    if (availableCredits == 0) {
                        openPremiumRedirect();
                        return;
                    }
                }

                // mode 5 asks for an outline, mode 6 for a plot twist
                String prompt = "";
                // Wording follows app_name, and "Story" is tested first, so a name holding both
                // words gets story text. A name with neither leaves the prompt empty. For example,
                // mode 5 with genre Fantasy gives "Write a story outline & key points are ... &
                // genre is Fantasy & ...".
                if (getResources().getString(R.string.app_name).contains("Story")) {
                    prompt = "Write a story on " + keyPoints + " & story Genre to be " + genre + " & story writing style to be " + style + " & keep the language " + language;
                    if (mode == 5) {
                        prompt = "Write a story outline & key points are " + keyPoints + " & genre is " + genre + " & style is " + style + " & keep the language " + language;
                    } else if (mode == 6) {
                        prompt = "Write a plot twist for a story " + keyPoints + " & length \"long\" & genre is " + genre + " & style is " + style + " & keep the language " + language;
                    }
                } else if (getResources().getString(R.string.app_name).contains("Novel")) {
                    prompt = "Write a novel on " + keyPoints + " & novel Genre to be " + genre + " & novel writing style to be " + style + " & keep the language " + language;
                    if (mode == 5) {
                        prompt = "Write a novel outline & key points are " + keyPoints + " & genre is " + genre + " & style is " + style + " & keep the language " + language;
                    } else if (mode == 6) {
                        prompt = "Write a plot twist for a novel " + keyPoints + " & length \"long\" & genre is " + genre + " & style is " + style + " & keep the language " + language;
                    }
                }
                // The raw key points travel with the prompt, and mode is passed through unchanged.
                openResponseScreen(mode, prompt, keyPoints);
            }
        }
    }
}
