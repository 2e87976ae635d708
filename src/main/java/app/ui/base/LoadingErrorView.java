/*
 * View contract for showing a loading state and reporting an error.
 */
package app.ui.base;

public interface LoadingErrorView {
   void showError(Throwable throwable);

   void showLoading(boolean loading);
}
