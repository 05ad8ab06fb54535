/*
 * Holds a named group of store service labels: the name is fixed at construction and services are
 * appended with addService. getServices returns the live backing list, so it reflects later
 * additions and callers can change it.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.StoreOfferedServicesGroupViewData;

import java.util.ArrayList;
import java.util.List;

public class StoreOfferedServicesGroupViewDataImpl implements StoreOfferedServicesGroupViewData {

    private final String name;
    private final List<String> services;

    public StoreOfferedServicesGroupViewDataImpl(String name) {
        this.name = name;
        this.services = new ArrayList<>();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<String> getServices() {
        return services;
    }

    /**
     * Appends in call order and accepts duplicates and null as given.
     */
    public void addService(String service) {
        services.add(service);
    }
}
