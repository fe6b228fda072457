/*
 * Shows a bottom sheet listing the preset questions of one category, chosen by a number from 0 to
 * 10 given at construction. onCreateView inflates the layout, parses the stored remote config JSON
 * into subData, and sets the title and question list for the category. It numbers the questions
 * from offset plus one and binds them to a vertical list through an adapter that receives
 * clickListener. The ask button hands askClickListener to the AssistantManager singleton.
 * openAssistant starts the assistant screen, adding templateId and topic only when set, then
 * closes the sheet.
 */
package ui.summary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.assistant.AssistantManager;
import app.chat.ui.CommonBottomSheetAdapter;
import app.session2.SharedCallback;
import app.util.AppUtils;
import appsupport.CreditManager;

import com.app.ai.book.summary.R;
import com.billing.model.remoteConfig.SubDataResp;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lib.main.google.activity.assistant.AIAssistantActivity;

import screens.ChatScreen;

import model.QuestionItem;

import java.util.ArrayList;

public final class CategoryBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

   public CommonBottomSheetAdapter adapter;
  public AppCompatTextView titleView;
   public RecyclerView listView;
   public View rootView;
   /**
    * Zero and the empty string mean unset: openAssistant adds the matching extra only when
    * templateId is positive or topic is non-empty.
    */
   public int templateId = 0;
   public String topic = "";
   /**
    * Selects the title and questions in onCreateView; each value from 0 to 10 has its own pair.
    */
   public final int category;
  /**
   * Added to each question id; with offset 40, question ids run 41, 42 and so on.
   */
  public final int offset;
   public ArrayList<QuestionItem> items;
   public SubDataResp subData;
  /**
   * Passed to each list adapter built in onCreateView.
   */
  public final ChatScreen clickListener = new ChatScreen(this,18);

    public static void openAssistant(CategoryBottomSheet sheet) {
        Intent intent = new Intent(sheet.getActivity(), AIAssistantActivity.class);
        if (sheet.templateId > 0) {
            intent.putExtra("templateId", sheet.templateId);
        }
        if (sheet.topic.length() > 0) {
            intent.putExtra("topic", sheet.topic);
        }
        // Launching before dismiss uses the fragment while it is still attached to its activity.
        sheet.startActivity(intent);
        sheet.dismiss();
    }

   /**
    * Handed to ensureAssistant each time the ask button is clicked.
    */
   public final SharedCallback askClickListener = new SharedCallback(this, 19);

    public CategoryBottomSheet(int offset, int category) {
        this.category = category;
        this.offset = offset;
    }

    @Override
    public final void onClick(View view) {
        // Clicks from any other view are ignored.
        if (view.getId() == R.id.btnAskYourQuestion) {
            AssistantManager.getInstance().ensureAssistant(askClickListener);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.frag_cmn_bottom_sheet_dialog, viewGroup, false);
        // Each view creation gets a new list, so items from an earlier view never carry over.
        this.items = new ArrayList();

        // Each time the view is created, reads the stored remote config JSON through CreditManager
        // and parses it into SubDataResp.
        this.subData = AppUtils.fromJson(SubDataResp.class, new CreditManager(getActivity()).getRemoteConfigData());

        this.titleView = rootView.findViewById(R.id.txtTitle);
        this.listView = rootView.findViewById(R.id.rvList);
        rootView.findViewById(R.id.btnAskYourQuestion).setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        this.listView.setLayoutManager(linearLayoutManager);
        String[] stringArray;
        int selected = this.category;
        // Each category number picks a title string and a question array; for example, category 3
        // gives the employment-law title and its questions.
        if (selected == 0) {
            this.titleView.setText(getResources().getString(R.string.label_personal_enquiry));
            stringArray = getResources().getStringArray(R.array.personal_enquiry);
        } else if (selected == 1) {
            this.titleView.setText(getResources().getString(R.string.label_family_law));
            stringArray = getResources().getStringArray(R.array.family_law);
        } else if (selected == 2) {
            this.titleView.setText(getResources().getString(R.string.label_criminal_law));
            stringArray = getResources().getStringArray(R.array.criminal_law);
        } else if (selected == 3) {
            this.titleView.setText(getResources().getString(R.string.label_employment_law));
            stringArray = getResources().getStringArray(R.array.employment_law);
        } else if (selected == 4) {
            this.titleView.setText(getResources().getString(R.string.label_real_estate_law));
            stringArray = getResources().getStringArray(R.array.real_estate_law);
        } else if (selected == 5) {
            this.titleView.setText(getResources().getString(R.string.label_estate_planning_law));
            stringArray = getResources().getStringArray(R.array.estate_planning_probate);
        } else if (selected == 6) {
            this.titleView.setText(getResources().getString(R.string.label_immigration_law));
            stringArray = getResources().getStringArray(R.array.immigration_law);
        } else if (selected == 7) {
            this.titleView.setText(getResources().getString(R.string.label_consumer_protection));
            stringArray = getResources().getStringArray(R.array.consumer_protection);
        } else if (selected == 8) {
            this.titleView.setText(getResources().getString(R.string.label_environmental_law));
            stringArray = getResources().getStringArray(R.array.environmental_law);
        } else if (selected == 9) {
            this.titleView.setText(getResources().getString(R.string.label_intellectual_law));
            stringArray = getResources().getStringArray(R.array.intellectual_property_law);
        } else if (selected == 10) {
            this.titleView.setText(getResources().getString(R.string.label_tax_law));
            stringArray = getResources().getStringArray(R.array.tax_law);
        } else {
            stringArray = null;
        }
        // An adapter left from an earlier view belongs to the old RecyclerView, so it is dropped
        // here and the check below builds a fresh one.
        if (this.adapter != null) {
            this.adapter = null;
            this.items.clear();
        }
        // Question ids are 1-based and shifted by offset. With offset 20, the third question gets
        // id 23; callers pass the topic's id times 20, so topics (of up to 20 questions) never share one.
        for (int index = 0; index < stringArray.length; index++) {
           QuestionItem questionItem = new QuestionItem();
            questionItem.id = index + this.offset + 1;
            questionItem.text = stringArray[index];
            this.items.add(questionItem);
        }
        ArrayList<QuestionItem> arrayList = this.items;
        // With an empty question array, no adapter is attached and the list stays blank.
        if (arrayList != null && arrayList.size() > 0) {
            // Each view creation attaches a new adapter. A kept adapter is only told that its data
            // changed.
            if (this.adapter == null) {
                this.adapter = new CommonBottomSheetAdapter(getActivity(), this.items, this.clickListener);
                this.listView.setAdapter(this.adapter);
            } else {
                this.listView.invalidate();
                this.adapter.notifyDataSetChanged();
            }
        }
        return this.rootView;
    }
}
