/*
 * Collects an ebook or outline request from a form with tone, length and language dropdowns, turns
 * it into one prompt sentence and hands it to openResponseScreen from the base fragment.
 * onCreateView inflates the form, fills each dropdown from a string-array resource with its first
 * entry preselected, and loads the credit count. EbookItemClickListener writes each pick back into
 * the public tone, length and language fields, using kind 0, 1 and 2. onClick reads the text
 * fields, validates all of them, sends non-premium users without credit to openPremiumRedirect,
 * and otherwise builds the prompt. The view must exist before any pick or click, since the
 * listener writes straight into these fields.
 */
package ai.content;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.chat.ui.DropdownAdapter;

import app.obvoro.ObvoRoBaseFragment;

import app.obvoro.FormUtils;

import appsupport.CreditManager;

import model.OptionItem;

import java.util.ArrayList;

public class EbookFragment extends ObvoRoBaseFragment implements View.OnClickListener {
  public View rootView;
  public Toolbar toolbar;
  public AppCompatButton writeButton;

  public TextInputEditText topicInput;
  public TextInputEditText keywordsInput;

  public TextInputLayout toneLayout;
  public AutoCompleteTextView toneSelect;
  public TextInputLayout otherToneLayout;
  public TextInputEditText otherToneInput;

  public TextInputLayout lengthLayout;
  public AutoCompleteTextView lengthSelect;
  public TextInputLayout otherLengthLayout;
  public TextInputEditText otherLengthInput;

  public TextInputLayout languageLayout;
  public AutoCompleteTextView languageSelect;
  public TextInputLayout otherLanguageLayout;
  public TextInputEditText otherLanguageInput;

  public ArrayList tones, lengths, languages;
  public DropdownAdapter toneAdapter, lengthAdapter, languageAdapter;

  /**
   * Picks the toolbar title (5 shows the outline label, any other value the create label) and is
   * passed on to openResponseScreen.
   */
  public int mode = 0;
  public String topic = "";
  public String keywords = "";

  public String tone = "", length = "", language = "";
  public CreditManager credits;

  /**
   * Zero means not yet loaded. onCreateView fills it only while it is still zero, so a nonzero
   * value set from outside survives view recreation.
   */
  public int availableCredit = 0;
  public UserDetail user;
  public PlanDetail plan;
  public boolean valid = true;

  /**
   * Leaves user null. A valid submit reads user.is_premium in onClick, so user has to be assigned
   * first.
   */
  public EbookFragment() {
  }

  public EbookFragment(String topic, int mode, UserDetail user, PlanDetail plan) {
    this.topic = topic;
    this.mode = mode;
    this.user = user;
    this.plan = plan;
  }

