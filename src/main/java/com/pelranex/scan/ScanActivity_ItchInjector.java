/*
 * Fills a ScanActivity's dependencies from an Itch scope. It sets the scan presenter field from
 * the scope, then passes the same instance to the injector registered for BaseActivity so that the
 * inherited fields are filled as well.
 */
package com.pelranex.scan;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseActivity;
import com.pelranex.presenter.scan.ScanPresenter;

public final class ScanActivity_ItchInjector extends ItchInjector<ScanActivity> {

    public ScanActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ScanActivity instance) {
        instance.scanPresenter = scope.get(ItchType.of(ScanPresenter.class), ItchQualifierValues.empty());
        scope.getInjector(BaseActivity.class).inject(instance);
    }
}
