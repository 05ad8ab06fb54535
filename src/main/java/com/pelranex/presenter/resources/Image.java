/*
 * Common Serializable marker type for image references, with no members of its own.
 */
package com.pelranex.presenter.resources;

import java.io.Serializable;

public interface Image extends Serializable {

}
