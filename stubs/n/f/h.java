// Stand-in for the Facebook SDK's FacebookCallback under its minified name n.f.h: a(result) is onSuccess, b()
// onCancel, c(error) onError.
package n.f;

public interface h<RESULT> {

    void a(RESULT result);

    void b();

    void c(j error);
}
