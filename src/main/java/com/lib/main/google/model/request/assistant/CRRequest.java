/*
 * Plain holder of an assistant_id, a threadId and instructions, with no logic.
 */
package com.lib.main.google.model.request.assistant;

public class CRRequest {
    public String assistant_id;
    public String threadId;
    public String instructions;
}
