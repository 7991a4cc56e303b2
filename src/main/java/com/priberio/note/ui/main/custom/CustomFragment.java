/*
 * Lists the notes of one category, taken from the navigation arguments, in a two-column grid. It
 * observes the full note list of the activity-scoped MainViewModel while the fragment's view
 * exists. Each emission is filtered by the argument category, and the result is submitted to a
 * lazily built adapter. Views are looked up through a per-id cache that is cleared along with the
 * view hierarchy.
 */
package com.priberio.note.ui.main.custom;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.adapter.NoteAdapter;
import app.ui.base.BaseNavFragment;
import app.note.custom.CustomFragmentArgs;
import app.note.custom.CustomNoteClickHandler;

import com.priberio.colornote.widget.R;
import com.priberio.note.model.Note;
import com.priberio.note.ui.main.MainViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CustomFragment extends BaseNavFragment {

   public static final int DEFAULT_MODE = 0;

   /**
    * CustomFragmentArgs is parsed from the bundle on the first getValue call, and that same object
    * is reused after that.
    */
   public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(CustomFragmentArgs.class),
      new ArgumentsProvider(this));

   public final Lazy adapter = LazyKt.lazy(new AdapterProvider());

   // Creates the note adapter on first use
   private final class AdapterProvider extends Lambda implements Function0 {

      AdapterProvider() {
         super(0);
      }

      @Override
      public Object invoke() {
         return new NoteAdapter(new CustomNoteClickHandler(CustomFragment.this),
            null, false, false, 0, 30);
      }
   }

   public int spanCount = 2;
   public HashMap viewCache;
   /**
    * Taken from the activity's ViewModelStore, so this is the same MainViewModel instance that the
    * activity and its other fragments use.
    */
   public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
      new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

   public CustomFragment() {
      super(R.layout.fragment_custom);
   }

   @Override
   public void setupViews() {
      GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), spanCount,  GridLayoutManager.VERTICAL, false);

      RecyclerView rcvNote = (RecyclerView) getCachedView(R.id.noteItem);
      rcvNote.setLayoutManager(layoutManager);
      rcvNote.setAdapter((NoteAdapter) adapter.getValue());

      rcvNote.addItemDecoration(new RecyclerView.ItemDecoration() {

         @Override
         public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
            int spacingTop = (int) (CustomFragment.this.getResources().getDimension(R.dimen._5sdp));
            int spacingRight = (int) (CustomFragment.this.getResources().getDimension(R.dimen._3sdp));

            // Every row, the first one included, gets the same top offset.
            outRect.top = spacingTop;

            // Items alternate by even or odd position, whatever spanCount holds. Position 2 takes
            // its right offset from _3sdp and its left from _5sdp, and position 3 the reverse.
            if (position % 2 == 0) {
               outRect.right = spacingRight;
               outRect.left = spacingTop;
            } else {
               outRect.left = spacingRight;
               outRect.right = spacingTop;
            }
         }
      });
   }

   @Override
   public void setupObservers() {

      ((MainViewModel)viewModel.getValue()).getNotes().observe(getViewLifecycleOwner(), new Observer() {

         @Override
         public void onChanged(Object value) {
            List<Note> list = (List<Note>) value;
            NoteAdapter noteAdapter = (NoteAdapter) adapter.getValue();
            // Keep only the notes of the category passed in the arguments
            ArrayList<Note> filtered = new ArrayList<>();
            // A new list is built on every emission, and the adapter receives it even when it is
            // empty because no note matches.
            for (Note note : list) {
               if (note.getCategory().contains(((CustomFragmentArgs) args.getValue()).category)) {
                  filtered.add(note);
               }
            }
            noteAdapter.submitList(filtered);
         }
      });
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      HashMap viewCache = this.viewCache;
      if (viewCache != null) {
         // This drops views of the destroyed hierarchy, so lookups after recreation find the new
         // views.
         viewCache.clear();
      }
   }

   // Looks up a view in the fragment's root view and caches it by id
   public View getCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(id);
      // On a miss the view is found with findViewById. Without a root view, null is returned and
      // nothing is cached. A stored null still reads as a miss, so that lookup is retried on the
      // next call.
      if (view == null) {
         View root = getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onFragmentReady() {
      HashMap viewCache = this.viewCache;
      if (viewCache != null) {
         viewCache.clear();
      }
   }
}
