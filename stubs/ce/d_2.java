// Stand-in for a Yandex AppMetrica internal (Period).
package ce;

public class d_2 {
    public static d_2 a(String period) {
        return null;
    }
}
