/*
 * Screen hosting an AI assistant conversation. onCreate takes optional topic, templateId and
 * sessionId extras, sets up the toolbar, then picks a fragment. Apps whose name contains "legal
 * document" and whose subData setting lets_use equals "claude" get AssistantChatFragment with the
 * session id; all others get AssistantThreadFragment. The chosen fragment replaces flTalk, and the
 * assistant name from prefs is shown in the header.
 */
package com.lib.main.google.activity.assistant;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.ai.book.summary.R;

import app.ui.BaseAppActivity;

import assistant.AssistantChatFragment;
import assistant.AssistantThreadFragment;

import appsupport.CreditManager;

import app.util.AppUtils;

public class AIAssistantActivity extends BaseAppActivity {

    public AIAssistantActivity activity;
    public AppCompatTextView assistantNameView;
    public int templateId ;
    public String topic = "";
    public final String blankText = "";
    public long sessionId ;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The chat is built anew from the intent on every create, so the system is not asked to
        // rebuild the old one: it would come without its topic and template.
        super.onCreate(null);
        setContentView(R.layout.activity_ai_talk);

        activity = this;
        // Each extra is optional; a missing one leaves topic empty and templateId and sessionId at
        // zero.
        if(getIntent().getExtras() != null){
            if(getIntent().getExtras().containsKey("topic")){
                topic =  getIntent().getExtras().getString("topic");
            }
            if(getIntent().getExtras().containsKey("templateId")){
                templateId = getIntent().getExtras().getInt("templateId");
            }

            if(getIntent().getExtras().containsKey("sessionId")){
                sessionId = getIntent().getExtras().getLong("sessionId");
            }
        }

        prefs = new CreditManager(activity);

        Toolbar toolbarHeader = findViewById(R.id.toolbarHeader);
        assistantNameView = findViewById(R.id.txtAssistantName);

        setSupportActionBar(toolbarHeader);
        // The up arrow sends android.R.id.home, which onOptionsItemSelected turns into finish();
        // the title is hidden because the name is shown in assistantNameView instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Fragment assistantFragment = null;
        // Lower-casing makes the match ignore case: an app name of "Legal Document AI" becomes
        // "legal document ai" and matches.
        if(getResources().getString(R.string.app_name).toLowerCase().contains("legal document")){
            if(subData.app_ai_legal_assistant.api_end_points.lets_use.equals("claude")){

                // This is set before the name is read below, so the header shows AI Lawyer on this
                // path.
                prefs.setAssistantName("AI Lawyer");
                assistantFragment = new AssistantChatFragment(topic, templateId, sessionId);
            }else{
                assistantFragment = new AssistantThreadFragment(topic, templateId, blankText);
            }
        }else{
            assistantFragment = new AssistantThreadFragment(topic, templateId, blankText);
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.flTalk, assistantFragment);
        fragmentTransaction.addToBackStack(assistantFragment.toString());

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.commit();

        // The "" prefix makes a null name print as "null" rather than throw.
        assistantNameView.setText("" + prefs.getAssistantName());

    }

    /**
     * Back finishes the activity instead of popping the back stack entry added in onCreate, which
     * would otherwise leave flTalk empty.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.action_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }else if(item.getItemId() == R.id.menu_feedbacks){
            AppUtils.openWhatsApp(activity);
        }
        // True is returned for every item, whether it was handled or not.
        return true;
    }
}
