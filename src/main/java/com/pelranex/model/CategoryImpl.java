/*
 * Mutable category model with three string fields and an int order, providing value equality,
 * hashing, copying and a fluent Builder. copyFrom reads all four fields from any Category, and
 * both the copy constructor and newCopy depend on it. The strings are shared by reference, which
 * works because String is immutable. The Builder wraps one instance, and each setter returns the
 * builder so calls can be chained. build returns that instance after applyDefaults, which returns
 * it unchanged.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CategoryImpl implements Category, SCRATCHMutableCopyable<Category> {

	String id;
	String displayName;
	String internalName;
	int floorPlanOrder;

	/**
	 * The source must not be null, because copyFrom calls its accessors.
	 */
	public CategoryImpl(Category source) {
		this();
		copyFrom(source);
	}

	public CategoryImpl() {
		super();
	}

	@Override
	public String id() {
		return this.id;
	}

	@Override
	public String displayName() {
		return this.displayName;
	}

	@Override
	public String internalName() {
		return this.internalName;
	}

	@Override
	public int floorPlanOrder() {
		return this.floorPlanOrder;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setInternalName(String internalName) {
		this.internalName = internalName;
	}

	public void setFloorPlanOrder(int floorPlanOrder) {
		this.floorPlanOrder = floorPlanOrder;
	}

	@SuppressWarnings("RedundantIfStatement")
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		Category that = (Category) o;

		if (id() != null ? !id().equals(that.id()) : that.id() != null) {
			return false;
		}
		if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null) {
			return false;
		}
		if (internalName() != null ? !internalName().equals(that.internalName()) : that.internalName() != null) {
			return false;
		}
		if (floorPlanOrder() != that.floorPlanOrder()) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int result = id() != null ? id().hashCode() : 0;
		result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
		result = 31 * result + (internalName() != null ? internalName().hashCode() : 0);
		result = 31 * result + floorPlanOrder();
		return result;
	}

	@Override
	public String toString() {
		return "Category{" + "id=" + id + ", displayName=" + displayName + ", internalName=" + internalName + ", floorPlanOrder=" + floorPlanOrder + '}';
	}

	@Nonnull
	public Category validateNonnull() {
		List<String> nullFields = new ArrayList<String>();
		if (!nullFields.isEmpty()) {
			throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
		}
		return this;
	}

	@Nonnull
	@Override
	public CategoryImpl newCopy() {
		return new CategoryImpl(this);
	}

	@Override
	public void copyFrom(@Nonnull Category source) {
		this.id = source.id();
		this.displayName = source.displayName();
		this.internalName = source.internalName();
		this.floorPlanOrder = source.floorPlanOrder();
	}

	@Nonnull
	public static Builder builder() {
		return new Builder();
	}

	@Nonnull
	public static Builder builder(@Nonnull Category model) {
		return new Builder(model);
	}

	public CategoryImpl applyDefaults() {
		return this;
	}

	public static class Builder {

		private final CategoryImpl instance;

		public Builder() {
			this.instance = new CategoryImpl();
		}

		/**
		 * Copies the model, so later builder calls leave it untouched.
		 */
		public Builder(@Nonnull Category model) {
			this.instance = new CategoryImpl(model);
		}

		public Builder id(String id) {
			instance.setId(id);
			return this;
		}

		public Builder displayName(String displayName) {
			instance.setDisplayName(displayName);
			return this;
		}

		public Builder internalName(String internalName) {
			instance.setInternalName(internalName);
			return this;
		}

		public Builder floorPlanOrder(int floorPlanOrder) {
			instance.setFloorPlanOrder(floorPlanOrder);
			return this;
		}

		@Nonnull
		public CategoryImpl build() {
			return instance.applyDefaults();
		}
	}
}
