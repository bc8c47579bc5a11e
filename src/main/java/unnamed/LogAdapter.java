/*
 * Adapts VpnController's shared log list to a RecyclerView of plain TextViews. Every read of the
 * list locks on it, because another thread may append lines. Attaching to a RecyclerView registers
 * the adapter as a state listener, and detaching removes it. Each state change, on whatever
 * thread, is posted to the main thread, where the whole list is redrawn and scrolled to its last
 * line.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The log tab's list over VpnController's log. While it is shown it listens to the tunnel, so each
 * new line appears as it comes, and the list keeps to its newest line.
 */
public class LogAdapter extends RecyclerView.Adapter<LogAdapter.LineHolder> implements VpnController.StateListener {
    public final LinearLayoutManager layoutManager;
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static class LineHolder extends RecyclerView.ViewHolder {
        public LineHolder(TextView view) {
            super(view);
        }
    }

    public LogAdapter(LinearLayoutManager layoutManager, Context context) {
        this.layoutManager = layoutManager;
        this.context = context;
    }

    public int size() {
        // Locks the same list object that VpnController's writers lock, so the size never comes
        // from a list in the middle of a change.
        synchronized (VpnController.log) {
            return VpnController.log.size();
        }
    }

    public String getLine(int position) {
        VpnController.LogLine line;
        synchronized (VpnController.log) {
            // Only the fetch is locked. LogLine's fields are final, so formatting can run outside
            // the lock.
            line = VpnController.log.get(position);
        }
        // Resource text comes first and the message follows after one space. For example, resource
        // text "Connecting" and message "to host" give "12:03:07 Connecting to host". Lines from
        // logError have an empty message, so only the resource text shows.
        String text = line.resId != 0 ? context.getString(line.resId) : "";
        if (!line.message.isEmpty()) {
            text = text.isEmpty() ? line.message : text + " " + line.message;
        }
        // HH gives a 24-hour clock. The time is when the LogLine was created.
        return DateFormat.format("HH:mm:ss", line.time) + " " + text;
    }

    public void clear() {
        VpnController.clearLog();
        // Clears the shared log itself, so every other view of it loses its lines too.
        refresh();
    }

    public void refresh() {
        notifyDataSetChanged();
        // Scrolls only when there are lines, since position -1 is not valid.
        if (size() > 0) {
            layoutManager.scrollToPosition(size() - 1);
        }
    }

    @Override
    public void onStateChanged(String state, String message, int resId, LogLevel level, Intent intent) {
        // updateState calls listeners on the caller's thread, so the redraw is posted to the main
        // thread before it touches the adapter.
        handler.post(this::refresh);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Registering only while attached keeps a detached adapter from being called. It also
        // keeps the adapter from staying reachable through the static listener list.
        VpnController.addStateListener(this);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        VpnController.removeStateListener(this);
    }

    @NonNull
    @Override
    public LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LineHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull LineHolder holder, int position) {
        ((TextView) holder.itemView).setText(getLine(position));
    }

    @Override
    public int getItemCount() {
        return size();
    }
}
