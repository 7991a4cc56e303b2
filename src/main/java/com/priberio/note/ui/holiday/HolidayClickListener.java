/*
 * Handles the two header buttons of the holiday screen, choosing the action by the type fixed at
 * construction: 0 navigates to the holiday settings destination, and 1 forwards a back press to
 * the host activity.
 */
package com.priberio.note.ui.holiday;

import androidx.navigation.fragment.NavHostFragment;

import android.view.View;

import com.priberio.colornote.widget.R;

public final class HolidayClickListener implements View.OnClickListener {

      // 0 opens the holiday settings, 1 navigates back
      public final int type;
      public final HolidayFragment fragment;

      public HolidayClickListener(int type, HolidayFragment fragment) {
         this.type = type;
         this.fragment = fragment;
      }

      @Override
      public final void onClick(View view) {
         // Any other type makes a click throw a NullPointerException, because that is what throw
         // null raises.
         switch (type) {
            case 0:
               NavHostFragment.findNavController(fragment)
                  .navigate(R.id.action_holidayFragment_to_setting_nav_holiday, null);
               return;
            case 1:
               fragment.requireActivity().onBackPressed();
               return;

            default: throw null;
         }
      }
   }
