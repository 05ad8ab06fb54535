/*
 * Mutable popup view data holding a title, content, image key, one or two action texts and a
 * dismissible flag. It can be built through the constructors or the Builder. The Builder mutates a
 * single instance, and build hands back that same object, so builder calls made after build still
 * change it. The title is upper-cased on read, and hasMultipleActions depends only on the
 * secondary text. Equality and hashing ignore canBeDismissed.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.presenter.resources.Image;
import com.pelranex.presenter.resources.LocalImageKey;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ThemedPopupViewDataImpl implements ThemedPopupViewData {
  private String title;
  private String content;
  private LocalImageKey imageKey;
  private String primaryActionText;
  private String secondaryActionText;
  private boolean canBeDismissed;

  public static class Builder {
    /**
     * The one instance every setter call writes to; build does not copy it.
     */
    private final ThemedPopupViewDataImpl instance;

    public Builder() {
      // Defaults: empty title and content, the change-store popup icon, dismissible, and null
      // action texts.
      this.instance = new ThemedPopupViewDataImpl("", "", LocalImageKey.CHECKOUT_CHANGE_STORE_POPUP_ICON, true);
    }

    public Builder title(String title) {
      this.instance.setTitle(title);
      return this;
    }

    public Builder content(String content) {
      this.instance.setContent(content);
      return this;
    }

    public Builder image(LocalImageKey imageKey) {
      this.instance.setImageKey(imageKey);
      return this;
    }

    public Builder primaryActionText(String actionText) {
      this.instance.setPrimaryActionText(actionText);
      return this;
    }

    public Builder secondaryActionText(String actionText) {
      this.instance.setSecondaryActionText(actionText);
      return this;
    }

    public Builder canBeDismissed(boolean canBeDismissed) {
      this.instance.setCanBeDismissed(canBeDismissed);
      return this;
    }

    /**
     * Returns the builder's own instance, so calling build twice yields the same object.
     */
    public ThemedPopupViewData build() {
      return this.instance;
    }
  }

  /**
   * Chains to the full constructor, passing null for each action text not given.
   */
  public ThemedPopupViewDataImpl(String title, String content, LocalImageKey imageKey, boolean canBeDismissed) {
    this(title, content, imageKey, null, canBeDismissed);
  }

  public ThemedPopupViewDataImpl(String title, String content, LocalImageKey imageKey, String primaryActionText, boolean canBeDismissed) {
    this(title, content, imageKey, primaryActionText, null, canBeDismissed);
  }

  public ThemedPopupViewDataImpl(String title, String content, LocalImageKey imageKey, String primaryActionText, String secondaryActionText, boolean canBeDismissed) {
    super();
    this.title = title;
    this.content = content;
    this.imageKey = imageKey;
    this.primaryActionText = primaryActionText;
    this.secondaryActionText = secondaryActionText;
    this.canBeDismissed = canBeDismissed;
  }

  @Override
  @Nullable
  public String getTitle() {
    // toUpperCase without a Locale uses the default locale, so the casing of some letters depends
    // on where it runs.
    return SCRATCHStringUtils.defaultString(title).toUpperCase();
  }

  @Override
  @Nonnull
  public String getContent() {
    return content;
  }

  @Override
  @Nonnull
  public Image getImage() {
    // LocalImageKey is returned as an Image, so it must implement that type.
    return imageKey;
  }

  @Override
  public boolean hasMultipleActions() {
    // Decided only by the secondary text; the primary action text is not checked.
    return SCRATCHStringUtils.isNotEmpty(secondaryActionText);
  }

  @Override
  @Nonnull
  public boolean canBeDismissed() {
    return canBeDismissed;
  }

  @Override
  @Nonnull
  public String getPrimaryActionText() {
    return primaryActionText;
  }

  @Override
  @Nullable
  public String getSecondaryActionText() {
    return secondaryActionText;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setImageKey(LocalImageKey imageKey) {
    this.imageKey = imageKey;
  }

  public void setPrimaryActionText(String primaryActionText) {
    this.primaryActionText = primaryActionText;
  }

  public void setSecondaryActionText(String secondaryActionText) {
    this.secondaryActionText = secondaryActionText;
  }

  public void setCanBeDismissed(boolean canBeDismissed) {
    this.canBeDismissed = canBeDismissed;
  }

  /**
   * Excludes canBeDismissed, consistent with equals.
   */
  @Override public int hashCode() {
    return Objects.hash(title, content, imageKey, primaryActionText, secondaryActionText);
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) { return true; }
    if (obj == null || getClass() != obj.getClass()) { return false; }
    ThemedPopupViewDataImpl other = (ThemedPopupViewDataImpl) obj;
    // Fields are compared with Objects.equals except imageKey, which is compared by identity.
    return !(!Objects.equals(title, other.title) || !Objects.equals(content, other.content) || imageKey != other.imageKey ||
        !Objects.equals(primaryActionText, other.primaryActionText) || !Objects.equals(secondaryActionText, other.secondaryActionText));
  }
}
