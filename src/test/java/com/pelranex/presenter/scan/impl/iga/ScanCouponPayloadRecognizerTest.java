/*
 * Drives ScanCouponPayloadRecognizer with a stub add function and a listener that both record what
 * happens. The stub logs every sku/coupon/override call and replies with the current answer field,
 * and the listener logs its events in order. A token is claimed only when it is a JSON array whose
 * entries all have both sku and coupon, and each entry leads to one add call. An error 13000 from
 * the add function makes the recognizer ask about replacing the cart promotion. The context it
 * passes is later handed to yes or no. With SCRATCHSynchronousQueue, all of this has finished by
 * the time scan returns.
 */
package com.pelranex.presenter.scan.impl.iga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralanor.circumflex.JsonLocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.dralanor.scratch.java.SCRATCHMockConfiguratorJava;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ScanSpecialContentViewData;
import com.pelranex.model.NoResults;
import com.pelranex.presenter.scan.ScanPresenter;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScanCouponPayloadRecognizerTest {

    /**
     * Each add call, recorded as sku/coupon/override.
     */
    private final List<String> added = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    /**
     * The reply the stub add function returns; a test sets it before scan or yes so each step gets
     * the reply it needs.
     */
    private SCRATCHOperationResult<NoResults> answer;
    /**
     * The context the recognizer passes to askToReplaceCurrentCartPromotion, kept so the test can
     * answer the dialog with it.
     */
    private Object dialogContext;
    private ScanCouponPayloadRecognizer recognizer;

    private final ScanPresenter.Listener listener = new ScanPresenter.Listener() {
        public void askToReplaceCurrentCartPromotion(String title, String message, ScanPresenter.ConfirmationDialogListener dialogListener, Object context) {
            events.add("ask");
            dialogContext = context;
        }
        public void onFailedScanning(String localizedMessage) { events.add("failed " + localizedMessage); }
        public void onScanSpecialContent(ScanSpecialContentViewData data) { events.add("special"); }
        public void onScanProduct(ProductViewData product, PriceValidityViewData priceValidity) { events.add("product"); }
        public void startScan() { events.add("start"); }
        public void suspendScan() { events.add("suspend"); }
    };

    @Before
    public void setUp() {
        // Sets up the mock SCRATCH configuration before anything SCRATCH-based is built.
        SCRATCHMockConfiguratorJava.setup();
        JsonLocalizedStringSource strings = new JsonLocalizedStringSource();
        // A one-key table is enough here, because the failure message the listener receives comes
        // from the error's own text.
        strings.load("{\"x\": {\"en\": \"x\"}}");
        strings.setCurrentLocale("en");
        recognizer = new ScanCouponPayloadRecognizer((sku, coupon, override) -> {
            added.add(sku + "/" + coupon + "/" + override);
            return SCRATCHObservables.just(answer);
        }, strings, SCRATCHSynchronousQueue.getInstance());
    }

    private boolean scan(String token) {
        return recognizer.tryRecognizeToken(token, listener, new SCRATCHSubscriptionManager());
    }

    @Test
    public void onlyAPayloadWhereEveryEntryHasSkuAndCouponIsClaimed() {
        // A plain barcode and an array with one entry lacking a coupon are both declined, with no
        // add call and no listener event.
        assertFalse(scan("0123456789012"));
        assertFalse(scan("[{\"sku\":\"1\",\"coupon\":\"A\"},{\"sku\":\"2\"}]"));
        assertTrue(added.isEmpty());
        assertTrue(events.isEmpty());
    }

    @Test
    public void aCouponConflictAsksFirstAndYesRetriesEveryProductWithOverride() {
        answer = new SCRATCHOperationResultResponse<>(new SCRATCHError(13000, "has a promotion"));
        assertTrue(scan("[{\"sku\":\"1\",\"coupon\":\"A\"},{\"sku\":\"2\",\"coupon\":\"B\"}]"));
        // Every entry is tried once without override, and the conflict leads to suspend and then
        // ask, not to a failure event.
        assertEquals(Arrays.asList("1/A/false", "2/B/false"), added);
        assertEquals(Arrays.asList("suspend", "ask"), events);

        added.clear();
        answer = new SCRATCHOperationResultResponse<>(new SCRATCHError(500, "down"));
        // yes retries every entry with override true. The 500 on the retry reaches
        // onFailedScanning with its message, and then scanning restarts.
        recognizer.yes(dialogContext);
        assertEquals(Arrays.asList("1/A/true", "2/B/true"), added);
        assertEquals(Arrays.asList("suspend", "ask", "failed down", "start"), events);
    }

    @Test
    public void noResumesScanning() {
        answer = new SCRATCHOperationResultResponse<>(new SCRATCHError(13000, "has a promotion"));
        scan("[{\"sku\":\"1\",\"coupon\":\"A\"}]");
        // no makes no add call and only restarts scanning.
        recognizer.no(dialogContext);
        assertEquals(Arrays.asList("suspend", "ask", "start"), events);
    }
}
