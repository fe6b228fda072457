/*
 * Collects text to summarize, a tone and an output language and turns them into one summary prompt
 * for openResponseScreen. onCreateView finds the views, loads the credit count and fills the tone
 * and language dropdowns from string arrays. It wires each dropdown to a SummaryItemClickListener
 * that writes the picked value into tone or language and shows a free-text field when "other" is
 * picked. onClick reads the text, takes any free-text values, validates, checks premium status and
 * credits, and then either redirects or opens the response screen.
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
import app.chat.ui.DropdownAdapter;
import com.app.ai.book.summary.R;
import com.database.entity.PlanDetail;
import com.database.entity.UserDetail;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.content.ContextCompat;
import appsupport.CreditManager;
import model.OptionItem;

import java.util.ArrayList;

public class SummaryFragment extends ObvoRoBaseFragment implements View.OnClickListener {
	public View rootView;
	public CreditManager creditManager;
	public Toolbar toolbar;
	public AppCompatButton writeButton;

	public TextInputEditText summaryInput;

	public TextInputLayout toneLayout, otherToneLayout;
	public AutoCompleteTextView toneDropdown;
	public TextInputEditText otherToneInput;
	public DropdownAdapter toneAdapter;
	public ArrayList toneItems;

	public TextInputLayout languageLayout, otherLanguageLayout;
	public AutoCompleteTextView languageDropdown;
	public TextInputEditText otherLanguageInput;
	public DropdownAdapter languageAdapter;
	public ArrayList languageItems;

	/**
	 * topic holds the text to summarize: the constructor value prefills summaryInput and each
	 * click replaces it with that field's text.
	 */
	public String topic = "";

	public int contentType = 0;
	public String tone = "", language="";
	/**
	 * credits is read in onCreateView only while it is 0 and tested against 0 before the prompt is
	 * sent.
	 */
	public int credits = 0;

	public PlanDetail plan;
	public UserDetail user;

	public boolean isValid = true;

	@Nullable
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.frag_ai_summary, container, false);

		creditManager = new CreditManager(getActivity());

		toolbar = getActivity().findViewById(R.id.toolbar);
		writeButton = getActivity().findViewById(R.id.btnWriteForMe);

		TextInputLayout summaryTextLayout = rootView.findViewById(R.id.tilSummaryText);
		summaryInput = rootView.findViewById(R.id.eTextSummaryText);

		toneLayout = rootView.findViewById(R.id.tilSelectTone);
		toneDropdown = rootView.findViewById(R.id.acSelectTone);
		otherToneLayout = rootView.findViewById(R.id.tilOtherTone);
		otherToneInput = rootView.findViewById(R.id.eTextOtherTone);

		languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
		languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
		otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
		otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

		// Because the button lives in the activity, this call takes the clicks over from any
		// create fragment registered before.
		writeButton.setOnClickListener(this);

		toolbar.setTitle(""+getResources().getString(R.string.label_home_create_ai));
		writeButton.setVisibility(View.VISIBLE);

		FormUtils.setText(new StringBuilder(), topic, summaryInput);

		toneDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
		languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

		// The credit count is read only while it is 0; for example with no plan and CreditManager
		// reporting 2, credits becomes 2, while a plan supplies available_credit instead.
		if(plan == null) {
			if(credits == 0) {
				credits = creditManager.getCredits();
			}
		}else {
			if(credits == 0) {
				credits = plan.available_credit;
			}
		}

		String[] itemsArr = getResources().getStringArray(R.array.ai_create_section_tone_list);
		toneItems = new ArrayList();
		OptionItem item;
		for(int i=0;i<itemsArr.length; i++) {
			item = new OptionItem();
			item.text = itemsArr[i];
			toneItems.add(item);
		}
		// Selector 0 makes the listener handle tone and index toneItems by position, so toneItems
		// must stay in the adapter's order; selector 1 below does the same for language.
		toneDropdown.setOnItemClickListener(new SummaryItemClickListener(this, 0));
		// The first entry is preselected and shown, and the array must not be empty because get(0)
		// runs before the size check.
		tone = ((OptionItem)toneItems.get(0)).text;
		FormUtils.setDropdownText(new StringBuilder(), tone, toneDropdown, false);
		// The adapter field outlives the view, so a re-created view reuses the adapter and only
		// refreshes it.
		if(toneItems != null && toneItems.size() > 0) {
			if (toneAdapter == null) {
				toneAdapter = new DropdownAdapter(getActivity(), toneItems);
				toneDropdown.setAdapter(toneAdapter);
			} else {
				toneDropdown.setAdapter(toneAdapter);
				toneDropdown.invalidate();
				toneAdapter.notifyDataSetChanged();
			}
		}

		itemsArr = getResources().getStringArray(R.array.ai_create_section_language_list);
		languageItems = new ArrayList();
		for(int i=0;i<itemsArr.length; i++) {
			item = new OptionItem();
			item.text = itemsArr[i];
			languageItems.add(item);
		}
		languageDropdown.setOnItemClickListener(new SummaryItemClickListener(this, 1));
		language = ((OptionItem)languageItems.get(0)).text;
		FormUtils.setDropdownText(new StringBuilder(), language, languageDropdown, false);
		if(languageItems != null && languageItems.size() > 0) {
			if (languageAdapter == null) {
				languageAdapter = new DropdownAdapter(getActivity(), languageItems);
				languageDropdown.setAdapter(languageAdapter);
			} else {
				languageDropdown.setAdapter(languageAdapter);
				languageDropdown.invalidate();
				languageAdapter.notifyDataSetChanged();
			}
		}

		return rootView;
	}

	public SummaryFragment() {
		super();
	}

	/**
	 * Android re-creates fragments through the no-argument constructor above, which leaves topic
	 * empty and user and plan null; this one seeds them.
	 */
	public SummaryFragment(String topic, int contentType, UserDetail user, PlanDetail plan) {
		super();
		this.topic = topic;
		this.contentType = contentType;
		this.user = user;
		this.plan = plan;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()){
			case R.id.btnWriteForMe: {
				topic = FormUtils.getText(summaryInput);

				isValid = true;

				if(topic.length() == 0) {
					summaryInput.setError("Please provide key points");
					isValid = false;
				}

				// The listener sets tone to "" and shows this field when "other" is picked, so
				// here its text becomes the tone; empty text marks this field and then toneLayout
				// below, where isValid turns false.
				if(otherToneLayout.getVisibility() == View.VISIBLE) {
					tone = FormUtils.getText(otherToneInput);
					if(tone.length() == 0) {
						otherToneInput.setError("Please enter other type here");
					}
				}

				if(otherLanguageLayout.getVisibility() == View.VISIBLE) {
					language = FormUtils.getText(otherLanguageInput);
					if(language.length() == 0) {
						otherLanguageInput.setError("Please enter other language here");
					}
				}

				if(tone.length() == 0) {
					toneLayout.setError("Please select at least one");
					isValid = false;
				}

				if(language.length() == 0) {
					languageLayout.setError("Please select at least one");
					isValid = false;
				}

				// Premium users go straight to the prompt; non-premium users with zero credits are sent
				// to the premium screen instead.
				if(isValid) {
					if(user.is_premium) {
					}else if(plan != null) {
						if (credits == 0) {
							openPremiumRedirect();
							return;
						}
					}else {
						if(credits == 0) {
							openPremiumRedirect();
							return;
						}
					}

					// For example text "meeting notes" with tone "Formal" gives "write a summary
					// for meeting notes & keep the tone Formal & keep the summary in major
					// pointers and add emojis wherever required & auto detect the language & write
					// in the same detected language ", followed by the language.
					String prompt = "write a summary for "+topic+" & keep the tone "+tone+" & keep the summary in major pointers and add emojis wherever required & auto detect the language & write in the same detected language "+language;
					openResponseScreen(contentType, prompt, topic);
				}
				break;
			}
		}
	}
}
