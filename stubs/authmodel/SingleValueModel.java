// Stand-in for a Firebase Auth internal (credential model).
package authmodel;

public abstract class SingleValueModel {
}
