/*
 * Supplies the ordered token recognizers that the scan presenter tries.
 */
package com.pelranex.presenter.scan;

import java.util.List;

public interface ScanRecognizerProvider {

  List<ScanTokenRecognizer> makeTokenRecognizers();

}
