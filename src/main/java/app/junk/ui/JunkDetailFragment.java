/*
 * Shows the junk from the last scan as expandable category groups with checkboxes, plus a clean
 * button. The JunkViewModel, obtained through ViewModelProvider, survives view recreation and is
 * filled once from the EntityPool record. The view then observes its visible rows, total size and
 * finish event, and every tap is passed straight to the view model.
 */
package app.junk.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.base.util.DensityHelper;
import app.core.feature.clean.R;
import app.entity.core.model.EntityRecord;
import app.entity.pool.EntityPool;
import app.junk.ui.viewmodel.JunkViewModel;
import app.junk.ui.viewmodel.JunkViewModelFactory;
import app.lib.storage.file.size.util.SizeFormatter;
import app.main.ui.junk.item.JunkChildItem;
import app.main.ui.junk.item.JunkGroup;

/**
 * The junk list page (route /cleanup/fragment/junk_detail): the last scan's junk grouped by
 * category, a tap on a group opening it, a check on each row, and a button that cleans the checked
 * files and closes the page.
 */
public final class JunkDetailFragment extends Fragment {
    private JunkViewModel viewModel;
    private final RowAdapter adapter = new RowAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, new JunkViewModelFactory()).get(JunkViewModel.class);
        // Filling only when there are no groups lets a recreated fragment keep the user's checks
        // instead of reloading them.
        if (viewModel.getGroups().isEmpty()) {
            // The pool may not hold a record yet, in which case setItems receives null.
            // getJunkList hands over a copy, so a later scan does not change these rows.
            EntityRecord record = EntityPool.Companion.getInstance().getPool().getValue();
            viewModel.setItems(record != null ? record.getJunkList() : null);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.cleanup_fragment_junk_detail, container, false);
        ((RecyclerView) page.findViewById(R.id.junk_rv)).setAdapter(adapter);
        Button clean = page.findViewById(R.id.junk_clean_btn);
        clean.setOnClickListener(v -> viewModel.cleanJunk(requireContext()));
        // Observing with the view's lifecycle drops these observers in onDestroyView, so a
        // recreated view does not register them twice. Each emission replaces the whole row list
        // and redraws every row.
        viewModel.getVisibleItems().observe(getViewLifecycleOwner(), rows -> {
            adapter.rows = rows;
            adapter.notifyDataSetChanged();
        });
        // For example, a total of 1572864 bytes labels the button "清理 1.5 MB".
        viewModel.getTotalSize().observe(getViewLifecycleOwner(), total -> clean.setText("清理 " + size(total)));
        // Whatever value is emitted, the page pops itself off the parent fragment manager's back
        // stack.
        viewModel.getFinished().observe(getViewLifecycleOwner(), finished -> getParentFragmentManager().popBackStack());
        return page;
    }

    private static String size(long bytes) {
        return SizeFormatter.INSTANCE.formatSize(bytes) + " " + SizeFormatter.INSTANCE.formatUnit(bytes);
    }

    /** Groups with their name, size and check; the children of an open group below it, indented. */
    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The list mixes JunkGroup and JunkChildItem objects in display order. The observer
         * replaces it as a whole.
         */
        private List<Object> rows = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both kinds of row share one layout. ViewHolder is abstract, hence the empty
            // anonymous subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cleanup_item_junk, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView name = holder.itemView.findViewById(R.id.junk_name_tv);
            CheckBox check = holder.itemView.findViewById(R.id.junk_check_cb);
            Object row = rows.get(position);
            // Any row that is not a JunkGroup is cast to JunkChildItem.
            if (row instanceof JunkGroup) {
                JunkGroup group = (JunkGroup) row;
                name.setText(group.getName() + "  " + size(group.getSize()));
                check.setChecked(group.isChecked());
                // Listeners are set again on every bind because holders are reused across rows.
                check.setOnClickListener(v -> viewModel.toggleGroup(group));
                holder.itemView.setOnClickListener(v -> viewModel.toggleExpanded(group));
            } else {
                JunkChildItem child = (JunkChildItem) row;
                name.setText(new File(child.getItem().getPath()).getName() + "  " + size(child.getItem().getSize()));
                check.setChecked(child.isChecked());
                check.setOnClickListener(v -> viewModel.toggleChild(child));
                // This clears a group's expand listener left on a recycled holder, so tapping a
                // child row does nothing.
                holder.itemView.setOnClickListener(null);
            }
            // Groups are indented 12 dp and children 40 dp. The padding is set on every bind
            // because a holder can switch between the two kinds.
            int indent = (int) DensityHelper.INSTANCE.dpToPx(row instanceof JunkGroup ? 12f : 40f);
            holder.itemView.setPaddingRelative(indent, holder.itemView.getPaddingTop(), holder.itemView.getPaddingEnd(), holder.itemView.getPaddingBottom());
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
