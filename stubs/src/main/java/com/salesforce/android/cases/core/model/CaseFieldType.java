// Stand-in for the Salesforce cases SDK's field data type (com.salesforce.android.cases.core.model), which
// the partial case stores use but the tree lacks and no registry here serves.
package com.salesforce.android.cases.core.model;

/** A field's data type by the name the server gives it; toString gives that name back. */
public final class CaseFieldType {
    private final String name;

    private CaseFieldType(String name) {
        this.name = name;
    }

    public static CaseFieldType fromString(String name) {
        return new CaseFieldType(name == null ? "" : name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CaseFieldType && name.equals(((CaseFieldType) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
