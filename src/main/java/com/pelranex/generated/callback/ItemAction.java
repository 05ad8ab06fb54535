/*
 * Turns a perform(value) call into a listener callback tagged with the fixed source id given at
 * construction. One listener can serve several bindings and tell them apart by that id.
 */
package com.pelranex.generated.callback;

@SuppressWarnings("unused")
// ItemAction callback for a Binding
public final class ItemAction implements com.pelranex.viewmodel.components.ItemAction {
  final Listener mListener;

  final int mSourceId;

  public ItemAction(Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void perform(Object value) {
    mListener._internalCallbackPerform(mSourceId , value);
  }

  // Listener Interface
  public static interface Listener {
    void _internalCallbackPerform(int sourceId , Object value);
  }
}
