/*
 * Adds a primary-action callback on top of dismiss, forwarded the same way: it runs only if
 * strongParent returns a live parent, and is silently ignored otherwise.
 */
package com.pelranex.presenter;

public abstract class DialogListenerWithSingleAction<ParentType> extends DialogListenerWithDismissAction<ParentType> {

	public DialogListenerWithSingleAction(ParentType parent) {
		super(parent);
	}

	public void onPrimaryAction() {
		ParentType parentReference = strongParent();
		if (parentReference != null) {
			onPrimaryAction(parentReference);
		}
	}

	public abstract void onPrimaryAction(ParentType parent);
}
