/*
 * Plain holder linking an assistant_id and a thread_id with a status. created_at and expires_at
 * are longs, while the failed, started, cancelled and completed times are kept as strings.
 */
package com.lib.main.google.model.response.assistant;

public class CRResp {

    public String id;

    public String object;

    public String assistant_id;

    public long created_at;

    public long expires_at;

    public String instructions;

    public String model;

    public String thread_id;

    public String status;

    public String last_error;

    public String failed_at;

    public String started_at;

    public String cancelled_at;

    public String completed_at;
}
