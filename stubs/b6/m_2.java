// Stand-in for AdMob's FullScreenContentCallback (renamed b6.m_2): a clicked, b dismissed, c failed to show,
// d impression, e shown.
package b6;

public abstract class m_2 {
    public void a() {}
    public void b() {}
    public void c(a_2 adError) {}
    public void d() {}
    public void e() {}
}
