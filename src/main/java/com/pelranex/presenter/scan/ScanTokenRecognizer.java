/*
 * Returning true claims a scanned token, so the presenter tries no later recognizer.
 */
package com.pelranex.presenter.scan;

import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;

public interface ScanTokenRecognizer {

  boolean tryRecognizeToken(String token, ScanPresenter.Listener listener, SCRATCHSubscriptionManager subscriptionManager);

}
