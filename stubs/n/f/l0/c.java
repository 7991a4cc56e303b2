// Stand-in for the Facebook SDK's DefaultAudience under its minified name n.f.l0.c.
package n.f.l0;

public enum c {
    NONE, ONLY_ME, FRIENDS, EVERYONE
}
