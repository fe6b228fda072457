// Stand-in for a Firebase internal (named app instance).
package appcore;

public class AppInstance {
    public final String name;

    public AppInstance(String name) {
        this.name = name;
    }

    public static AppInstance getInstance(String name) {
        return new AppInstance(name);
    }
}
