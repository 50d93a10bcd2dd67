// Stand-in for the IM UI kit's message list adapter MsgAdapter
// (com.netease.nim.uikit.business.session.module.list), which no registry serves: one row class
// per message as the screen's factory picks it, a time line where the previous shown time is more
// than five minutes back (unless the screen hides it), and item events handed to the screen.
package com.netease.nim.uikit.business.session.module.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.IMsgViewHolderFactory;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Each message gets the row class the screen's factory picks, else the one MsgViewHolderFactory
 * gives; the class decides the view type, and the row object that class builds creates and binds
 * the item's view.
 */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, MsgAdapter.ItemHolder> {
    /**
     * Five minutes is 5 × 60 × 1000 = 300000 ms.
     */
    private static final long TIME_LINE_GAP_MS = 5 * 60 * 1000L;

    /** Item events that the chat screen handles. */
    public interface ViewHolderEventListener {
        boolean onViewHolderLongClick(View view, IMMessage message);

        void onAvatarClicked(Context context, IMMessage message);
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase row;

        ItemHolder(View view, MsgViewHolderBase row) {
            super(view);
            this.row = row;
        }
    }

    private final Container container;
    private final IMsgViewHolderFactory factory;
    private final ViewHolderEventListener eventListener;
    /**
     * A row class's index in this list is its view type; the list only grows, so a type number
     * handed out earlier keeps naming the same class.
     */
    private final List<Class<?>> rowClasses = new ArrayList<>();

    public MsgAdapter(RecyclerView recyclerView, List<IMMessage> data, Container container,
                      IMsgViewHolderFactory factory, ViewHolderEventListener eventListener) {
        super(recyclerView, data);
        this.container = container;
        this.factory = factory;
        this.eventListener = eventListener;
    }

    public Container getContainer() {
        return container;
    }

    @Override
    public int getItemViewType(int position) {
        IMMessage message = data.get(position);
        Class<?> rowClass = factory != null ? factory.getViewHolderClass(message) : null;
        if (rowClass == null) {
            rowClass = MsgViewHolderFactory.getViewHolderByType(message);
        }
        // Types are numbered in the order classes are first met: if the first message needs a text
        // row it gets 0, a later image row gets 1, and later text messages reuse 0.
        int type = rowClasses.indexOf(rowClass);
        if (type < 0) {
            rowClasses.add(rowClass);
            type = rowClasses.size() - 1;
        }
        return type;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MsgViewHolderBase row;
        try {
            // Every row class needs a public constructor taking a BaseMultiItemFetchLoadAdapter; a
            // missing or failing one ends in IllegalStateException naming the class.
            Constructor<?> constructor = rowClasses.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class);
            row = (MsgViewHolderBase) constructor.newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("message row " + rowClasses.get(viewType), e);
        }
        return new ItemHolder(row.createView(parent), row);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Whether the time line shows is worked out again on each bind.
        holder.row.bind(data.get(position), position, needShowTime(position));
    }

    public boolean onItemLongClick(View view, IMMessage message) {
        // With no listener a long click is reported as not consumed.
        return eventListener != null && eventListener.onViewHolderLongClick(view, message);
    }

    public void onAvatarClick(Context context, IMMessage message) {
        if (eventListener != null) {
            eventListener.onAvatarClicked(context, message);
        }
    }

    /** The first shown time, then each one more than five minutes after the last shown time. */
    private boolean needShowTime(int position) {
        // Scans from the first item to position, so binding item n costs n+1 steps; a message
        // whose time the screen hides neither shows a time nor moves lastShown. Example: times 0,
        // 4 and 6 minutes show a time at 0, not at 4 (4 minutes after 0), and again at 6 (6
        // minutes after 0).
        long lastShown = -1;
        boolean show = false;
        for (int i = 0; i <= position; i++) {
            IMMessage message = data.get(i);
            show = !container.proxy.isMessageHideTime(message)
                    && (lastShown < 0 || message.getTime() - lastShown > TIME_LINE_GAP_MS);
            if (show) {
                lastShown = message.getTime();
            }
        }
        return show;
    }
}
