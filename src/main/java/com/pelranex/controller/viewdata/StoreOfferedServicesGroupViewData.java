/*
 * Names a group of offered services and lists them as strings.
 */
package com.pelranex.controller.viewdata;

import java.util.List;

public interface StoreOfferedServicesGroupViewData {
    String getName();

    List<String> getServices();
}
