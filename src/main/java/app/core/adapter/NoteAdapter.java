/*
 * RecyclerView adapter that shows notes as cards, each with an inner list for its body. Notes
 * whose type is "Text" get a CheckListNoteViewHolder, which renders the content as one
 * TextItemAdapter row. All other notes get a NoteViewHolder, which renders the note's checklist
 * through a CheckBoxItemAdapter. Both holder kinds then run the same pin, lock, alarm, style,
 * color and delete-checkbox steps. onCurrentListChanged rebuilds checkedStates, bind reads and
 * writes it by position, and the selectable and deletable flags decide whether a tap toggles that
 * checkbox or calls onNoteClick.
 */
package app.core.adapter;

import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.note.adapters.diff.NoteDiffCallback;
import app.ui.base.BaseDiffAdapter;
import app.util.UtilsKt;

import com.priberio.colornote.widget.R;
import com.priberio.note.model.CheckList;
import com.priberio.note.model.Note;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NoteAdapter extends BaseDiffAdapter<Note> {
    /**
     * Holds one entry per item, reset to all false whenever a new list is shown.
     */
    public final List<Boolean> checkedStates;
    /**
     * Works together with selectable: both must be true for the delete checkbox to show and for a
     * tap to toggle it.
     */
    public boolean deletable;
    /**
     * Read at each bind. The values 1 to 4 choose a root style, and any other value skips styling.
     */
    public int layoutStyle;
    public final Function1<Note, Unit> onNoteClick;
    /**
     * May be null, in which case a long press is consumed without a callback.
     */
    public final Function1<Note, Unit> onNoteLongClick;
    public boolean selectable;

    /**
     * Holder used for "Text" notes. Its TextItemAdapter is created on the first getValue() and
     * reused for every later bind of this holder.
     */
    public final class CheckListNoteViewHolder extends RecyclerView.ViewHolder {
        public final Lazy checkListAdapter = LazyKt.lazy(
            CheckListAdapterFactory.INSTANCE);

        public CheckListNoteViewHolder(View item) {
            super(item);
            Intrinsics.checkNotNullParameter(item, "item");
        }
    }

    public final class NoteViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created on the first getValue() through NoteListAdapterFactory and kept for the holder's
         * lifetime, so a rebind only resubmits a list.
         */
        public final Lazy noteAdapter = LazyKt.lazy(NoteListAdapterFactory.INSTANCE);

        public NoteViewHolder(View item) {
            super(item);
            Intrinsics.checkNotNullParameter(item, "item");
        }
    }

    // Bits of defaultsMask mark which of the optional arguments take their default values
    public NoteAdapter(Function1 onNoteClick, Function1 onNoteLongClick, boolean selectable,
        boolean deletable, int layoutStyle, int defaultsMask) {
        super(new NoteDiffCallback());
        Intrinsics.checkNotNullParameter(onNoteClick, "onNoteClick");
        // The bit values 2, 4, 8 and 16 reset the long-click listener, selectable, deletable and
        // layoutStyle. Bit 1 is never read, because onNoteClick has no default. Example: a mask of
        // 30 (2+4+8+16) gives null, false, false and 2, whatever values were passed.
        onNoteLongClick = (defaultsMask & 2) != 0 ? null : onNoteLongClick;
        selectable = (defaultsMask & 4) != 0 ? false : selectable;
        deletable = (defaultsMask & 8) != 0 ? false : deletable;
        layoutStyle = (defaultsMask & 16) != 0 ? 2 : layoutStyle;
        this.onNoteClick = onNoteClick;
        this.onNoteLongClick = onNoteLongClick;
        this.selectable = selectable;
        this.deletable = deletable;
        this.layoutStyle = layoutStyle;
        // Empty until the first list arrives and onCurrentListChanged fills it.
        this.checkedStates = new ArrayList();
    }

    /**
     * Does not trigger a rebind. The new style appears only as rows are bound again, for example
     * after notifyDataSetChanged.
     */
    public void setLayoutStyle(int layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Both view types inflate the same item_note layout. Only the holder class, and so the
        // inner adapter, differs.
        View inflate = UtilsKt.inflate(parent, R.layout.item_note);
        if (viewType != 1) {
            // Any viewType other than 1 yields a NoteViewHolder.
            return viewType != 2 ? new NoteViewHolder(inflate) : new NoteViewHolder(inflate);
        }
        return new CheckListNoteViewHolder(inflate);
    }

    @Override
    public int getItemViewType(int position) {
        // areEqual accepts null, so a note with no type maps to 2, the same as any type other than
        // "Text".
        return Intrinsics.areEqual(((Note) this.getCurrentList().get(
            position)).getTypeNote(), "Text") ? 1 : 2;
    }

    @Override
    public void onCurrentListChanged(List previousList, List list) {
        // Must stay the same length as the shown list, because bind indexes it by position.
        this.checkedStates.clear();
        // A null list leaves the states empty. Example: a new list of 5 notes gives five false
        // entries, which drops any boxes ticked in the old list, even for notes present in both
        // lists.
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                this.checkedStates.add(Boolean.valueOf(false));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final Note note = (Note) this.getCurrentList().get(position);
        // The holder class follows from getItemViewType, so this branch splits "Text" notes from
        // all others.
        if (holder instanceof CheckListNoteViewHolder) {
            CheckListNoteViewHolder checkListNoteViewHolder = (CheckListNoteViewHolder) holder;
            View itemView = checkListNoteViewHolder.itemView;
            TextView textView = (TextView) itemView.findViewById(R.id.name);
            Intrinsics.checkNotNullExpressionValue(textView, "name");
            textView.setText(note.getTitle());
            // A note counts as pinned only when its cell type equals "Pin".
            boolean isPin = Intrinsics.areEqual(note.getTypeCellNote(),
                "Pin");
            ImageView imageView = (ImageView) itemView.findViewById(R.id.imagePin);
            Intrinsics.checkNotNullExpressionValue(imageView, "imagePin");
            if (isPin) {
                UtilsKt.show(imageView);
            } else {
                UtilsKt.invisible(imageView);
            }
            RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.rcvNote);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvNote");
            // The cached adapter and a new vertical LinearLayoutManager are set on rcvNote at
            // every bind. The content is then submitted as a single unchecked CheckList, so the
            // row adapter shows it as plain text.
            recyclerView.setAdapter((TextItemAdapter) checkListNoteViewHolder.checkListAdapter.getValue());
            RecyclerView recyclerView2 = (RecyclerView) itemView.findViewById(R.id.rcvNote);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "rcvNote");
            recyclerView2.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            ((TextItemAdapter) checkListNoteViewHolder.checkListAdapter.getValue()).submitList(Collections.singletonList(new CheckList(note.getContent(), false)));
        } else {
            NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
            View itemView = noteViewHolder.itemView;
            TextView textView2 = (TextView) itemView.findViewById(R.id.name);
            Intrinsics.checkNotNullExpressionValue(textView2, "name");
            textView2.setText(note.getTitle());
            boolean isPin2 = Intrinsics.areEqual(note.getTypeCellNote(),
                "Pin");
            ImageView imageView2 = (ImageView) itemView.findViewById(R.id.imagePin);
            Intrinsics.checkNotNullExpressionValue(imageView2, "imagePin");
            if (isPin2) {
                UtilsKt.show(imageView2);
            } else {
                UtilsKt.hide(imageView2);
            }
            RecyclerView recyclerView3 = (RecyclerView) itemView.findViewById(R.id.rcvNote);
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "rcvNote");
            // In this branch the inner list shows the note's own checklist items.
            recyclerView3.setAdapter((CheckBoxItemAdapter) noteViewHolder.noteAdapter.getValue());
            RecyclerView recyclerView4 = (RecyclerView) itemView.findViewById(R.id.rcvNote);
            Intrinsics.checkNotNullExpressionValue(recyclerView4, "rcvNote");
            recyclerView4.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            ((CheckBoxItemAdapter) noteViewHolder.noteAdapter.getValue()).submitList(note.getCheckList());
        }
        // From here on, both holder kinds run the same steps on the shared layout.
        View itemView = holder.itemView;
        String passCode = note.getPassCode();
        // A passcode made only of whitespace counts as none, so "  " leaves the note unlocked.
        boolean noPassCode = passCode == null || StringsKt.isBlank(passCode);
        ImageView imageView3 = (ImageView) itemView.findViewById(R.id.imageLockNote);
        Intrinsics.checkNotNullExpressionValue(imageView3, "imageLockNote");
        // An unlocked note shows its inner list and makes both lock icons invisible. A locked note
        // shows both lock icons and hides the list, so its content stays out of view.
        if (noPassCode) {
            UtilsKt.invisible(imageView3);
            ImageView imageView4 = (ImageView) itemView.findViewById(R.id.imageLockNote2);
            Intrinsics.checkNotNullExpressionValue(imageView4, "imageLockNote2");
            UtilsKt.invisible(imageView4);
            RecyclerView recyclerView5 = (RecyclerView) itemView.findViewById(R.id.rcvNote);
            Intrinsics.checkNotNullExpressionValue(recyclerView5, "rcvNote");
            UtilsKt.show(recyclerView5);
        } else {
            UtilsKt.show(imageView3);
            ImageView imageView5 = (ImageView) itemView.findViewById(R.id.imageLockNote2);
            Intrinsics.checkNotNullExpressionValue(imageView5, "imageLockNote2");
            UtilsKt.show(imageView5);
            RecyclerView recyclerView6 = (RecyclerView) itemView.findViewById(R.id.rcvNote);
            Intrinsics.checkNotNullExpressionValue(recyclerView6, "rcvNote");
            UtilsKt.invisible(recyclerView6);
        }
        // With an alarm set, its time is shown as abbreviated month, day and 12-hour time with
        // AM/PM, next to the alarm icon. With no alarm, both are made invisible.
        Date alarm = note.getAlarm();
        if (alarm != null) {
            TextView textView3 = (TextView) itemView.findViewById(R.id.tvAlarm);
            Intrinsics.checkNotNullExpressionValue(textView3, "tvAlarm");
            textView3.setText(DateFormat.format("MMM d, h:mm a", alarm));
            TextView textView4 = (TextView) itemView.findViewById(R.id.tvAlarm);
            Intrinsics.checkNotNullExpressionValue(textView4, "tvAlarm");
            UtilsKt.show(textView4);
            ImageView imageView6 = (ImageView) itemView.findViewById(R.id.imageAlarm);
            Intrinsics.checkNotNullExpressionValue(imageView6, "imageAlarm");
            UtilsKt.show(imageView6);
        } else {
            TextView textView5 = (TextView) itemView.findViewById(R.id.tvAlarm);
            Intrinsics.checkNotNullExpressionValue(textView5, "tvAlarm");
            UtilsKt.invisible(textView5);
            ImageView imageView7 = (ImageView) itemView.findViewById(R.id.imageAlarm);
            Intrinsics.checkNotNullExpressionValue(imageView7, "imageAlarm");
            UtilsKt.invisible(imageView7);
        }
        // Styles 1 and 3 pass 33 to applyRootStyle, and styles 2 and 4 pass 20. Any other value
        // makes no call.
        int layoutStyle = this.layoutStyle;
        if (layoutStyle != 1) {
            if (layoutStyle == 2) {
                View rootView = itemView.getRootView();
                Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
                UtilsKt.applyRootStyle(rootView, 20);
            } else if (layoutStyle == 3) {
                View rootView2 = itemView.getRootView();
                Intrinsics.checkNotNullExpressionValue(rootView2, "rootView");
                UtilsKt.applyRootStyle(rootView2, 33);
            } else if (layoutStyle == 4) {
                View rootView3 = itemView.getRootView();
                Intrinsics.checkNotNullExpressionValue(rootView3, "rootView");
                UtilsKt.applyRootStyle(rootView3, 20);
            }
        } else {
            View rootView4 = itemView.getRootView();
            Intrinsics.checkNotNullExpressionValue(rootView4, "rootView");
            UtilsKt.applyRootStyle(rootView4, 33);
        }
        // All four colors come from getBgColor(). If parsing throws, the rest of the block is
        // skipped and the views keep their earlier colors. The top strip is the color blended 20%
        // toward black, so #FFFFFF becomes #CCCCCC.
        try {
            ((ImageView) itemView.findViewById(R.id.imageLockNote)).setBackgroundColor(Color.parseColor(note.getBgColor()));
            ((ImageView) itemView.findViewById(R.id.imageLockNote2)).setBackgroundColor(Color.parseColor(note.getBgColor()));
            ((ImageView) itemView.findViewById(R.id.backgroundMain)).setBackgroundColor(Color.parseColor(note.getBgColor()));
            int color = Color.parseColor(note.getBgColor());
            ((ImageView) itemView.findViewById(R.id.topBackground)).setBackgroundColor(ColorUtils.blendARGB(color, Color.BLACK, 0.2f));
        } catch (Exception e) {
        }
        // The delete checkbox is shown only in delete mode, when both selectable and deletable are
        // true.
        if (this.selectable && this.deletable) {
            CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.deleteCheckBox);
            Intrinsics.checkNotNullExpressionValue(checkBox, "deleteCheckBox");
            UtilsKt.show(checkBox);
        } else {
            CheckBox checkBox2 = (CheckBox) itemView.findViewById(R.id.deleteCheckBox);
            Intrinsics.checkNotNullExpressionValue(checkBox2, "deleteCheckBox");
            UtilsKt.hide(checkBox2);
        }
        CheckBox checkBox3 = (CheckBox) itemView.findViewById(R.id.deleteCheckBox);
        Intrinsics.checkNotNullExpressionValue(checkBox3, "deleteCheckBox");
        // The recycled listener goes first, so this state is not written back into its old position.
        checkBox3.setOnCheckedChangeListener(null);
        // Unboxing the stored Boolean relies on checkedStates having an entry at this position,
        // which onCurrentListChanged supplies for each item.
        checkBox3.setChecked((Boolean) this.checkedStates.get(position));
        ((CheckBox) itemView.findViewById(R.id.deleteCheckBox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Writes the state under the position captured at bind time, so ticks survive
                // scrolling and recycling.
                NoteAdapter.this.checkedStates.set(position, isChecked);
            }
        });
        itemView.findViewById(R.id.fakeRootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // In delete mode a tap toggles the checkbox, which fires the listener above and
                // records the new state. Otherwise the note goes to onNoteClick.
                if (NoteAdapter.this.deletable && NoteAdapter.this.selectable) {
                    ((CheckBox) itemView.findViewById(R.id.deleteCheckBox)).toggle();
                } else {
                    NoteAdapter.this.onNoteClick.invoke(note);
                }
            }
        });
        itemView.findViewById(R.id.fakeRootView).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                Function1<Note, Unit> listener = NoteAdapter.this.onNoteLongClick;
                if (listener != null) {
                    listener.invoke(note);
                }
                // Returning true consumes the long press even when no listener is set, so the tap
                // handler does not also run.
                return true;
            }
        });
    }
}
