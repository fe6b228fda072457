/*
 * Builds an email-writing form from key points, optional sender and recipient names, and three
 * dropdowns for tone, length and language. Each dropdown has a free-text field that is used when
 * "other" is picked. With mode 11 the form also shows a field for the email being answered.
 * onCreateView binds the views, gives this fragment the host activity's toolbar and submit button,
 * and loads credits. It also fills the three dropdowns and wires each one to an
 * EmailOptionClickListener that writes the choice back into this fragment's public fields. onClick
 * checks those fields and the credits of non-premium users, then passes the prompt, mode and key
 * points to openResponseScreen.
 */
package ai.writing;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.obvoro.ObvoRoBaseFragment;
import app.obvoro.FormUtils;
import model.OptionItem;
import app.chat.ui.DropdownAdapter;
import androidx.core.content.ContextCompat;
import appsupport.CreditManager;

import java.util.ArrayList;

public class EmailFragment extends ObvoRoBaseFragment implements View.OnClickListener
{
    public View rootView;
    public TextInputLayout emailReplyLayout;
    public TextInputEditText emailReplyInput;
    public TextInputEditText keyPointsInput;
    public EditText fromNameInput;
    public EditText toNameInput;
    public TextInputLayout toneLayout;
    public AutoCompleteTextView toneDropdown;
    public TextInputLayout otherToneLayout;
    public TextInputEditText otherToneInput;
    public TextInputLayout lengthLayout;
    public AutoCompleteTextView lengthDropdown;
    public TextInputLayout otherLengthLayout;
    public TextInputEditText otherLengthInput;
    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageDropdown;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguageInput;

    /**
     * Only the value 11 changes behaviour here (reply field, title, prompt wording); any value is
     * passed on to openResponseScreen.
     */
    public int mode = 0;
    /**
     * Text of the email being answered; onClick reads it on every tap but requires it only while
     * the reply field is visible.
     */
    public String content = "";
    /**
     * The constructor value fills the key-points field; each submit then overwrites it with what
     * the user typed.
     */
    public String keyPoints = "";
    public String fromName = "";
    public String toName = "";
    /**
     * tone, length and language hold the current dropdown choices. EmailOptionClickListener sets
     * one to empty when "other" is picked, and onClick then fills it from the matching other
     * field.
     */
    public String tone = "";
    public String length = "";
    public String language = "";

    public DropdownAdapter toneAdapter;
    public DropdownAdapter lengthAdapter;
    public DropdownAdapter languageAdapter;
    /**
     * Rebuilt on each onCreateView; EmailOptionClickListener indexes these lists with the position
     * that was tapped.
     */
    public ArrayList toneOptions;
    public ArrayList lengthOptions;
    public ArrayList languageOptions;

    public Toolbar toolbar;
    public AppCompatButton submitButton;

    public boolean inputValid = true;
    public UserDetail user;
    public CreditManager creditCounter;
    public PlanDetail plan;
    /**
     * Zero means both "not loaded yet" and "none left": onCreateView fetches the count again while
     * it is zero, and onClick redirects on zero.
     */
    public int credits = 0;

    /**
     * Leaves user null and mode 0, so onClick would fail at user.is_premium; AIGenActivity uses the
     * other constructor.
     */
    public EmailFragment() {}

    /**
     * onClick reads user.is_premium once the fields pass, so user must be non-null before a valid
     * submit.
     */
    public EmailFragment(String keyPoints, int mode, UserDetail user, PlanDetail plan)
    {
        this.keyPoints = keyPoints;
        this.mode = mode;
        this.user = user;
        this.plan = plan;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.frag_ai_email, container, false);

