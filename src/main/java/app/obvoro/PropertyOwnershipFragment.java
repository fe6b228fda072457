/*
 * Gathers buyer, seller, property, price, payment, closing and lien details plus a language and
 * sends them as one prompt for a property ownership document. onCreateView binds eight text fields
 * and the language dropdown, filling it from a string resource with the first entry chosen;
 * onClick copies each field into its string, requires a language, redirects non-premium users
 * without free count, and hands the prompt and a newline-free subject to openAiResult.
 */
package app.obvoro;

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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.chat.ui.DropdownAdapter;
import app.assistant.ui.AssistantFragment;
import androidx.core.content.ContextCompat;
import appsupport.Analytics;
import model.OptionItem;

public final class PropertyOwnershipFragment extends AssistantFragment implements View.OnClickListener
{
    /**
     * Kept raw for the prompt; the toolbar title and subject use it with newlines stripped.
     */
    public String topic = "";
    /**
     * Final and given at construction; forwarded to openAiResult on each generate press.
     */
    public final int templateId;
    public View rootView;

    public EditText buyerDetails;
    public EditText sellerDetails;
    public EditText propertyAddress;
    public EditText propertyDescription;
    public EditText salePrice;
    public EditText paymentMethod;
    public EditText closingDate;
    public EditText anyLiens;

    public TextInputLayout languageLayout;
    public AutoCompleteTextView languageSelect;
    public TextInputLayout otherLanguageLayout;
    public TextInputEditText otherLanguage;
    public ArrayList languages;
    public DropdownAdapter languageAdapter;

    public String buyerText = "";
    public String sellerText = "";
    public String addressText = "";
    public String descriptionText = "";
    public String priceText = "";
    public String paymentText = "";
    public String closingText = "";
    public String liensText = "";
    public String languageText = "";
    public boolean valid = true;

    public PropertyOwnershipFragment(String topic, int templateId)
    {
        this.topic = topic;
        this.templateId = templateId;
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.btnGenPO)
        {
            // Reset at the start of each press so only the current inputs decide the outcome.
            valid = true;
            buyerText = FormUtils.readText(buyerDetails);
            sellerText = FormUtils.readText(sellerDetails);
            addressText = FormUtils.readText(propertyAddress);
            descriptionText = FormUtils.readText(propertyDescription);
            priceText = FormUtils.readText(salePrice);
            paymentText = FormUtils.readText(paymentMethod);
            closingText = FormUtils.readText(closingDate);
            liensText = FormUtils.readText(anyLiens);

            // Visible other-language box: its text becomes the language. Hidden: languageText
            // keeps its previous value, which starts as the first list entry.
            if (otherLanguageLayout.getVisibility() == View.VISIBLE)
            {
                languageText = FormUtils.readInputText(otherLanguage);
                if (languageText.length() == 0)
                {
                    // Marks the box but leaves valid untouched; the empty languageText is caught
                    // by the next check, which blocks the request.
                    otherLanguage.setError("Please enter other language here");
                }
            }

            if (languageText.length() == 0)
            {
                languageLayout.setError("Please select at least one");
                valid = false;
            }

            // No field other than the language is required; blanks appear as nothing after their
            // labels in the prompt.
            if (valid)
            {
                // Free users are sent to the paywall once no free count is left
                if (!user.is_premium) {
                    // A non-premium user reaches the prompt only with freeCount other than 0; plan
                    // does not change that outcome.
                    if (plan != null) {
                        if (freeCount == 0) {
                            openWriteForMePremiumRedirect();
                            return;
                        }
                    }
                    if (freeCount == 0) {
                        openWriteForMePremiumRedirect();
                        return;
                    }
                }
                // Example: topic "Sale\nDeed", price "50000" and an empty liens field give
                // "...details Sale\nDeed & ... & Sale price 50000 & ... & Any liens or
                // encumbrances  & keep the language ...", with subject "SaleDeed".
                String msg = "Create a legal document using below details " + topic +" & Buyer’s full name and details " + buyerText + " & Seller’s full name and details " + sellerText + " & Property address " + addressText + " & Property description (size, features) " + descriptionText + " & Sale price " + priceText + " & Payment method " + paymentText + " & Closing date " + closingText + " & Any liens or encumbrances " + liensText + " & keep the language " + languageText;
                String subject = topic.replace("\n", "");
                openAiResult(templateId, msg, subject);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.frag_cat_property_ownership, container, false);
        // One page-shown event per view creation, keyed by the topic.
        Analytics.logEvent(this.topic, "", 0L, "event_app_cat_page_shown");

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("" + topic.replace("\n", ""));

        buyerDetails = rootView.findViewById(R.id.eTextBuyerDetails);
        sellerDetails = rootView.findViewById(R.id.eTextSellerDetails);
        propertyAddress = rootView.findViewById(R.id.eTextPropertyAddress);
        propertyDescription = rootView.findViewById(R.id.eTextPropertyDesc);
        salePrice = rootView.findViewById(R.id.eTextSalePrice);
        paymentMethod = rootView.findViewById(R.id.eTextPaymentMethod);
        closingDate = rootView.findViewById(R.id.eTextClosingDate);
        anyLiens = rootView.findViewById(R.id.eTextAnyLines);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageSelect = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguage = rootView.findViewById(R.id.eTextOtherLanguage);

        AppCompatButton btnGenMI = rootView.findViewById(R.id.btnGenPO);
        btnGenMI.setOnClickListener(this);

        languageSelect.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimary)));

        // Each resource string becomes an OptionItem in order; the array must not be empty, since
        // get(0) below runs before any size check.
        String[] data = getResources().getStringArray(R.array.ai_create_section_language_list);
        languages = new ArrayList();
        for (int i = 0; i < data.length; i++) {
            OptionItem item = new OptionItem();
            item.text = data[i];
            languages.add(item);
        }
        // LanguageSelectListener receives this fragment and 4 and handles dropdown picks.
        languageSelect.setOnItemClickListener(new LanguageSelectListener(this, 4));

        // languageText is set here, before the adapter is attached, so a press without opening the
        // dropdown still has a language.
        languageText = ((OptionItem) languages.get(0)).text;
        FormUtils.showSelection(new StringBuilder(""), languageText, languageSelect, false);

        if (languages != null) {
            if (languages.size() > 0) {
                // Adapter is created once and later set again and refreshed.
                if (languageAdapter == null) {
                    languageAdapter = new DropdownAdapter(getActivity(), languages);
                    languageSelect.setAdapter(languageAdapter);
                } else {
                    languageSelect.setAdapter(languageAdapter);
                    languageSelect.invalidate();
                    languageAdapter.notifyDataSetChanged();
                }
            }
        }
        return rootView;
    }
}
