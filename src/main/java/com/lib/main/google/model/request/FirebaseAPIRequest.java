/*
 * Plain holder for a prompt, app identity strings and three numeric settings, with no logic.
 */
package com.lib.main.google.model.request;

public class FirebaseAPIRequest {

    public String appName;
    public String packageName;
    public String version;
    public String prompt;
    public int n;
    public double temperature;
    public double top_p;
}
