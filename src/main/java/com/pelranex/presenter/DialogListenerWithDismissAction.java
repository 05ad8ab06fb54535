/*
 * Adds a dismiss callback that reaches the abstract parent-taking variant only while the weakly
 * held parent still exists; otherwise the dismiss is ignored.
 */
package com.pelranex.presenter;

public abstract class DialogListenerWithDismissAction<ParentType> extends DialogListener<ParentType> {

	public DialogListenerWithDismissAction(ParentType parent) {
		super(parent);
	}

	public void onDismissAction() {
		ParentType parentReference = strongParent();
		if (parentReference != null) {
			onDismissAction(parentReference);
		}
	}

	public abstract void onDismissAction(ParentType parent);
}
