/*
 * Hosts the knowledge UI layout and holds a weak reference to a UI client that is attached from
 * outside through setUIClient. Back presses go to that client while it is still reachable, and
 * otherwise fall back to the default activity behaviour. The reference is cleared in onDestroy, so
 * getUIClient returns null from then on.
 */
package com.salesforce.android.knowledge.ui.internal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.knowledge.ui.internal.client.KnowledgeUIClientImpl;

import java.lang.ref.WeakReference;

public class KnowledgeActivity extends AppCompatActivity {
    /**
     * Starts as a reference to null so get() can be called safely before setUIClient runs; being
     * weak, it never keeps the client alive on its own.
     */
    private WeakReference<KnowledgeUIClientImpl> mUIClient = new WeakReference<>(null);

    /**
     * Launch the {@link KnowledgeActivity} with an intent.
     *
     * @param context The context to launch the intent from.
     */
    public static void launch(final Context context) {
        final Intent intent = new Intent(context, KnowledgeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION); // Open without a transition animation.
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.knowledge_activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUIClient.clear();
    }

    @Override
    public void onBackPressed() {
        // The client handles back navigation only while it is set and not yet collected; without
        // one, the standard activity back handling runs.
        if (mUIClient.get() != null) {
            mUIClient.get().onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each call replaces the reference, so the most recently set client is the one used.
     */
    public void setUIClient(KnowledgeUIClientImpl client) {
        mUIClient = new WeakReference<>(client);
    }

    public KnowledgeUIClientImpl getUIClient() {
        return mUIClient.get();
    }
}
