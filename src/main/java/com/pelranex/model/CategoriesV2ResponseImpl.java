/*
 * Mutable model holding a list of CompleteCategory values, with equality, hashing and copying all
 * based on that list. copyFrom replaces the list with a new one whose non-null elements are
 * rebuilt through CompleteCategoryImpl. The copy constructor and newCopy both go through copyFrom,
 * so a copy shares no list with its source. The nested Builder fills a single instance through the
 * setters, and build returns it after applyDefaults, which returns the instance unchanged.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CategoriesV2ResponseImpl implements CategoriesV2Response, SCRATCHMutableCopyable<CategoriesV2Response> {

	List<CompleteCategory> categories;

	/**
	 * The source must not be null, because copyFrom calls source.categories().
	 */
	public CategoriesV2ResponseImpl(CategoriesV2Response source) {
		this();
		copyFrom(source);
	}

	public CategoriesV2ResponseImpl() {
		super();
	}

	@Override
	public List<CompleteCategory> categories() {
		return this.categories;
	}

	public void setCategories(List<CompleteCategory> categories) {
		this.categories = categories;
	}

	@SuppressWarnings("SimplifiableIfStatement")
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		CategoriesV2Response that = (CategoriesV2Response) o;

		if (categories() != null ? !categories().equals(that.categories()) : that.categories() != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = categories() != null ? categories().hashCode() : 0;
		return result;
	}

	@Override
	public String toString() {
		return "CategoriesV2Response{" + "categories=" + categories + '}';
	}

	@Nonnull
	public CategoriesV2Response validateNonnull() {
		List<String> nullFields = new ArrayList<String>();
		if (!nullFields.isEmpty()) {
			throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
		}
		return this;
	}

	@Nonnull
	@Override
	public CategoriesV2ResponseImpl newCopy() {
		return new CategoriesV2ResponseImpl(this);
	}

	/**
	 * Builds a new ArrayList and keeps null elements as null. For example, [a, null] becomes [new
	 * CompleteCategoryImpl(a), null], so later changes to the source list do not affect this
	 * object.
	 */
	private List<CompleteCategory> deepCopyCategories(List<CompleteCategory> source) {
		if (source == null) {
			return null;
		}

		List<CompleteCategory> copy = new ArrayList<CompleteCategory>();
		for (CompleteCategory cell : source) {
			copy.add(cell == null ? null : new CompleteCategoryImpl(cell));
		}
		return copy;
	}

	@Override
	public void copyFrom(@Nonnull CategoriesV2Response source) {
		this.categories = deepCopyCategories(source.categories());
	}

	@Nonnull
	public static Builder builder() {
		return new Builder();
	}

	@Nonnull
	public static Builder builder(@Nonnull CategoriesV2Response model) {
		return new Builder(model);
	}

	public CategoriesV2ResponseImpl applyDefaults() {
		return this;
	}

	public static class Builder {

		private final CategoriesV2ResponseImpl instance;

		public Builder() {
			this.instance = new CategoriesV2ResponseImpl();
		}

		/**
		 * Copies the model through the copy constructor, so builder calls change the copy and
		 * leave the model alone.
		 */
		public Builder(@Nonnull CategoriesV2Response model) {
			this.instance = new CategoriesV2ResponseImpl(model);
		}

		public Builder categories(List<CompleteCategory> categories) {
			instance.setCategories(categories);
			return this;
		}

		/**
		 * Builds a new list on each call instead of appending in place. For example, with
		 * categories [a], adding b stores a new list [a, b], and the list set earlier stays as it
		 * was, even if it is unmodifiable.
		 */
		public Builder addCategoriesElement(@Nonnull CompleteCategory categoriesElement) {
			List<CompleteCategory> arrayElements = new ArrayList<CompleteCategory>();
			if (instance.categories() != null) {
				arrayElements.addAll(instance.categories());
			}
			arrayElements.add(categoriesElement);
			instance.setCategories(arrayElements);
			return this;
		}

		@Nonnull
		public CategoriesV2ResponseImpl build() {
			return instance.applyDefaults();
		}
	}
}
