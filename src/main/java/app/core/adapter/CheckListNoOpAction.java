package app.core.adapter;

import com.priberio.note.model.CheckList;

import f0.o.c.l;

import kotlin.jvm.internal.Intrinsics;

/**
 * Single-argument listener that accepts a CheckList and does nothing.
 */
public final class CheckListNoOpAction extends l implements f0.o.b.l {
    public static final CheckListNoOpAction INSTANCE = new CheckListNoOpAction();

    public CheckListNoOpAction() {
        super(1);
    }

    @Override
    public Object f(Object obj) {
        Intrinsics.checkNotNullParameter((CheckList) obj, "it");
        return f0.k.a;
    }
}
