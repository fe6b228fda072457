// Stand-in for Play Billing's failure-log record builder under its second name.
package playbilling;

public final class BillingLogEvents extends a4.BillingLogs {
}
