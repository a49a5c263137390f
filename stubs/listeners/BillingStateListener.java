// Stand-in for the billing wrapper's setup listener, which no registry here serves (see
// billing.BillingClient).
package listeners;

import billing.BillingError;

public interface BillingStateListener {
    void onSetupStarted();

    void onSetupFinished();

    void onError(BillingError error);
}
