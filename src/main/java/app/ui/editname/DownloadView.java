package app.ui.editname;

/**
 * Marks the screens that show portfolios (home, portfolio and export). It declares no members.
 */
public interface DownloadView {
}
