/*
 * Mutable Translations holding one nested map, with value equality, copying and a Builder. The
 * copy constructor, newCopy and builder(model) rebuild both map levels as new HashMaps. setMap and
 * Builder.map store the caller's map as given. validateNonnull throws when map is unset, and
 * applyDefaults returns the instance unchanged.
 */
package com.dralanor.circumflex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

@SuppressWarnings("all")
public class TranslationsImpl implements Translations, SCRATCHMutableCopyable<Translations> {
	@Nonnull
	Map<String, Map<String,String>> map;

	/**
	 * Runs the empty constructor, then deep-copies model's map, so the new instance shares no map
	 * object with model; only the String keys and values are shared.
	 */
	public TranslationsImpl(Translations model) {
		this();
		copyFrom(model);
	}

	/**
	 * Package-private; leaves map null until setMap or copyFrom fills it. The mapper and the
	 * Builder use it.
	 */
	TranslationsImpl() {
	}

	@Override
	public @Nonnull Map<String, Map<String,String>> map() {
		return map;
	}

	public void setMap(@Nonnull Map<String, Map<String,String>> map) {
		this.map = map;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Translations that = (Translations) o;

		// Because of the getClass check, only another TranslationsImpl can be equal. A null map
		// equals only another null map.
		if (map() != null ? !map().equals(that.map()) : that.map() != null) return false;

		return true;
	}
	
	@Override
	public int hashCode() {
		int result = 0;
		// Starting from 0 makes the result just the map's hash, or 0 when map is null, which keeps
		// it consistent with equals.
		result = 31 * result + (map() != null ? map().hashCode() : 0);
		return result;
	}
	
	@Override
	public String toString() {
		return "Translations{" + "map=" + map + "}";
	}
	
	/**
	 * Collects the names of null fields so that a single exception lists them all, for example
	 * "Null nonnull fields: map".
	 */
	public @Nonnull Translations validateNonnull() {
		List<String> errors = new ArrayList<String>();
		if (map() == null) {
			errors.add("map");
		}
		
		if (!errors.isEmpty()) {
			throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(errors, ", "));
		}
		
		return this;
	}

	@Override
	public @Nonnull TranslationsImpl newCopy() {
		return new TranslationsImpl(this);
	}
	
	/**
	 * Inner level: a null inner map is copied as null, and other entries go one by one into a new
	 * HashMap.
	 */
	private Map<String, java.lang.String> deepCopyjava_util_Map_java_lang_String__java_lang_String_(Map<String, java.lang.String> source) {
		if (source == null) {
			return null;
		}
		
		Map<String, java.lang.String> dest = new HashMap<>();
		for (Map.Entry<String, java.lang.String> entry : source.entrySet()) {
			dest.put(entry.getKey(), entry.getValue());
		}
		return dest;
	}
	/**
	 * Outer level: builds a new HashMap and copies each inner map through the inner-level copy, so
	 * neither level is shared with source.
	 */
	private Map<String, Map<String, java.lang.String>> deepCopyjava_util_Map_java_lang_String__java_util_Map_java_lang_String__java_lang_String__(Map<String, Map<String, java.lang.String>> source) {
		if (source == null) {
			return null;
		}
		
		Map<String, Map<String, java.lang.String>> dest = new HashMap<>();
		for (Map.Entry<String, Map<String, java.lang.String>> entry : source.entrySet()) {
			dest.put(entry.getKey(), deepCopyjava_util_Map_java_lang_String__java_lang_String_(entry.getValue()));
		}
		return dest;
	}

	public void copyFrom(@Nonnull Translations model) {
		this.map = deepCopyjava_util_Map_java_lang_String__java_util_Map_java_lang_String__java_lang_String__(model.map());
	}

	public static @Nonnull Builder builder() {
		return new Builder();
	}
	
	public static @Nonnull Builder builder(@Nonnull Translations model) {
		return new Builder(model);
	}
	
	@SCRATCHBuilderCheck({"map"})
	public static class Builder {
		// Every call writes into this one instance, and build returns that same object, so calling
		// map after build changes maps already returned.
		private final TranslationsImpl instance;
		
		public Builder() {
			instance = new TranslationsImpl();
		}

		public Builder(@Nonnull Translations model) {
			instance = new TranslationsImpl(model);
		}

		public Builder map(@Nonnull Map<String, Map<String,String>> map) {
			instance.setMap(map);
			return this;
		}

		// build does not call validateNonnull, so a Builder never given a map yields an instance
		// whose map is null.
		public @Nonnull TranslationsImpl build() {
			return instance.applyDefaults();
		}
	}

	public TranslationsImpl applyDefaults() {
		return this;
	}
}
