/*
 * Builds a form for requesting generated code: what to write, a platform, an output type and an
 * output language, all merged into one prompt string. onCreateView finds the views, loads the
 * credit count and fills the type and language dropdowns from string-array resources with the
 * first entry preselected, wiring each dropdown to a TypeLanguageDropdownListener that receives
 * this fragment. onClick reads the fields back and validates them. It then either calls
 * openPremiumRedirect or passes the prompt to openResponseScreen. The toolbar and write button
 * belong to the host activity rather than this fragment's layout.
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
import androidx.appcompat.widget.AppCompatTextView;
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

public class CodeFragment extends ObvoRoBaseFragment implements View.OnClickListener {
	public View rootView;
	public CreditManager creditManager;
	public Toolbar toolbar;
	public AppCompatButton writeButton;

	public TextInputLayout keyPointsLayout;
	public TextInputEditText keyPointsInput;

	public TextInputEditText platformInput;
	public AppCompatTextView typeLabel;

	public TextInputLayout typeLayout, otherTypeLayout;
	public AutoCompleteTextView typeDropdown;
	public TextInputEditText otherTypeInput;
	public DropdownAdapter typeAdapter;
	public ArrayList typeItems;

	public TextInputLayout languageLayout, otherLanguageLayout;
	public AutoCompleteTextView languageDropdown;
	public TextInputEditText otherLanguageInput;
	public DropdownAdapter languageAdapter;
	public ArrayList languageItems;
	/**
	 * topic starts as the constructor value that prefills the key-points field and is replaced
	 * with that field's text on each click; platform is read on click without any check, so an
	 * empty platform goes into the prompt as is.
	 */
	public String topic = "", platform = "";

	public int contentType = 0;
	public String type = "", language="";
	/**
	 * credits is filled in onCreateView only while it is still 0, and onClick compares it with 0
	 * to decide on the premium redirect.
	 */
	public int credits = 0;

	public PlanDetail plan;
	public UserDetail user;

	public boolean isValid = true;

	@Nullable
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.frag_ai_code, container, false);

		// This cast throws ClassCastException if the parent fragment is not an
		// ObvoRoBaseFragment, and a null parent also passes the cast.
		ObvoRoBaseFragment baseFragment = (ObvoRoBaseFragment) getParentFragment();

		creditManager = new CreditManager(getActivity());

		// Both views are looked up in the activity, not rootView, so they are the same objects the
		// other create fragments use, and the activity layout must already be set.
		toolbar = getActivity().findViewById(R.id.toolbar);
		writeButton = getActivity().findViewById(R.id.btnWriteForMe);

		keyPointsLayout = rootView.findViewById(R.id.tilKeyPoints);
		keyPointsInput = rootView.findViewById(R.id.eTextKeyPoints);
		TextInputLayout platformLayout = rootView.findViewById(R.id.tilPlatformType);
		platformInput = rootView.findViewById(R.id.eTextPlatformType);

		typeLabel = rootView.findViewById(R.id.txtTypeLabel);
		typeLayout = rootView.findViewById(R.id.tilSelectType);
		typeDropdown = rootView.findViewById(R.id.acSelectType);
		otherTypeLayout = rootView.findViewById(R.id.tilOtherType);
		otherTypeInput = rootView.findViewById(R.id.eTextOtherType);

		languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
		languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
		otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
		otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

		// setOnClickListener replaces any earlier listener, so the create fragment whose view was
		// built last receives the write-button clicks.
		writeButton.setOnClickListener(this);

		toolbar.setTitle(""+getResources().getString(R.string.label_home_create_ai));
		keyPointsLayout.setHint(""+getResources().getString(R.string.label_write_a_code_for));
		typeLabel.setText(""+getResources().getString(R.string.label_output_type));

		writeButton.setVisibility(View.VISIBLE);

		FormUtils.setText(new StringBuilder(), topic, keyPointsInput);

		typeDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
		languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

		// The 0 checks keep a count loaded on an earlier view creation; for example with no plan
		// and CreditManager reporting 3, credits becomes 3 and a later onCreateView keeps 3
		// without reading again.
		if(plan == null) {
			if(credits == 0) {
				credits = creditManager.getCredits();
			}
		}else {
			if(credits == 0) {
				credits = plan.available_credit;
			}
		}

		// Each resource string becomes one OptionItem in order; the array needs at least one entry
		// because get(0) below runs before the size check.
		String[] itemsArr = getResources().getStringArray(R.array.ai_create_section_type_list);
		typeItems = new ArrayList();
		OptionItem item;
		for(int i=0;i<itemsArr.length; i++) {
			item = new OptionItem();
			item.text = itemsArr[i];
			typeItems.add(item);
		}
		typeDropdown.setOnItemClickListener(new TypeLanguageDropdownListener(this, 0));
		type = ((OptionItem)typeItems.get(0)).text;
		FormUtils.setDropdownText(new StringBuilder(), type, typeDropdown, false);
		if(typeItems != null && typeItems.size() > 0) {
			// The adapter field outlives the view, so only the first view creation constructs one;
			// later ones reattach it and ask it to redraw.
			if (typeAdapter == null) {
				typeAdapter = new DropdownAdapter(getActivity(), typeItems);
				typeDropdown.setAdapter(typeAdapter);
			} else {
				typeDropdown.setAdapter(typeAdapter);
				typeDropdown.invalidate();
				typeAdapter.notifyDataSetChanged();
			}
		}

		itemsArr = getResources().getStringArray(R.array.ai_create_section_language_list);
		languageItems = new ArrayList();
		for(int i=0;i<itemsArr.length; i++) {
			item = new OptionItem();
			item.text = itemsArr[i];
			languageItems.add(item);
		}
		languageDropdown.setOnItemClickListener(new TypeLanguageDropdownListener(this, 1));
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

	/**
	 * Android re-creates fragments through this public no-argument constructor, which leaves topic
	 * empty, contentType 0, and user and plan null.
	 */
	public CodeFragment() {
		super();
	}

	public CodeFragment(String topic, int contentType, UserDetail user, PlanDetail plan) {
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
				topic = FormUtils.getText(keyPointsInput);
				platform = FormUtils.getText(platformInput);

				isValid = true;

				if(topic.length() == 0) {
					keyPointsInput.setError("Please provide key points");
					isValid = false;
				}

				// When the free-text type field is shown, its text replaces the dropdown value; an
				// empty entry marks that field and leaves type as "", so the type check below also
				// marks typeLayout and sets isValid to false.
				if(otherTypeLayout.getVisibility() == View.VISIBLE) {
					type = FormUtils.getText(otherTypeInput);
					if(type.length() == 0) {
						otherTypeInput.setError("Please enter other type here");
					}
				}

				if(otherLanguageLayout.getVisibility() == View.VISIBLE) {
					language = FormUtils.getText(otherLanguageInput);
					if(language.length() == 0) {
						otherLanguageInput.setError("Please enter other language here");
					}
				}

				if(type.length() == 0) {
					typeLayout.setError("Please select at least one");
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

					String prompt = "write a code for "+topic+" & keep the language in "+platform+" & "+type+" & keep the output language in "+language;
					openResponseScreen(contentType, prompt, topic);
				}
				break;
			}
		}
	}
}
