// Stand-in for a Glide internal (pooled job).
package jobs;

import pool.ObjectPool;

public class Job {
    public Job(JobSource source, ObjectPool pool) {
    }
}
