/*
 * Shows the holiday notes in a two-column grid, driven by a view model held in the activity's
 * ViewModelStore. setupViews wires the grid, its spacing and the two header buttons.
 * setupObservers passes each emitted list to the adapter and toggles the empty image. onResume
 * starts a reload in the view model's scope, and its result reaches the grid through that
 * observer. Views are looked up once and kept in viewCache, which is emptied when the view
 * hierarchy goes away.
 */
package com.priberio.note.ui.holiday;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.adapter.NoteAdapter;
import app.ui.base.BaseNavFragment;
import app.holiday.HolidayNoteClickHandler;
import app.holiday.HolidayNoteLongClickHandler;
import app.notes.core.ui.holiday.HolidayNotesLoader;
import app.util.UtilsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.priberio.colornote.widget.R;
import com.priberio.note.model.Note;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

public final class HolidayFragment extends BaseNavFragment {

   public final int spanCount = 2;

   /**
    * This is resolved on the first getValue call. Because the store and factory come from the
    * activity, other fragments of the same activity that ask for HolidayViewModel get this same
    * instance.
    */
   public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HolidayViewModel.class),
      new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

   public HashMap viewCache;

   public HolidayFragment() {
      super(R.layout.fragment_holiday);
   }

   public final HolidayViewModel getViewModel() {
      return (HolidayViewModel) viewModel.getValue();
   }

   public final Lazy adapter = LazyKt.lazy(new AdapterProvider());

   // Creates the note adapter on first use
   private final class AdapterProvider extends Lambda implements Function0 {

      AdapterProvider() {
         super(0);
      }

      @Override
      public Object invoke() {
         return new NoteAdapter(
            new HolidayNoteClickHandler(HolidayFragment.this),
            new HolidayNoteLongClickHandler(HolidayFragment.this),
            false, false, 0, 28);
      }
   }

   @Override
   public void setupViews() {
      final RecyclerView rcv = ((RecyclerView) getCachedView(R.id.rcvNote));
      rcv.setLayoutManager(new GridLayoutManager(requireContext(), spanCount, GridLayoutManager.VERTICAL, false));
      // The first adapter.getValue call builds the adapter and later calls return the same
      // instance, so the observer submits to the adapter attached here.
      rcv.setAdapter((NoteAdapter) adapter.getValue());
      rcv.addItemDecoration(new RecyclerView.ItemDecoration() {

         @Override
         public void getItemOffsets(Rect rect, int position, RecyclerView parent) {

            // getDimension returns pixels as a float, and the cast truncates them. Items whose
            // position is below spanCount (0 and 1) form the first row and get the large top
            // offset, while every later item gets the small one.
            int spacingTop = (int) (HolidayFragment.this.getResources().getDimension(R.dimen._50sdp));
            int spacingBottom = (int) (HolidayFragment.this.getResources().getDimension(R.dimen._5sdp));
            int spacingRight = (int) (HolidayFragment.this.getResources().getDimension(R.dimen._3sdp));

            if (position < spanCount) {
               rect.top = spacingTop;
            } else {
               rect.top = spacingBottom;
            }

            // With spanCount 2 this equals position % 2. Position 4 takes its right offset from
            // _3sdp and its left from _5sdp, and position 5 the reverse, so two neighbours share a
            // narrow inner gap and the outer edges get the wider one.
            if ((position % spanCount) % 2 == 0) {
               rect.right = spacingRight;
               rect.left = spacingBottom;
            } else {
               rect.left = spacingRight;
               rect.right = spacingBottom;
            }
         }
      });
      getCachedView(R.id.ivAdd).setOnClickListener(new HolidayClickListener(0, this));
      getCachedView(R.id.ivBack).setOnClickListener(new HolidayClickListener(1, this));
   }

   @Override
   public void setupObservers() {
      getViewModel().getHolidayNotes().observe(this, new Observer() {

         @Override
         public void onChanged(Object value) {
            List<Note> data = (List<Note>) value;
            // A null list is handled like an empty one: the empty image is shown, and the list is
            // still handed to the adapter afterward.
            if (data == null || data.isEmpty()) {
               ImageView imvEmpty = ((ImageView) getCachedView(R.id.imageEmpty));
               UtilsKt.show(imvEmpty);
            } else {
               ImageView imvEmpty = ((ImageView) getCachedView(R.id.imageEmpty));
               UtilsKt.hide(imvEmpty);
            }
            Timber.e("observerrrrrrrr");
            ((NoteAdapter) adapter.getValue()).submitList(data);
         }
      });
   }

   @Override
   public void onResume() {
      super.onResume();
      HolidayViewModel model = getViewModel();
      // Loads the holiday notes in the view model's scope
      BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HolidayNotesLoader(model, null));
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      HashMap viewCache = this.viewCache;
      if (viewCache != null) {
         // Clearing the cache here keeps getCachedView from returning views of a destroyed
         // hierarchy once the view is recreated.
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
      // nothing is cached. A null lookup result is stored, but it still reads as a miss on the
      // next call, so that lookup is retried.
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
