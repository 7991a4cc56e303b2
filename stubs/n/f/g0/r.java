// Stand-in for the Facebook SDK's InternalAppEventsLogger under its minified name n.f.g0.r: a holds the logger that
// records the events.
package n.f.g0;

public final class r {

    public final l a = new l();
}
