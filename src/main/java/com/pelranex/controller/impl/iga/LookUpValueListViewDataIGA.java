/*
 * Wraps a LookUpResponse as view data for one language. The constructor resolves the localized
 * display name through CultureHelper and builds the value list once. That list is ordered by
 * sortOrder, holds only active entries, and wraps each entry as a LookUpValueViewDataIGA in the
 * same language. The getters return the stored name and a fresh copy of the stored list. Equality
 * and hashing look only at the display name and language.
 */
package com.pelranex.controller.impl.iga;

import com.pelranex.context.CultureHelper;
import com.pelranex.controller.viewdata.LookUpValueListViewData;
import com.pelranex.controller.viewdata.LookUpValueViewData;
import com.pelranex.model.LookUpResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LookUpValueListViewDataIGA implements LookUpValueListViewData {
    private final LookUpResponse response;
    private final String language;
    private final String displayName;
    private final List<LookUpValueViewData> values ;

    public LookUpValueListViewDataIGA(LookUpResponse response, String language) {
        this.response = response;
        this.language = language;
        // A null response or a null display name gives an empty display name instead of a
        // localized one.
        if(response!=null && response.displayName() != null) {
            this.displayName = CultureHelper.localizedValue(response.displayName(), language);
        } else {
            this.displayName = "";
        }
        // This must run after language is set, because the helper passes language to every value
        // wrapper it creates.
        this.values = sortedLookUpListViewData();
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<LookUpValueViewData> getValues() {
        // A new list is returned on each call, so callers who add or remove items do not change
        // the stored list.
        return new ArrayList<>(values);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LookUpValueListViewDataIGA that = (LookUpValueListViewDataIGA) o;

        // The values and the wrapped response are not compared, so two instances with the same
        // name and language are equal even when their value lists differ.
        if (displayName != null ? !displayName.equals(that.displayName) : that.displayName != null) return false;
        return language != null ? language.equals(that.language) : that.language == null;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, combined with the usual 31 multiplier, so equal
        // instances hash alike.
        int result = displayName != null ? displayName.hashCode() : 0;
        result = 31 * result + (language != null ? language.hashCode() : 0);
        return result;
    }

    private List<LookUpValueViewData> sortedLookUpListViewData() {

        // Sorting a copy leaves the response's own list in its original order.
        List<LookUpResponse.LookUpValue> sortedValuesList = new ArrayList<>(response.values());

        Collections.sort(sortedValuesList, new Comparator<LookUpResponse.LookUpValue>() {
            public int compare(LookUpResponse.LookUpValue item1, LookUpResponse.LookUpValue item2) {
                // Sorts by ascending sortOrder. For example, sortOrder 3 against 1 gives 2, which
                // is positive, so the first item goes after the second. Collections.sort is
                // stable, so entries with equal sortOrder keep their response order.
                return item1.sortOrder() - item2.sortOrder();
            }
        });

        List<LookUpValueViewData> viewLookUpListData = new ArrayList<>();
        for (LookUpResponse.LookUpValue value : sortedValuesList) {
            // Inactive entries are dropped after sorting, so the output keeps sortOrder among the
            // active entries only.
            if(value.isActive()) {
                viewLookUpListData.add(new LookUpValueViewDataIGA(value, language));
            }
        }

        return viewLookUpListData;
    }

    @Override
    public String toString() {
        return "LookUpValueListViewDataIGA{" +
                "displayName='" + displayName + '\'' +
                ", language='" + language + '\'' +
                ", values=" + values +
                '}';
    }
}
