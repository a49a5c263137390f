// Stand-in for the billing wrapper's connection listener, which no registry here serves (see
// billing.BillingManager).
package listeners;

import billing.BillingError;

public interface BillingConnectionListener {
    void onConnected();

    void onDisconnected();

    void onError(BillingError error);
}
