/*
 * Plain holder of a message's content and role, together with a thread id.
 */
package com.lib.main.google.model.request.assistant;

public class CMRequest {

    public String content;

    public String role;

    public String threadId;
}
