/*
 * Single-method contract for applying a configuration object of type C to an implementor.
 */
package com.pelranex.presenter;

public interface PresenterConfiguration<C> {
	void configure(C configuration);
}
