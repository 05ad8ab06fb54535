/*
 * Injects an AdminPanelActivity by fetching from the scope the injector for
 * BaseFragmentContainerActivity and applying it to the target, so the activity gets exactly the
 * injection its base class defines and nothing extra.
 */
package com.pelranex.more;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragmentContainerActivity;

/**
 * Dependency {@link ItchInjector} for {@code com.pelranex.more.AdminPanelActivity}
 */
@SuppressWarnings({"unused", "SourceComplexity"})
public final class AdminPanelActivity_ItchInjector extends ItchInjector<AdminPanelActivity> {
  public AdminPanelActivity_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(AdminPanelActivity target) {
    scope.getInjector(BaseFragmentContainerActivity.class)
      .inject(target);
  }
}
