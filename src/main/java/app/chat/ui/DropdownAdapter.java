/*
 * Shows OptionItem texts in a spinner-style list and uses one row layout for both the closed item
 * and the open dropdown.
 */
package app.chat.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.ai.book.summary.R;

import java.util.ArrayList;

import model.OptionItem;

public final class DropdownAdapter extends ArrayAdapter {

    public final ArrayList items;
    public final LayoutInflater inflater;

    public DropdownAdapter(Activity activity, ArrayList<OptionItem> data) {
        // Resource 0 is passed because getView inflates its own layout and never asks the
        // superclass for one.
        super(activity, 0, data);
        this.items = data;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        try {
            // A recycled row is reused as it is, and only its text is reset.
            if (view == null) {
                view = this.inflater.inflate(R.layout.cmn_dropdown_item_row, viewGroup, false);
            }
            ((AppCompatTextView) view.findViewById(R.id.txtTitle)).setText("" + ((OptionItem) this.items.get(i)).text);
        } catch (Exception e) {
            // On failure the view is returned as far as it got, which stays null if inflation
            // itself threw.
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // Delegating makes the open list's rows look the same as the closed view.
        return getView(i, view, viewGroup);
    }

}
