/*
 * Serializable request carrying a single comment, annotated as never null.
 */
package com.pelranex.model;

import java.io.Serializable;

import javax.annotation.Nonnull;

public interface AddCommentToProductRequest extends Serializable {
  @Nonnull
  String comment();
}
