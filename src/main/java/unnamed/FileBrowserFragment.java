/*
 * Shows a browsable list of storage locations and folders and passes one chosen file on to a
 * FileSelectionListener. loadRoots and navigate each clear and refill the shared entries list,
 * which FileListAdapter reads, and then notify the adapter. The item click handler chooses between
 * going up, opening a folder and picking a file. Opening a folder pushes a HistoryEntry holding
 * the old folder, path label and scroll position, and going up pops it to restore all three.
 * mediaReceiver reloads whatever is current when a storage broadcast arrives, and the inflated
 * view is built once and reused.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import org.tunnelcore.qt.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

public class FileBrowserFragment extends Fragment {
    public TextView emptyView;
    public ListView listView;
    public FileListAdapter adapter;
    /**
     * Set on the first onCreateView so the receiver is registered once per fragment;
     * unregisterMediaReceiver only acts when it is set.
     */
    public boolean receiverRegistered = false;
    /**
     * Built on the first onCreateView and returned again on later calls, so the list, adapter and
     * history survive view recreation.
     */
    public View rootView;
    /**
     * Rows the adapter shows, in order; after navigate, index 0 is the up row, whose file is null.
     */
    public ArrayList<FileEntry> entries = new ArrayList<FileEntry>();
    /**
     * Folder whose contents are listed, or null while the storage roots are shown; the media
     * receiver uses it to choose what to reload.
     */
    public File currentDir;
    /**
     * Static, so every instance shares this path label; it is what onPathChanged reports, and
     * after opening a folder it holds only that folder's name.
     */
    public static String currentPath = StringTable.decode(-3843268669444L);
    /**
     * Back stack: the last element is where the up row and navigateBack return to.
     */
    public ArrayList<HistoryEntry> history = new ArrayList<HistoryEntry>();

    /**
     * Files larger than this are refused. 1024 * 1024 * 1024 = 1073741824 bytes, which still fits
     * in an int; a value of 0 turns the check off.
     */
    public long maxFileSize = 1024 * 1024 * 1024;
    /**
     * A file goes to the listener only if its full path contains one of these as a substring.
     */
    public String acceptedPatterns[] = new String[]{StringTable.decode(-596273393668L), StringTable.decode(-617748230148L)};

    public FileSelectionListener listener;

    /**
     * Receives the path label whenever it changes, and the chosen absolute paths, which the click
     * handler always fills with one path.
     */
    public interface FileSelectionListener {
        public void onPathChanged(String paths);
        public void onFilesSelected(FileBrowserFragment source, ArrayList<String> paths);
    }

    public void setListener(FileSelectionListener lsn) {
        listener = lsn;
    }

    public final void dispatchPathChanged(String paths) {
        if (listener != null) {
            listener.onPathChanged(paths);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers the storage broadcast receiver only the first time a view is requested.
        if (!receiverRegistered) {
            receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringTable.decode(-729417379844L));
            filter.addAction(StringTable.decode(-901216071684L));
            filter.addAction(StringTable.decode(-1060129861636L));
            filter.addAction(StringTable.decode(-1206158749700L));
            filter.addAction(StringTable.decode(-1360777572356L));
            filter.addAction(StringTable.decode(-1502511493124L));
            filter.addAction(StringTable.decode(-1657130315780L));
            filter.addAction(StringTable.decode(-1807454171140L));
            filter.addAction(StringTable.decode(-1979252862980L));
            // Because a data scheme is added, the filter only matches broadcasts whose data has
            // that scheme.
            filter.addDataScheme(StringTable.decode(-2142461620228L));
            getActivity().registerReceiver(mediaReceiver, filter);
        }

        // First call: inflates the layout, wires the empty view, adapter and click handler, then
        // lists the storage roots.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frament_directory, container, false);
            adapter = new FileListAdapter(getActivity());
            emptyView = rootView.findViewById(R.id.searchEmptyView);
            // Consumes every touch on the empty view, so touches are not passed to views behind
            // it.
            emptyView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            listView = rootView.findViewById(R.id.listView);
            listView.setEmptyView(emptyView);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SuppressLint("WrongConstant")
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Ignores positions outside the current entries.
                    if (i < 0 || i >= entries.size()) {
                        return;
                    }
                    FileEntry entry = entries.get(i);
                    File file = entry.file;
                    // A null file marks the up row. It pops the last history entry, restores its
                    // label, reloads its folder (or the roots when its dir is null) and then
                    // restores its scroll position.
                    if (file == null) {
                        HistoryEntry he = history.remove(history.size() - 1);
                        currentPath = he.path;


                        dispatchPathChanged(currentPath);
                        if (he.dir != null) {
                            navigate(he.dir);
                        } else {
                            loadRoots();
                        }
                        listView.setSelectionFromTop(he.scrollIndex, he.scrollOffset);
                    } else if (file.isDirectory()) {
                        // Saves the current folder, label and scroll position (first visible row
                        // and its top offset) before leaving, so going up can put the list back
                        // where it was.
                        HistoryEntry he = new HistoryEntry();
                        he.scrollIndex = listView.getFirstVisiblePosition();
                        he.scrollOffset = listView.getChildAt(0).getTop();
                        he.dir = currentDir;
                        he.path = currentPath;

                        dispatchPathChanged(currentPath);

                        // The history entry is pushed only after navigate succeeds, so a folder
                        // that cannot be opened leaves the stack and label unchanged.
                        if (!navigate(file)) {
                            return;
                        }
                        history.add(he);
                        currentPath = entry.name;

                        dispatchPathChanged(currentPath);
                        listView.setSelection(0);
                    } else {
                        // Checks run in order: unreadable, larger than maxFileSize, empty, then
                        // path pattern. For example, a readable 2 GiB file under the default limit
                        // fails the second check and shows that message, while a zero-length file
                        // is ignored with no message.
                        String message = null;
                        if (!file.canRead()) {
                            message = StringTable.decode(-33053341249540L);
                        } else if (maxFileSize != 0 && file.length() > maxFileSize) {
                            message = StringTable.decode(-33134945628164L);
                        } else if (file.length() == 0) {
                            return;
                        } else {
                            // Only files whose path contains one of the accepted patterns are handed on
                            boolean accepted = false;
                            for (String pattern : acceptedPatterns) {
                                if (file.toString().contains(pattern)) {
                                    accepted = true;
                                    break;
                                }
                            }
                            if (accepted) {
                                // Accepted paths must also contain a second fixed substring;
                                // otherwise a snackbar is shown and nothing is passed on.
                                if (!file.toString().contains(StringTable.decode(-33268089614340L))) {
                                    Snackbar.make(getView(), StringTable.decode(-33315334254596L), Snackbar.LENGTH_LONG).show();
                                    return;
                                }
                                // Passes a one-element list holding the absolute path; with no
                                // listener the click just ends.
                                if (listener != null) {
                                    ArrayList<String> p = new ArrayList<String>();
                                    p.add(file.getAbsolutePath());
                                    listener.onFilesSelected(FileBrowserFragment.this, p);
                                }
                                return;
                            } else {
                                message = StringTable.decode(-33229434908676L);
                            }
                        }
                        showMessage(message);
                    }
                }
            });
            loadRoots();
        } else {
            // Later calls reuse the saved view. It is first detached from its previous parent,
            // since a view that already has a parent cannot be added to another.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Lists dir into entries and returns true, or shows a message and returns false with entries
     * and currentDir untouched. The one exception is an unreadable folder under external storage,
     * or under two other fixed prefixes, while storage is in neither of two states. That folder
     * becomes current with an empty list and an explanatory empty-view text, and the call counts
     * as success.
     */
    public final boolean navigate(File dir) {
        if (!dir.canRead()) {
            if ((dir.getAbsolutePath().startsWith(Environment.getExternalStorageDirectory().toString()) || dir.getAbsolutePath().startsWith(StringTable.decode(-2915555733508L)) || dir.getAbsolutePath().startsWith(StringTable.decode(-2949915471876L))) &&
                    !Environment.getExternalStorageState().equals(StringTable.decode(-3001455079428L)) && !Environment.getExternalStorageState().equals(StringTable.decode(-3035814817796L))
                    ) {
                // Unreadable storage directory: show it empty with an explanation
                currentDir = dir;
                entries.clear();
                String documentsPath = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS));
                // The empty-view text depends on whether the public documents folder path equals a
                // fixed string.
                if (StringTable.decode(-3083059458052L).equals(documentsPath)) {
                    emptyView.setText(StringTable.decode(-3113124229124L));
                } else {
                    emptyView.setText(StringTable.decode(-3156073902084L));
                }
                resetDrawableState(listView);
                adapter.notifyDataSetChanged();
                return true;
            }
            String msg = StringTable.decode(-3203318542340L);
            showMessage(msg);
            return false;
        }

        // Restores the normal empty-view text, which the unreadable-storage branch may have
        // replaced.
        emptyView.setText(StringTable.decode(-3233383313412L));

        // File.listFiles returns null when the folder cannot be listed; that case shows a message
        // instead of clearing the list.
        File[] rawfiles = null;
        try {
            rawfiles = dir.listFiles();
        } catch (Exception e) {
            showMessage(e.getLocalizedMessage());
            return false;
        }
        if (rawfiles == null) {
            showMessage(StringTable.decode(-3276332986372L));
            return false;
        }

        currentDir = dir;
        entries.clear();
        // Folders sort before files, then names compare ignoring case. For example, folders Zeta
        // and alpha with file Beta end up as alpha, Zeta, Beta.
        Arrays.sort(rawfiles, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                if (o1.isDirectory() != o2.isDirectory())
                    return o1.isDirectory() ? -1 : 1;
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });
        for (File file : rawfiles) {
            // Skips entries whose name starts with a fixed prefix.
            if (file.getName().startsWith(StringTable.decode(-3340757495812L))) {
                continue;
            }
            boolean isDir = file.isDirectory();
            // Folders are always kept; files are kept only when the name ends in one of two
            // suffixes, compared case-sensitively.
            if (!isDir && !file.getName().endsWith(StringTable.decode(-3349347430404L))
                    && !file.getName().endsWith(StringTable.decode(-3370822266884L))) {
                continue;
            }

            FileEntry entry = new FileEntry();
            entry.name = file.getName();
            entry.file = file;
            if (file.isDirectory()) {
                entry.iconRes = R.drawable.file_dialog_folder;
                entry.sizeText = StringTable.decode(-3418066907140L);
            } else {
                String name = file.getName();
                // split takes a regular expression. The extension is the last piece when there is
                // more than one, so a name split into three pieces keeps the third; a name with no
                // separator keeps a fixed value.
                String[] loc = name.split(StringTable.decode(-3448131678212L));
                entry.extension = loc.length > 1 ? loc[loc.length - 1] : StringTable.decode(-3461016580100L);
                entry.sizeText = formatFileSize(file.length());
                name = name.toLowerCase();
                // Preview suffixes are tested on the lowercased name; matching files store their
                // path so the cell can show it as an image.
                if (name.endsWith(StringTable.decode(-3469606514692L)) || name.endsWith(StringTable.decode(-3491081351172L)) ||
                        name.endsWith(StringTable.decode(-3512556187652L)) || name.endsWith(StringTable.decode(-3534031024132L)) ||
                        name.endsWith(StringTable.decode(-3559800827908L))) {
                    entry.previewPath = file.getAbsolutePath();
                }
            }

            entries.add(entry);
        }

        // The up row is built last but inserted at index 0, with a null file so the click handler
        // treats it as going back.
        FileEntry entry = new FileEntry();
        entry.name = StringTable.decode(-3581275664388L);
        entry.sizeText = StringTable.decode(-3594160566276L);
        entry.iconRes = R.drawable.file_dialog_folder;
        entry.file = null;
        entries.add(0, entry);

        // Clears the list selector's drawn state before the rows change.
        resetDrawableState(listView);
        adapter.notifyDataSetChanged();
        return true;
    }

    /**
     * Reloads the current folder, or the roots when none is current, on any registered storage
     * action. One action waits 1000 ms through listView.postDelayed before reloading; the others
     * reload at once on the receiving thread. Exceptions during a reload are logged and dropped.
     */
    public BroadcastReceiver mediaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            final Runnable r = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (currentDir == null) {
                            loadRoots();
                        } else {
                            navigate(currentDir);
                        }
                    } catch (Exception e) {
                        Log.e(StringTable.decode(-32898722426884L), e.toString());
                    }
                }
            };
            if (StringTable.decode(-32688269029380L).equals(intent.getAction())) {
                listView.postDelayed(r, 1000);
            } else {
                r.run();
            }
        }
    };

    /**
     * Rebuilds entries as the root list: primary external storage first, then mounts of other
     * devices read from a text file, then two fixed folders. Setting currentDir to null is what
     * marks the root view for the receiver.
     */
    public final void loadRoots() {
        currentDir = null;
        entries.clear();
        String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();

        FileEntry entry = new FileEntry();
        // Environment.isExternalStorageRemovable needs API 9, so older devices always get the
        // second name.
        entry.name = (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) && !Environment.isExternalStorageRemovable()) ? StringTable.decode(-2194001227780L) : StringTable.decode(-2163936456708L));
        entry.iconRes = R.drawable.file_dialog_folder;
        entry.sizeText = getStorageInfo(storagePath);
        entry.file = Environment.getExternalStorageDirectory();
        entries.add(entry);

        try {
            // Reads the file line by line. A line is kept only if it contains one of three markers
            // and none of three excluded ones. Each kept line is split into a device (piece 0) and
            // a mount path (piece 1).
            BufferedReader br = new BufferedReader(new FileReader(StringTable.decode(-2267015671812L)));
            HashMap<String, ArrayList<String>> devices = new HashMap<String, ArrayList<String>>();
            ArrayList<String> lines = new ArrayList<String>();
            String current = null;
            String[] separts;
            String line;
            while ((line = br.readLine()) != null) {
                if (!line.contains(StringTable.decode(-2322850246660L)) && !line.contains(StringTable.decode(-2344325083140L))
                        && !line.contains(StringTable.decode(-2382979788804L))) {
                    continue;
                }
                if (line.contains(StringTable.decode(-2417339527172L)) || line.contains(StringTable.decode(-2438814363652L))
                        || line.contains(StringTable.decode(-2464584167428L))) {
                    continue;
                }
                // A kept line that splits into fewer than two pieces throws here; the outer catch
                // logs it, and the rows added so far stay.
                separts = line.split(StringTable.decode(-2486059003908L));
                if (!devices.containsKey(separts[0])) {
                    devices.put(separts[0], new ArrayList<String>());
                }
                devices.get(separts[0]).add(separts[1]);
                // Remembers which device holds the primary storage path.
                if (separts[1].equals(storagePath)) {
                    current = separts[0];
                }

                lines.add(separts[1]);
            }
            br.close();

            // Every mount of the primary storage's device is removed, so each remaining path
            // belongs to another device. For example, paths p and q on device A, with p primary,
            // and r on device B leave only r. If no line matches the primary path, no extra rows
            // are added.
            if (current != null) {
                lines.removeAll(devices.get(current));
                for (String devl : lines) {
                    try {
                        FileEntry en = new FileEntry();
                        en.name = (devl.toLowerCase().contains(StringTable.decode(-2494648938500L))) ? StringTable.decode(-2507533840388L) : StringTable.decode(-2537598611460L);
                        en.iconRes = R.drawable.file_dialog_folder;
                        // StatFs can throw for a path it cannot read; the per-entry catch skips
                        // that mount and continues.
                        en.sizeText = getStorageInfo(devl);
                        en.file = new File(devl);
                        entries.add(en);
                    } catch (Exception e) {
                        Log.e(StringTable.decode(-2576253317124L), e.toString());
                    }
                }
            }

        } catch (Exception e) {
            Log.e(StringTable.decode(-2619202990084L), e.toString());
        }


        // Both fixed folder rows are added whether or not the folders exist.
        FileEntry entry2 = new FileEntry();
        entry2.name = StringTable.decode(-2662152663044L);
        entry2.sizeText = StringTable.decode(-2705102336004L);
        entry2.iconRes = R.drawable.file_dialog_folder;
        entry2.file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + StringTable.decode(-2829656387588L));
        entries.add(entry2);

        FileEntry entry4 = new FileEntry();
        File path = Environment.getExternalStorageDirectory();
        entry4.name = getActivity().getString(R.string.app_name);
        // The subtitle is the storage root path joined to the app name by a fixed separator.
        entry4.sizeText = path + StringTable.decode(-2838246322180L) + getActivity().getString(R.string.app_name);
        entry4.iconRes = R.drawable.file_dialog_folder;
        entry4.file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + StringTable.decode(-2846836256772L));
        entries.add(entry4);

        adapter.notifyDataSetChanged();
    }

    /**
     * Picks the unit by size, stepping by 1024, and formats the scaled float. For example, 500
     * stays in bytes, 1536 becomes 1.5 in the second format, 3145728 becomes 3.0 in the third, and
     * 1073741824 or more uses the last.
     */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return String.format(StringTable.decode(-3624225337348L), bytes);
        } else if (bytes < 1024 * 1024) {
            return String.format(StringTable.decode(-3645700173828L), bytes / 1024.0f);
        } else if (bytes < 1024 * 1024 * 1024) {
            return String.format(StringTable.decode(-3680059912196L), bytes / 1024.0f / 1024.0f);
        } else {
            return String.format(StringTable.decode(-3714419650564L), bytes / 1024.0f / 1024.0f / 1024.0f);
        }
    }


    /**
     * Reads the fragment's entries directly, so every rebuild of entries must be followed by
     * notifyDataSetChanged.
     */
    public class FileListAdapter extends BaseAdapter {

        public Context context;

        public FileListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Object getItem(int i) {
            return entries.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids are always 0, so rows are identified by position only.
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Rows with an empty sizeText use view type 1 and the rest type 0, matching the two types
         * declared above.
         */
        @Override
        public int getItemViewType(int i) {
            return entries.get(i).sizeText.length() > 0 ? 0 : 1;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View cell = view;

            // Reuses the recycled cell when one is given; cells are always FileCellView.
            if (cell == null) {
                cell = new FileCellView(context);
            }
            String extension = null;
            int resId = 0;
            boolean checked = false;
            String name = null;
            String subname = null;
            String imagePath = null;

            FileEntry entry = entries.get(i);
            // A nonzero icon marks a folder or root row. Otherwise the row is a file shown by its
            // extension, uppercased and cut to at most five characters, so backup becomes BACKU.
            if (entry.iconRes != 0) {
                resId = entry.iconRes;
                name = entry.name;
                subname = entry.sizeText;
            } else {
                extension = entry.extension.toUpperCase().substring(0, Math.min(entry.extension.length(), 5));
                name = entry.name;
                subname = entry.sizeText;
                imagePath = entry.previewPath;
                checked = isChecked(imagePath);
            }
            ((FileCellView) cell).bind(name, subname, extension, imagePath, resId, checked);
            return cell;
        }
    }

    /**
     * Block counts are widened to long before multiplying. For example, 4,000,000 blocks of 4096
     * bytes give 16,384,000,000, which is past the int range. A total of 0 returns a fixed text;
     * otherwise free and total space are formatted between fixed texts.
     */
    public final String getStorageInfo(String path) {
        StatFs stat = new StatFs(path);
        long total = ((long) stat.getBlockCount()) * stat.getBlockSize();
        long free = ((long) stat.getAvailableBlocks()) * stat.getBlockSize();
        if (total == 0) {
            return StringTable.decode(-3791729061892L);
        }
        return StringTable.decode(-3796024029188L) + formatFileSize(free) + StringTable.decode(-3821793832964L) + formatFileSize(total);
    }

    /**
     * One list row. A null file marks the up row and iconRes 0 marks a plain file; sizeText is the
     * subtitle and also picks the view type.
     */
    public class FileEntry {
        public File file;
        public String name;
        public String sizeText = StringTable.decode(-5067334348804L);
        public String extension = StringTable.decode(-5071629316100L);
        public int iconRes;
        public String previewPath;
    }

    /**
     * Everything needed to return to a listing: dir, which is null for the roots, the path label,
     * and the first visible row with its pixel offset.
     */
    public class HistoryEntry {
        public File dir;
        public String path;
        public int scrollIndex;
        public int scrollOffset;
    }

    /**
     * Always returns false, so no row is drawn checked.
     */
    public final boolean isChecked(String path){
        return false;
    }

    /**
     * Does nothing below API 21 or for null. For a ListView the selector goes back to the empty
     * state; for other views the background does, jumping straight there without animating.
     */
    public static void resetDrawableState(View view) {
        if (Build.VERSION.SDK_INT < 21 || view == null) {
            return;
        }
        if (view instanceof ListView) {
            Drawable selector = ((ListView) view).getSelector();
            if (selector != null) {
                selector.setState(StateSet.NOTHING);
            }
        } else {
            Drawable drawable = view.getBackground();
            if (drawable != null) {
                drawable.setState(StateSet.NOTHING);
                drawable.jumpToCurrentState();
            }
        }
    }

    /**
     * Shows an alert titled with the app name; skipped when the fragment has no activity.
     */
    public void showMessage(String error) {
        if (getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getString(R.string.app_name))
                .setMessage(error)
                .setPositiveButton(StringTable.decode(-3748779388932L), null)
                .show();
    }

    /**
     * Unregisters only when the flag is set; any exception, including one from a missing activity,
     * is logged rather than thrown.
     */
    public void unregisterMediaReceiver(){
        try {
            if (receiverRegistered) {
                getActivity().unregisterReceiver(mediaReceiver);
            }
        } catch (Exception e) {
            Log.e(StringTable.decode(-664992870404L), e.toString());
        }
    }

    /**
     * Only forwards to the base class; the receiver is not unregistered here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Repeats the up row's restore steps. Returns false after going back, and true when history is
     * empty and nothing was done.
     */
    public boolean navigateBack() {
        if (history.size() > 0) {
            HistoryEntry he = history.remove(history.size() - 1);
            currentPath = he.path;
            dispatchPathChanged(currentPath);
            if (he.dir != null) {
                navigate(he.dir);
            } else {
                loadRoots();
            }
            listView.setSelectionFromTop(he.scrollIndex, he.scrollOffset);
            return false;
        }
        return true;
    }

}
