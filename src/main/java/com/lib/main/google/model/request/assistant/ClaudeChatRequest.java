/*
 * Plain request holder: system text, an integer temperature, a prompt and a list of CCRData
 * messages.
 */
package com.lib.main.google.model.request.assistant;

import java.util.ArrayList;

public class ClaudeChatRequest {

    public String system;

    public int temperature;

    public ArrayList<CCRData> messages;

    public String prompt;
}
