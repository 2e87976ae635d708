package app.di.module;

/**
 * The application's module; AppPresenterInjector needs one to hand out the application context.
 */
public final class AppModule {
}
