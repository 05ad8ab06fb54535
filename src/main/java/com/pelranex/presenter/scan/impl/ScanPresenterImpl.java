/*
 * Drives the scan screen by turning reachability changes into start or suspend calls on the view
 * listener and routing each scanned token through a recognizer list built once in the constructor.
 * Recognizers are tried in list order, and the first one that returns true owns the token,
 * including any later listener calls it makes. Only when no recognizer claims the token does the
 * presenter record an unknown scan and report an invalid-format error. Connectivity is watched
 * only after ready is called.
 */
package com.pelranex.presenter.scan.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ReachabilityStateViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.scan.ScanPresenter;
import com.pelranex.presenter.scan.ScanRecognizerProvider;
import com.pelranex.presenter.scan.ScanTokenRecognizer;
import com.pelranex.service.analytics.ScanContentType;
import com.pelranex.service.analytics.Screen;

import java.util.List;

import javax.annotation.Nonnull;

public class ScanPresenterImpl extends PresenterImpl<ScanPresenter.Listener> implements ScanPresenter {

  private final AnalyticsController analyticsController;
  private final ConnectivityController connectivityController;
  private final LocalizedStringSource localizedStringSource;
  private final List<ScanTokenRecognizer> tokenRecognizers;

  public ScanPresenterImpl(AnalyticsController analyticsController,
      ConnectivityController connectivityController,
      LocalizedStringSource localizedStringSource,
      ScanRecognizerProvider scanRecognizerProvider,
      SCRATCHDispatchQueue uiQueue) {
    super(uiQueue);
    this.analyticsController = analyticsController;
    this.connectivityController = connectivityController;
    this.localizedStringSource = localizedStringSource;
    // The list is built once and reused for every scan, so state a recognizer keeps, such as
    // remembered not-found codes, lasts as long as this presenter.
    tokenRecognizers = scanRecognizerProvider.makeTokenRecognizers();
  }

  private void subscribeToConnectivity() {
    safeObserve(connectivityController.getReachabilityStateObservable(),
        new SafeListenerCallbackWithWeakParent<CallbackResultViewData<ReachabilityStateViewData>, PresenterImpl<ScanPresenter.Listener>>() {
          @Override
          protected void onEvent(@Nonnull ScanPresenter.Listener listener,
              @Nonnull CallbackResultViewData<ReachabilityStateViewData> data,
              @Nonnull PresenterImpl<Listener> presenter) {
            // Every reachability event toggles scanning: a reachable result starts it, and
            // anything else suspends it.
            if (data.getResult().isReachable()) {
              listener.startScan();
            } else {
              listener.suspendScan();
            }
          }
        }, this);
  }

  @Override
  public void ready() {
    subscribeToConnectivity();
  }

  @Override
  public void onContentScanned(@Nonnull final String token) {
    ScanPresenter.Listener listener = strongListener();
    // With no live listener the token is dropped silently, with no analytics event and no error.
    if (listener == null) {
      return;
    }

    for (ScanTokenRecognizer recognizer : tokenRecognizers) {
      if (recognizer.tryRecognizeToken(token, listener, subscriptionManager)) {
        return;
      }
    }
    analyticsController.trackScanContent(false, ScanContentType.UNKNOWN);
    listener.onFailedScanning(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_SCAN_INVALID_FORMAT));
  }

  @Override
  public void trackScreenView() {
    analyticsController.trackScreenView(Screen.Scanning);
  }

}
