/*
 * Per-app settings record: key, endpoint values, assistant id, input length, system prompt and a
 * list of plan details.
 */
package com.billing.model.remoteConfig;

import java.util.ArrayList;

public class AppWiseData {
    public String key;

    public APIEndPoints api_end_points;
    public String assistant_id;
    public int input_max_length;
    public String system_prompt;
    public ArrayList<PlanDetailsData> plan_details;
}
