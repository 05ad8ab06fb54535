/*
 * Creates a new NoStoreSelectedDialogUseCaseImpl on each get() call, each with its own shown flag
 * starting false.
 */
package com.pelranex.usecase.store;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class NoStoreSelectedDialogUseCaseImpl_ItchProvider extends ItchNewInstanceProvider<NoStoreSelectedDialogUseCaseImpl> {
    @Override
    public NoStoreSelectedDialogUseCaseImpl get() {
        return new NoStoreSelectedDialogUseCaseImpl();
    }
}
