/*
 * Builds the dream-interpretation request form. onCreateView inflates the layout, points the
 * activity's toolbar and write button at this fragment, and loads credits once. It fills the
 * language dropdown from a string array, preselecting the first entry, with clicks sent to a
 * LanguageSelectListener keyed 9. On a write-button click, onClick requires a dream text and a
 * language; key details are optional. It redirects non-premium users with zero credits to
 * openPremiumRedirect, and otherwise sends a prompt built from the inputs to openResponseScreen.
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
import app.obvoro.LanguageSelectListener;
import app.chat.ui.DropdownAdapter;
import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import appsupport.CreditManager;
import model.OptionItem;

import java.util.ArrayList;

public class DreamInterpreterFragment extends ObvoRoBaseFragment implements View.OnClickListener {
    public View rootView;
    public TextInputEditText dreamInput, keyPointsInput, otherLanguageInput;
    public TextInputLayout keyPointsLayout, languageLayout;
    public AutoCompleteTextView languageDropdown;
    public TextInputLayout otherLanguageLayout;
    public Toolbar toolbar;
    public AppCompatButton writeButton;
    public DropdownAdapter languageAdapter;
    public ArrayList languageList;
    public CreditManager creditHelper;
    public int contentType = 0;
    /**
     * dream starts as the constructor's text and is replaced by the input's contents on each
     * click.
     */
    public String dream = "", keyPoints = "", language = "";
    /**
     * Zero means not loaded or none left. It is loaded only while zero, and it gates the prompt
     * for non-premium users.
     */
    public int credits = 0;
    public boolean inputsValid = true;
    public UserDetail user;
    public PlanDetail plan;

    public DreamInterpreterFragment() {
    }

    /**
     * The no-argument constructor leaves user null, while onClick reads user.is_premium after
     * valid input. So submission depends on this constructor.
     */
    public DreamInterpreterFragment(String msg, int contentType, UserDetail user,
                                    PlanDetail planDetail) {
        this.dream = msg;
        this.contentType = contentType;
        this.user = user;
        this.plan = planDetail;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_dream_interpreter, container, false);
        creditHelper = new CreditManager(getActivity());

        // Looked up on the activity, not in rootView. The click registration below replaces any
        // previous listener on that shared button.
        toolbar = getActivity().findViewById(R.id.toolbar);
        writeButton = getActivity().findViewById(R.id.btnWriteForMe);

        /*your dream*/
        TextInputLayout dreamLayout = rootView.findViewById(R.id.tilYourDream);
        dreamInput = rootView.findViewById(R.id.eTextYourDream);

        /*key points*/
        keyPointsLayout = rootView.findViewById(R.id.tilKeyPoints);
        keyPointsInput = rootView.findViewById(R.id.eTextKeyPoints);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        writeButton.setOnClickListener(this);
        toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));

        writeButton.setVisibility(View.VISIBLE);

        // Prefills the dream input with the constructor's text.
        FormUtils.setText(new StringBuilder(""), dream, dreamInput);

        /*update key points hint*/
        keyPointsLayout.setHint("Key Details of Your Dream(optional)");

        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // Credits come from CreditManager without a plan, or from plan.available_credit with one.
        // Either way they load only while credits is still zero.
        if (plan == null) {
            if (credits == 0) {
                credits = creditHelper.getCredits();
            }
        } else {
            if (credits == 0) {
                credits = plan.available_credit;
            }
        }

        /*language*/
        String[] arr = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageList = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            OptionItem item = new OptionItem();
            item.text = arr[i];
            languageList.add(item);
        }
        // Key 9 is passed with this fragment to the shared language listener type.
        languageDropdown.setOnItemClickListener(new LanguageSelectListener(this, 9));
        // The first array entry is the default language, so the array needs at least one entry for
        // get(0).
        language = ((OptionItem)languageList.get(0)).text;
        FormUtils.setDropdownText(new StringBuilder(""), language, languageDropdown, false);
        if (languageList != null && languageList.size() > 0) {
            // The adapter field outlives the view. On recreation it is reattached to the new
            // dropdown and notified instead of being rebuilt.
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

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnWriteForMe:
                dream = FormUtils.readText(dreamInput);
                // Key details are never checked, so an empty value is sent as-is.
                keyPoints = FormUtils.readText(keyPointsInput);
                inputsValid = true;
                if (dream.length() == 0) {
                    dreamInput.setError("Please provide yourDream/description details");
                    inputsValid = false;
                }
                // A visible other-language field overrides the dropdown choice. An empty entry
                // there also fails the language check below, which clears inputsValid.
                if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                    language = FormUtils.readText(otherLanguageInput);
                    if (language.length() == 0)
                        otherLanguageInput.setError("Please enter other language here");
                }

                if (language.length() == 0) {
                    languageLayout.setError("Please select at least one");
                    inputsValid = false;
                }

                // Reached only after every check has run, so all errors show together.
                if (inputsValid) {
                    // Premium users skip this block. For others, both branches redirect when
                    // credits is zero and return before the prompt is built.
                    if (!user.is_premium) {
                        if (plan == null) {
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
                    // Example: dream "flying over a city", no key details and language "English"
                    // give "Interpret the meaning or symbolism behind this dream of flying over a
                    // city & Key details of the dream are  & Keep the language English".
                    String msg = "Interpret the meaning or symbolism behind this dream of " + dream
                            + " & Key details of the dream are " + keyPoints
                            + " & Keep the language " + language;
                    openResponseScreen(contentType, msg, dream);
                }
                break;
        }
    }
}
