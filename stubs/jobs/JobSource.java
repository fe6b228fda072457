// Stand-in for a Glide internal (job source).
package jobs;

public interface JobSource {
}
