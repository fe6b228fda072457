/*
 * Plain holder pairing an assistant id and a thread id with one message string.
 */
package com.lib.main.google.model.request.assistant;

public class CMLRequest {

    public String assistantId;
    public String threadId;
    public String message;
}
