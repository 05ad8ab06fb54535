/*
 * Declares the factory methods that give the knowledge UI client its collaborators. Most take the
 * KnowledgeUIClientImpl they will serve; the activity tracker and the fragment loader take no
 * client.
 */
package com.salesforce.android.knowledge.ui.internal.client;

import com.salesforce.android.knowledge.ui.internal.activity.FragmentLoader;
import com.salesforce.android.knowledge.ui.internal.logging.LiveAgentKnowledgeLogger;
import com.salesforce.android.knowledge.ui.internal.minimize.MinimizeControl;
import com.salesforce.android.knowledge.ui.internal.navigation.Navigator;
import com.salesforce.android.knowledge.ui.internal.presenter.PresenterFactory;
import com.salesforce.android.service.common.utilities.activity.ActivityTracker;

public interface ModuleProvider {
    ActivityTracker getActivityTracker();
    PresenterFactory getPresenterFactory(KnowledgeUIClientImpl clientImpl);
    FragmentLoader getFragmentLoader();
    LiveAgentKnowledgeLogger getLiveAgentLogger(KnowledgeUIClientImpl clientImpl);
    MinimizeControl getMinimizeControl(KnowledgeUIClientImpl clientImpl);
    /**
     * The navigator also receives any number of listeners, and the varargs form lets a caller pass
     * none.
     */
    Navigator getNavigator(KnowledgeUIClientImpl clientImpl, Navigator.Listener... listeners);
}
