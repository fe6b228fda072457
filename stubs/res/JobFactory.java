// Stand-in for a Glide internal (job factory holding its source and pool).
package res;

public class JobFactory {
    public Object source;
    public Object pool;
}
