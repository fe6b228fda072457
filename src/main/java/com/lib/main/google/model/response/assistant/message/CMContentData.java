/*
 * Plain holder of a content type and its CMTextData; CMResp keeps a list of these.
 */
package com.lib.main.google.model.response.assistant.message;

public class CMContentData {
    public String type;

    public CMTextData text;
}
