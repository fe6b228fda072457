// Stand-in for AdMob's AdRequest.Builder (renamed b6.g_2).
package b6;

public class g_2 {}
