/*
 * Checks that ShoppingCartFooterPresenterImpl, after one listener is replaced by another and the
 * second is detached, sends neither a new button title when Voila availability changes. Setup
 * configures SCRATCH mocks, builds dependencies from proxies that return one fixed answer, and
 * uses a string source that echoes the localized key, so titles can be compared as key names. A
 * synchronous queue delivers events on the calling thread, so the titles are final as soon as
 * notifyEvent returns.
 */
package com.pelranex.presenter.shoppinglists.impl;

import static org.junit.Assert.assertEquals;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.dralanor.scratch.java.SCRATCHMockConfiguratorJava;
import com.pelranex.bridge.VoilaAvailabilityCore;
import com.pelranex.bridge.VoilaAvailabilityTypeCore;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterLineViewData;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterTotalsReader;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.viewmodel.transfer.TransferButtonsViewModel;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShoppingCartFooterPresenterImplTest {

    /**
     * The Voila area stub returns this subject from each of its methods, so notifying it is how
     * the test pushes availability.
     */
    private final SCRATCHBehaviorSubject<VoilaAvailabilityCore> voilaAvailability = SCRATCHObservables.behaviorSubject();
    private ShoppingCartFooterPresenterImpl presenter;

    /**
     * Object methods give identity equality, identity hash and the type's name as toString; every
     * other method returns answer whatever its name or arguments.
     */
    private static <T> T stub(Class<T> type, Object answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            return answer;
        }));
    }

    /**
     * Records every button title, in order, and ignores the other callbacks.
     */
    private static class TitleListener implements ShoppingCartFooterPresenter.Listener {
        final List<String> titles = new ArrayList<>();
        public void displayTotals(List<ShoppingCartFooterLineViewData> lines) {}
        public void setButtonTitle(String buttonTitle) { titles.add(buttonTitle); }
        public void setActionButtonEnabled(boolean enabled) {}
        public void setTransferButtonsViewModel(TransferButtonsViewModel transferButtonsViewModel) {}
    }

    @Before
    public void setUp() {
        // Runs before any SCRATCH object is built.
        SCRATCHMockConfiguratorJava.setup();
        // A LocalizedString first argument comes back as its toString(); otherwise the second
        // argument is returned, so a key reads as its own name.
        LocalizedStringSource strings = (LocalizedStringSource) Proxy.newProxyInstance(LocalizedStringSource.class.getClassLoader(), new Class<?>[]{LocalizedStringSource.class},
                (proxy, method, args) -> String.valueOf(args[args[0] instanceof LocalizedString ? 0 : 1]));
        presenter = new ShoppingCartFooterPresenterImpl(
                stub(ShoppingCartService.class, SCRATCHObservables.never()),
                stub(ApplicationContext.class, null),
                stub(SCRATCHConnectivityService.class, SCRATCHObservables.never()),
                stub(ShoppingCartFooterTotalsReader.class, null),
                SCRATCHSynchronousQueue.getInstance(),
                stub(VoilaAreaUseCaseBridge.class, voilaAvailability),
                strings);
    }

    @Test
    public void onlyTheAttachedListenerGetsTheVoilaTitle() {
        TitleListener replaced = new TitleListener();
        TitleListener detached = new TitleListener();
        presenter.attachListener(replaced);
        presenter.attachListener(detached);
        // From here no listener is attached.
        presenter.detachListener();

        voilaAvailability.notifyEvent(new VoilaAvailabilityCore() {
            public VoilaAvailabilityTypeCore getType() { return VoilaAvailabilityTypeCore.FAVORITE_STORE_POSTAL_CODE; }
            public String getDisplayInfo() { return ""; }
        });

        // The payment step's key name, as the echoing string source returns it.
        List<String> stepTitleOnly = Arrays.asList(LocalizedString.CHECKOUT_GO_TO_PAYMENT.toString());
        // Each list holds exactly one title, the one given at attach; the availability event added
        // none to either listener.
        assertEquals(stepTitleOnly, replaced.titles);
        assertEquals(stepTitleOnly, detached.titles);
    }
}
