/*
 * Plain type-and-text pair; ClaudeRespData holds a list of these as content.
 */
package com.lib.main.google.model.response.assistant.cluade;

public class ClaudeContentData {

    public String type;

    public String text;
}
