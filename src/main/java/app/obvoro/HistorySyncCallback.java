/*
 * Receives remote-store results for HistoryFragment and updates the fragment's shared lists, sync
 * flag and loading dialog. A user validation decides between the two sync paths, and a history
 * result either replaces the local list or, when the list is null, clears local history and starts
 * a chat upload whose null-list reply clears local chat history.
 */
package app.obvoro;

import android.widget.Toast;

import com.firebaseDB.FirebaseDBHelper;
import com.firebaseDB.model.UserData;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public final class HistorySyncCallback implements FirebaseDBHelper.FirebaseDBResultCallback
{
    public final HistoryFragment owner;

    public HistorySyncCallback(HistoryFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onUserSuccess(UserData data)
    {
        // Reads the same preference flag that onHistorySuccess sets.
        boolean userSynced = this.owner.prefs.sharedPreferences.getBoolean(this.owner.prefs.historySyncKey, false);
        if (userSynced) {
            this.owner.firebaseHelper.syncHistory(3, 0L, null, null);
        } else {
            this.owner.startHistorySync();
        }
    }

    /**
     * Does nothing; the login prompt stays hidden from onLoginSuccess.
     */
    @Override
    public void onUserFailure()
    {
    }

    @Override
    public void onHistorySuccess(List list)
    {
        // Set before branching, so both a returned list and a null result mark the sync as done;
        // commit() writes it synchronously.
        this.owner.prefs.editor.putBoolean(this.owner.prefs.historySyncKey, true);
        this.owner.prefs.editor.commit();
        if (list == null) {
            Toast.makeText(this.owner.getActivity(), "History Synced", Toast.LENGTH_SHORT).show();
            this.owner.historyTask.new DeleteAllHistory().execute(new Void[0]);
            this.owner.refreshHistoryList();
            // Copies chatHistoryItems and sends it with 4 as the fourth argument; the null-list
            // reply reaches onChatHistorySuccess.
            ArrayList items = new ArrayList();
            items.addAll(this.owner.chatHistoryItems);
            this.owner.firebaseHelper.syncHistory(4, 0L, null, items);
        } else {
            if (this.owner.historyItems == null) {
                this.owner.historyItems = new ArrayList();
            } else {
                this.owner.historyItems.clear();
                // Dropping the adapter makes refreshHistoryList build a fresh one over the
                // refilled list.
                this.owner.historyAdapter = null;
            }
            this.owner.historyItems.addAll(list);
            this.owner.refreshHistoryList();
        }
        if (AppUtils.progressDialog != null)
        {
            AppUtils.progressDialog.dismiss();
        }
    }

    @Override
    public void onHistoryFailure()
    {
        if (AppUtils.progressDialog != null)
        {
            AppUtils.progressDialog.dismiss();
        }
        Toast.makeText(this.owner.getActivity(), "History Sync Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChatHistorySuccess(List list)
    {
        if (list == null) {
            Toast.makeText(this.owner.getActivity(), "Chat History Synced", Toast.LENGTH_SHORT).show();
            this.owner.chatHistoryTask.new DeleteAllChatHistory().execute(new Void[0]);
        }
    }
}
