/*
 * Plain holder of one Claude reply: its text sits in the content list and its token counts in
 * usage, alongside the ids and stop fields.
 */
package com.lib.main.google.model.response.assistant.cluade;

import java.util.ArrayList;

public class ClaudeRespData {

    public String id;

    public String type;

    public String role;

    public String model;

    public ArrayList<ClaudeContentData> content;

    public String stop_reason;

    public String stop_sequence;

    public ClaudeUsageData usage;

    public long timestamp;

    /**
     * This flag is not one of the reply fields; it starts false on every new instance.
     */
    public boolean isAnimationDone = false;
}
