package e0.a;

import javax.inject.Provider;

/** javax.inject's Provider under its short name. */
public interface a_2<T> extends Provider<T> {
}
