/*
 * Holds the views of one chat row, looked up once by id when the row is inflated so that binding
 * does not search the layout again. Each row has both an assistant part and a user part, and
 * AssistantTalkAdapter makes only one of them visible per message.
 */
package app.chat.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.app.ai.book.summary.R;
import com.lib.main.google.custom.CustomTypeWriter;

public final class AssistantViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    /**
     * The assistant bubble, shown for assistant messages.
     */
    public final LinearLayoutCompat mainLayout;
    public final LottieAnimationView typingAnimation;
    public final LinearLayoutCompat responseSection;
    /**
     * Typewriter view whose character delay and startTyping are used for the newest reply; older
     * replies get setText.
     */
    public final CustomTypeWriter replyText;
    public final AppCompatTextView replyTimeView;
    public final AppCompatImageView copyButton;
    public final AppCompatImageView shareButton;
    /**
     * The user bubble, shown only for user messages.
     */
    public final LinearLayoutCompat userLayout;
    public final AppCompatTextView userText;
    public final AppCompatTextView userTimeView;

    public AssistantViewHolder(AssistantTalkAdapter adapter, View itemView) {
        super(itemView);
        mainLayout = itemView.findViewById(R.id.llAiMain);
        typingAnimation = itemView.findViewById(R.id.typingAnimationView);
        responseSection = itemView.findViewById(R.id.llAiRespSection);
        replyText = itemView.findViewById(R.id.txtAiReply);
        LinearLayoutCompat optionsLayout = itemView.findViewById(R.id.llAiOptions);
        replyTimeView = itemView.findViewById(R.id.txtAiReplyTime);
        copyButton = itemView.findViewById(R.id.imvCopyMsg);
        shareButton = itemView.findViewById(R.id.imvShareMsg);
        userLayout = itemView.findViewById(R.id.llUserMain);
        userText = itemView.findViewById(R.id.txtUserMsg);
        userTimeView = itemView.findViewById(R.id.txtUserMsgTime);
    }
}
