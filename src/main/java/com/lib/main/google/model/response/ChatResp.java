/*
 * Plain data holder with no logic: each Choice pairs an index and finish_reason with a
 * role-and-content Message, and Usage keeps three token counts.
 */
package com.lib.main.google.model.response;

import java.util.List;

/**
 * Reply of the text generation call: the generated choices and the token usage.
 */
public class ChatResp {
    public List<Choice> choices;
    public Usage usage;

    public static class Choice {
        public int index;
        public Message message;
        public String finish_reason;
    }

    public static class Message {
        public String role;
        public String content;
    }

    public static class Usage {
        public long prompt_tokens;
        public long completion_tokens;
        public long total_tokens;
    }
}
