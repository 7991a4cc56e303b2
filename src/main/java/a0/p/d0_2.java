package a0.p;

import androidx.lifecycle.ViewModel;

/** AndroidX ViewModel under its short name. */
public abstract class d0_2 extends ViewModel {
}
