/*
 * Looks up, once per inflated row_assistant_talk view, the views that AssistantChatAdapter toggles
 * and fills on each bind.
 */
package app.chat.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.ai.book.summary.R;
import com.lib.main.google.custom.CustomTypeWriter;

public final class AssistantChatViewHolder extends RecyclerView.ViewHolder {

    /**
     * Assistant bubble, made visible only for role assistant.
     */
    public final LinearLayoutCompat assistantMain;
    /**
     * The copy and share buttons get the row position as a tag whenever a bind reaches the end of
     * onBindViewHolder.
     */
    public final AppCompatImageView copyButton;
    /**
     * Typewriter view that the adapter types into for the newest reply and fills with setText
     * otherwise.
     */
    public final CustomTypeWriter replyText;
    public final AppCompatTextView replyTime;
    /**
     * Holds the reply and swaps visibility with typingAnimation depending on whether the assistant
     * entry's content is null.
     */
    public final LinearLayoutCompat responseSection;
    public final AppCompatImageView shareButton;
    public final LottieAnimationView typingAnimation;
    /**
     * User bubble, made visible only for role user.
     */
    public final LinearLayoutCompat userMain;
    public final AppCompatTextView userMessage;
    /**
     * Both time views receive the same formatted time; only the one in the visible bubble is seen.
     */
    public final AppCompatTextView userMessageTime;

    public AssistantChatViewHolder(AssistantChatAdapter assistantChatAdapter, View view) {
        super(view);
        assistantMain = (LinearLayoutCompat) view.findViewById(R.id.llAiMain);
        typingAnimation = (LottieAnimationView) view.findViewById(R.id.typingAnimationView);
        responseSection = (LinearLayoutCompat) view.findViewById(R.id.llAiRespSection);
        replyText = (CustomTypeWriter) view.findViewById(R.id.txtAiReply);
        LinearLayoutCompat options = (LinearLayoutCompat) view.findViewById(R.id.llAiOptions);
        replyTime = (AppCompatTextView) view.findViewById(R.id.txtAiReplyTime);
        copyButton = (AppCompatImageView) view.findViewById(R.id.imvCopyMsg);
        shareButton = (AppCompatImageView) view.findViewById(R.id.imvShareMsg);
        userMain = (LinearLayoutCompat) view.findViewById(R.id.llUserMain);
        userMessage = (AppCompatTextView) view.findViewById(R.id.txtUserMsg);
        userMessageTime = (AppCompatTextView) view.findViewById(R.id.txtUserMsgTime);
    }

}
