/*
 * Gives the Itch provider a new TextInputViewModelImpl on each get() call, with defaults already
 * applied by its constructor.
 */
package com.pelranex.viewmodel.textfield;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class TextInputViewModelImpl_ItchProvider extends ItchNewInstanceProvider<TextInputViewModelImpl> {
    /**
     * {@inheritDoc}
     */
    @Override
    public TextInputViewModelImpl get() {
        return new TextInputViewModelImpl();
    }
}
