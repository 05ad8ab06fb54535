/*
 * Gates an item action on network connectivity. perform() takes only the first connection type
 * emitted by the connectivity service and wraps it as a promise. When that type is NO_INTERNET, it
 * shows a localized error toast through the navigation delegate; otherwise it hands the call to
 * the subclass's performWithConnectivity. perform() is final, so subclasses supply their behaviour
 * only through that hook.
 */
package com.pelranex.viewmodel.actions;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.util.Toaster;
import com.pelranex.viewmodel.ScreenNavigationDelegate;
import com.pelranex.viewmodel.components.ItemActionImpl;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public abstract class ItemActionWithConnectivity<ItemType, ParentType> extends ItemActionImpl<ItemType, ParentType> {

    private final SCRATCHConnectivityService connectivityService;
    private final LocalizedStringSource localizedStringSource;
    private final SCRATCHWeakReference<ScreenNavigationDelegate> weakScreenNavigationDelegate;

    public ItemActionWithConnectivity(
            ParentType parent,
            SCRATCHConnectivityService connectivityService,
            LocalizedStringSource localizedStringSource,
            @Nullable ScreenNavigationDelegate screenNavigationDelegate
    ) {
        super(parent);
        this.connectivityService = connectivityService;
        this.localizedStringSource = localizedStringSource;
        // Held weakly so the action does not keep the delegate alive; a null delegate is accepted
        // and means no toast is ever shown.
        this.weakScreenNavigationDelegate = new SCRATCHWeakReference<>(screenNavigationDelegate);
    }

    @Override
    public final void perform(ParentType parent, ItemType item) {

        SCRATCHPromise
                .fromSingle(connectivityService.getConnectionTypeObservable().first())
                .onSuccess(connectionType -> {
                    if (connectionType == SCRATCHConnectivityService.ConnectionType.NO_INTERNET) {
                        // The delegate may have been collected by the time the connection type
                        // arrives, so it is read again and null-checked each time.
                        ScreenNavigationDelegate screenNavigationDelegate = weakScreenNavigationDelegate.get();
                        if (screenNavigationDelegate != null) {
                            screenNavigationDelegate.showToastMessage(Toaster.error(localizedStringSource.get(LocalizedString.NO_INTERNET_MESSAGE)));
                        }
                    } else {
                        performWithConnectivity(parent, item);
                    }
                });
    }

    /**
     * Unlike perform's parameters, which are non-null by default, item is declared nullable for
     * implementers.
     */
    protected abstract void performWithConnectivity(ParentType parent, @Nullable ItemType item);
}
