/*
 * Plain holder of three strings (instructions, name and model), with no behavior.
 */
package com.lib.main.google.model.request.assistant;

public class CARequest {

    public String instructions;

    public String name;

    public String model;
}
