package app.di.presenter;

/**
 * The injector's builder type, as its constructor names it.
 */
public final class AppPresenterInjector$Builder {
}
