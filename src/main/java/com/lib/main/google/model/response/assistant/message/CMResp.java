/*
 * Plain holder of one message: its ids, role and a CMContentData list, where the text sits at
 * content.get(i).text.value.
 */
package com.lib.main.google.model.response.assistant.message;

import java.util.ArrayList;

public class CMResp {

    public String id;

    public String object;

    public long created_at;

    public String thread_id;

    public String assistant_id;

    public String run_id;

    public String role;

    public ArrayList<CMContentData> content;

    public int rowId;

    /**
     * Starts false on every new instance, just as rowId starts at zero.
     */
    public boolean isAnimationDone = false;

}
