/*
 * Mutable model behind the ApplicationShortcutItem view, holding a route, a title and an image
 * resource. Instances come from Builder, the copy constructor, newCopy, or the package-private
 * constructor that ApplicationShortcutItemMapper uses before calling the setters. Nothing enforces
 * the @Nonnull annotations until validateNonnull runs. equals and hashCode read all three fields,
 * so mutating an instance stored in a hash collection makes it unfindable there.
 */
package com.pelranex.application;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.resources.PelranexImageResource;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * <p>
 * Java model class for use of ApplicationShortcutItem.
 * </p>
 *
 **/
public class ApplicationShortcutItemImpl extends Object implements ApplicationShortcutItem, SCRATCHMutableCopyable<ApplicationShortcutItem>{
    /**
     * The fields are package-private, but the shown mapper sets them only through the setters.
     */
    @Nonnull
    /*package*/ String route;

    @Nonnull
    /*package*/ String title;

    @Nonnull
    /*package*/ PelranexImageResource imageResource;

    /**
     * Copies the three references from any ApplicationShortcutItem implementation. It copies no
     * deeper, so the image resource object is shared with the source.
     */
    public ApplicationShortcutItemImpl(ApplicationShortcutItem copyFrom) {
        this();
        this.copyFrom(copyFrom);
    }

    /*package*/ ApplicationShortcutItemImpl() {
    }

    @Override
    @Nonnull
    public String route() {
        return this.route;
    }

    @Override
    @Nonnull
    public String title() {
        return this.title;
    }

    @Override
    @Nonnull
    public PelranexImageResource imageResource() {
        return this.imageResource;
    }

    public void setRoute(@Nonnull String route) {
        this.route = route;
    }

    public void setTitle(@Nonnull String title) {
        this.title = title;
    }

    public void setImageResource(@Nonnull PelranexImageResource imageResource) {
        this.imageResource = imageResource;
    }

    /**
     * The getClass check makes this equal only to another ApplicationShortcutItemImpl. A different
     * implementation with the same three values compares unequal. Null fields are handled, so two
     * empty instances are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        ApplicationShortcutItem that = (ApplicationShortcutItem) object;

        if (route() != null ? !route().equals(that.route()) : that.route() != null) return false;
        if (title() != null ? !title().equals(that.title()) : that.title() != null) return false;
        return imageResource() != null ? imageResource().equals(that.imageResource()) : that.imageResource() == null;

    }

    /**
     * With route hash r, title hash t and image hash i, the result is 961*r + 31*t + i, computed
     * in int with overflow wrapping. A null field contributes 0, so an all-null instance hashes to
     * 0.
     */
    @Override
    public int hashCode() {
        int result;

        result = route() != null ? route().hashCode() : 0;
        result = 31 * result + (title() != null ? title().hashCode() : 0);
        result = 31 * result + (imageResource() != null ? imageResource().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ApplicationShortcutItem{" +
                "route=" + this.route +
                ", title=" + this.title +
                ", imageResource=" + this.imageResource +
                '}';
    }

    /**
     * Collects every missing name before throwing, so one exception reports all gaps. For example,
     * null route and imageResource give "Null nonnull fields: route, imageResource". When nothing
     * is missing it returns this unchanged.
     */
    @Nonnull
    public ApplicationShortcutItem validateNonnull() {
        final List<String> missingProperties = new ArrayList<String>();

        if (this.route() == null) missingProperties.add("route");
        if (this.title() == null) missingProperties.add("title");
        if (this.imageResource() == null) missingProperties.add("imageResource");

        if (!missingProperties.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(missingProperties, ", "));
        }

        return this;
    }

    /**
     * Returns a new instance through the copy constructor. The two objects can then be mutated
     * independently, though they share the field references.
     */
    @Override
    @Nonnull
    public ApplicationShortcutItemImpl newCopy() {
        return new ApplicationShortcutItemImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull ApplicationShortcutItem copyFrom) {
        this.route = copyFrom.route();
        this.title = copyFrom.title();
        this.imageResource = copyFrom.imageResource();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull ApplicationShortcutItem copyFrom) {
        return new Builder(copyFrom);
    }

    /**
     * Has no defaults to apply. It still returns this so that build and the mapper can chain it.
     */
    public ApplicationShortcutItemImpl applyDefaults() {
        return this;
    }

    /**
     * The annotation lists the three properties that must be set.
     */
    @SCRATCHBuilderCheck(value = {"route", "title", "imageResource"})
    public static class Builder {
        // Wraps one instance for the builder's whole life. Setters called after build change the
        // object already returned.
        private final ApplicationShortcutItemImpl instance;

        public Builder() {
            this.instance = new ApplicationShortcutItemImpl();
        }

        public Builder(@Nonnull ApplicationShortcutItem copyFrom) {
            this.instance = new ApplicationShortcutItemImpl(copyFrom);
        }

        public Builder route(@Nonnull String route) {
            this.instance.setRoute(route);
            return this;
        }


        public Builder title(@Nonnull String title) {
            this.instance.setTitle(title);
            return this;
        }


        public Builder imageResource(@Nonnull PelranexImageResource imageResource) {
            this.instance.setImageResource(imageResource);
            return this;
        }

        // Calls applyDefaults but not validateNonnull, so a builder missing route, title or
        // imageResource still returns an instance with nulls.
        @Nonnull
        public ApplicationShortcutItemImpl build() {
            this.instance.applyDefaults();
            return this.instance;
        }
    }
}
