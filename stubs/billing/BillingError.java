// Stand-in for the billing wrapper's error, which no registry here serves. The billing stand-in
// never reports an error of its own, so this carries nothing.
package billing;

public class BillingError {
}
