/*
 * Compares notes by background color with Kotlin's compareValues, so a note list can be ordered by
 * color and combined through the standard Comparator helpers.
 */
package app.main;

import kotlin.comparisons.ComparisonsKt;

import com.priberio.note.model.Note;

import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Orders notes by background color. The extra methods forward to Comparator's default
 * implementations.
 */
public final class NoteBgColorComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public Comparator reversed() {
        return Comparator.super.reversed();
    }

    /**
     * Notes that tie on color, such as two with the same color, fall through to the key given
     * here.
     */
    @Override // java.util.Comparator
    public Comparator thenComparing(Function function) {
        return Comparator.super.thenComparing(function);
    }

    @Override // java.util.Comparator
    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator.super.thenComparing(function, comparator);
    }

    @Override // java.util.Comparator
    public Comparator thenComparing(Comparator comparator) {
        return Comparator.super.thenComparing(comparator);
    }

    @Override // java.util.Comparator
    public Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return Comparator.super.thenComparingDouble(toDoubleFunction);
    }

    @Override // java.util.Comparator
    public Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return Comparator.super.thenComparingInt(toIntFunction);
    }

    @Override // java.util.Comparator
    public Comparator thenComparingLong(ToLongFunction toLongFunction) {
        return Comparator.super.thenComparingLong(toLongFunction);
    }

    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // compareValues puts a null color before any non-null one and treats two nulls as equal;
        // otherwise it uses the colors' own ordering, so numeric colors 2 and 5 give a negative
        // result and 2 sorts first. An element that is not a Note fails the cast.
        return ComparisonsKt.compareValues(((Note) t).getBgColor(), ((Note) t2).getBgColor());
    }
}
