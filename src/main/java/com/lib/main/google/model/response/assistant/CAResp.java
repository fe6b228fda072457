/*
 * Plain holder of string fields such as id, name, model and instructions, plus a long created_at.
 */
package com.lib.main.google.model.response.assistant;

public class CAResp {

    public String id;

    public String object;

    public String name;

    public String description;

    public String model;

    public String instructions;

    public long created_at;
}
