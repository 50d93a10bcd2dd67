/*
 * A one-shot listener that, on the first attach of the tab view to the window, unregisters itself,
 * logs the tag list, stores it in the owner fragment's tabs adapter and asks that adapter to
 * redraw. Any exception in that update is swallowed, so a failure leaves the tabs showing their
 * previous data.
 */
package app.chat3;

import logging.Logger;
import app.strings.ReviewConfig;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import qs9.ue;

/**
 * Pushes the given tags into the tabs adapter once the tab view is attached to the window.
 */
public final class AttachRefresher implements View.OnAttachStateChangeListener {
    public final ImContactsFragment owner;
    public final List attachedView;
    public final View tabItems;

    public AttachRefresher(TabLayout view, ImContactsFragment fragment, List list) {
        this.tabItems = view;
        this.owner = fragment;
        this.attachedView = list;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        List list;
        list = this.attachedView;

        // Removing the listener first makes the update run only once, even if the tab view is
        // later detached and attached again.
        this.tabItems.removeOnAttachStateChangeListener(this);

        try {
            Logger.INSTANCE.debug(ReviewConfig.decodeString("Mrxmqeg}KvsytJvekqirx"), ReviewConfig.decodeString("ythexiMrxmqeg}Hexe ") +
                    list);
            ImContactsFragment.TabsAdapter adapter = this.owner.tabsAdapter;
            if (adapter != null) {
                // The adapter is read again below rather than reused, so a null adapter just skips
                // both the assignment and the redraw.
                adapter.tags = ue.apq(list);
            }
            RecyclerView.Adapter rv = this.owner.tabsAdapter;
            if (rv != null) {
                rv.notifyDataSetChanged();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
