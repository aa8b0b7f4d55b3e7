package app.viewmodel;

/**
 * Base of the list view models whose rows the filter popup narrows down.
 */
public abstract class BaseFilter extends AppViewModel {
}
