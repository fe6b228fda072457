/*
 * Holds the single string value inside a CMContentData's text.
 */
package com.lib.main.google.model.response.assistant.message;

public class CMTextData {
    public String value;
}
