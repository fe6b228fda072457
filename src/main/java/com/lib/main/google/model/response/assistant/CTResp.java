/*
 * Plain holder of an id, an object string and a long created_at.
 */
package com.lib.main.google.model.response.assistant;

public class CTResp {

    public String id;

    public String object;

    public long created_at;
}
