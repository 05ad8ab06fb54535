/*
 * Describes plain and generic types as values. ItchClassType wraps one Class, and
 * ItchParameterizedType pairs a raw class type with type arguments, which may themselves be
 * parameterized. The Class-based of overloads wrap their classes and feed the last overload, and
 * structural equals and hashCode let equal descriptions serve as map keys.
 */
package com.dralanor.itch.core.type;

import java.util.Arrays;

/**
 * A replacement for {@link java.lang.reflect.Type}.
 *
 * @param <T> the object type represented by this {@link ItchType}
 */
public abstract class ItchType<T> {
    public static <T> ItchClassType<T> of(Class<T> clazz) {
        return new ItchClassType<>(clazz);
    }

    /**
     * Each argument becomes a plain ItchClassType, so of(Map.class, String.class, Integer.class)
     * describes Map<String, Integer>. Nested generics need the ItchType overload.
     */
    public static <T> ItchParameterizedType<T> of(Class<T> rawType, Class... typeParams) {
        ItchType[] itchTypeParams = new ItchType[typeParams.length];
        for (int i = 0; i < itchTypeParams.length; ++i) {
            itchTypeParams[i] = of(typeParams[i]);
        }
        return of(rawType, itchTypeParams);
    }

    public static <T> ItchParameterizedType<T> of(Class<? super T> rawType, ItchType... typeParams) {
        return of(of(rawType), typeParams);
    }

    public static <T> ItchParameterizedType<T> of(ItchClassType<? super T> rawType, ItchType... typeParams) {
        return new ItchParameterizedType<>(rawType, typeParams);
    }

    public static class ItchParameterizedType<T> extends ItchType<T> {
        private final ItchClassType<? super T> rawType;
        private final ItchType[] actualTypeArguments;

        public ItchParameterizedType(ItchClassType<? super T> rawType, ItchType[] actualTypeArguments) {
            this.rawType = rawType;
            // The array is stored as given, and getActualTypeArguments returns that same array.
            this.actualTypeArguments = actualTypeArguments;
        }

        public ItchType[] getActualTypeArguments() {
            return actualTypeArguments;
        }

        public ItchClassType<? super T> getRawType() {
            return rawType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Comparing with getClass means an ItchClassType never equals an
            // ItchParameterizedType.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            ItchParameterizedType<?> that = (ItchParameterizedType<?>) o;

            // Arrays.equals calls each argument's own equals, so nested arguments are compared
            // recursively.
            return rawType.equals(that.rawType) && Arrays.equals(actualTypeArguments, that.actualTypeArguments);
        }

        @Override
        public int hashCode() {
            // Combines the raw-type hash with the arguments' hash, so equal objects hash alike.
            return rawType.hashCode() * 31 + Arrays.hashCode(actualTypeArguments);
        }
    }

    public static class ItchClassType<T> extends ItchType<T> {
        private final Class<T> rawClass;

        /**
         * Package-private, so code outside the package gets plain types only through of(Class).
         */
        ItchClassType(Class<T> rawType) {
            this.rawClass = rawType;
        }

        public Class<T> getRawClass() {
            return rawClass;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            ItchClassType<?> that = (ItchClassType<?>) o;

            return rawClass.equals(that.rawClass);
        }

        @Override
        public int hashCode() {
            return rawClass.hashCode();
        }
    }
}
