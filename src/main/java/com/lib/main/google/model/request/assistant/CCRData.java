/*
 * Plain role-and-content string pair; ClaudeChatRequest keeps a list of these as messages.
 */
package com.lib.main.google.model.request.assistant;

public class CCRData {

    public String role;

    public String content;
}
