package com.pelranex.presenter.scan;

import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ScanSpecialContentViewData;
import com.pelranex.presenter.Presenter;
import com.pelranex.presenter.ScreenPresenter;

import javax.annotation.Nonnull;

/**
 * Analyzes the content of a barcode scan by handing it to a list of token recognizers.
 * <p>
 * * UPC barcode. Those barcodes contain only numeric characters and are looked up as products.
 * * QR Code containing a JSON array of promoted products (sku and coupon), which are added to the cart
 * as a promotion.
 */
public interface ScanPresenter extends Presenter<ScanPresenter.Listener>, ScreenPresenter {

  /**
   * Handles one raw scan result; the token is offered to recognizers in order until one claims it.
   */
  void onContentScanned(@Nonnull String token);

  void ready();

  interface Listener {

    /**
     * The context object is handed back unchanged to yes or no on the given dialog listener, so
     * the caller must keep it and pass it through.
     */
    void askToReplaceCurrentCartPromotion(@Nonnull String title,
        @Nonnull String message,
        @Nonnull ConfirmationDialogListener confirmationDialogListener,
        @Nonnull Object context);

    void onFailedScanning(@Nonnull final String localizedMessage);

    void onScanSpecialContent(@Nonnull ScanSpecialContentViewData scanSpecialContentViewData);

    void onScanProduct(@Nonnull final ProductViewData productViewData,
        @Nonnull PriceValidityViewData priceValidityViewData);

    /**
     * Called to resume the camera scan after a result is handled or when connectivity returns.
     */
    void startScan();

    /**
     * Called while a lookup is running and while offline so further scans are not taken in.
     */
    void suspendScan();
  }

  /**
   * Answer to the replace-promotion dialog; each call receives the same context given to
   * askToReplaceCurrentCartPromotion.
   */
  interface ConfirmationDialogListener {

    void yes(@Nonnull Object context);

    void no(@Nonnull Object context);
  }
}
