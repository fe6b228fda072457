/*
 * Account screen. onCreateView shows the signed-in email when CreditManager reports a sign-in and
 * LoginHelper holds a current user; otherwise the sign-in button stays visible. The button starts
 * LoginHelper.signIn, and activity results are passed back to the helper. The helper's success or
 * error is forwarded to accountCallback, a SharedCallback of kind 20.
 */
package app.obvoro;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.app.ai.book.summary.R;
import com.firebaseDB.FirebaseDBHelper;
import com.firebaseDB.model.UserData;

import app.session2.SharedCallback;
import app.ui.DbResultCallbackAdapter;
import appsupport.CreditManager;
import login.LoginCallback;
import login.LoginHelper;

/**
 * Settings: the account. Sign-in runs through LoginHelper; its answer goes to SharedCallback
 * (onUserData / onError), which shows the account and validates it with the remote database.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener, LoginCallback {
    public AppCompatTextView accountText;
    public AppCompatButton signInButton;
    public LoginHelper loginHelper;
    public FirebaseDBHelper userRepository;
    public final SharedCallback accountCallback = new SharedCallback(this, 20);

    /**
     * Fills in the email through label_signed_in_as and hides the sign-in button; both views must
     * already be bound by onCreateView.
     */
    public static void applyUser(SettingsFragment fragment, UserData data) {
        fragment.accountText.setText(fragment.getString(R.string.label_signed_in_as, data.email));
        fragment.signInButton.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_settings, container, false);
        accountText = rootView.findViewById(R.id.txtAccount);
        signInButton = rootView.findViewById(R.id.btnSignIn);
        signInButton.setOnClickListener(this);
        loginHelper = new LoginHelper(getActivity(), this);
        userRepository = FirebaseDBHelper.getInstance();
        // The repository is set up each time the view is created, with a fresh
        // DbResultCallbackAdapter for its results.
        userRepository.initialize(getActivity(), new DbResultCallbackAdapter());
        // Both checks are needed: with the stored sign-in flag but no current user held, the
        // account is not shown.
        if (new CreditManager(getActivity()).isSignedIn() && LoginHelper.currentUser != null) {
            applyUser(this, LoginHelper.currentUser);
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSignIn) {
            loginHelper.signIn(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result reaching this fragment goes to LoginHelper with its request code;
        // resultCode is not passed on.
        loginHelper.handleActivityResult(requestCode, data);
    }

    @Override
    public void onLoginSuccess(UserData data) {
        accountCallback.onUserData(data);
    }

    @Override
    public void onLoginError(String error) {
        accountCallback.onError(error);
    }
}
