/*
 * Holds one in-memory list of query strings for the whole process, and every change takes the
 * class lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The searches submitted in this run, newest first, each once.
 */
public final class SearchHistory {
    private static final List<String> queries = new ArrayList<>();

    private SearchHistory() {
    }

    public static synchronized void save(String query) {
        // The equal entry is removed first, so each query appears once. Saving "hotel" again moves
        // it to index 0.
        queries.remove(query);
        queries.add(0, query);
    }
}
