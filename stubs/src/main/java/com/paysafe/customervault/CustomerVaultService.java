// Stand-in for the Paysafe Android SDK's customer vault (com.paysafe.customervault), which no
// registry here serves. Payment is not rebuilt: no card is tokenized, so every request answers
// unpaid with a PaysafeException. Only a test's own call to setTokenForTest makes it hand out a token.
package com.paysafe.customervault;

import com.paysafe.common.PaysafeException;

public class CustomerVaultService {
    private static volatile String tokenForTest;

    /** For tests only: the payment token that later requests return; null restores the default. */
    public static void setTokenForTest(String paymentToken) {
        tokenForTest = paymentToken;
    }

    public SingleUseToken createSingleUseToken(SingleUseToken request) throws PaysafeException {
        String token = tokenForTest;
        if (token == null) {
            throw new PaysafeException(null, "No payment service in this build: the card was not tokenized");
        }
        return new SingleUseToken(token);
    }
}
