// Stand-in for a Yandex AppMetrica internal (SystemTimeProvider).
package ce;

public class h_2 {
}
