/*
 * Shows a bottom sheet with a two-column grid of home categories read from a string array, ending
 * with an extra "Others" entry. The items are bound through an adapter that receives
 * clickListener. Items are numbered from 1 in array order, and "Others" gets the next id. The ask
 * button calls openGenerator with an empty title and topic and a zero template. openGenerator logs
 * an analytics event and starts the generator screen without closing the sheet.
 */
package ui.summary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.CategoryBottomSheetAdapter;
import appsupport.Analytics;

import com.app.ai.book.summary.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lib.main.google.activity.AIGenActivity;

import screens.ChatScreen;

import model.QuestionItem;

import java.util.ArrayList;

public class HomeCategoryBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    public CategoryBottomSheetAdapter adapter;
    public AppCompatTextView titleView;
    public AppCompatTextView subtitleView;
    public RecyclerView listView;
    public View rootView;
    public ArrayList<QuestionItem> items;

    public final ChatScreen clickListener = new ChatScreen(this,19);

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnAskYourQuestion) {
            openGenerator("", "", 0);
        }
    }


    /**
     * Adds topic only when it is non-empty and templateId only when it is positive, but always
     * adds title, even when it is empty.
     */
    public final void openGenerator(String title, String topic, int templateId) {
        Analytics.logEvent("", "", 0L, "");
        Intent intent = new Intent(getActivity(), AIGenActivity.class);
        if (topic.length() > 0) {
            intent.putExtra("topic", topic);
        }
        if (templateId > 0) {
            intent.putExtra("templateId", templateId);
        }
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.frag_cmn_bottom_sheet_dialog, viewGroup, false);
        this.items = new ArrayList();
        // Any old adapter was bound to the previous view's RecyclerView; clearing it makes the
        // check below create a new one.
        this.adapter = null;
        this.titleView = rootView.findViewById(R.id.txtTitle);
        this.subtitleView = rootView.findViewById(R.id.txtTitle2);
        this.listView = rootView.findViewById(R.id.rvList);
        AppCompatTextView txtOR = rootView.findViewById(R.id.txtOR);
        rootView.findViewById(R.id.btnAskYourQuestion).setOnClickListener(this);
        // Two spans per row: with six category titles plus "Others", the seven items fill three
        // full rows and leave "Others" alone in the fourth.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        this.listView.setLayoutManager(linearLayoutManager);
        this.titleView.setText("Select Category");
        this.subtitleView.setText("Please select a category to continue");
        String[] stringArray = getResources().getStringArray(R.array.home_category_item_titles_1);

        if (this.items.size() > 0) {
            this.adapter = null;
            this.items.clear();
        }
        for (int index = 0; index < stringArray.length; index++) {
            QuestionItem questionItem = new QuestionItem();
            questionItem.id = index + 1;
            // Line breaks inside a title are removed, not replaced by spaces.
            questionItem.text = stringArray[index].replace("\n", "");
            this.items.add(questionItem);
        }
        QuestionItem questionItem = new QuestionItem();
        // Takes the next id after the array items, so with six titles "Others" gets id 7.
        questionItem.id = this.items.size() + 1;
        questionItem.text = "Others";
        this.items.add(questionItem);

        ArrayList<QuestionItem> arrayList = this.items;
        if (arrayList != null && arrayList.size() > 0) {
            // Each view creation attaches a new adapter over the rebuilt list. A kept adapter is
            // only told that its data changed.
            if (this.adapter == null) {
                this.adapter = new CategoryBottomSheetAdapter(getActivity(), this.items, this.clickListener);
                this.listView.setAdapter(this.adapter);
            } else {
                this.listView.invalidate();
                this.adapter.notifyDataSetChanged();
            }
        }
        return this.rootView;
    }
}
