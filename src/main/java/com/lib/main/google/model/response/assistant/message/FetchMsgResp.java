/*
 * Holds a list of CMResp messages in data, with first_id, last_id and a has_more flag alongside
 * it.
 */
package com.lib.main.google.model.response.assistant.message;

import java.util.ArrayList;

public class FetchMsgResp {

    public String object;

    public ArrayList<CMResp> data;

    public String first_id;

    public String last_id;

    public boolean has_more;
}
