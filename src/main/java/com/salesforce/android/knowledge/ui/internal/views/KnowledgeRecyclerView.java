package com.salesforce.android.knowledge.ui.internal.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A recyclerview that requests a fresh layout once it is attached to a window.
 */
public class KnowledgeRecyclerView extends RecyclerView {

    public KnowledgeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public KnowledgeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KnowledgeRecyclerView(
        @NonNull Context context,
        @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Request the layout again after the view has been attached
        post(new Runnable() {
            @Override
            public void run() {
                KnowledgeRecyclerView.this.requestLayout();
            }
        });
    }
}