        creditCounter = new CreditManager(getActivity());
        // The toolbar and the submit button come from the host activity, not from this layout, so
        // they are the same views that CharacterDevFragment binds.
        toolbar = getActivity().findViewById(R.id.toolbar);
        submitButton = getActivity().findViewById(R.id.btnWriteForMe);
        emailReplyLayout = (TextInputLayout) rootView.findViewById(R.id.tilEmailReply);
        emailReplyInput = (TextInputEditText) rootView.findViewById(R.id.eTextEmailReply);
        TextInputLayout keyPointsLayout = (TextInputLayout) rootView.findViewById(R.id.tilKeyPoints);
        keyPointsInput = (TextInputEditText) rootView.findViewById(R.id.eTextKeyPoints);
        fromNameInput = (EditText) rootView.findViewById(R.id.eTextFromName);
        toNameInput = (EditText) rootView.findViewById(R.id.eTextToName);
        toneLayout = (TextInputLayout) rootView.findViewById(R.id.tilSelectTone);
        toneDropdown = (AutoCompleteTextView) rootView.findViewById(R.id.acSelectTone);
        otherToneLayout = (TextInputLayout) rootView.findViewById(R.id.tilOtherTone);
        otherToneInput = (TextInputEditText) rootView.findViewById(R.id.eTextOtherTone);
        lengthLayout = (TextInputLayout) rootView.findViewById(R.id.tilSelectLength);
        lengthDropdown = (AutoCompleteTextView) rootView.findViewById(R.id.acSelectLength);
        otherLengthLayout = (TextInputLayout) rootView.findViewById(R.id.tilOtherLength);
        otherLengthInput = (TextInputEditText) rootView.findViewById(R.id.eTextOtherLength);
        languageLayout = (TextInputLayout) rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = (AutoCompleteTextView) rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = (TextInputLayout) rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = (TextInputEditText) rootView.findViewById(R.id.eTextOtherLanguage);

        // Replaces any earlier listener, so taps go to whichever fragment created its view last.
        submitButton.setOnClickListener(this);

        toolbar.setTitle(getResources().getString(R.string.label_home_create_ai) + "");

        // mode 11 is a reply to an existing email
        if (mode == 11) {
            emailReplyLayout.setVisibility(View.VISIBLE);
            toolbar.setTitle(getResources().getString(R.string.label_reply_email) + "");
        }

        // Puts the key points passed to the constructor into the field, so the user can start from
        // them.
        FormUtils.setInputValue(new StringBuilder(""), keyPoints, keyPointsInput);
        submitButton.setVisibility(View.VISIBLE);

        toneDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        lengthDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // With a plan the count comes from plan.available_credit, otherwise from CreditManager; a
        // nonzero value from an earlier pass is kept.
        if(plan == null)
        {
            if(credits == 0)
            {
                credits = creditCounter.getAvailableCredits();
            }
        }
        else
        {
            if (credits == 0){
                credits = plan.available_credit;
            }
        }

        //Dropdown selection
        String[] tones = getResources().getStringArray(R.array.ai_create_section_tone_list);
        // One OptionItem for each string, in array order, so a dropdown position equals an index
        // into toneOptions.
        toneOptions = new ArrayList();

        for(int i = 0; i < tones.length; i++) {
            OptionItem item = new OptionItem();
            item.text = tones[i];
            toneOptions.add(item);
        }

        // The index tells the listener which dropdown it serves: 0 here, 1 for length and 2 for
        // language below.
        toneDropdown.setOnItemClickListener(new EmailOptionClickListener(this, 0));

        // Selects the first tone on every onCreateView, so an earlier choice is lost when the view
        // is rebuilt; get(0) needs a non-empty array.
        tone = ((OptionItem)toneOptions.get(0)).text;
        FormUtils.setDropdownValue(new StringBuilder(""), tone, toneDropdown, false);

        if(toneOptions != null && toneOptions.size() > 0)
        {
            // Adapters are built once per instance; on a later pass the existing adapter is attached
            // to the new view and notified, and still holds its original list.
            if(toneAdapter == null)
            {
                toneAdapter = new DropdownAdapter(getActivity(), toneOptions);
                toneDropdown.setAdapter(toneAdapter);
            }
            else
            {
                toneDropdown.setAdapter(toneAdapter);
                toneDropdown.invalidate();
                toneAdapter.notifyDataSetChanged();
            }
        }

        String[] lengths = getResources().getStringArray(R.array.ai_create_section_length_list);
        // Same steps as for tone: build the list, attach listener 1, select the first entry, then
        // attach or reuse the adapter.
        lengthOptions = new ArrayList();

        for(int i = 0; i < lengths.length; i++) {
            OptionItem item = new OptionItem();
            item.text = lengths[i];
            lengthOptions.add(item);
        }

        lengthDropdown.setOnItemClickListener(new EmailOptionClickListener(this, 1));

        length = ((OptionItem)lengthOptions.get(0)).text;
        FormUtils.setDropdownValue(new StringBuilder(""), length, lengthDropdown, false);

