/*
 * Converts between enum constants and their names, matching by exact Enum.name() with a linear
 * scan of the supplied values array.
 */
package com.dralanor.scratch.core;

import java.util.ArrayList;
import java.util.List;

public class SCRATCHEnumUtils {
    /**
     * Case-sensitive; returns null when no constant matches, including for a null name.
     */
    public static <E extends Enum<E>> E getEnum(E[] values, String name) {
        for (E value : values) {
            if (value.name().equals(name)) {
                return value;
            }
        }

        return null;
    }

    /**
     * Unknown names become null entries, so the result keeps the size and order of nameList.
     */
    public static <E extends Enum<E>> List<E> getEnumList(E[] values, List<String> nameList) {
        List<E> enumList = new ArrayList<>(nameList.size());

        for (String name : nameList) {
            E value = getEnum(values, name);
            enumList.add(value);
        }

        return enumList;
    }

    public static <E extends Enum<E>> List<String> getNameList(List<E> enumList) {
        List<String> list = new ArrayList<>(enumList.size());

        for (E value : enumList) {
            String name = value.name();
            list.add(name);
        }

        return list;
    }
}
