/*
 * Adapts a StoreDetailOverture and a catalog of offered-service groups into store detail view
 * data. The three schedule getters each wrap one schedule, and mark the delivery and pick-up
 * schedules as services so their empty slots read as not available rather than closed. Offered
 * services come from a pipe-separated id string in the property bag. That string is split and
 * matched against the catalog to rebuild named groups of service names.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.pelranex.controller.viewdata.StoreDetailViewData;
import com.pelranex.controller.viewdata.StoreOfferedServicesGroupViewData;
import com.pelranex.controller.viewdata.StoreScheduleViewData;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.controller.viewdata.impl.StoreOfferedServicesGroupViewDataImpl;
import com.pelranex.model.OfferedService;
import com.pelranex.model.OfferedServiceGroup;
import com.pelranex.model.overture.StoreDetailOverture;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter exposing a {@link StoreDetailOverture} as {@link StoreDetailViewData}
 * - Store, delivery and pick-up schedules
 * - Offered services grouped by service group
 */
public class StoreDetailViewDataImplOverture extends InjectableViewData implements StoreDetailViewData, Serializable {

    private final StoreDetailOverture storeDetailOverture;
    /**
     * Catalog searched by id; it is read whenever the property bag lists any ids, so it needs to
     * be non-null then.
     */
    private final List<OfferedServiceGroup> serviceGroupList;

    public StoreDetailViewDataImplOverture(StoreDetailOverture storeDetailOverture, List<OfferedServiceGroup> serviceGroupList) {
        this.storeDetailOverture = storeDetailOverture;
        this.serviceGroupList = serviceGroupList;
    }

    @Override
    public StoreScheduleViewData getStoreSchedule() {
        if (storeDetailOverture != null) {
            // false marks the store's own hours, so a slot without times shows as closed.
            return new StoreScheduleViewDataImplOverture(storeDetailOverture.storeSchedule(), false);
        }

        return null;
    }

    @Override
    public StoreScheduleViewData getDeliverySchedule() {
        if (storeDetailOverture != null) {
            // true makes a missing time read as not available rather than closed; pick-up below
            // does the same.
            return new StoreScheduleViewDataImplOverture(storeDetailOverture.deliverySchedule(), true);
        }

        return null;
    }

    @Override
    public StoreScheduleViewData getPickUpSchedule() {
        if (storeDetailOverture != null) {
            return new StoreScheduleViewDataImplOverture(storeDetailOverture.pickUpSchedule(), true);
        }

        return null;
    }

    @Override
    public List<StoreOfferedServicesGroupViewData> getOfferedServices() {
        // Each call re-splits the property bag string, so the result follows its current value.
        if (!getOfferedServicesIds().isEmpty()) {
            return buildOfferedServicesList(getOfferedServicesIds());
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean isRachelleBeryStore() {
        // Exact entry match: "23" counts, while "123" or "23 " do not, since the ids are compared
        // untrimmed.
        return getOfferedServicesIds().contains("23");
    }

    private List<StoreOfferedServicesGroupViewData> buildOfferedServicesList(List<String> offeredServicesId) {
        List<StoreOfferedServicesGroupViewData> result = new ArrayList<>();

        // The outer loop follows id order, so groups appear in the order of their first matched
        // id; ids [5, 2], with 5 in group B and 2 in group A, give [B, A]. A repeated id adds its
        // service name twice.
        for (String idOfferedService : offeredServicesId) {
            for (OfferedServiceGroup group : serviceGroupList) {
                for (OfferedService service : group.services()) {
                    if (String.valueOf(service.id()).equals(idOfferedService)) {
                        String groupName = group.name();

                        // Check for offered service group existency in result list
                        StoreOfferedServicesGroupViewData offeredServicesGroupViewData = null;
                        // Matching by name merges the services of catalog groups that share a name
                        // into one entry.
                        for (StoreOfferedServicesGroupViewData data : result) {
                            if (data.getName().equals(groupName)) {
                                offeredServicesGroupViewData = data;
                                break;
                            }
                        }
                        if (offeredServicesGroupViewData == null) {
                            offeredServicesGroupViewData = new StoreOfferedServicesGroupViewDataImpl(groupName);
                            result.add(offeredServicesGroupViewData);
                        }

                        // Set Service Name
                        ((StoreOfferedServicesGroupViewDataImpl) offeredServicesGroupViewData).addService(service.name());
                    }
                }
            }
        }

        return result;
    }

    private List<String> getOfferedServicesIds() {
        if ( storeDetailOverture != null && storeDetailOverture.propertyBag() != null && storeDetailOverture.propertyBag().offeredServices() != null) {
            // split takes a regex, so the pipe is escaped; "3|23|" gives [3, 23], since trailing
            // empty entries are dropped. The returned list is fixed-size.
            return Arrays.asList(storeDetailOverture.propertyBag().offeredServices().split("\\|"));
        }
        return new ArrayList<>();
    }

}
