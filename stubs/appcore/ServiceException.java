// Stand-in for a Firebase internal (service failure).
package appcore;

public class ServiceException extends Exception {
}
