/*
 * Builds the blog-post request form and turns it into a text prompt. onCreateView inflates the
 * layout and takes the toolbar and submit button from the hosting activity. It loads the credit
 * count and fills the tone, length and language dropdowns from string arrays, with the first entry
 * of each preselected. Each dropdown gets a ChoiceClickListener, which writes picks back into this
 * fragment's public fields and shows a free-text layout for "other". onClick reads those fields
 * and the text inputs, marks empty ones with errors, and sends non-premium users with zero credits
 * to the premium screen. Otherwise it builds the prompt and passes it to openResponseScreen.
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

public class WriteBlogFragment extends ObvoRoBaseFragment
        implements View.OnClickListener {

    public View rootView;
    public AppCompatButton submitButton;
    public AutoCompleteTextView toneSelect, lengthSelect;
    public TextInputLayout otherToneLayout, otherLengthLayout, otherLanguageLayout;
    public TextInputEditText topicInput, otherToneInput, otherLengthInput, otherLanguageInput;
    public TextInputLayout toneLayout;
    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageSelect;
    /**
     * Option lists rebuilt on each view creation; ChoiceClickListener indexes them by the clicked
     * position, so their order must match the adapters'.
     */
    public ArrayList toneList, lengthList, languageList;
    public TextInputLayout lengthLayout;
    public Toolbar toolbar;
    public TextInputEditText keywordsInput;
    /**
     * Chooses the toolbar title: 10 gives the article label, any other value the generic create
     * label. It is also passed on with the prompt.
     */
    public int mode = 0;
    /**
     * Current form values. The listeners overwrite tone, length and language on each pick, and
     * onClick reads all five when building the prompt.
     */
    public String topic = "", keywords = "", tone = "", length = "", language = "";

    //Helper
    public CreditManager creditHelper;
    /**
     * 0 also means "not loaded yet": onCreateView only fills it while it is 0, so a nonzero count
     * from an earlier view creation is kept.
     */
    public int credits = 0;
    public boolean valid = true;

    /**
     * Adapters live on the fragment, not the view, so a view recreated in the same instance reuses
     * them.
     */
    public DropdownAdapter toneAdapter;
    public DropdownAdapter lengthAdapter;
    public DropdownAdapter languageAdapter;
    public PlanDetail plan;
    public UserDetail user;

    /**
     * Leaves user and plan null; onClick reads user.is_premium, so user must be set before the
     * button is pressed.
     */
    public WriteBlogFragment() {
    }

    public WriteBlogFragment(String topic, int mode, UserDetail user, PlanDetail plan) {
        this.topic = topic;
        this.mode = mode;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_blog, container, false);

        // Init toolbar fields
        creditHelper = new CreditManager(getActivity());
        // Both views come from the activity, not rootView, so the activity layout must hold them.
        // Setting this fragment as the click listener replaces any listener the button had before.
        toolbar = getActivity().findViewById(R.id.toolbar);
        submitButton = getActivity().findViewById(R.id.btnWriteForMe);

        // Init view fields
        TextInputLayout topicLayout = rootView.findViewById(R.id.tilTopic);
        topicInput = rootView.findViewById(R.id.eTextTopic);
        TextInputLayout keywordsLayout = rootView.findViewById(R.id.tilKeywords);
        keywordsInput = rootView.findViewById(R.id.eTextKeywords);

        toneLayout = rootView.findViewById(R.id.tilSelectTone);
        toneSelect = rootView.findViewById(R.id.acSelectTone);
        otherToneLayout = rootView.findViewById(R.id.tilOtherTone);
        otherToneInput = rootView.findViewById(R.id.eTextOtherTone);

        lengthLayout = rootView.findViewById(R.id.tilSelectLength);
        lengthSelect = rootView.findViewById(R.id.acSelectLength);
        otherLengthLayout = rootView.findViewById(R.id.tilOtherLength);
        otherLengthInput = rootView.findViewById(R.id.eTextOtherLength);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageSelect = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);


        // set common used objects and listener
        submitButton.setOnClickListener(this);
        // mode 10 gives the article label; for example mode 0 gives label_home_create_ai.
        toolbar.setTitle(""+
                ((mode == 10 ? getResources().getString(R.string.label_ai_write_article) : getResources().getString(R.string.label_home_create_ai)))
        );
        submitButton.setVisibility(View.VISIBLE);
        // Prefills the topic given to the constructor; the no-argument constructor leaves it "".
        FormUtils.setInputText(new StringBuilder(""), topic, topicInput);
        keywordsInput.setFocusable(true);
        keywordsInput.setCursorVisible(true);

        // dropdown backgrounds
        toneSelect.setDropDownBackgroundDrawable(new ColorDrawable(
                ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight))
        );
        lengthSelect.setDropDownBackgroundDrawable(new ColorDrawable(
                ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight))
        );
        languageSelect.setDropDownBackgroundDrawable(new ColorDrawable(
                ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight))
        );




        // With a plan the count is plan.available_credit; without one it comes from CreditManager.
        // Either way a nonzero value already in credits is kept.
        if (plan == null) {
            // No plan: credits come from the credit helper
            if (credits == 0) {
                credits = creditHelper.getAvailableCredit();
            }
        } else {
            // With a plan: credits come from the plan
            if (credits == 0) {
                credits = plan.available_credit;
            }
        }

        //populate tone list
        String[] toneArr = getResources().getStringArray(R.array.ai_create_section_tone_list);
        // One OptionItem per array string, in array order, so a dropdown position maps straight to
        // an index here.
        toneList = new ArrayList();
        for (int i = 0; i < toneArr.length; i++) {
            OptionItem item = new OptionItem();
            item.text = toneArr[i];
            toneList.add(item);
        }
        // 0 selects the tone case in ChoiceClickListener.
        toneSelect.setOnItemClickListener(new ChoiceClickListener(this, 0));
        // get(0) runs before the size check below, so the string array must have at least one
        // entry or this throws.
        OptionItem firstToneItem = (OptionItem) toneList.get(0);
        tone = firstToneItem.text;
        FormUtils.setDropdownText(new StringBuilder(""), tone, toneSelect, false);
        // On a later view creation the else branch reattaches the adapter made for the earlier
        // list, while toneList was just rebuilt. The listener reads positions from toneList, so
        // both stay in step only while the array contents do not change.
        if (toneList != null && toneList.size() > 0) {
            // The adapter is created only once per fragment instance. On later view creation the
            // existing adapter is set again and refreshed.
            if (toneAdapter == null) {
                toneAdapter = new DropdownAdapter(getActivity(), toneList);
                toneSelect.setAdapter(toneAdapter);
            } else {
                toneSelect.setAdapter(toneAdapter);
                toneSelect.invalidate();
                toneAdapter.notifyDataSetChanged();
            }
        }



        //populate length list
        String[] lengthArr = getResources().getStringArray(R.array.ai_create_section_length_list);
        lengthList = new ArrayList();
        for (int i = 0; i < lengthArr.length; i++) {
            OptionItem item = new OptionItem();
            item.text = lengthArr[i];
            lengthList.add(item);
        }
        // 1 selects the length case in ChoiceClickListener.
        lengthSelect.setOnItemClickListener(new ChoiceClickListener(this, 1));
        OptionItem firstLengthItem = (OptionItem) lengthList.get(0);
        length = firstLengthItem.text;
        FormUtils.setDropdownText(new StringBuilder(""), length, lengthSelect, false);
        if (lengthList != null && lengthList.size() > 0) {
            if (lengthAdapter == null) {
                lengthAdapter = new DropdownAdapter(getActivity(), lengthList);
                lengthSelect.setAdapter(lengthAdapter);
            } else {
                lengthSelect.setAdapter(lengthAdapter);
                lengthSelect.invalidate();
                lengthAdapter.notifyDataSetChanged();
            }
        }

        //populate language list
        String[] languageArr = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageList = new ArrayList();
        for (int i = 0; i < languageArr.length; i++) {
            OptionItem item = new OptionItem();
            item.text = languageArr[i];
            languageList.add(item);
        }
        // 2 has no case of its own in ChoiceClickListener and falls to its default, which handles
        // language.
        languageSelect.setOnItemClickListener(new ChoiceClickListener(this, 2));
        OptionItem firstItemLanguage = (OptionItem) languageList.get(0);
        language = firstItemLanguage.text;
        FormUtils.setDropdownText(new StringBuilder(""), language, languageSelect, false);
        if (languageList != null && languageList.size() > 0) {
            if (languageAdapter == null) {
                languageAdapter = new DropdownAdapter(getActivity(), languageList);
                languageSelect.setAdapter(languageAdapter);
            } else {
                languageSelect.setAdapter(languageAdapter);
                languageSelect.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the shared submit button is handled; clicks from other views do nothing.
        if (viewId == R.id.btnWriteForMe) {
            topic = FormUtils.textOf(topicInput);
            keywords = FormUtils.textOf(keywordsInput);

            // Reset on each press so that an earlier failed attempt does not block this one.
            valid = true;
            if (topic.length() == 0) {
                topicInput.setError("Please provide topic/description details");

                valid = false;
            }

            // A visible "other" layout means the listener emptied tone, so the typed text replaces
            // it here. If that text is empty, only the input gets an error, and the tone check
            // below sets valid to false.
            if (otherToneLayout.getVisibility() == View.VISIBLE) {
                tone = FormUtils.textOf(otherToneInput);
                if (tone.length() == 0) {
                    otherToneInput.setError("Please enter other genre here");

                }
            }
            if (otherLengthLayout.getVisibility() == View.VISIBLE) {
                length = FormUtils.textOf(otherLengthInput);
                if (length.length() == 0) {
                    otherLengthInput.setError("Please enter other type here");

                }
            }
            if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
                language = FormUtils.textOf(otherLanguageInput);
                if (language.length() == 0) {
                    otherLanguageInput.setError("Please enter other language here");

                }
            }
            // Also catches the "other" case with nothing typed, because tone is still "" at this
            // point.
            if (tone.length() == 0) {
                toneLayout.setError("Please select at least one");
                valid = false;
            }
            if (length.length() == 0) {
                lengthLayout.setError("Please select at least one");
                valid = false;
            }
            if (language.length() == 0) {
                languageLayout.setError("Please select at least one");
                valid = false;
            }

            if (valid) {
                // Premium users skip the credit check. For others both branches redirect when
                // credits is 0; the plan only decided where credits was loaded from.
                if (!user.is_premium) {
                    // non-premium user
                    if (plan == null) {
                        if (credits == 0) {
                            openPremiumRedirect();

                            return;
                        }
                    } else {
                        // With a plan: redirect when out of credit
                        if (credits == 0) {
                            openPremiumRedirect();
                            return;
                        }
                    }
                }

                // The values are joined as they stand into fixed instructions, with keywords
                // wrapped in double quotes. For example, topic "Cats" gives "Create a blog post
                // about Cats. Write it in a ...".
                String prompt = "Create a blog post about " + topic + ". Write it in a " + tone
                        + "tone. Use active voice. Keep the length " + length
                        + ". Use very creative titles for the blog post. Add a title for each section. Ensure there are a minimum of 9 sections. Each section should have a minimum of two paragraphs. Include the following keywords: \""
                        + keywords
                        + "\". Create a good slug for this post and a meta description with a maximum of 100 words and add it to the end of the blog post. & Keep the language " + language;

                // The mode set at construction, the prompt and the topic as read on this press go
                // to the response screen; credits is not changed here.
                openResponseScreen(mode, prompt, topic);
            }
        }
    }

}
