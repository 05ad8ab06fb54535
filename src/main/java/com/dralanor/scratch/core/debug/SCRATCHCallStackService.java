/*
 * Defines a serializable source of call-stack snapshots, where each frame is captured as an Entry
 * that pairs a printable frame line with the frame's class name.
 */
package com.dralanor.scratch.core.debug;

import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public interface SCRATCHCallStackService extends Serializable {

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    class Entry implements Serializable {

        private final String lineString;
        private final String className;

        /* package */ Entry(@Nonnull String lineString, @Nonnull String className) {
            this.lineString = lineString;
            this.className = className;
        }

        public String getLineString() {
            return lineString;
        }

        public String getClassName() {
            return className;
        }

        @SuppressWarnings("RedundantIfStatement") // readability
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Entry entry = (Entry) o;

            if (!lineString.equals(entry.lineString)) {
                return false;
            }
            if (!className.equals(entry.className)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Combines the same two fields that equals compares, so equal entries always hash
            // alike.
            int result = lineString.hashCode();
            result = 31 * result + className.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Entry{" +
                    "lineString='" + lineString + '\'' +
                    ", className='" + className + '\'' +
                    '}';
        }
    }

    /**
     * Returns the frames as an array that, by its Nonnull contract, is never null.
     */
    @Nonnull
    Entry[] getCallStack();

}
