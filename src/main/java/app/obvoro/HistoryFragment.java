/*
 * Shows the saved history list and keeps it in step with a remote store once the user is signed
 * in. onCreateView starts a local load that reaches onHistoryTaskCallback, which then loads chat
 * history into onChatHistoryCallback; that callback either shows the login prompt with the local
 * list or begins remote syncing. Sign-in runs through loginHelper, onActivityResult and
 * onLoginSuccess, whose validateUser result arrives in HistorySyncCallback. That callback shares
 * historyItems, chatHistoryItems, historyAdapter, prefs and the static AppUtils.progressDialog
 * with this fragment, and calls back into refreshHistoryList and startHistorySync.
 */
package app.obvoro;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.book.summary.R;
import com.database.asyncTask.HistoryAsyncTask;
import com.firebaseDB.FirebaseDBHelper;
import com.firebaseDB.model.UserData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chat.ui.HistoryAdapter;
import app.assistant.ui.AssistantFragment;
import appsupport.CreditManager;
import dialog.LoadingDialog;
import app.session2.SharedCallback;
import login.LoginCallback;
import login.LoginHelper;
import sort.PlanComparator;
import app.util.AppUtils;

public class HistoryFragment extends AssistantFragment implements View.OnClickListener, LoginCallback
{
    public View rootView;
    public RecyclerView historyList;
    public LinearLayoutCompat buyHeader;

    public HistoryAdapter historyAdapter;
    /**
     * Local history from the database; HistorySyncCallback may clear and refill it in place with a
     * remote list, and refreshHistoryList sorts it in place.
     */
    public List historyItems;
    /**
     * Set only in onChatHistoryCallback; HistorySyncCallback copies it when a sync result carries
     * a null list, so that callback must have run first.
     */
    public List chatHistoryItems;
    public LinearLayoutCompat noHistoryLayout;
    public LinearLayoutCompat loginLayout;
    public LoginHelper loginHelper;
    public FirebaseDBHelper firebaseHelper;
    public HistoryAsyncTask historyTask;
    public CreditManager prefs;

    public final SharedCallback adapterListener = new SharedCallback(this, 13);
    /**
     * Handed to firebaseHelper.initialize in onCreateView, so remote results for this screen come
     * back through it.
     */
    public final HistorySyncCallback syncCallback = new HistorySyncCallback(this);

    @Override
    public final void onLoginSuccess(UserData data)
    {
        Toast.makeText(getActivity(), "Login Success", Toast.LENGTH_SHORT).show();
        loginLayout.setVisibility(View.GONE);
        // Hides the prompt at once; the validation result goes to syncCallback.onUserSuccess,
        // which picks the same fetch-or-upload branch as onChatHistoryCallback.
        firebaseHelper.validateUser(data, 0);
    }

    @Override
    public final void onLoginError(String error)
    {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // resultCode is not passed on; loginHelper gets only the request code and data, and a
        // successful sign-in ends in onLoginSuccess.
        loginHelper.handleActivityResult(requestCode, data);
    }

    @Override
    public final void onChatHistoryCallback(long createdAt, List items)
    {
        chatHistoryItems = items;
        if (prefs.isSignedIn()) {
            loginLayout.setVisibility(View.GONE);
            // Already synced once: fetch the remote history, otherwise upload the local one first
            boolean userSynced = prefs.sharedPreferences.getBoolean(prefs.historySyncKey, false);
            if (userSynced)
            {
                // The dialog is kept in a static field so HistorySyncCallback can dismiss it when
                // the answer arrives.
                AppUtils.progressDialog = new LoadingDialog(getActivity(), "fetching");
                AppUtils.progressDialog.show();
                firebaseHelper.syncHistory(3, 0L, null, null);
            } else {
                startHistorySync();
            }
        }
        else
        {
            loginLayout.setVisibility(View.VISIBLE);
            refreshHistoryList();
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnHLogin) {
            loginHelper.signIn(getActivity());
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.frag_history, container, false);
        prefs = new CreditManager(getActivity());
        historyTask = new HistoryAsyncTask(getActivity(), this);

        loginHelper = new LoginHelper(getActivity(), this);
        firebaseHelper = FirebaseDBHelper.getInstance();
        firebaseHelper.initialize(getActivity(), syncCallback);

        // The buy header lives in the host activity's layout, not in rootView, and is hidden while
        // this screen is shown.
        buyHeader = getActivity().findViewById(R.id.llBuyHeader);

        historyList = rootView.findViewById(R.id.rvHistory);
        historyAdapter = null;
        noHistoryLayout = rootView.findViewById(R.id.llNoHistory);
        loginLayout = rootView.findViewById(R.id.llLogin);

        AppCompatButton btnLogin = rootView.findViewById(R.id.btnHLogin);
        btnLogin.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        historyList.setLayoutManager(layoutManager);

        buyHeader.setVisibility(View.GONE);

        // Starts the load chain; nothing is listed until onChatHistoryCallback runs.
        historyTask.new FetchHistoryFromDB().execute(new Void[0]);
        return rootView;
    }

    @Override
    public final void onHistoryTaskCallback(long createdAt, List items)
    {
        historyItems = items;
        // Chat history is loaded only after the plain history is stored, which gives
        // onChatHistoryCallback the order it relies on.
        chatHistoryTask.new FetchAllHistoryFromDB().execute(new Void[0]);
    }

    public final void refreshHistoryList()
    {
        if (historyItems != null && historyItems.size() > 0) {
            noHistoryLayout.setVisibility(View.GONE);
            historyList.setVisibility(View.VISIBLE);
            // Sorts the shared list in place before binding, so the adapter and any later notify
            // see the same order.
            Collections.sort(historyItems, new PlanComparator(this, 6));
            if (historyAdapter == null) {
                historyAdapter = new HistoryAdapter(getActivity(), historyItems, adapterListener);
                historyList.setAdapter(historyAdapter);
            } else {
                // The adapter already wraps historyItems, so notifying it is enough to show the
                // new contents.
                historyList.invalidate();
                historyAdapter.notifyDataSetChanged();
            }
        } else {
            // A null or empty list shows the empty-state layout instead.
            noHistoryLayout.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.GONE);
        }
    }

    /**
     * HistorySyncCallback commits the flag once the remote store has answered, so later visits
     * fetch instead of uploading again, and a failed upload is tried again.
     */
    public final void startHistorySync()
    {
        if (historyItems != null && historyItems.size() > 0)
        {
            // A separate copy, so the later clear() of historyItems in HistorySyncCallback cannot
            // empty the list handed to syncHistory.
            ArrayList tempList = new ArrayList();
            tempList.addAll(historyItems);
            firebaseHelper.syncHistory(2, 0L, tempList, null);
        }
        else
        {
            // With nothing local to send, any open loading dialog is closed and syncHistory gets 3
            // with both lists null.
            if (AppUtils.progressDialog != null)
            {
                AppUtils.progressDialog.dismiss();
            }
            firebaseHelper.syncHistory(3, 0L, null, null);
        }
    }
}
