package app.search;

// Injects the dependencies of a SearchFragment.
    public interface ComponentRegistrar {
        /**
         * Called at most once per fragment, from initializeComponentContext.
         */
        void register(SearchFragment fragment);
    }
