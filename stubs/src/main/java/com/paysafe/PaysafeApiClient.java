// Stand-in for the Paysafe Android SDK's API client (com.paysafe), which no registry here serves.
// Payment is not rebuilt: the customer vault it hands out tokenizes no card (see CustomerVaultService).
package com.paysafe;

import com.paysafe.customervault.CustomerVaultService;

public class PaysafeApiClient {
    private final CustomerVaultService customerVaultService = new CustomerVaultService();

    /**
     * All four arguments are ignored here, whereas the Paysafe client keeps them for its requests.
     */
    public PaysafeApiClient(String merchantId, String apiKey, Environment environment, String merchantAccountNumber) {
    }

    public CustomerVaultService customerVaultService() {
        return customerVaultService;
    }
}