        if(lengthOptions != null && lengthOptions.size() > 0)
        {
            if(lengthAdapter == null)
            {
                lengthAdapter = new DropdownAdapter(getActivity(), lengthOptions);
                lengthDropdown.setAdapter(lengthAdapter);
            }
            else
            {
                lengthDropdown.setAdapter(lengthAdapter);
                lengthDropdown.invalidate();
                lengthAdapter.notifyDataSetChanged();
            }
        }

        String[] languages = getResources().getStringArray(R.array.ai_create_section_language_list);
        // Same steps again for language, with listener index 2.
        languageOptions = new ArrayList();

        for (int i = 0; i < languages.length; i++) {
            OptionItem item = new OptionItem();
            item.text = languages[i];
            languageOptions.add(item);
        }

        languageDropdown.setOnItemClickListener(new EmailOptionClickListener(this, 2));

        language = ((OptionItem)languageOptions.get(0)).text;
        FormUtils.setDropdownValue(new StringBuilder(""), language, languageDropdown, false);

        if(languageOptions != null && languageOptions.size() > 0){
            if (languageAdapter == null) {
                languageAdapter = new DropdownAdapter(getActivity(), languageOptions);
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

    @Override
    public final void onClick(View v)
    {
        if(v.getId() == R.id.btnWriteForMe)
        {
            content = FormUtils.readInput(emailReplyInput);
            keyPoints = FormUtils.readInput(keyPointsInput);
            // The names are not checked below, so empty names go into the prompt as empty text.
            fromName = FormUtils.readText(fromNameInput);
            toName = FormUtils.readText(toNameInput);

            inputValid = true;

            // Whether the reply text is required depends on the field's visibility, which
            // onCreateView sets only for mode 11.
            if((emailReplyLayout.getVisibility() == View.VISIBLE) && (content.length() == 0)) {
                emailReplyInput.setError("Please provide email content for which you want reply");
                inputValid = false;
            }

            if(keyPoints.length() == 0)
            {
                keyPointsInput.setError("Please provide key points");
                inputValid = false;
            }

            // A visible other field overrides its dropdown value. A blank one gets its own error
            // but does not clear inputValid; the empty-value checks below do that, because the
            // field's text is now the value.
            if(otherToneLayout.getVisibility() == View.VISIBLE){
                tone = FormUtils.readInput(otherToneInput);
                if(tone.length() == 0){
                    otherToneInput.setError("Please enter other type here");
                }
            }

            if(otherLengthLayout.getVisibility() == View.VISIBLE){
                length = FormUtils.readInput(otherLengthInput);
                if(length.length() == 0){
                    otherLengthInput.setError("Please enter other length here");
                }
            }

            if(otherLanguageLayout.getVisibility() == View.VISIBLE){
                language = FormUtils.readInput(otherLanguageInput);
                if(language.length() == 0){
                    otherLanguageInput.setError("Please enter other language here");
                }
            }

            // These catch both a blank other field and a value that was never set, so one option
            // can end up showing two errors.
            if(tone.length() == 0){
                toneLayout.setError("Please select at least one");
                inputValid = false;
            }

            if(length.length() == 0){
                lengthLayout.setError("Please select at least one");
                inputValid = false;
            }

            if(language.length() == 0){
                languageLayout.setError("Please select at least one");
                inputValid = false;
            }

            if(inputValid)
            {
                // Premium users skip the credit check. Other users, whether or not a plan is
                // present, are sent to openPremiumRedirect when credits is zero.
                if(!user.is_premium)
                {
                    if(plan != null)
                    {
                        if (credits == 0)
                        {
                            openPremiumRedirect();
                            return;
                        }
                    }
                    else
                    {
                        if(credits == 0)
                        {
                            openPremiumRedirect();
                            return;
                        }
                    }
                }

                // For example, to Sam from Lee about "the meeting moved" with Formal, Short and
                // English, this gives "Write an email to Sam from Lee regarding the meeting moved
                // & keep the tone Formal & length Short & keep the language English".
                String prompt = "Write an email to " + toName + " from " + fromName + " regarding " + keyPoints + " & keep the tone " + tone + " & length " + length + " & keep the language " + language;

                // In reply mode the prompt is built again, with the text to answer placed after
                // the opening words and the same name, key-point, tone, length and language parts
                // after it.
                if(mode == 11)
                {
                    prompt = "Write a reply to this email" + content + " to " + toName + " from " + fromName + " regarding " + keyPoints + " & keep the tone " + tone + " & length " + length + " & keep the language " + language;
                }

                openResponseScreen(mode, prompt, keyPoints);
            }
        }
    }
}