  //region == ObvoRoBaseFragment ==
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.frag_ai_ebook, container, false);

    credits = new CreditManager(getActivity());
    // The toolbar and the write button come from the host activity, not from this fragment's
    // layout. The button is rebound to this fragment every time the view is created.
    toolbar = getActivity().findViewById(R.id.toolbar);
    writeButton = getActivity().findViewById(R.id.btnWriteForMe);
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

    writeButton.setOnClickListener(this);
    if (mode == 5) {
      toolbar.setTitle("" + getResources().getString(R.string.label_ebook_outline));
    } else {
      toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));
    }
    writeButton.setVisibility(View.VISIBLE);
    FormUtils.setInputText(new StringBuilder(""), topic, topicInput);

    toneSelect.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
    lengthSelect.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
    languageSelect.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

    // Credit comes from CreditManager without a plan, and from the plan's available_credit with
    // one. It is read only while availableCredit is still zero.
    if (plan == null) {
      if (availableCredit == 0) {
        availableCredit = credits.getCredit();
      }
    } else {
      if (availableCredit == 0) {
        availableCredit = plan.available_credit;
      }
    }

    int i = 0;
    String[] genres = getResources().getStringArray(R.array.ai_create_section_tone_list);
    tones = new ArrayList();
    while (i < genres.length) {
      OptionItem item = new OptionItem();
      item.text = genres[i];
      tones.add(item);
      i++;
    }
    toneSelect.setOnItemClickListener(new EbookItemClickListener(this, 0));
    // The tone array must not be empty, because get(0) runs before the size check below. Its first
    // entry is the tone until the user picks another.
    tone = ((OptionItem) tones.get(0)).text;
    FormUtils.setDropDownText(new StringBuilder(""), tone, toneSelect, false);
    if (tones != null && tones.size() > 0) {
      // A recreated view reuses the existing adapter, which keeps its original list. The listener
      // indexes the new list read from the same resource, so positions still match.
      if (toneAdapter == null) {
        toneAdapter = new DropdownAdapter(getActivity(), tones);
        toneSelect.setAdapter(toneAdapter);
      } else {
        toneSelect.setAdapter(toneAdapter);
        toneSelect.invalidate();
        toneAdapter.notifyDataSetChanged();
      }
    }

    int j = 0;
    String[] lengthArr = getResources().getStringArray(R.array.ai_create_section_length_list);
    lengths = new ArrayList();
    while (j < lengthArr.length) {
      OptionItem item = new OptionItem();
      item.text = lengthArr[j];
      lengths.add(item);
      j++;
    }
    lengthSelect.setOnItemClickListener(new EbookItemClickListener(this, 1));
    // Length follows the tone pattern with its own array and listener kind 1. The first entry is
    // the default, so the array must hold at least one item.
    length = ((OptionItem) lengths.get(0)).text;
    FormUtils.setDropDownText(new StringBuilder(""), length, lengthSelect, false);
    if (lengths != null && lengths.size() > 0) {
      if (lengthAdapter == null) {
        lengthAdapter = new DropdownAdapter(getActivity(), lengths);
        lengthSelect.setAdapter(lengthAdapter);
      } else {
        lengthSelect.setAdapter(lengthAdapter);
        lengthSelect.invalidate();
        lengthAdapter.notifyDataSetChanged();
      }
    }

    int z = 0;
    String[] languagesArr = getResources().getStringArray(R.array.ai_create_section_language_list);
    languages = new ArrayList();
    while (z < languagesArr.length) {
      OptionItem item = new OptionItem();
      item.text = languagesArr[z];
      languages.add(item);
      z++;
    }
    // Kind 2 falls to the listener's default branch, which handles the language.
    languageSelect.setOnItemClickListener(new EbookItemClickListener(this, 2));
    language = ((OptionItem) languages.get(0)).text;
    FormUtils.setDropDownText(new StringBuilder(""), language, languageSelect, false);
    if (languages != null && languages.size() > 0) {
      if (languageAdapter == null) {
        languageAdapter = new DropdownAdapter(getActivity(), languages);
        languageSelect.setAdapter(languageAdapter);
      } else {
        languageSelect.setAdapter(languageAdapter);
        languageSelect.invalidate();
        languageAdapter.notifyDataSetChanged();
      }
    }

    return rootView;
  }
  //endregion

  @Override
  public final void onClick(View view) {
    if (view.getId() == R.id.btnWriteForMe) {
      // The checks below run without an early exit, so every failing field shows its error in one
      // pass.
      topic = FormUtils.textOf(topicInput);
      keywords = FormUtils.textOf(keywordsInput);
      valid = true;

      if (topic.length() == 0) {
        topicInput.setError("Please enter topic/description details");
        valid = false;
      }
      // A visible free-text row means "Other" was picked and the listener cleared tone; the typed
      // text now replaces it. If the text is blank, the row gets an inline error and the tone
      // check below sets valid to false.
      if (otherToneLayout.getVisibility() == View.VISIBLE) {
        tone = FormUtils.textOf(otherToneInput);
        if (tone.length() == 0) otherToneInput.setError("Please enter other tone here");
      }
      if (otherLengthLayout.getVisibility() == View.VISIBLE) {
        length = FormUtils.textOf(otherLengthInput);
        if (length.length() == 0) otherLengthInput.setError("Please enter other length here");
      }
      if (otherLanguageLayout.getVisibility() == View.VISIBLE) {
        language = FormUtils.textOf(otherLanguageInput);
        if (language.length() == 0)
          otherLanguageInput.setError("Please enter other language here");
      }
      // The three selections are checked separately, so a blank "Other" row yields both the row's
      // inline error and the dropdown's own error.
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
        // Non-premium users with no credit left go to the premium screen, with or without a plan.
        if (!user.is_premium) {
          // user must be non-null here. Premium users skip the credit check; for any other user a
          // count of exactly zero stops the request before a prompt is built.
          if (plan != null) {
            if (availableCredit == 0) {
                openPremiumRedirect();
                return;
            }
          }
          if (availableCredit == 0) {
            openPremiumRedirect();
            return;
          }
        }
        // With topic "Cats", keywords "pets", tone "Formal", length "Short" and language "English"
        // this gives "Write an ebook on Cats with keywords pets & keep the tone Formal & length
        // Short & make it plagiarism free & keep the language English".
        String dialogContent = "Write an ebook on " + topic + " with keywords " + keywords + " & keep the tone " + tone + " & length " + length + " & make it plagiarism free & keep the language " + language;
        openResponseScreen(mode, dialogContent, topic);
      }
    }
  }
}
