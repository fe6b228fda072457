// Stand-in for a Play Billing internal (SkuDetailsParams).
package a4;

public class d0_2 {
}
